package model;

import app.consignment.Consignment;

import com.google.gson.annotations.SerializedName;

/**
 * A package check that found the scanned consignment in another status.
 */
public class PackageResponse {
    @SerializedName("data")
    private Consignment data;

    public Consignment getData() {
        return data;
    }
}
