/*
 * Holds one package scan as an immutable value: every field is set once by the constructor and
 * read only through the getters. TransitDaoImpl builds instances from transit_hub_table rows with
 * this constructor and writes them back by binding each getter to its own column, so the fields
 * map one-to-one onto the table's fifteen columns.
 */
package hub;

/**
 * One row of transit_hub_table: a package scanned for the transit-to-hub outbound flow. Every
 * field except sKey may be null.
 */
public final class OrderDetail {
    /**
     * A key of 0 is written as NULL by TransitDaoImpl's insert, so SQLite assigns the row key;
     * instances read back through getAll carry the key actually stored.
     */
    private final long sKey;

    private final Integer id;

    /**
     * The insert ignores a second row whose consignment id is already stored, so the first scan's
     * other fields win.
     */
    private final String consignmentId;

    private final String orderId;

    private final Double estimatedWeight;

    private final String deliveryAddress;

    private final Integer originCityId;

    private final Integer cityId;

    private final String destCity;

    private final Double actualWeight;

    private final Integer orderStatusId;

    private final Integer merchantId;

    private final Integer orderStatusIdPrev;

    private final String orderStatus;

    private final String age;

    /**
     * Parameters follow the table's column order, which getAll relies on when it calls this;
     * neighbours such as consignmentId and orderId share a type, so swapping them would still
     * compile.
     */
    public OrderDetail(long sKey, Integer id, String consignmentId, String orderId, Double estimatedWeight, String deliveryAddress, Integer originCityId, Integer cityId, String destCity, Double actualWeight, Integer orderStatusId, Integer merchantId, Integer orderStatusIdPrev, String orderStatus, String age) {
        this.sKey = sKey;
        this.id = id;
        this.consignmentId = consignmentId;
        this.orderId = orderId;
        this.estimatedWeight = estimatedWeight;
        this.deliveryAddress = deliveryAddress;
        this.originCityId = originCityId;
        this.cityId = cityId;
        this.destCity = destCity;
        this.actualWeight = actualWeight;
        this.orderStatusId = orderStatusId;
        this.merchantId = merchantId;
        this.orderStatusIdPrev = orderStatusIdPrev;
        this.orderStatus = orderStatus;
        this.age = age;
    }

    public long getSKey() {
        return sKey;
    }

    public Integer getId() {
        return id;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Double getEstimatedWeight() {
        return estimatedWeight;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public Integer getOriginCityId() {
        return originCityId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getDestCity() {
        return destCity;
    }

    public Double getActualWeight() {
        return actualWeight;
    }

    public Integer getOrderStatusId() {
        return orderStatusId;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public Integer getOrderStatusIdPrev() {
        return orderStatusIdPrev;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getAge() {
        return age;
    }
}
