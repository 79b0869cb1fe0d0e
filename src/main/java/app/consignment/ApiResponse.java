/*
 * Holds the "statuscode" integer and "message" text Gson reads from a JSON reply; statusCode stays
 * 0 when that key is absent.
 */
package app.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiResponse
{
    @SerializedName("statuscode")
    @Expose
    private int statusCode;
    @SerializedName("message")
    @Expose
    private String message;

    public final String getMessage() {
        return message;
    }

    public final int getStatusCode() {
        return statusCode;
    }
}
