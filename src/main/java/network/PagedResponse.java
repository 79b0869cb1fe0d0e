package network;

import com.google.gson.annotations.SerializedName;

/**
 * Orders looked up on the server: the data, and beside it the flag that ScanFragment keeps as its
 * skip-transit mark.
 */
public class PagedResponse<T> {
    @SerializedName("statuscode")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;
    @SerializedName("skip_transit")
    private Boolean total;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public Boolean getTotal() {
        return total;
    }
}
