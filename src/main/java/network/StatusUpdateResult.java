package network;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an order status change; status_id is the order's status after it.
 */
public class StatusUpdateResult {
    @SerializedName("statuscode")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("status_id")
    private int statusId;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusId() {
        return statusId;
    }
}
