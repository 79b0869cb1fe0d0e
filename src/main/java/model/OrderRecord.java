package model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an order's status history.
 */
public class OrderRecord {
    @SerializedName("order_status_id")
    private int statusId;
    @SerializedName("order_status")
    private String status;
    @SerializedName("created_at")
    private String createdAt;
}
