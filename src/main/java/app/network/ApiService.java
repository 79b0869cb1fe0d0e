/*
 * Declares each server endpoint as a Retrofit method; ApiClient.getInstance() builds the
 * implementation, and callers enqueue the returned Call. Paths have no leading slash, so Retrofit
 * resolves them against the base URL's path. Most answers arrive as Gson JsonObject or JsonArray
 * trees that the repositories parse themselves, while fetchOrder, getOrders, getOrdersPage and
 * getOrderRecords are typed so the converter builds the model directly. Some paths serve two
 * methods, either GET and POST or the same GET with different queries.
 */
package app.network;

import app.consignment.Consignment;
import app.consignment.ConsignmentRecord;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import model.OrderRecord;
import model.RecordResponse;
import network.PagedResponse;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's endpoints, as the repositories call them. Answers with a status inside the body
 * carry it under "statuscode".
 */
public interface ApiService {
    @POST("login")
    Call<JsonObject> login(@Body JsonObject credentials);

    @GET("cities")
    Call<JsonArray> getCityList();

    /**
     * Same path as getWarehouses but sends no city_id query, and despite its name it does not call
     * the cities path.
     */
    @GET("warehouses")
    Call<JsonArray> getCities();

    /**
     * city_id is always sent, since an int query value can never be null; GroupRepository passes
     * the city whose warehouses it then stores.
     */
    @GET("warehouses")
    Call<JsonArray> getWarehouses(@Query("city_id") int cityId);

    @POST("riders/warehouse")
    Call<JsonObject> setDestinationWarehouse(@Body JsonObject request);

    @GET("riders/summary")
    Call<JsonObject> getRiderSummary(@Query("rider_id") int riderId, @Query("status_id") int statusId);

    /**
     * The answer is read as ApiResult, so its statuscode, message and data reach
     * ScannerOrderRepository.fetchScannedOrder already parsed; the second and third arguments go
     * out as user_id and user_type.
     */
    @GET("scanner/order")
    Call<ApiResult<ConsignmentRecord>> fetchOrder(@Query("cn") String consignmentId, @Query("user_id") int userId,
            @Query("user_type") int userType);

    /**
     * The whole batch goes as one JSON array body; ScannerOrderRepository.postOrders parses the
     * reply as OrderResponse.
     */
    @POST("scanner/orders")
    Call<JsonObject> postOrders(@Body JsonArray orders);

    @POST("email")
    Call<JsonObject> sendEmail(@Body JsonObject mail);

    /**
     * Returns the raw ResponseBody, so no converter runs on the reply and any caller that reads it
     * must also close it.
     */
    @POST("logs")
    Call<ResponseBody> addLog(@Body JsonObject log);

    @GET("orders/detail")
    Call<PagedResponse<Consignment>> getOrders(@Query("cn") String consignmentId, @Query("user_id") int userId,
            @Query("mode") int mode);

