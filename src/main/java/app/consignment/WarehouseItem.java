/*
 * Models one warehouse record that Gson parses from keys such as id, title, city_id, lat and lng,
 * with value-based equals, hashCode and toString over all twelve fields. Only id and title have
 * getters and there are no setters, so the other fields are set through a constructor or by Gson.
 * The bitmask constructor passes null in place of any argument whose bit is set, then delegates to
 * the full constructor.
 */
package app.consignment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WarehouseItem {

    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("other")
    private String other;

    @SerializedName("city_id")
    private Integer cityId;

    @SerializedName("lat")
    private Double lat;

    @SerializedName("lng")
    private Double lng;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_by")
    private Integer createdBy;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("updated_by")
    private String updatedBy;

    @SerializedName("status")
    private Integer status;

    /**
     * Instantiates a new warehouse item.
     *
     * @param id          the id
     * @param title       the title
     * @param description the description
     * @param other       the other
     * @param cityId      the city id
     * @param lat         the lat
     * @param lng         the lng
     * @param createdAt   the created at
     * @param createdBy   the created by
     * @param updatedAt   the updated at
     * @param updatedBy   the updated by
     * @param status      the status
     */
    public WarehouseItem(Integer id, String title, String description, String other, Integer cityId, Double lat, Double lng, String createdAt, Integer createdBy, String updatedAt, String updatedBy, Integer status) {
        // Stores each argument as given, nulls included, with no checks.
        this.id = id;
        this.title = title;
        this.description = description;
        this.other = other;
        this.cityId = cityId;
        this.lat = lat;
        this.lng = lng;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.status = status;
    }

    /**
     * Sets every field to null and gives Gson a no-argument constructor to build on.
     */
    public WarehouseItem() {
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Bit k of i, counting from 0, nulls the (k+1)-th argument. For example, i = 3 nulls integer
     * and str1, and i = 2048 nulls only integer3. marker is not read.
     */
    public WarehouseItem(Integer integer, String str1, String str2, String str3, Integer integer1, Double double1, Double double2, String str4, Integer integer2, String str5, String str6, Integer integer3, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? (Integer) null : integer, (i & 2) != 0 ? (String) null : str1, (i & 4) != 0 ? (String) null : str2, (i & 8) != 0 ? (String) null : str3, (i & 16) != 0 ? (Integer) null : integer1, (i & 32) != 0 ? (Double) null : double1, (i & 64) != 0 ? (Double) null : double2, (i & 128) != 0 ? (String) null : str4, (i & 256) != 0 ? (Integer) null : integer2, (i & 512) != 0 ? (String) null : str5, (i & 1024) != 0 ? (String) null : str6, (i & 2048) != 0 ? (Integer) null : integer3);
    }

    /**
     * These are the only getters; the other ten fields are read here only by equals, hashCode and
     * toString.
     */
    public final Integer getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof WarehouseItem))
            return false;
        WarehouseItem item = (WarehouseItem) other;
        // Intrinsics.areEqual is null-safe: two nulls are equal, and a null never equals a value.
        if (!Intrinsics.areEqual(this.id, item.id))
            return false;
        if (!Intrinsics.areEqual(this.title, item.title))
            return false;
        if (!Intrinsics.areEqual(this.description, item.description))
            return false;
        if (!Intrinsics.areEqual(this.other, item.other))
            return false;
        if (!Intrinsics.areEqual(this.cityId, item.cityId))
            return false;
        // Doubles compare through Double.equals, so 0.0 and -0.0 differ while NaN equals NaN.
        if (!Intrinsics.areEqual(this.lat, item.lat))
            return false;
        if (!Intrinsics.areEqual(this.lng, item.lng))
            return false;
        if (!Intrinsics.areEqual(this.createdAt, item.createdAt))
            return false;
        if (!Intrinsics.areEqual(this.createdBy, item.createdBy))
            return false;
        if (!Intrinsics.areEqual(this.updatedAt, item.updatedAt))
            return false;
        if (!Intrinsics.areEqual(this.updatedBy, item.updatedBy))
            return false;
        if (!Intrinsics.areEqual(this.status, item.status))
            return false;
        return true;
    }

    /**
     * Folds the fields in the same order that equals checks them, as hc = (hc + field hash) * 31,
     * with each null adding 0, no multiply after status, and int overflow wrapping. With all
     * fields null the result is 0; with id = 1 and the rest null it is 31^11, wrapped to int.
     * Because it uses the same fields as equals, equal items hash alike.
     */
    @Override
    public int hashCode() {
        Integer t = this.id;
        int hc = (t != null ? t.hashCode() : 0) * 31;
        String t1 = this.title;
        hc = (hc + (t1 != null ? t1.hashCode() : 0)) * 31;
        String t2 = this.description;
        hc = (hc + (t2 != null ? t2.hashCode() : 0)) * 31;
        String t3 = this.other;
        hc = (hc + (t3 != null ? t3.hashCode() : 0)) * 31;
        Integer t4 = this.cityId;
        hc = (hc + (t4 != null ? t4.hashCode() : 0)) * 31;
        Double t5 = this.lat;
        hc = (hc + (t5 != null ? t5.hashCode() : 0)) * 31;
        Double t6 = this.lng;
        hc = (hc + (t6 != null ? t6.hashCode() : 0)) * 31;
        String t7 = this.createdAt;
        hc = (hc + (t7 != null ? t7.hashCode() : 0)) * 31;
        Integer t8 = this.createdBy;
        hc = (hc + (t8 != null ? t8.hashCode() : 0)) * 31;
        String t9 = this.updatedAt;
        hc = (hc + (t9 != null ? t9.hashCode() : 0)) * 31;
        String t10 = this.updatedBy;
        hc = (hc + (t10 != null ? t10.hashCode() : 0)) * 31;
        Integer t11 = this.status;
        hc = (hc + (t11 != null ? t11.hashCode() : 0));
        return hc;
    }

    @Override
    public String toString() {
        // The printed prefix is GetWarehousesDataModelItem, not the class name, so log searches
        // for WarehouseItem will miss it.
        return "GetWarehousesDataModelItem(id=" + id + ", title=" + title + ", description=" + description + ", other=" + other + ", cityId=" + cityId + ", lat=" + lat + ", lng=" + lng + ", createdAt=" + createdAt + ", createdBy=" + createdBy + ", updatedAt=" + updatedAt + ", updatedBy=" + updatedBy + ", status=" + status + ")";
    }

}
