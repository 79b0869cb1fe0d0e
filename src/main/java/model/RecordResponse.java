package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of records from the server.
 */
public class RecordResponse<T> {
    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
