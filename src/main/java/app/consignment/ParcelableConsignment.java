/*
 * Carries one consignment between Android components as a Parcelable, adding screen state (label,
 * selected, scanned, verified) to the ID, address and position that Gson maps from JSON.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and CREATOR is how Android rebuilds instances from that parcel.
 */
package app.consignment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParcelableConsignment implements Parcelable {

    /**
     * Android looks up this static field by name to unparcel; newArray returns a null-filled array
     * of the requested size.
     */
    public static final Parcelable.Creator<ParcelableConsignment> CREATOR = new Parcelable.Creator<ParcelableConsignment>() {
        @Override
        public ParcelableConsignment createFromParcel(Parcel source) {
            return new ParcelableConsignment(source);
        }

        @Override
        public ParcelableConsignment[] newArray(int size) {
            return new ParcelableConsignment[size];
        }
    };

    @Expose
    @SerializedName("consignment_id")
    private String consignmentId;

    @Expose
    @SerializedName("delivery_address")
    private String deliveryAddress;

    private String label;

    @Expose
    @SerializedName("position")
    private int position;

    private boolean selected = false;

    private boolean scanned;

    /**
     * Has no setter, so it is set only through a constructor.
     */
    private boolean verified;

    /**
     * Reads consignmentId, label, deliveryAddress, position, then three flag bytes. This order
     * must match writeToParcel exactly, or fields receive each other's values.
     */
    protected ParcelableConsignment(Parcel in) {
        this.consignmentId = in.readString();
        this.label = in.readString();
        this.deliveryAddress = in.readString();
        this.position = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.selected = in.readByte() != 0;
        this.scanned = in.readByte() != 0;
        this.verified = in.readByte() != 0;
    }

    public ParcelableConsignment(String consignmentId, String label, String deliveryAddress, int position, boolean selected, boolean scanned, boolean verified) {
        this.consignmentId = consignmentId;
        this.label = label;
        this.deliveryAddress = deliveryAddress;
        this.position = position;
        this.selected = selected;
        this.scanned = scanned;
        this.verified = verified;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isScanned() {
        return scanned;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * flags is ignored. Each boolean becomes one byte, so an instance adds three strings, one int
     * and three bytes to the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consignmentId);
        dest.writeString(this.label);
        dest.writeString(this.deliveryAddress);
        dest.writeInt(this.position);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.scanned ? 1 : 0));
        dest.writeByte((byte) (this.verified ? 1 : 0));
    }
}
