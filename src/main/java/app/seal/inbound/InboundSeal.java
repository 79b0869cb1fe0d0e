/*
 * Immutable value object for one inbound seal row, built and read by the Room DAO in this package.
 * The constructor rejects null for all six string fields. Every field is final, so equals,
 * hashCode and toString always see the state the constructor set. equals and hashCode both cover
 * the same twelve fields, so equal seals hash alike and work as map or set keys.
 */
package app.seal.inbound;

import kotlin.jvm.internal.Intrinsics;

public final class InboundSeal {
    /**
     * Primary key of the row; the DAO's insert stores NULL in place of a key of 0, and its delete
     * and update match rows on this value.
     */
    private final long sKey;

    /**
     * sealId is the only nullable field; a null is written and read back as SQL NULL.
     */
    private final Long sealId;

    private final long sealNum;

    private final double bagWeight;

    private final int originCityId;

    private final int destCityId;

    private final String originCityDesc;

    private final String destCityDesc;

    private final String originCity;

    private final String destCity;

    private final String age;

    private final String sealStatus;

    public InboundSeal(long sKey, Long sealId, long sealNum, double bagWeight, int originCityId, int destCityId, String originCityDesc, String destCityDesc, String originCity, String destCity, String age, String sealStatus) {
        // Each check throws if its argument is null, naming the label passed in. A row read back
        // with NULL in any of these six columns therefore cannot become an InboundSeal.
        Intrinsics.checkNotNullParameter(originCityDesc, "ORIGIN_CITY_DESC");
        Intrinsics.checkNotNullParameter(destCityDesc, "DESTINATION_CITY_DESC");
        Intrinsics.checkNotNullParameter(originCity, "ORIGIN_CITY");
        Intrinsics.checkNotNullParameter(destCity, "DEST_CITY");
        Intrinsics.checkNotNullParameter(age, "SEAL_AGE");
        Intrinsics.checkNotNullParameter(sealStatus, "SEAL_STATUS");
        this.sKey = sKey;
        this.sealId = sealId;
        this.sealNum = sealNum;
        this.bagWeight = bagWeight;
        this.originCityId = originCityId;
        this.destCityId = destCityId;
        this.originCityDesc = originCityDesc;
        this.destCityDesc = destCityDesc;
        this.originCity = originCity;
        this.destCity = destCity;
        this.age = age;
        this.sealStatus = sealStatus;
    }

    public final double getBagWeight() {
        return this.bagWeight;
    }

    public final String getDestCityDesc() {
        return this.destCityDesc;
    }

    public final int getDestCityId() {
        return this.destCityId;
    }

    public final String getDestCity() {
        return this.destCity;
    }

    public final String getOriginCity() {
        return this.originCity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InboundSeal)) {
            return false;
        } else {
            InboundSeal seal = (InboundSeal) other;
            if (this.sKey != seal.sKey) {
                return false;
            } else if (!Intrinsics.areEqual(this.sealId, seal.sealId)) {
                return false;
            } else if (this.sealNum != seal.sealNum) {
                return false;
            } else if (!Intrinsics.areEqual(Double.valueOf(this.bagWeight), Double.valueOf(seal.bagWeight))) {
                return false;
            } else if (this.originCityId != seal.originCityId) {
                return false;
            } else if (this.destCityId != seal.destCityId) {
                return false;
            } else if (!Intrinsics.areEqual(this.originCityDesc, seal.originCityDesc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.destCityDesc, seal.destCityDesc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.originCity, seal.originCity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.destCity, seal.destCity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.age, seal.age)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.sealStatus, seal.sealStatus);
            }
        }
    }

    public final String getOriginCityDesc() {
        return this.originCityDesc;
    }

    public final int getOriginCityId() {
        return this.originCityId;
    }

    public final String getAge() {
        return this.age;
    }

    public final Long getSealId() {
        return this.sealId;
    }

    public final long getSealNum() {
        return this.sealNum;
    }

    public final String getSealStatus() {
        return this.sealStatus;
    }

    public final long getSKey() {
        return this.sKey;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, and int overflow simply
        // wraps. The later a field comes, the smaller its weight: sealStatus is added last at
        // weight 1, age at 31, destCity at 961.
        int result = Long.hashCode(this.sKey);
        Long id = this.sealId;
        // A null sealId contributes 0, the same way the areEqual check in equals treats two nulls
        // as equal.
        result = result * 31 + (id == null ? 0 : id.hashCode());
        result = result * 31 + Long.hashCode(this.sealNum);
        result = result * 31 + Double.hashCode(this.bagWeight);
        result = result * 31 + this.originCityId;
        result = result * 31 + this.destCityId;
        // These hashCode calls need no null guard because the constructor has already rejected
        // null for these strings.
        result = result * 31 + this.originCityDesc.hashCode();
        result = result * 31 + this.destCityDesc.hashCode();
        result = result * 31 + this.originCity.hashCode();
        result = result * 31 + this.destCity.hashCode();
        result = result * 31 + this.age.hashCode();
        result = result * 31 + this.sealStatus.hashCode();
        return result;
    }

    @Override
    public String toString() {
        long key = this.sKey;
        Long id = this.sealId;
        long num = this.sealNum;
        double weight = this.bagWeight;
        int originId = this.originCityId;
        int destId = this.destCityId;
        String originDesc = this.originCityDesc;
        String destDesc = this.destCityDesc;
        String origin = this.originCity;
        String dest = this.destCity;
        String sealAge = this.age;
        String status = this.sealStatus;
        // The labels are column-style names such as S_KEY and DESTINATION_CITY_DESC, not the Java
        // field names.
        return "InboundSealDataClass(S_KEY=" + key + ", SEAL_ID=" + id + ", SEAL_NUM=" + num + ", BAG_WEIGHT=" + weight + ", ORIGIN_CITY_ID=" + originId + ", DESTINATION_CITY_ID=" + destId + ", ORIGIN_CITY_DESC=" + originDesc + ", DESTINATION_CITY_DESC=" + destDesc + ", ORIGIN_CITY=" + origin + ", DEST_CITY=" + dest + ", SEAL_AGE=" + sealAge + ", SEAL_STATUS=" + status + ")";
    }
}
