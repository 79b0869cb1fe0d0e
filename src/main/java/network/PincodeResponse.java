/*
 * Gson fills the fields by their @SerializedName keys; callers read them only through the getters.
 */
package network;

import com.google.gson.annotations.SerializedName;

/**
 * A verified approver PIN: the approver's id and name.
 */
public class PincodeResponse {
    @SerializedName("statuscode")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    /**
     * A primitive int, so a missing id key leaves 0, not null as with statusCode.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
