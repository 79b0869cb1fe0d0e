/*
 * Gson fills these fields from the server's JSON seal record by the names in @SerializedName,
 * through the class's implicit no-arg constructor; the getters only read them back, and nothing
 * sets them later. A string field whose key is absent from the JSON keeps the empty string it was
 * declared with, while numeric fields fall back to Java's zero defaults.
 */
package app.consignment;

import com.google.gson.annotations.SerializedName;

/**
 * A seal that travels inside a received transit (line haul forwards the seals it received), as the
 * server lists it; stored as an InboundSeal.
 */
public class InboundSealResponse {
    /**
     * Boxed Long, unlike seal_num, so a missing seal_id stays null rather than 0; callers that
     * unbox it must check for null first.
     */
    @SerializedName("seal_id")
    private Long sealId;
    @SerializedName("seal_num")
    private long sealNum;
    @SerializedName("bag_weight")
    private double bagWeight;
    @SerializedName("origin_city_id")
    private int originCityId;
    @SerializedName("dest_city_id")
    private int destCityId;
    @SerializedName("origin_city_desc")
    private String originCityDesc = "";
    @SerializedName("dest_city_desc")
    private String destCityDesc = "";
    @SerializedName("origin_city")
    private String originCity = "";
    @SerializedName("dest_city")
    private String destCity = "";
    @SerializedName("age")
    private String age = "";
    @SerializedName("seal_status")
    private String sealStatus = "";

    public Long getSealId() {
        return sealId;
    }

    public long getSealNum() {
        return sealNum;
    }

    public double getBagWeight() {
        return bagWeight;
    }

    public int getOriginCityId() {
        return originCityId;
    }

    public int getDestCityId() {
        return destCityId;
    }

    public String getOriginCityDesc() {
        return originCityDesc;
    }

    public String getDestCityDesc() {
        return destCityDesc;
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

    @Override
    public String toString() {
        // Only three fields go into the text, e.g. "InboundSealResponse(seal_num=12,
        // dest_city=North, seal_status=Open)".
        return "InboundSealResponse(seal_num=" + sealNum + ", dest_city=" + destCity + ", seal_status=" + sealStatus + ")";
    }
}
