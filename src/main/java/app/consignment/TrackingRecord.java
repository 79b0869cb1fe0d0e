/*
 * Describes one tracking entry: id, title, description, other and status map to JSON keys through
 * Gson, while enabled and visible are flags with no JSON mapping.
 */
package app.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingRecord {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("other")
    private String other;

    @Expose
    @SerializedName("status")
    private Integer status;

    private boolean enabled;

    private boolean visible;

    /**
     * Leaves id at 0 and other and status at null until their setters run. title and description
     * have no setters, so only this constructor or Gson sets them.
     */
    public TrackingRecord(String description, String title, boolean enabled, boolean visible) {
        this.description = description;
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getOther() {
        return other;
    }

    public Integer getStatus() {
        return status;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
