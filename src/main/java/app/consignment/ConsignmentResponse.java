/*
 * Holds a parsed server reply: a status code, a message and a list of items that each carry only a
 * consignment ID. Values are read through getters, and there are no setters.
 */
package app.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsignmentResponse {

    @Expose
    @SerializedName("statuscode")
    private Integer statusCode;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("CNUM")
    private List<ConsignmentItem> consignments = null;

    public List<ConsignmentItem> getConsignments() {
        return consignments;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public class ConsignmentItem {

        @Expose
        @SerializedName("consignment_id")
        private String consignmentId;

        public String getConsignmentId() {
            return consignmentId;
        }
    }
}
