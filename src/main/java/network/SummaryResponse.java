package network;

import com.google.gson.annotations.SerializedName;

/**
 * A rider's summary: how many of the rider's orders stand in the asked status.
 */
public class SummaryResponse {
    @SerializedName("statuscode")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Integer data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getData() {
        return data;
    }
}
