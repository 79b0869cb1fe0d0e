/*
 * Holds one consignment's order, customer, route, rider, payment, status and merchant data. Gson
 * fills the annotated fields from the JSON keys named in @SerializedName, and Android moves the
 * object between components as a Parcelable. writeToParcel and the protected Parcel constructor
 * walk the same fixed field sequence, writing a presence byte before each boxed Integer and each
 * boolean as one byte. CREATOR routes incoming Parcels to that constructor. The public no-arg
 * constructor resets the ids, names and addresses to 0 or empty strings. Several accessors are
 * second names for one field, such as getWeight for actualWeight and setUserId for riderId.
 */
package app.consignment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class Consignment implements Parcelable
{
    /**
     * No initializer here; the no-arg constructor sets it to "" and the Parcel constructor to
     * whatever was written, which may be null.
     */
    @SerializedName("consignment_id")
    @Expose
    private String consignmentId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("customer_contact")
    @Expose
    private String customerContact;
    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;
    /**
     * Boxed so it can be null; the Parcel format marks it with a presence byte, and the no-arg
     * constructor starts it at 0.
     */
    @SerializedName("origin_city_id")
    @Expose
    private Integer originCityId;
    @SerializedName("origin_city")
    @Expose
    private String originCity;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("order_latlong")
    @Expose
    private String orderLatLong;
    /**
     * A primitive defaulting to 0, so it is parceled with a plain writeInt and no presence byte,
     * unlike the boxed ids.
     */
    @SerializedName("delivery_type_id")
    @Expose
    private int deliveryTypeId = 0;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    @SerializedName("rider_id")
    @Expose
    private Integer riderId;
    @SerializedName("rider")
    @Expose
    private String rider;
    @SerializedName("payment_type_id")
    @Expose
    private int paymentTypeId = 0;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * Boxed like the other ids; getStatusName returns the orderStatus text beside it, not this id.
     */
    @SerializedName("order_status_id")
    @Expose
    private Integer orderStatusId;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    /**
     * Also written by setStatusColor, which is a second name for this field.
     */
    @SerializedName("css_class")
    @Expose
    private String cssClass;
    @SerializedName("no_of_attempts")
    @Expose
    private Integer noOfAttempts;
    @SerializedName("failed_attempts")
    @Expose
    private Integer failedAttempts;
    /**
     * Both constructors assign this field after the "N/A" initializer runs: the no-arg one sets ""
     * and the Parcel one reads the sent value. getFailedReason returns the same field.
     */
    @SerializedName("reason")
    @Expose
    private String reason = "N/A";
    @SerializedName("reason_return")
    @Expose
    private String reasonReturn = "N/A";
    /**
     * Boxed with a 0 initializer that the no-arg constructor repeats; setMerchantId(null) can
     * still make it null, which the Parcel format records as a 0 presence byte with no int after
     * it.
     */
    @SerializedName("merchant_id")
    @Expose
    private Integer merchantId = 0;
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
     * Parceled right after city, not in declaration order, and read back at the same point;
     * getWeight and setWeight reach this field too.
     */
    @SerializedName("actual_weight")
    @Expose
    private double actualWeight = 0;
    @SerializedName("seal_num")
    @Expose
    private int sealNumber = 0;

    /**
     * Filled from the JSON key "compain"; a reply without that exact key leaves it false.
     */
    @SerializedName("compain")
    @Expose
    private boolean complain = false;

    @SerializedName("warehouse_id")
    @Expose
    private int warehouseId = 0;

    @SerializedName("city_flag")
    @Expose
    private int cityFlag = 0;

    @SerializedName("omni_campaign")
    @Expose
    private boolean omniCampaign = false;

    private String remarks = "";
    /**
     * Parceled right after sealNumber with its own presence byte; the no-arg constructor sets it
     * to 0.
     */
    @SerializedName("transit_detail_id")
    @Expose
    private Integer transitDetailId;
    @SerializedName("collected_datetime")
    @Expose
    private String collectedDatetime;
    /**
     * These four flags carry no JSON annotations. flagged and exchangeable are parceled as single
     * bytes, while verified and signed are not written, so a copy rebuilt from a Parcel has both
     * false.
     */
    private boolean flagged = false;
    private boolean exchangeable = false;
    private boolean verified = false;
    private boolean signed = false;
    /**
     * No initializer, and the no-arg constructor skips it, so getScanCount returns null until
     * setScanCount or a Parcel with presence byte 1 supplies a value.
     */
    private Integer scanCount;

    /**
     * Also written by setWarehouseName and read by getDestinationWarehouse.
     */
    @SerializedName("warehouse_title")
    @Expose
    private String warehouseTitle;

    /**
     * Return and booking details the scan screen routes on; none is stored in orderDetail_table,
     * so an order read back from the database has them at their defaults.
     */
    @SerializedName("return_type")
    @Expose
    private int returnType = 0;
    /**
     * Parceled as a plain int right after returnType. Like the other fields in this group, it is
     * set only by Gson or a Parcel, since it has no setter.
     */
    @SerializedName("scan_status")
    @Expose
    private int scanStatus = 0;
    @SerializedName("return_requested")
    @Expose
    private boolean returnRequested = false;
    @SerializedName("auto_return")
    @Expose
    private boolean autoReturn = false;
    @SerializedName("booking_date")
    @Expose
    private String bookingDate = "";
    /**
     * No initializer and not set by the no-arg constructor, so it stays null unless JSON or a
     * Parcel supplies it; Parcel.writeString accepts null.
     */
    @SerializedName("merchant_remarks")
    @Expose
    private String merchantRemarks;

    /**
     * Rebuilds a Consignment by reading values in exactly the order writeToParcel wrote them. A
     * Parcel is a flat sequence, so one read out of step shifts every later field. Field
     * initializers run first, so verified, signed and the two DateTime fields keep false and null.
     */
    protected Consignment(Parcel in) {
        consignmentId = in.readString();
        orderId = in.readString();
        customerName = in.readString();
        customerContact = in.readString();
        deliveryAddress = in.readString();
        // Presence byte: 0 means the sender's value was null and no int follows. Any other byte
        // means the next int is the value; for example, bytes 1 then 42 give originCityId 42.
        if (in.readByte() == 0) {
            originCityId = null;
        } else {
            originCityId = in.readInt();
        }
        originCity = in.readString();
        if (in.readByte() == 0) {
            cityId = null;
        } else {
            cityId = in.readInt();
        }
        city = in.readString();
        // actualWeight sits here, between city and orderLatLong, because writeToParcel writes it
        // at this point.
        actualWeight = in.readDouble();
        orderLatLong = in.readString();
        deliveryTypeId = in.readInt();
        deliveryType = in.readString();
        if (in.readByte() == 0) {
            riderId = null;
        } else {
            riderId = in.readInt();
        }
        rider = in.readString();
        paymentTypeId = in.readInt();
        paymentType = in.readString();
        if (in.readByte() == 0) {
            orderStatusId = null;
        } else {
            orderStatusId = in.readInt();
        }
        orderStatus = in.readString();
        cssClass = in.readString();
        if (in.readByte() == 0) {
            noOfAttempts = null;
        } else {
            noOfAttempts = in.readInt();
        }
        if (in.readByte() == 0) {
            failedAttempts = null;
        } else {
            failedAttempts = in.readInt();
        }
        reason = in.readString();
        reasonReturn = in.readString();
        if (in.readByte() == 0) {
            merchantId = null;
        } else {
            merchantId = in.readInt();
        }
        merchant = in.readString();
        merchantLatLong = in.readString();
        merchantAddress = in.readString();
        // remarks and sealNumber are read here although they are declared far apart; this mirrors
        // the write order.
        remarks = in.readString();
        sealNumber = in.readInt();
        // transitDetailId is preceded by a presence byte, like the other boxed ids.
        if (in.readByte() == 0) {
            transitDetailId = null;
        } else {
            transitDetailId = in.readInt();
        }
        // Booleans come as one byte each; any non-zero byte reads as true.
        flagged = in.readByte() != 0;
        exchangeable = in.readByte() != 0;
        if (in.readByte() == 0) {
            scanCount = null;
        } else {
            scanCount = in.readInt();
        }

        complain = in.readByte() != 0;
        collectedDatetime = in.readString();
        warehouseId =in.readInt();
        warehouseTitle  = in.readString();
        cityFlag =in.readInt();
        omniCampaign = in.readByte() != 0;
        // The return and booking fields come last, matching the tail of writeToParcel; a new field
        // must be appended at the same spot in both methods.
        returnType = in.readInt();
        scanStatus = in.readInt();
        returnRequested = in.readByte() != 0;
        autoReturn = in.readByte() != 0;
        bookingDate = in.readString();
        merchantRemarks = in.readString();
    }

    /**
     * Android calls createFromParcel to turn received data back into a Consignment and newArray to
     * size arrays of them; both just delegate.
     */
    public static final Creator<Consignment> CREATOR = new Creator<Consignment>() {
        @Override
        public Consignment createFromParcel(Parcel in) {
            return new Consignment(in);
        }

        @Override
        public Consignment[] newArray(int size) {
            return new Consignment[size];
        }
    };

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setOriginCityId(Integer originCityId) {
        this.originCityId = originCityId;
    }

    public Integer getScanCount() {
        return scanCount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getReason() {
        return reason;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public String getReasonReturn() {
        return reasonReturn;
    }

    public void setScanCount(Integer scanCount) {
        this.scanCount = scanCount;
    }

    public String getRider() {
        return rider;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonReturn(String reasonReturn) {
        this.reasonReturn = reasonReturn;
    }

    public Integer getRiderId() {
        return riderId;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public int getSealNumber() {
        return sealNumber;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public String getCssClass() {
        return cssClass;
    }

    public void setRiderId(Integer riderId) {
        this.riderId = riderId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setSealNumber(int sealNumber) {
        this.sealNumber = sealNumber;
    }

    /**
     * Public, unannotated and never parceled; neither constructor assigns it, so it is null until
     * setOriginLocation runs.
     */
    public DateTime originLocation;

    public DateTime getOriginLocation() {
        return originLocation;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    public Integer getTransitDetailId() {
        return transitDetailId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isComplain() {
        return complain;
    }

    public void setExchangeable(boolean exchangeable) {
        this.exchangeable = exchangeable;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setOriginLocation(DateTime originLocation) {
        this.originLocation = originLocation;
    }

    public void setTransitDetailId(Integer transitDetailId) {
        this.transitDetailId = transitDetailId;
    }

    public boolean isSigned() {
        return signed;
    }

    public boolean isExchangeable() {
        return exchangeable;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setActualWeight(double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public void setCityFlag(int cityFlag) {
        this.cityFlag = cityFlag;
    }

    public void setComplain(boolean complain) {
        this.complain = complain;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public double getActualWeight() {
        return actualWeight;
    }

    public void setCollectedDatetime(String collectedDatetime) {
        this.collectedDatetime = collectedDatetime;
    }

    public int getCityFlag() {
        return cityFlag;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public String getCollectedDatetime() {
        return collectedDatetime;
    }

    public void setDestinationLocation(DateTime destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    /**
     * Like originLocation: public, not parceled, and null until setDestinationLocation is called.
     */
    public DateTime destinationLocation;

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public String getCustomerContact() {
        return customerContact;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryTypeId(int deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public int getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseTitle() {
        return warehouseTitle;
    }

    public void setWarehouseTitle(String warehouseTitle) {
        this.warehouseTitle = warehouseTitle;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getFailedAttempts() {
        return failedAttempts;
    }

    public void setFailedAttempts(Integer failedAttempts) {
        this.failedAttempts = failedAttempts;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getMerchantLatLong() {
        return merchantLatLong;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchantLatLong(String merchantLatLong) {
        this.merchantLatLong = merchantLatLong;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public Integer getNoOfAttempts() {
        return noOfAttempts;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setNoOfAttempts(Integer noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public String getOrderLatLong() {
        return orderLatLong;
    }

    public boolean isOmniCampaign() {
        return omniCampaign;
    }

    public void setOmniCampaign(boolean omniCampaign) {
        this.omniCampaign = omniCampaign;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderLatLong(String orderLatLong) {
        this.orderLatLong = orderLatLong;
    }


    /**
     * Field initializers run before this body, so the assignments here win: reason and
     * reasonReturn start as "" rather than "N/A". Fields it skips, such as remarks, returnType,
     * bookingDate, scanCount and merchantRemarks, keep their initializers, and the last two are
     * null. Gson uses this constructor when it is present, so missing JSON keys keep these values.
     */
    public Consignment()
    {
        consignmentId = "";
        orderId = "";
        customerName = "";
        customerContact = "";
        deliveryAddress = "";
        // Boxed ids are set to 0 here, not null, so the unboxing getter getDestinationCityId works
        // on a freshly built object.
        originCityId = 0;
        originCity = "";
        cityId = 0;
        city = "";
         actualWeight  = 0;
        orderLatLong = "";
        deliveryTypeId = 0;
        deliveryType =  "";
        riderId = 0;
        rider = "";
        paymentTypeId = 0;
        paymentType = "";
        orderStatusId = 0;
        orderStatus = "";
        cssClass = "";
        noOfAttempts = 0;
        failedAttempts = 0;
         reason= "";
        reasonReturn= "";
        merchantId= 0;
        merchant = "";
        merchantLatLong = "";
        merchantAddress = "";
        sealNumber = 0;
        transitDetailId = 0;
        collectedDatetime = "";
        complain = false;
        warehouseId = 0;
        warehouseTitle = "";
        cityFlag = 0;
        omniCampaign = false;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them; each boxed Integer gets
     * a presence byte and each boolean becomes a 1 or 0 byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consignmentId);
        dest.writeString(orderId);
        dest.writeString(customerName);
        dest.writeString(customerContact);
        dest.writeString(deliveryAddress);
        // Null writes byte 0 alone; a value writes byte 1 and then the int, so originCityId 42
        // becomes 1, 42.
        if (originCityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(originCityId);
        }
        dest.writeString(originCity);
        if (cityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cityId);
        }
        dest.writeString(city);
        // A double takes its own slot here; moving this line without moving the matching read
        // would misalign every later field.
        dest.writeDouble(actualWeight);
        dest.writeString(orderLatLong);
        dest.writeInt(deliveryTypeId);
        dest.writeString(deliveryType);
        if (riderId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(riderId);
        }
        dest.writeString(rider);
        dest.writeInt(paymentTypeId);
        dest.writeString(paymentType);
        if (orderStatusId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderStatusId);
        }
        dest.writeString(orderStatus);
        dest.writeString(cssClass);
        if (noOfAttempts == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfAttempts);
        }
        if (failedAttempts == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(failedAttempts);
        }
        dest.writeString(reason);
        dest.writeString(reasonReturn);
        if (merchantId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(merchantId);
        }
        dest.writeString(merchant);
        dest.writeString(merchantLatLong);
        dest.writeString(merchantAddress);
        // remarks and sealNumber go between merchantAddress and transitDetailId; sealNumber is a
        // primitive and needs no presence byte.
        dest.writeString(remarks);
        dest.writeInt(sealNumber);
        // transitDetailId is written with a presence byte, and the Parcel constructor reads it the
        // same way.
        if (transitDetailId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(transitDetailId);
        }
        // Same order as the Parcel constructor reads them
        dest.writeByte((byte) (flagged ? 1 : 0));
        dest.writeByte((byte) (exchangeable ? 1 : 0));
        if (scanCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(scanCount);
        }
        // complain is written after scanCount, not near the other booleans, matching where the
        // Parcel constructor reads it.
        dest.writeByte((byte) (complain ? 1 : 0));
        dest.writeString(collectedDatetime);
        dest.writeInt(warehouseId);
        dest.writeString(warehouseTitle);
        dest.writeInt(cityFlag);
        dest.writeByte((byte) (omniCampaign ? 1 : 0));
        // Two ints, two boolean bytes and two strings close the sequence, in the order the
        // constructor's last six reads expect.
        dest.writeInt(returnType);
        dest.writeInt(scanStatus);
        dest.writeByte((byte) (returnRequested ? 1 : 0));
        dest.writeByte((byte) (autoReturn ? 1 : 0));
        dest.writeString(bookingDate);
        dest.writeString(merchantRemarks);
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOriginCityId() {
        return originCityId;
    }

    public void setOrderStatusId(Integer orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    /**
     * The scan screen reads the fields above under these names. The destination city id is
     * returned unboxed, so comparing it with == against getOriginCityId() compares values, not
     * Integer references (which differ for ids above 127).
     */
    public int getDestinationCityId() {
        // Unboxes cityId, so this throws NullPointerException when cityId is null, as after
        // setCityId(null) or a Parcel whose presence byte for it was 0.
        return cityId;
    }

    public String getDestination() {
        return city;
    }

    public String getOrigin() {
        return originCity;
    }

    public String getStatusName() {
        return orderStatus;
    }

    public void setStatusColor(String statusColor) {
        // Writes cssClass; getCssClass returns what is set here.
        this.cssClass = statusColor;
    }

    /**
     * Reads the same actualWeight as getActualWeight.
     */
    public double getWeight() {
        return actualWeight;
    }

    public void setWeight(double weight) {
        this.actualWeight = weight;
    }

    /**
     * Returns warehouseId, the same field as getWarehouseId.
     */
    public int getDestinationWarehouseId() {
        return warehouseId;
    }

    public String getDestinationWarehouse() {
        return warehouseTitle;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseTitle = warehouseName;
    }

    public void setUserId(int userId) {
        // Boxes userId into riderId, so getRiderId returns it and the field is no longer null.
        this.riderId = userId;
    }

    /**
     * Stored in the isSynced column through the exchangeable flag.
     */
    public void setSynced(boolean synced) {
        // isExchangeable returns the value set here.
        this.exchangeable = synced;
    }

    /**
     * Returns reason, the same field getReason reads.
     */
    public String getFailedReason() {
        return reason;
    }

    public int getReturnType() {
        return returnType;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public boolean isReturnRequested() {
        return returnRequested;
    }

    public boolean isAutoReturn() {
        return autoReturn;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getMerchantRemarks() {
        return merchantRemarks;
    }
}
