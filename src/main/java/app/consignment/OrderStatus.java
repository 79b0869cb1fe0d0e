/*
 * Holds one order status (id, name, colour text and sequence number), read by Gson from JSON or
 * built through the four-argument constructor, and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor use the same order: statusId with a
 * presence byte, the two strings, then sequence with a presence byte.
 */
package app.consignment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderStatus implements Parcelable
{
    @SerializedName("id")
    @Expose
    private Integer statusId;
    @SerializedName("order_status")
    @Expose
    private String statusName;

    @SerializedName("status_color")
    @Expose
    private String statusColor;

    @SerializedName("sequence")
    @Expose
    private Integer sequence;

    /**
     * Byte 0 means the written Integer was null and no int follows; otherwise the next int is the
     * value, so 1 then 3 gives sequence 3.
     */
    protected OrderStatus(Parcel in) {
        if (in.readByte() == 0) {
            statusId = null;
        } else {
            statusId = in.readInt();
        }
        statusName = in.readString();
        statusColor = in.readString();
        if (in.readByte() == 0) {
            sequence = null;
        } else {
            sequence = in.readInt();
        }
    }

    /**
     * Android uses CREATOR to rebuild OrderStatus objects and arrays from a Parcel.
     */
    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel in) {
            return new OrderStatus(in);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };

    /**
     * Stores the arguments as given, nulls included; the Parcel format records null ids and
     * sequences.
     */
    public OrderStatus(Integer statusId, String statusName, String statusColor, Integer sequence){
        this.statusId = statusId;
        this.statusName = statusName;
        this.statusColor = statusColor;
        this.sequence = sequence;

    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getStatusColor() {
        return statusColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (statusId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusId);
        }
        dest.writeString(statusName);
        dest.writeString(statusColor);
        if (sequence == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sequence);
        }
    }
}
