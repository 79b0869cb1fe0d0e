package app.consignment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for one inbound record. Every field is nullable, and equality covers all eighteen
 * fields, so two items match only when every value matches.
 */
public final class InboundDetailItem {

    @SerializedName("consignment_id")
    private String consignmentId;

    @SerializedName("id")
    private Integer id;

    @SerializedName("transit_detail_id")
    private Integer transitDetailId;

    @SerializedName("parcel_hub_id")
    private Integer parcelHubId;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("estimated_weight")
    private Double estimatedWeight;

    @SerializedName("delivery_address")
    private String deliveryAddress;

    @SerializedName("origin_city_id")
    private Integer originCityId;

    @SerializedName("city_id")
    private Integer cityId;

    @SerializedName("dest_city")
    private String destCity;

    @SerializedName("actual_weight")
    private Double actualWeight;

    @SerializedName("order_status_id")
    private Integer orderStatusId;

    @SerializedName("order_status_id_prev")
    private Integer orderStatusIdPrev;

    @SerializedName("merchant_id")
    private Integer merchantId;

    @SerializedName("transit_hub_received")
    private Integer ralvoLixReceived;

    /**
     * This JSON key is capitalised, unlike its neighbours. The Boolean flags here have three
     * states, with null meaning the key was absent.
     */
    @SerializedName("IntransitScan")
    private Boolean intransitScan;

    @SerializedName("bulk_scan")
    private Boolean bulkScan;

    /**
     * Kept as text, not a number, so no numeric range is enforced here.
     */
    @SerializedName("age")
    private String age;

    /**
     * Instantiates a new inbound detail item.
     *
     * @param consignmentId     the consignment id
     * @param id                the id
     * @param transitDetailId   the transit detail id
     * @param parcelHubId       the parcel hub id
     * @param orderId           the order id
     * @param estimatedWeight   the estimated weight
     * @param deliveryAddress   the delivery address
     * @param originCityId      the origin city id
     * @param cityId            the city id
     * @param destCity          the dest city
     * @param actualWeight      the actual weight
     * @param orderStatusId     the order status id
     * @param orderStatusIdPrev the order status id prev
     * @param merchantId        the merchant id
     * @param ralvoLixReceived the transit hub received
     * @param intransitScan     the intransit scan
     * @param bulkScan          the bulk scan
     * @param age               the age
     */
    public InboundDetailItem(String consignmentId, Integer id, Integer transitDetailId, Integer parcelHubId, String orderId, Double estimatedWeight, String deliveryAddress, Integer originCityId, Integer cityId, String destCity, Double actualWeight, Integer orderStatusId, Integer orderStatusIdPrev, Integer merchantId, Integer ralvoLixReceived, Boolean intransitScan, Boolean bulkScan, String age) {
        this.consignmentId = consignmentId;
        this.id = id;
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
    }

    /**
     * Gets actual weight.
     *
     * @return the actual weight
     */
    public final Double getActualWeight() {
        return actualWeight;
    }

    /**
     * Gets age.
     *
     * @return the age
     */
    public final String getAge() {
        return age;
    }

    /**
     * Gets bulk scan.
     *
     * @return the bulk scan
     */
    public final Boolean getBulkScan() {
        return bulkScan;
    }

    /**
     * Gets city id.
     *
     * @return the city id
     */
    public final Integer getCityId() {
        return cityId;
    }

    /**
     * Gets consignment id.
     *
     * @return the consignment id
     */
    public final String getConsignmentId() {
        return consignmentId;
    }

    /**
     * Gets delivery address.
     *
     * @return the delivery address
     */
    public final String getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * Gets dest city.
     *
     * @return the dest city
     */
    public final String getDestCity() {
        return destCity;
    }

