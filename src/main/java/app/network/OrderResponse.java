package app.network;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to posted orders, and its error form.
 */
public class OrderResponse {
    @SerializedName("statuscode")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
