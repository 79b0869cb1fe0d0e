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
    @SerializedName("locked_by")
    private Integer lockedBy;

    public boolean isLocked() {
        return locked;
    }

    public String getAssignedName() {
        return assignedName;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    /**
     * The names the assign-bag check reads the lock by: whether it is locked, the rider id holding
     * it and that rider's name.
     */
    public Boolean getLockedStatus() {
        return locked;
    }

    public Integer getLockedBy() {
        return lockedBy;
    }

    public String getLockedByName() {
        return assignedName;
    }
}
