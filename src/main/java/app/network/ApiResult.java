package app.network;

import com.google.gson.annotations.SerializedName;

/**
 * An answer whose "statuscode" decides the outcome: data on 200, message otherwise.
 */
public class ApiResult<T> {
    @SerializedName("statuscode")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
