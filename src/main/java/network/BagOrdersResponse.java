package network;

import app.consignment.ParcelableConsignment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The orders of a scanned manifest bag; statuscode 208 when another rider holds its lock.
 */
public class BagOrdersResponse {
    @SerializedName("statuscode")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("orders")
    private List<ParcelableConsignment> orders;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ParcelableConsignment> getOrders() {
        return orders;
    }
}