    @GET("orders")
    Call<PagedResponse<List<Consignment>>> getOrdersPage(@Query("date") String date, @Query("rider_id") int riderId,
            @Query("status_id") int statusId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("orders/status")
    Call<JsonObject> getOrderStatus(@Query("cn") String consignmentId, @Query("rider_id") int riderId);

    @POST("orders/status")
    // Named by what the screens send in each place (ScanFragment/InventoryFragment through
    // SealViewModel.updateOrderStatusOnServer): comment, reason, an amount (0), the weight, "lat,lng", the
    // device time and the destination warehouse id.
    Call<JsonObject> updateOrderStatus(@Query("cn") String consignmentId, @Query("rider_id") int riderId,
            @Query("status_id") int statusId, @Query("comment") String comment, @Query("reason") String reason,
            @Query("amount") double amount, @Query("actual_weight") double weight, @Query("status_latlong") String latLong,
            @Query("call_origin") int callOrigin, @Query("app_time") String appTime,
            @Query("device_id") String deviceId, @Query("from_app") boolean fromApp,
            @Query("dest_warehouse_id") int destWarehouseId);

    @GET("orders/records")
    Call<RecordResponse<OrderRecord>> getOrderRecords(@Query("order_id") long orderId, @Query("rider_id") int riderId,
            @Query("date") String date);

    /**
     * Ids and the status travel as query values while the items go in the JSON array body;
     * updateBulkReturnStatus has the identical shape under its own path.
     */
    @POST("orders/bulk-status")
    Call<JsonObject> updateBulkStatus(@Query("rider_id") int riderId, @Query("status_id") int statusId,
            @Query("bag_id") int bagId, @Query("reason_id") int reasonId, @Query("updated_by") int updatedBy,
            @Query("call_origin") int callOrigin, @Body JsonArray items);

    @POST("orders/bulk-return-status")
    Call<JsonObject> updateBulkReturnStatus(@Query("rider_id") int riderId, @Query("status_id") int statusId,
            @Query("bag_id") int bagId, @Query("reason_id") int reasonId, @Query("updated_by") int updatedBy,
            @Query("call_origin") int callOrigin, @Body JsonArray items);

    @POST("orders/return")
    Call<JsonObject> submitBulkReturnItems(@Body JsonArray items);

    @GET("packages/check")
    Call<JsonObject> checkPackage(@Query("cn") String barcode, @Query("rider_id") int riderId,
            @Query("bag_id") int bagId, @Query("status_id") int statusId);

    @GET("packages/check-return")
    Call<JsonObject> checkReturnPackage(@Query("cn") String barcode, @Query("rider_id") int riderId,
            @Query("bag_id") int bagId, @Query("status_id") int statusId);

    @POST("manifest-bags/orders")
    Call<JsonObject> getBagOrders(@Body JsonObject request);

    @POST("manifest-bags/remove")
    Call<JsonObject> removeFromManifestBag(@Body JsonObject request);

    @POST("manifest-bags/lock")
    Call<JsonObject> lockBag(@Body JsonObject request);

    @POST("hub-bags/lock")
    Call<JsonObject> lockHubBag(@Body JsonObject request);

    /**
     * The manifest and hub bag lookups both send the scanned text under "code" and differ only in
     * path.
     */
    @GET("manifest-bags/status")
    Call<JsonObject> getGroupBarcode(@Query("code") String groupBarcodeId);

    @GET("hub-bags/status")
    Call<JsonObject> getHubGroupBarcode(@Query("code") String groupBarcodeId);

    @GET("rider-bags/status")
    Call<JsonObject> getConsignmentDetails(@Query("code") String riderBagId);

    @POST("rider-bags/assign")
    Call<JsonObject> assignOrdersToBag(@Body JsonObject request);

    @POST("containers/check")
    Call<JsonObject> checkContainer(@Body JsonObject request);

    @POST("containers/assign")
    Call<JsonObject> submitBulkReturn(@Body JsonArray items);

    @GET("pincodes/verify")
    Call<JsonObject> verifyPincode(@Query("pincode") String pincode);

    @POST("pincodes/verify")
    Call<JsonObject> verifyPincodeRequest(@Body JsonObject request);

    /**
     * The seal number travels as a String here, as an int in getTransitBySeal and getSealDetails,
     * and as a Long in getOrderDetails and updateStatusById.
     */
    @GET("transits/seal-check")
    Call<JsonObject> submitReturn(@Query("seal_num") String sealNumber, @Query("app_time") String appTime);

    @POST("transits/line-haul")
    Call<JsonObject> sendTransit(@Body JsonObject transit);

    @POST("transits/cod")
    Call<JsonObject> sendHubTransit(@Body JsonObject transit);

    @GET("transits")
    Call<JsonObject> getTransitBySeal(@Query("seal_num") int sealNumber, @Query("date") String date);

    @POST("transits/receive")
    Call<JsonObject> receiveTransit(@Body JsonObject request);

    /**
     * sealNumber is a boxed Long, and Retrofit leaves out a query whose value is null, so a null
     * seal sends the request with only date.
     */
    @GET("hub-seals/check")
    Call<JsonObject> getOrderDetails(@Query("seal_num") Long sealNumber, @Query("date") String date);

    /**
     * Seal, warehouse, status, count and updater go in the query and the orders in the array body;
     * order_count is sent as given and not compared with the array's size here.
     */
    @POST("hub-seals/orders")
    Call<JsonObject> updateStatusById(@Query("seal_num") Long sealNumber,
            @Query("dest_warehouse_id") int destWarehouseId, @Query("status_id") int statusId,
            @Query("order_count") int orderCount, @Query("updated_by") int updatedBy,
            @Query("call_origin") int callOrigin, @Body JsonArray orders);

    /**
     * Same path as updateStatusById but read with GET, and answered with a JSON array rather than
     * an object.
     */
    @GET("hub-seals/orders")
    Call<JsonArray> getSealDetails(@Query("seal_num") int sealNumber, @Query("date") String date,
            @Query("user_id") int userId, @Query("user_type") int userType);
}
