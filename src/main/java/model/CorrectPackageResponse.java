package model;

import app.consignment.Consignment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A package check that found the scanned consignment in the asked status.
 */
public class CorrectPackageResponse {
    @SerializedName("packages")
    private List<Consignment> packages;

    public List<Consignment> getPackages() {
        return packages;
    }
}
