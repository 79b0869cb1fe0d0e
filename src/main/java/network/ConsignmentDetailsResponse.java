package network;

import com.google.gson.annotations.SerializedName;

/**
 * State of a rider bag: 300 when orders were assigned to it (by whom, when, from which manifest
 * bag), 400 when not.
 */
public class ConsignmentDetailsResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("assign_name")
    private String assignName;
    @SerializedName("assign_date")
    private String assignDate;
    @SerializedName("assign_mid")
    private String assignMid;

    public int getStatus() {
        return status;
    }

    public String getAssignName() {
        return assignName;
    }

    public String getAssignDate() {
        return assignDate;
    }

    public String getAssignMid() {
        return assignMid;
    }
}
