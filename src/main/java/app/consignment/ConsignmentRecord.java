/*
 * Holds one consignment as a flat record that Gson fills from JSON keys such as "id",
 * "consignment_id" and "amount_to_collect", with getters and setters for its fields. Unlike
 * Consignment, it keeps ids and counts as primitive ints and doubles with 0 initializers, so none
 * of them can be null. It also adds weights, amounts, item counts, a status code and a delivery
 * date. It is not Parcelable, and its one unannotated field, confirmed, is set only through
 * setConfirmed.
 */
package app.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsignmentRecord
{
    /**
     * Gson fills this from the key "id"; setId and getId are its accessors, named after that key
     * rather than the field.
     */
    @SerializedName("id")
    @Expose
    private int recordId = 0;
    /**
     * Starts as "" and stays so when the key is absent, because Gson builds the object through the
     * implicit no-arg constructor, which runs these initializers.
     */
    @SerializedName("consignment_id")
    @Expose
    private String consignmentId = "";
    /**
     * The only JSON-mapped field with no initializer, so it is null when the reply lacks
     * "order_id" and setOrderId is never called.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("customer_name")
    @Expose
    private String customerName = "";
    @SerializedName("customer_contact")
    @Expose
    private String customerContact = "";
    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress = "";
    /**
     * A primitive int, so a missing key leaves 0 rather than null; callers cannot tell an absent
     * id from an id of 0.
     */
    @SerializedName("origin_city_id")
    @Expose
    private int originCityId = 0;
    @SerializedName("origin_city")
    @Expose
    private String originCity = "";
    @SerializedName("city_id")
    @Expose
    private int cityId = 0;
    @SerializedName("city")
    @Expose
    private String city = "";
    /**
     * Three weights are kept apart: estimated_weight, actual_weight and rider_weight each map to
     * their own double, all 0 until JSON or a setter supplies them.
     */
    @SerializedName("estimated_weight")
    @Expose
    private double estimatedWeight = 0;
    @SerializedName("actual_weight")
    @Expose
    private double actualWeight = 0;
    @SerializedName("rider_weight")
    @Expose
    private double riderWeight = 0;
    /**
     * The order_latlong value stays one string; nothing in this class parses it.
     */
    @SerializedName("order_latlong")
    @Expose
    private String orderLatLong = "";

    /**
     * Kept as the raw string from the reply; no date parsing happens in this class.
     */
    @SerializedName("booking_date")
    @Expose
    private String bookingDate = "";

    /**
     * Type ids and their matching text keys come as pairs, delivery_type_id with delivery_type and
     * payment_type_id with payment_type. They are stored independently, so nothing here keeps them
     * in agreement.
     */
    @SerializedName("delivery_type_id")
    @Expose
    private int deliveryTypeId = 0;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType = "";
    /**
     * Rider id and rider text are likewise stored independently; riderId is 0 when the key is
     * missing.
     */
    @SerializedName("rider_id")
    @Expose
    private int riderId = 0;
    @SerializedName("rider")
    @Expose
    private String rider = "";

    /**
     * Raw string for the "delivery_date_wr" key, returned unchanged by getDeliveryDateWr.
     */
    @SerializedName("delivery_date_wr")
    @Expose
    private String deliveryDateWr = "";

    @SerializedName("payment_type_id")
    @Expose
    private int paymentTypeId = 0;
    @SerializedName("payment_type")
    @Expose
    private String paymentType = "";

    /**
     * The amount to collect and the amount collected are separate doubles; this class never
     * compares or subtracts them.
     */
    @SerializedName("amount_to_collect")
    @Expose
    private double amountToCollect = 0;

    @SerializedName("amount_collected")
    @Expose
    private double amountCollected = 0;

    /**
     * Filled from "no_of_items" under the field name numberOfItems, with accessors named the same
     * way.
     */
    @SerializedName("no_of_items")
    @Expose
    private int numberOfItems = 0;

    /**
     * Separate from status further down: order_status_id and status are two keys mapped to two
     * ints.
     */
    @SerializedName("order_status_id")
    @Expose
    private int orderStatusId = 0;
    @SerializedName("order_status")
    @Expose
    private String orderStatus = "";
    /**
     * Stored as sent under "css_class"; nothing here interprets it.
     */
    @SerializedName("css_class")
    @Expose
    private String cssClass = "";
    /**
     * Attempt counts are primitive ints starting at 0, unlike the boxed Integer counts in
     * Consignment.
     */
    @SerializedName("no_of_attempts")
    @Expose
    private int noOfAttempts = 0;
    @SerializedName("failed_attempts")
    @Expose
    private int failedAttempts = 0;
    /**
     * Both reason strings start as "" here, whereas Consignment's declarations use "N/A".
     */
    @SerializedName("reason")
    @Expose
    private String reason = "";
    @SerializedName("reason_return")
    @Expose
    private String reasonReturn = "";
    /**
     * The reply's "status" key, an int kept apart from orderStatusId and orderStatus.
     */
    @SerializedName("status")
    @Expose
    private int status = 0;
    @SerializedName("merchant_id")
    @Expose
    private int merchantId = 0;
    /**
     * The merchant, merchant_latlong and merchant_address keys arrive as three strings, each ""
     * when absent; the lat-long text is not split into numbers here.
     */
    @SerializedName("merchant")
    @Expose
    private String merchant = "";
    @SerializedName("merchant_latlong")
    @Expose
    private String merchantLatLong = "";
    @SerializedName("merchant_address")
    @Expose
    private String merchantAddress = "";

    /**
     * Local flag with no JSON annotations; it starts false and changes only through setConfirmed.
     */
    private boolean confirmed = false;

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public String getOriginCity() {
        return originCity;
    }

    public int getOriginCityId() {
        return originCityId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonReturn() {
        return reasonReturn;
    }

    public String getRider() {
        return rider;
    }

    public int getRiderId() {
        return riderId;
    }

    public double getRiderWeight() {
        return riderWeight;
    }

    public int getStatus() {
        return status;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setActualWeight(double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public void setAmountCollected(double amountCollected) {
        this.amountCollected = amountCollected;
    }

    public void setAmountToCollect(double amountToCollect) {
        this.amountToCollect = amountToCollect;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryDateWr(String deliveryDateWr) {
        this.deliveryDateWr = deliveryDateWr;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryTypeId(int deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public double getActualWeight() {
        return actualWeight;
    }

    public void setEstimatedWeight(double estimatedWeight) {
        this.estimatedWeight = estimatedWeight;
    }

    public double getAmountCollected() {
        return amountCollected;
    }

    public double getAmountToCollect() {
        return amountToCollect;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setFailedAttempts(int failedAttempts) {
        this.failedAttempts = failedAttempts;
    }

    public void setId(int id) {
        this.recordId = id;
    }

    public String getCity() {
        return city;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantLatLong(String merchantLatLong) {
        this.merchantLatLong = merchantLatLong;
    }

    public void setNoOfAttempts(int noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderLatLong(String orderLatLong) {
        this.orderLatLong = orderLatLong;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginCityId(int originCityId) {
        this.originCityId = originCityId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonReturn(String reasonReturn) {
        this.reasonReturn = reasonReturn;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public void setRiderId(int riderId) {
        this.riderId = riderId;
    }

    public void setRiderWeight(double riderWeight) {
        this.riderWeight = riderWeight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getEstimatedWeight() {
        return estimatedWeight;
    }

    public int getFailedAttempts() {
        return failedAttempts;
    }

    public int getId() {
        return recordId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantLatLong() {
        return merchantLatLong;
    }

    public int getNoOfAttempts() {
        return noOfAttempts;
    }

    public int getNumberOfItems() {
        return numberOfItems;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderLatLong() {
        return orderLatLong;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCssClass() {
        return cssClass;
    }

    public String getCustomerContact() {
        return customerContact;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryDateWr() {
        return deliveryDateWr;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public int getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public int getCityId() {
        return cityId;
    }
}
