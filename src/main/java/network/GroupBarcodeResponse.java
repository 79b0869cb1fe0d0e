package network;

import com.google.gson.annotations.SerializedName;

/**
 * Lock state of a manifest or hub bag: who locked it and when.
 */
public class GroupBarcodeResponse {
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("assigned_name")
    private String assignedName;
    @SerializedName("assigned_date")
    private String assignedDate;

    public boolean isLocked() {
        return locked;
    }

    public String getAssignedName() {
        return assignedName;
    }

    public String getAssignedDate() {
        return assignedDate;
    }
}
