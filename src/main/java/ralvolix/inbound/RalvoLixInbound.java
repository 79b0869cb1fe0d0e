/*
 * Holds one row of transit_hub_inbound_table as a value object. RalvoLixInboundDaoImpl builds
 * instances from cursor rows through the 20-argument constructor, and it reads the getters back
 * when binding INSERT and UPDATE statements. Every field except isRecived is final, and
 * setIsRecived is the only way to change an instance after construction. equals and hashCode both
 * cover all 20 fields. Two instances read separately therefore compare equal, and hash alike, only
 * when every column value matches.
 */
package ralvolix.inbound;

import kotlin.jvm.internal.Intrinsics;

public final class RalvoLixInbound {

    /**
     * Like every boxed field here, this may be null. The DAO writes a null as SQL NULL and reads
     * NULL back as null, so null round-trips unchanged.
     */
    private final Double actualWeight;

    /**
     * Kept as text rather than a number, so equals compares it by String equality: "5" and "05"
     * differ.
     */
    private final String age;

    /**
     * Stored as 1 for true and 0 for false in bulk_scan. When read back, any nonzero value becomes
     * true.
     */
    private final Boolean bulkScan;

    private final Integer cityId;

    private final String consignmentId;

    private final String deliveryAddress;

    private final String destCity;

    private final Double estimatedWeight;

    private final Boolean intransitScan;

    /**
     * This is the only non-final field. Changing it through setIsRecived also changes what equals
     * and hashCode return for this instance.
     */
    private Boolean isRecived;

    private final Integer merchantId;

    private final String orderId;

    private final Integer orderStatusId;

    private final Integer orderStatusIdPrev;

    private final Integer originCityId;

    private final Integer parcelHubId;

    /**
     * Written to and read from the column named id, which is third in the DAO's column lists.
     */
    private final Long sealId;

    /**
     * Primitive, so it is never null. On insert, a value of 0 is turned into NULL by the query's
     * nullif. Update and delete locate the row by this exact value.
     */
    private final long sKey;

    private final Integer transitDetailId;

    /**
     * Kept in the transit_hub_received column and bound as an integer.
     */
    private final Integer ralvoLixReceived;

    /**
     * Stores each argument as given, with no checks, so every argument except sKey may be null.
     * The DAO's getAll passes cursor values in exactly this parameter order, so reordering
     * parameters means reordering that call too.
     */
    public RalvoLixInbound(long sKey, String consignmentId, Long sealId, Integer transitDetailId, Integer parcelHubId, String orderId, Double estimatedWeight, String deliveryAddress, Integer originCityId, Integer cityId, String destCity, Double actualWeight, Integer orderStatusId, Integer orderStatusIdPrev, Integer merchantId, Integer ralvoLixReceived, Boolean intransitScan, Boolean bulkScan, String age, Boolean isRecived) {
        this.sKey = sKey;
        this.consignmentId = consignmentId;
        this.sealId = sealId;
        this.transitDetailId = transitDetailId;
        this.parcelHubId = parcelHubId;
        this.orderId = orderId;
        this.estimatedWeight = estimatedWeight;
        this.deliveryAddress = deliveryAddress;
        this.originCityId = originCityId;
        this.cityId = cityId;
        this.destCity = destCity;
        this.actualWeight = actualWeight;
        this.orderStatusId = orderStatusId;
        this.orderStatusIdPrev = orderStatusIdPrev;
        this.merchantId = merchantId;
        this.ralvoLixReceived = ralvoLixReceived;
        this.intransitScan = intransitScan;
        this.bulkScan = bulkScan;
        this.age = age;
        this.isRecived = isRecived;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: an instance always equals itself without comparing any fields.
        if (this == obj) {
            return true;
        }
        // A null argument, or any other type, fails this test and returns false.
        if (!(obj instanceof RalvoLixInbound)) {
            return false;
        }
        RalvoLixInbound dcTHInbound = (RalvoLixInbound) obj;
        // Compares sKey with == and each other field with Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise calls equals. For the Double fields, that means NaN equals
        // NaN, while 0.0 and -0.0 differ. The && chain stops at the first field that differs.
        return this.sKey == dcTHInbound.sKey && Intrinsics.areEqual(this.consignmentId, dcTHInbound.consignmentId) && Intrinsics.areEqual(this.sealId, dcTHInbound.sealId) && Intrinsics.areEqual(this.transitDetailId, dcTHInbound.transitDetailId) && Intrinsics.areEqual(this.parcelHubId, dcTHInbound.parcelHubId) && Intrinsics.areEqual(this.orderId, dcTHInbound.orderId) && Intrinsics.areEqual(this.estimatedWeight, dcTHInbound.estimatedWeight) && Intrinsics.areEqual(this.deliveryAddress, dcTHInbound.deliveryAddress) && Intrinsics.areEqual(this.originCityId, dcTHInbound.originCityId) && Intrinsics.areEqual(this.cityId, dcTHInbound.cityId) && Intrinsics.areEqual(this.destCity, dcTHInbound.destCity) && Intrinsics.areEqual(this.actualWeight, dcTHInbound.actualWeight) && Intrinsics.areEqual(this.orderStatusId, dcTHInbound.orderStatusId) && Intrinsics.areEqual(this.orderStatusIdPrev, dcTHInbound.orderStatusIdPrev) && Intrinsics.areEqual(this.merchantId, dcTHInbound.merchantId) && Intrinsics.areEqual(this.ralvoLixReceived, dcTHInbound.ralvoLixReceived) && Intrinsics.areEqual(this.intransitScan, dcTHInbound.intransitScan) && Intrinsics.areEqual(this.bulkScan, dcTHInbound.bulkScan) && Intrinsics.areEqual(this.age, dcTHInbound.age) && Intrinsics.areEqual(this.isRecived, dcTHInbound.isRecived);
    }