    /**
     * Gets estimated weight.
     *
     * @return the estimated weight
     */
    public final Double getEstimatedWeight() {
        return estimatedWeight;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public final Integer getId() {
        return id;
    }

    /**
     * Gets intransit scan.
     *
     * @return the intransit scan
     */
    public final Boolean getIntransitScan() {
        return intransitScan;
    }

    /**
     * Gets merchant id.
     *
     * @return the merchant id
     */
    public final Integer getMerchantId() {
        return merchantId;
    }

    /**
     * Gets order id.
     *
     * @return the order id
     */
    public final String getOrderId() {
        return orderId;
    }

    /**
     * Gets order status id.
     *
     * @return the order status id
     */
    public final Integer getOrderStatusId() {
        return orderStatusId;
    }

    /**
     * Gets order status id prev.
     *
     * @return the order status id prev
     */
    public final Integer getOrderStatusIdPrev() {
        return orderStatusIdPrev;
    }

    /**
     * Gets origin city id.
     *
     * @return the origin city id
     */
    public final Integer getOriginCityId() {
        return originCityId;
    }

    /**
     * Gets parcel hub id.
     *
     * @return the parcel hub id
     */
    public final Integer getParcelHubId() {
        return parcelHubId;
    }

    /**
     * Gets transit detail id.
     *
     * @return the transit detail id
     */
    public final Integer getTransitDetailId() {
        return transitDetailId;
    }

    /**
     * Gets transit hub received.
     *
     * @return the transit hub received
     */
    public final Integer getRalvoLixReceived() {
        return ralvoLixReceived;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so keys missing from the JSON leave
     * their fields null.
     */
    public InboundDetailItem() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Each bit of i, from 1 for consignmentId up to 131072 for age, forces the matching argument
     * to null whatever was passed. The marker argument is never read and only keeps this signature
     * distinct.
     */
    public InboundDetailItem(String consignmentId, Integer id, Integer transitDetailId, Integer parcelHubId, String orderId, Double estimatedWeight, String deliveryAddress, Integer originCityId, Integer cityId, String destCity, Double actualWeight, Integer orderStatusId, Integer orderStatusIdPrev, Integer merchantId, Integer ralvoLixReceived, Boolean intransitScan, Boolean bulkScan, String age, int i, DefaultConstructorMarker marker) {
        // Example: i = 5 sets bits 1 and 4, so consignmentId and transitDetailId become null and
        // the other sixteen arguments pass through. With i = 0 everything passes unchanged.
        this((i & 1) != 0 ? (String) null : consignmentId, (i & 2) != 0 ? (Integer) null : id, (i & 4) != 0 ? (Integer) null : transitDetailId, (i & 8) != 0 ? (Integer) null : parcelHubId, (i & 16) != 0 ? (String) null : orderId, (i & 32) != 0 ? (Double) null : estimatedWeight, (i & 64) != 0 ? (String) null : deliveryAddress, (i & 128) != 0 ? (Integer) null : originCityId, (i & 256) != 0 ? (Integer) null : cityId, (i & 512) != 0 ? (String) null : destCity, (i & 1024) != 0 ? (Double) null : actualWeight, (i & 2048) != 0 ? (Integer) null : orderStatusId, (i & 4096) != 0 ? (Integer) null : orderStatusIdPrev, (i & 8192) != 0 ? (Integer) null : merchantId, (i & 16384) != 0 ? (Integer) null : ralvoLixReceived, (i & 32768) != 0 ? (Boolean) null : intransitScan, (i & 65536) != 0 ? (Boolean) null : bulkScan, (i & 131072) != 0 ? (String) null : age);
    }

    /**
     * Must stay in step with hashCode. Any field added to or dropped from one must change in the
     * other, or hashed collections will lose items.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof InboundDetailItem))
            return false;
        // The instanceof check above has already rejected null and other types, so this cast
        // cannot fail.
        InboundDetailItem item = (InboundDetailItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only another null.
        if (!Intrinsics.areEqual(this.consignmentId, item.consignmentId))
            return false;
        if (!Intrinsics.areEqual(this.id, item.id))
            return false;
        if (!Intrinsics.areEqual(this.transitDetailId, item.transitDetailId))
            return false;
        if (!Intrinsics.areEqual(this.parcelHubId, item.parcelHubId))
            return false;
        if (!Intrinsics.areEqual(this.orderId, item.orderId))
            return false;
        // Double.equals compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ. The same
        // holds for actualWeight.
        if (!Intrinsics.areEqual(this.estimatedWeight, item.estimatedWeight))
            return false;
        if (!Intrinsics.areEqual(this.deliveryAddress, item.deliveryAddress))
            return false;
        if (!Intrinsics.areEqual(this.originCityId, item.originCityId))
            return false;
        if (!Intrinsics.areEqual(this.cityId, item.cityId))
            return false;
        if (!Intrinsics.areEqual(this.destCity, item.destCity))
            return false;
        if (!Intrinsics.areEqual(this.actualWeight, item.actualWeight))
            return false;
        if (!Intrinsics.areEqual(this.orderStatusId, item.orderStatusId))
            return false;
        if (!Intrinsics.areEqual(this.orderStatusIdPrev, item.orderStatusIdPrev))
            return false;
        if (!Intrinsics.areEqual(this.merchantId, item.merchantId))
            return false;
        if (!Intrinsics.areEqual(this.ralvoLixReceived, item.ralvoLixReceived))
            return false;
        if (!Intrinsics.areEqual(this.intransitScan, item.intransitScan))
            return false;
        if (!Intrinsics.areEqual(this.bulkScan, item.bulkScan))
            return false;
        if (!Intrinsics.areEqual(this.age, item.age))
            return false;
        return true;
    }

    /**
     * Folds the fields in declaration order as hc = (hc + fieldHash) * 31, with a null field
     * adding 0. Int overflow wraps silently and does not break the contract.
     */
    @Override
    public int hashCode() {
        // Example: if only age is set, every earlier term is 0, so the result equals
        // age.hashCode().
        String t = this.consignmentId;
        int hc = (t != null ? t.hashCode() : 0) * 31;
        Integer t1 = this.id;
        hc = (hc + (t1 != null ? t1.hashCode() : 0)) * 31;
        Integer t2 = this.transitDetailId;
        hc = (hc + (t2 != null ? t2.hashCode() : 0)) * 31;
        Integer t3 = this.parcelHubId;
        hc = (hc + (t3 != null ? t3.hashCode() : 0)) * 31;
        String t4 = this.orderId;
        hc = (hc + (t4 != null ? t4.hashCode() : 0)) * 31;
        Double t5 = this.estimatedWeight;
        hc = (hc + (t5 != null ? t5.hashCode() : 0)) * 31;
        String t6 = this.deliveryAddress;
        hc = (hc + (t6 != null ? t6.hashCode() : 0)) * 31;
        Integer t7 = this.originCityId;
        hc = (hc + (t7 != null ? t7.hashCode() : 0)) * 31;
        Integer t8 = this.cityId;
        hc = (hc + (t8 != null ? t8.hashCode() : 0)) * 31;
        String t9 = this.destCity;
        hc = (hc + (t9 != null ? t9.hashCode() : 0)) * 31;
        Double t10 = this.actualWeight;
        hc = (hc + (t10 != null ? t10.hashCode() : 0)) * 31;
        Integer t11 = this.orderStatusId;
        hc = (hc + (t11 != null ? t11.hashCode() : 0)) * 31;
        Integer t12 = this.orderStatusIdPrev;
        hc = (hc + (t12 != null ? t12.hashCode() : 0)) * 31;
        Integer t13 = this.merchantId;
        hc = (hc + (t13 != null ? t13.hashCode() : 0)) * 31;
        Integer t14 = this.ralvoLixReceived;
        hc = (hc + (t14 != null ? t14.hashCode() : 0)) * 31;
        Boolean t15 = this.intransitScan;
        hc = (hc + (t15 != null ? t15.hashCode() : 0)) * 31;
        Boolean t16 = this.bulkScan;
        hc = (hc + (t16 != null ? t16.hashCode() : 0)) * 31;
        String t17 = this.age;
        // The last field is added without the trailing multiply.
        hc = (hc + (t17 != null ? t17.hashCode() : 0));
        return hc;
    }

    /**
     * Output starts with the label GetInboundDetailFromServerItem rather than the class name, and
     * prints IntransitScan with its JSON capitalisation. Log searches must use those spellings.
     */
    @Override
    public String toString() {
        return "GetInboundDetailFromServerItem(consignmentId=" + consignmentId + ", id=" + id + ", transitDetailId=" + transitDetailId + ", parcelHubId=" + parcelHubId + ", orderId=" + orderId + ", estimatedWeight=" + estimatedWeight + ", deliveryAddress=" + deliveryAddress + ", originCityId=" + originCityId + ", cityId=" + cityId + ", destCity=" + destCity + ", actualWeight=" + actualWeight + ", orderStatusId=" + orderStatusId + ", orderStatusIdPrev=" + orderStatusIdPrev + ", merchantId=" + merchantId + ", ralvoLixReceived=" + ralvoLixReceived + ", IntransitScan=" + intransitScan + ", bulkScan=" + bulkScan + ", age=" + age + ")";
    }
}
