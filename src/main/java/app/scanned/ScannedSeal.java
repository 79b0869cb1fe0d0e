/*
 * Immutable holder for one scanned seal: its key, two ids, bag weight, cities, age and status. The
 * constructor sets every field once, and the getters only read them back.
 */
package app.scanned;

/**
 * One row of seal_table: a scanned seal (bag) with its weight and route. Every field except sKey
 * may be null.
 */
public final class ScannedSeal {
    /**
     * This is a primitive, so unlike the other fields it can never be null.
     * TransitScannerFragment.forwardSeal builds each new seal with 0 here and copies the other
     * fields from an inbound seal.
     */
    private final long sKey;

    private final Long id;

    private final Long sealNumber;

    private final Double bagWeight;

    private final String originCity;

    private final String destCity;

    private final String age;

    private final String sealStatus;

    public ScannedSeal(long sKey, Long id, Long sealNumber, Double bagWeight, String originCity, String destCity, String age, String sealStatus) {
        this.sKey = sKey;
        this.id = id;
        this.sealNumber = sealNumber;
        this.bagWeight = bagWeight;
        this.originCity = originCity;
        this.destCity = destCity;
        this.age = age;
        this.sealStatus = sealStatus;
    }

    public long getSKey() {
        return sKey;
    }

    public Long getId() {
        return id;
    }

    public Long getSealNumber() {
        return sealNumber;
    }

    public Double getBagWeight() {
        return bagWeight;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getAge() {
        return age;
    }

    public String getSealStatus() {
        return sealStatus;
    }
}
