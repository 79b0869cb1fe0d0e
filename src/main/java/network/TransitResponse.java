package network;

import app.consignment.Consignment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A transit found by seal number and date, with its orders.
 */
public class TransitResponse {
    @SerializedName("statuscode")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("total_order")
    private Integer totalOrder;
    @SerializedName("orders")
    private List<Consignment> orders;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalOrder() {
        return totalOrder;
    }

    public List<Consignment> getOrders() {
        return orders;
    }
}
