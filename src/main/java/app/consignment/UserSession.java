/*
 * Holds user and token details that Gson maps from the JSON keys UserId, UserName, Name, UType,
 * Token, Expires, DestWarehouse and DestWarehouseID, plus an extra string outside that mapping.
 * Every field has a public getter and setter, so values can be changed after parsing.
 */
package app.consignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSession {

    @Expose
    @SerializedName("UserId")
    private Integer userId;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("UType")
    private Integer uType;

    @Expose
    @SerializedName("Token")
    private String token;

    /**
     * Boxed, like every numeric field here except destWarehouseId, so it reads as null when the
     * key is absent.
     */
    @Expose
    @SerializedName("Expires")
    private Integer expires;

    @Expose
    @SerializedName("DestWarehouse")
    private String destWarehouse;

    /**
     * Primitive, so its getter never returns null; it is 0 when the JSON has no DestWarehouseID
     * key.
     */
    @Expose
    @SerializedName("DestWarehouseID")
    private int destWarehouseId = 0;

    private String extra;

    public String getDestWarehouse() {
        return destWarehouse;
    }

    public int getDestWarehouseId() {
        return destWarehouseId;
    }

    public Integer getExpires() {
        return expires;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUType() {
        return uType;
    }

    public void setDestWarehouse(String destWarehouse) {
        this.destWarehouse = destWarehouse;
    }

    public void setDestWarehouseId(int destWarehouseId) {
        this.destWarehouseId = destWarehouseId;
    }

    public void setExpires(Integer expires) {
        this.expires = expires;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUType(Integer uType) {
        this.uType = uType;
    }
}
