package network;

import app.consignment.Consignment;
import app.consignment.InboundSealResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A transit found by seal number and date, with its orders and the seals it carries.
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
    @SerializedName("seals")
    private List<InboundSealResponse> seals;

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

    /** The seals forwarded inside this transit (line haul); empty for COD. */
    public List<InboundSealResponse> getSeals() {
        return seals;
    }
}