    public final Double getActualWeight() {
        return this.actualWeight;
    }

    public final String getAge() {
        return this.age;
    }

    public final Boolean getBulkScan() {
        return this.bulkScan;
    }

    public final Integer getCityId() {
        return this.cityId;
    }

    public final String getConsignmentId() {
        return this.consignmentId;
    }

    public final String getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public final String getDestCity() {
        return this.destCity;
    }

    public final Double getEstimatedWeight() {
        return this.estimatedWeight;
    }

    public final Boolean getIntransitScan() {
        return this.intransitScan;
    }

    /**
     * Returns null only if the constructor received null. After any setIsRecived call it is always
     * non-null.
     */
    public final Boolean getIsRecived() {
        return this.isRecived;
    }

    public final Integer getMerchantId() {
        return this.merchantId;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final Integer getOrderStatusId() {
        return this.orderStatusId;
    }

    public final Integer getOrderStatusIdPrev() {
        return this.orderStatusIdPrev;
    }

    public final Integer getOriginCityId() {
        return this.originCityId;
    }

    public final Integer getParcelHubId() {
        return this.parcelHubId;
    }

    public final Long getSealId() {
        return this.sealId;
    }

    /**
     * The row key used by the DAO's update and delete WHERE clauses.
     */
    public final long getSKey() {
        return this.sKey;
    }

    public final Integer getTransitDetailId() {
        return this.transitDetailId;
    }

    public final Integer getRalvoLixReceived() {
        return this.ralvoLixReceived;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 after each one except the last;
        // a null field contributes 0. The sKey hash is Long.hashCode, the XOR of its high and low
        // 32 bits, so sKey 1 gives 1. It is then multiplied by 31 nineteen times in total,
        // wrapping on int overflow.
        int sKeyHash = Long.hashCode(this.sKey) * 31;
        String consignmentId = this.consignmentId;
        int consignmentIdHash = (sKeyHash + (consignmentId == null ? 0 : consignmentId.hashCode())) * 31;
        Long sealId = this.sealId;
        int sealIdHash = (consignmentIdHash + (sealId == null ? 0 : sealId.hashCode())) * 31;
        Integer transitDetailId = this.transitDetailId;
        int transitDetailIdHash = (sealIdHash + (transitDetailId == null ? 0 : transitDetailId.hashCode())) * 31;
        Integer parcelHubId = this.parcelHubId;
        int parcelHubIdHash = (transitDetailIdHash + (parcelHubId == null ? 0 : parcelHubId.hashCode())) * 31;
        String orderId = this.orderId;
        int orderIdHash = (parcelHubIdHash + (orderId == null ? 0 : orderId.hashCode())) * 31;
        Double estimatedWeight = this.estimatedWeight;
        int estimatedWeightHash = (orderIdHash + (estimatedWeight == null ? 0 : estimatedWeight.hashCode())) * 31;
        String deliveryAddress = this.deliveryAddress;
        int deliveryAddressHash = (estimatedWeightHash + (deliveryAddress == null ? 0 : deliveryAddress.hashCode())) * 31;
        Integer originCityId = this.originCityId;
        int originCityIdHash = (deliveryAddressHash + (originCityId == null ? 0 : originCityId.hashCode())) * 31;
        Integer cityId = this.cityId;
        int cityIdHash = (originCityIdHash + (cityId == null ? 0 : cityId.hashCode())) * 31;
        String destCity = this.destCity;
        int destCityHash = (cityIdHash + (destCity == null ? 0 : destCity.hashCode())) * 31;
        Double actualWeight = this.actualWeight;
        int actualWeightHash = (destCityHash + (actualWeight == null ? 0 : actualWeight.hashCode())) * 31;
        Integer orderStatusId = this.orderStatusId;
        int orderStatusIdHash = (actualWeightHash + (orderStatusId == null ? 0 : orderStatusId.hashCode())) * 31;
        Integer orderStatusIdPrev = this.orderStatusIdPrev;
        int orderStatusIdPrevHash = (orderStatusIdHash + (orderStatusIdPrev == null ? 0 : orderStatusIdPrev.hashCode())) * 31;
        Integer merchantId = this.merchantId;
        int merchantIdHash = (orderStatusIdPrevHash + (merchantId == null ? 0 : merchantId.hashCode())) * 31;
        Integer ralvoLixReceived = this.ralvoLixReceived;
        int ralvoLixReceivedHash = (merchantIdHash + (ralvoLixReceived == null ? 0 : ralvoLixReceived.hashCode())) * 31;
        Boolean intransitScan = this.intransitScan;
        int intransitScanHash = (ralvoLixReceivedHash + (intransitScan == null ? 0 : intransitScan.hashCode())) * 31;
        Boolean bulkScan = this.bulkScan;
        int bulkScanHash = (intransitScanHash + (bulkScan == null ? 0 : bulkScan.hashCode())) * 31;
        String age = this.age;
        int ageHash = (bulkScanHash + (age == null ? 0 : age.hashCode())) * 31;
        Boolean isRecived = this.isRecived;
        // isRecived is added last without a final multiplication, so true and false still give
        // different results.
        return ageHash + (isRecived != null ? isRecived.hashCode() : 0);
    }

    /**
     * Takes a primitive boolean, so it cannot put null back once set. The value is boxed through
     * Boolean.valueOf.
     */
    public final void setIsRecived(boolean isRecived) {
        this.isRecived = Boolean.valueOf(isRecived);
    }

    @Override
    public String toString() {
        // The labels are upper-case column-style names and the class is printed as
        // RalvoLixInboundDataClass; sealId appears as SEAL_ID.
        return "RalvoLixInboundDataClass(S_KEY=" + this.sKey + ", CONSIGNMENT_ID=" + this.consignmentId + ", SEAL_ID=" + this.sealId + ", TRANSIT_DETAIL_ID=" + this.transitDetailId + ", PARCEL_HUB_ID=" + this.parcelHubId + ", ORDER_ID=" + this.orderId + ", ESTIMATED_WEIGHT=" + this.estimatedWeight + ", DELIVERY_ADDRESS=" + this.deliveryAddress + ", ORIGIN_CITY_ID=" + this.originCityId + ", CITY_ID=" + this.cityId + ", DEST_CITY=" + this.destCity + ", ACTUAL_WEIGHT=" + this.actualWeight + ", ORDER_STATUS_ID=" + this.orderStatusId + ", ORDER_STATUS_ID_PREV=" + this.orderStatusIdPrev + ", MERCHANT_ID=" + this.merchantId + ", TRANSIT_HUB_RECEIVED=" + this.ralvoLixReceived + ", IN_TRANSIT_SCAN=" + this.intransitScan + ", BULK_SCAN=" + this.bulkScan + ", AGE=" + this.age + ", IS_RECIVED=" + this.isRecived + ")";
    }
}
