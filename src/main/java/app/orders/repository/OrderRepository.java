/*
 * Serves order, bag and status data from a local database, reached through two DAOs, and from a
 * remote server, reached through ApiClient and Retrofit. Local reads either return LiveData made
 * by the DAO, query directly on the calling thread, or start a small AsyncTask and block on get()
 * for its result. Every local write except insertOrder starts an AsyncTask and is not awaited.
 * Each server method that takes an ApiCallback stores it in the shared field, sends or forwards a
 * request, and maps the HTTP code, the body's own status code or a transport failure onto
 * onSuccess or onError. Handlers catch exceptions, and many also mail the details through
 * sendErrorReport.
 */
package app.orders.repository;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import callback.ApiCallback;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.WRDCApplication;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import app.dao.MainDao;
import app.dao.OrderStatusDao;

import org.joda.time.DateTime;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import model.CorrectPackageResponse;
import model.OrderRecord;
import app.consignment.ApiResponse;
import app.consignment.Consignment;
import app.consignment.ConsignmentResponse;
import app.consignment.InboundDetailList;
import app.consignment.OrderStatus;
import app.consignment.ParcelableConsignment;
import model.PackageResponse;
import model.RecordResponse;

import app.network.ApiClient;
import network.BagOrdersResponse;
import network.ConsignmentDetailsResponse;
import network.GroupBarcodeResponse;
import network.PagedResponse;
import network.PincodeResponse;
import network.StatusUpdateResult;
import network.SummaryResponse;
import network.TransitResponse;

import okhttp3.ResponseBody;

import app.prefs.ConsignmentUtils;

public class OrderRepository {
    /**
     * Last list returned by getOrdersList. Only a successful get() overwrites it. When the task
     * fails or is interrupted, the method returns whatever an earlier call left here, or null if
     * no call has succeeded yet.
     */
    private List<Consignment> orders;
    /**
     * Shared by getSyncedBagOrders and getBagOrdersList: each overwrites it on success and then
     * returns it. If one of them fails after the other has succeeded, its caller receives the
     * other query's list, so the two results differ reliably only when both calls succeed.
     */
    private List<ParcelableConsignment> bagOrders;
    /**
     * Last result of getSyncedOrders. Keeping it in a field means a failed get() returns the
     * previous list, or null before the first success, instead of throwing to the caller.
     */
    private List<Consignment> syncedOrders;
    /**
     * Every server call in this class stores its caller's callback here. The calls that can still be
     * pending when the rider starts another (an order lookup or status update, a container, a bag
     * removal or lock, a seal's return, transit or status update) answer the argument they were given;
     * the other handlers read this field when they run, so two of those overlapping would both
     * answer whichever callback was stored last. sendErrorReport and logError never write it.
     */
    private ApiCallback callback;
    /**
     * Last status loaded by getOrderStatus. A failed lookup returns this field unchanged, and it
     * may hold the status for a different id: a call for id 3 that succeeds, followed by an
     * interrupted call for id 5, returns the status for 3 both times.
     */
    private OrderStatus orderStatus;
    /**
     * DAO for the status table. It feeds the LiveData of all statuses, the bulk status insert and
     * the single-status lookup task.
     */
    private final OrderStatusDao orderStatusDao;
    /**
     * DAO for order and bag rows. Every order and bag query, LiveData source and order or bag
     * AsyncTask in this class uses this one instance, taken from the database in the constructor.
     */
    private final MainDao orderDao;
    /**
     * The four LiveData fields from here down are queried once in the constructor, and their
     * getters return the same objects on every call, so all observers of, for example,
     * getAllOrders share one query rather than each starting its own.
     */
    private final LiveData<List<Consignment>> allOrders;
    private final LiveData<List<ParcelableConsignment>> allBagOrders;
    private final LiveData<List<OrderStatus>> allOrderStatuses;
    /**
     * Counts order rows through countByFlag with true. countOrders counts through getRecordCount
     * instead, a different DAO query, so the two numbers need not agree.
     */
    private final LiveData<Integer> orderCount;

    /**
     * Takes the database from RiderDatabase.getInstance and keeps its two DAOs in final fields,
     * then creates the four shared LiveData queries. Nothing here touches the network; server
     * traffic starts only when one of the fetch, send or update methods is called.
     */
    public OrderRepository(Application application) {
        RiderDatabase database = RiderDatabase.getInstance(application);
        orderStatusDao = database.orderStatusDao();
        orderDao = database.orderDao();
        allOrders = orderDao.getAllRecords();
        allBagOrders = orderDao.getAllGroupRecords();
        allOrderStatuses = orderStatusDao.getAll();
        orderCount = orderDao.countByFlag(true);
    }

    /** A transport failure's message, or the throwable itself as text when it carries none. */
    private static String messageOf(Throwable t) {
        // Throwable.toString gives the class name, followed by a colon and the message when one
        // exists. An IOException built without a message therefore becomes the text
        // java.io.IOException instead of null, so the contains checks in the onFailure handlers
        // always have a string to test.
        return t.getMessage() != null ? t.getMessage() : String.valueOf(t);
    }

    /**
     * Matches on three keys together: consignment id, seal number and origin location. The DAO
     * query runs on whichever thread calls this, and its result is returned unchanged.
     */
    public Consignment findOrder(Consignment order) {
        return orderDao.getRecordByKey(order.getConsignmentId(), order.getSealNumber(), order.getOriginLocation());
    }

    /**
     * Passes the id with a fixed true flag to getRecordByName; getOrderByTrackingId passes the
     * same true to a different query. The lookup runs on the calling thread.
     */
    public Consignment getOrderByConsignmentId(String consignmentId) {
        return orderDao.getRecordByName(consignmentId, true);
    }

    /**
     * Uses findRecordByName, a separate DAO query from the one in getOrderByConsignmentId, with
     * the same fixed true flag. The lookup runs on the calling thread.
     */
    public Consignment getOrderByTrackingId(String trackingId) {
        return orderDao.findRecordByName(trackingId, true);
    }

    /**
     * The lookup key is the order's getOrderId value together with its seal number and origin
     * location. The consignment id plays no part, which is what separates this from findOrder.
     */
    public Consignment findOrderByTrackingId(Consignment order) {
        return orderDao.findRecord(order.getOrderId(), order.getSealNumber(), order.getOriginLocation());
    }

    /**
     * Note the argument order: the DAO receives the status id first, then the rider id, then a
     * fixed true. Each call asks the DAO again; the result is not kept in a field the way
     * allOrders is.
     */
    public LiveData<List<Consignment>> getOrdersByStatus(int statusId, int riderId) {
        return orderDao.observeRecordsPage(statusId, riderId, true);
    }

    /**
     * Requests one day's orders for a rider and status. A body status of 200 yields onSuccess with
     * two values, the data and the total. fetchOrdersPage is the paged form and passes the data
     * alone.
     */
    public void fetchOrders(String date, int riderId, int statusId, ApiCallback callback) {
        // The handlers below answer this argument, so another call started before the answer doesn't take it.
        this.callback = callback;
        // The Call is held untyped so its request URL can be logged before enqueue. enqueue sends
        // the request without blocking the caller and answers through the anonymous Callback
        // below.
        Call serverCall = ApiClient.getInstance().getOrders(date, riderId, statusId);
        Log.e("Server Call", "" + serverCall.request().url());
        serverCall.enqueue(new Callback<PagedResponse<Consignment>>() {
            @Override
            public void onResponse(Call<PagedResponse<Consignment>> call, Response<PagedResponse<Consignment>> response) {
                try {
                    // isSuccessful() is true for any code from 200 to 299, so a 201 reply with a
                    // body is judged here by the body's status code alone, exactly as a 200 reply
                    // would be.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            PagedResponse result = response.body();
                            // Routing here depends on the status code inside the body, not on
                            // code(). A body carrying 404 still arrives through the
                            // isSuccessful()-true branch and reaches onError here.
                            if (result.getStatusCode().intValue() == 200) {
                                callback.onSuccess(result.getData(), result.getTotal());
                            } else if (result.getStatusCode().intValue() == 404) {
                                callback.onError(result.getMessage());
                            } else if (result.getStatusCode().intValue() == 401) {
                                callback.onError(result.getMessage());
                            }
                        } else {
                            // A 2xx reply whose body is null, such as an empty 204, gets this
                            // fixed text. Most methods here send the same spelling in the same
                            // situation, so callers see one text for it.
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            // For 500, 404, 503 and 400 the text comes from message(), and for
                            // every other code from errorBody().string(). An IOException from
                            // errorBody().string() is caught below and its message sent instead.
                            String message = response.code() != 500 && response.code() != 404 && response.code() != 503
                                    && response.code() != 400 ? response.errorBody().string() : response.message();
                            callback.onError(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The report body joins the exception message, its cause and the top stack
                    // frame, each part separated by a br tag and a newline. The last part joins
                    // file, class, method and line with tildes, for example
                    // Foo.java~app.Foo~run~42. Every report in this class uses this layout.
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    // The subject text is the same one fetchOrderRecords and fetchOrdersPage use
                    // in their outer catch, so reports from the three handlers share a subject and
                    // differ only in the stack frame inside the body.
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 788 Exception", details);
                }
            }

            @Override
            public void onFailure(Call<PagedResponse<Consignment>> call, Throwable t) {
                String message = messageOf(t);
                // A message containing "Failed" is replaced with one fixed text, and any other
                // message goes to the caller unchanged. The check is case-sensitive: "Failed to
                // connect" is replaced, "failed to connect" is passed through. The same rule is
                // repeated in the onFailure handler of every method except where noted.
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Looks up a transit by seal number and date, and logs both first. When isSuccessful() is true,
     * code 200 is parsed as a TransitResponse and counts as success only if its own status code is
     * also 200. Code 404 reports a "Record Not Found" text. The other listed codes pass message()
     * through.
     */
    public void receiveTransitBySeal(int sealNumber, String transitDate, ApiCallback callback) {
        this.callback = callback;
        // Both inputs are logged at error level before the request is built, so each lookup leaves
        // its seal number and date in the log even when the request itself later fails.
        Log.e("Seal Number", "" + sealNumber);
        Log.e("Transit Date", transitDate);
        // The body is read as a raw JsonObject and parsed per branch, which lets one reply be read
        // as a TransitResponse on code 200 and as a ConsignmentResponse on 404.
        ApiClient.getInstance().getTransitBySeal(sealNumber, transitDate).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Three levels of try surround this handler: the inner ones cover parsing per
                    // branch, the middle one covers the failed-response branch, and the outer one
                    // covers anything else, each reporting and then answering with the exception's
                    // message.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    // If getStatusCode on the parsed object returns null, the
                                    // intValue call throws, and the catch below sends a report and
                                    // then passes the exception's message to onError.
                                    TransitResponse result = new Gson().fromJson(body, TransitResponse.class);
                                    if (result.getStatusCode().intValue() == 200) {
                                        // onSuccess receives the whole TransitResponse rather than
                                        // only its data, so the caller reads whatever fields it
                                        // needs from it.
                                        OrderRepository.this.callback.onSuccess(result);
                                    } else {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    // Parse failures in this branch are reported with a subject
                                    // that fetchSummary and verifyPincode also use, and the caller
                                    // is then answered with the exception's message.
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1911 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    JsonObject body = response.body();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    // Both branches send the same text. It is the text form of the
                                    // body's "message" entry followed directly by "Record Not
                                    // Found" with no space, so a message of "Seal 5" reaches the
                                    // caller as "Seal 5Record Not Found". A parse failure goes to
                                    // the catch, which prefixes message().
                                    if (result != null) {
                                        // JsonObject.get returns a JsonElement, and string
                                        // concatenation uses its toString, which keeps a JSON
                                        // string's quotation marks. A missing key gives null, so
                                        // the text then starts with the four letters null followed
                                        // directly by the suffix.
                                        OrderRepository.this.callback
                                                .onError(response.body().get("message") + "Record Not Found");
                                    } else {
                                        OrderRepository.this.callback
                                                .onError(response.body().get("message") + "Record Not Found");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A parse failure answers with message(), the literal
                                    // Exception: and the exception message, joined with nothing
                                    // between message() and that literal: a reason of Not Found
                                    // and an error x give Not FoundException: x.
                                    OrderRepository.this.callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            // A 2xx reply with a null body, such as an empty 204, ends here with
                            // the fixed text rather than in the code checks above.
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            // The code lists mirror the isSuccessful()-true branch. These five
                            // codes pass message() straight through, 404 tries to parse the body,
                            // and anything else reads errorBody().string().
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    // Logs the body, the code and the reason phrase run together
                                    // before the parse attempt; a null body, code 404 and reason
                                    // Not Found log as null404Not Found.
                                    Log.e("Update Status Call",
                                            String.valueOf(response.body()) + response.code() + response.message());
                                    try {
                                        JsonObject body = response.body();
                                        ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                        if (result != null) {
                                            // For a failed 404 the parsed body's message is used,
                                            // with the same suffix appended directly. When parsing
                                            // yields null, message() takes its place.
                                            OrderRepository.this.callback
                                                    .onError(result.getMessage() + "Record Not Found");
                                        } else {
                                            OrderRepository.this.callback.onError(response.message() + "Record Not Found");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        OrderRepository.this.callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    // errorBody().string() reads the whole error body as text. An
                                    // IOException from it goes to the catch below, which sends a
                                    // report and then answers with the exception's message.
                                    OrderRepository.this.callback.onError(response.errorBody().string());
                                }
                            } else {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1962 Exception", details);
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // The outer catch reports with its own subject and still answers the stored
                    // callback, so an exception outside the inner tries does not leave the caller
                    // waiting.
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1970 Exception", details);
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    public LiveData<List<Consignment>> getFilteredOrders(int riderId, DateTime filter) {
        return orderDao.observeRecordsSorted(riderId, filter);
    }

    public List<Consignment> getSyncedOrders() {
        try {
            syncedOrders = new GetSyncedOrdersTask(orderDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return syncedOrders;
    }

    /**
     * Checks one scanned barcode for a rider and bag. returnPackage true sends the same four
     * values to checkReturnPackage, false to checkPackage. onSuccess gets two values: the package
     * data and a Boolean that tells its shape, TRUE for the first entry of a
     * CorrectPackageResponse and FALSE for the data of a PackageResponse.
     */
    public void checkPackage(String barcode, int riderId, int bagId, int statusId, boolean returnPackage,
            ApiCallback callback) {
        this.callback = callback;
        (returnPackage ? ApiClient.getInstance().checkReturnPackage(barcode, riderId, bagId, statusId)
                : ApiClient.getInstance().checkPackage(barcode, riderId, bagId, statusId)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    Log.e("correct_package", "" + body.get("correct_package"));
                                    // The flag is compared as text. JsonElement.toString of a JSON
                                    // boolean true is true, so that matches; a JSON string holding
                                    // true keeps its quotation marks, and a missing key
                                    // concatenates as null, so both of those take the
                                    // PackageResponse branch.
                                    if (("" + body.get("correct_package")).equals("true")) {
                                        CorrectPackageResponse result = new Gson().fromJson(body, CorrectPackageResponse.class);
                                        // Only the first package is passed on. An empty package
                                        // list makes get(0) throw IndexOutOfBoundsException, which
                                        // the catch below turns into onError with the exception's
                                        // message, while a null first element takes the fixed
                                        // error text instead.
                                        if (result.getPackages().get(0) != null) {
                                            OrderRepository.this.callback.onSuccess(result.getPackages().get(0),
                                                    Boolean.TRUE);
                                        } else {
                                            OrderRepository.this.callback.onError("Something went wrong...");
                                        }
                                    } else {
                                        PackageResponse result = new Gson().fromJson(body, PackageResponse.class);
                                        // Any flag other than JSON true, false included, is parsed
                                        // as a PackageResponse and still reported through
                                        // onSuccess, with FALSE as the second value so the caller
                                        // can tell which shape it holds.
                                        OrderRepository.this.callback.onSuccess(result.getData(), Boolean.FALSE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                    Objects.toString(e.getCause());
                                    e.getStackTrace()[0].toString();
                                    e.getStackTrace()[0].getFileName();
                                    e.getStackTrace()[0].getClassName();
                                    e.getStackTrace()[0].getMethodName();
                                    e.getStackTrace()[0].getLineNumber();
                                    // This method sends no error report. Every catch here prints
                                    // the trace and answers with the exception's message, which
                                    // some exceptions leave null.
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    OrderRepository.this.callback.onError(response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    OrderRepository.this.callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            // For a failed reply, 204, 500, 503, 400 and 401 answer with
                            // message(), 404 answers with message() inside its own try, and any
                            // other code answers with the error body's text.
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        OrderRepository.this.callback.onError(response.message());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        OrderRepository.this.callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    OrderRepository.this.callback.onError(response.errorBody().string());
                                }
                            } else {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            Objects.toString(e.getCause());
                            e.getStackTrace()[0].toString();
                            e.getStackTrace()[0].getFileName();
                            e.getStackTrace()[0].getClassName();
                            e.getStackTrace()[0].getMethodName();
                            e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    Objects.toString(e.getCause());
                    e.getStackTrace()[0].toString();
                    e.getStackTrace()[0].getFileName();
                    e.getStackTrace()[0].getClassName();
                    e.getStackTrace()[0].getMethodName();
                    e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Loads the inbound details recorded against one seal number for a date, rider and status. The
     * reply is a JSON array rather than an object, and a 200 reply is split on whether that array
     * holds anything.
     */
    public void fetchSealDetails(int sealNumber, String date, int riderId, int statusId, ApiCallback callback) {
        this.callback = callback;
        ApiClient.getInstance().getSealDetails(sealNumber, date, riderId, statusId).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    Gson gson = new Gson();
                                    JsonArray body = response.body();
                                    // An empty array is sent to onError with a fixed text rather
                                    // than delivered as an empty success, so an empty array never
                                    // reaches onSuccess.
                                    if (!body.isEmpty()) {
                                        // Gson maps the whole array onto InboundDetailList in one
                                        // step. An element that does not fit the target type
                                        // throws into the catch below, which answers with the
                                        // exception's message.
                                        InboundDetailList details = gson.fromJson(body, InboundDetailList.class);
                                        OrderRepository.this.callback.onSuccess(details);
                                    } else {
                                        OrderRepository.this.callback
                                                .onError("No Record Found against this Seal Number.");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                    Objects.toString(e.getCause());
                                    e.getStackTrace()[0].toString();
                                    e.getStackTrace()[0].getFileName();
                                    e.getStackTrace()[0].getClassName();
                                    e.getStackTrace()[0].getMethodName();
                                    e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    OrderRepository.this.callback.onError(response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    OrderRepository.this.callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            // A 2xx reply whose body is null, such as an empty 204, gets the fixed
                            // text; an empty array with a 200 is handled above instead.
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        OrderRepository.this.callback.onError(response.message());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        OrderRepository.this.callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    OrderRepository.this.callback.onError(response.errorBody().string());
                                }
                            } else {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            Objects.toString(e.getCause());
                            e.getStackTrace()[0].toString();
                            e.getStackTrace()[0].getFileName();
                            e.getStackTrace()[0].getClassName();
                            e.getStackTrace()[0].getMethodName();
                            e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    Objects.toString(e.getCause());
                    e.getStackTrace()[0].toString();
                    e.getStackTrace()[0].getFileName();
                    e.getStackTrace()[0].getClassName();
                    e.getStackTrace()[0].getMethodName();
                    e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Blocks the calling thread until GetSyncedBagOrdersTask returns the bag rows matching the
     * true flag. execute() queues the task on AsyncTask's default serial executor, so it runs
     * after any bag insert, update or delete task started earlier through execute().
     */
    public List<ParcelableConsignment> getSyncedBagOrders() {
        try {
            bagOrders = new GetSyncedBagOrdersTask(orderDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bagOrders;
    }

    /**
     * Passes the rider id and the five status ids to the DAO in the order given; the DAO query
     * does the filtering.
     */
    public LiveData<List<Consignment>> getOrdersByStatuses(int riderId, int firstStatus, int secondStatus, int thirdStatus,
            int fourthStatus, int fifthStatus) {
        return orderDao.observeRecordsByFilter(riderId, firstStatus, secondStatus, thirdStatus, fourthStatus,
                fifthStatus);
    }

    /**
     * Fetches the records of one order for a rider and date. Note the parameter order: the
     * callback comes before the date here, while ApiClient receives the order id, rider id and
     * date.
     */
    public void fetchOrderRecords(long orderId, int riderId, ApiCallback callback, String date) {
        this.callback = callback;
        Call serverCall = ApiClient.getInstance().getOrderRecords(orderId, riderId, date);
        Log.e("Server Call", "" + serverCall.request().url());
        serverCall.enqueue(new Callback<RecordResponse<OrderRecord>>() {
            @Override
            public void onResponse(Call<RecordResponse<OrderRecord>> call, Response<RecordResponse<OrderRecord>> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            RecordResponse result = response.body();
                            // Unlike fetchOrders, this routes on code() rather than on the body's
                            // status code. onSuccess receives only the body's data.
                            if (response.code() == 200) {
                                // onSuccess receives only the body's data; the RecordResponse
                                // around it is not passed on.
                                OrderRepository.this.callback.onSuccess(result.getData());
                            } else if (response.code() == 404) {
                                // Each of 404, 401 and 409 gets "Record Not Found" appended with
                                // no separator. If message() returns "abc", the caller sees
                                // "abcRecord Not Found" whichever of the three codes arrived.
                                String message = response.message() + "Record Not Found";
                                OrderRepository.this.callback.onError(message);
                            } else if (response.code() == 401) {
                                String message = response.message() + "Record Not Found";
                                OrderRepository.this.callback.onError(message);
                            } else if (response.code() == 409) {
                                String message = response.message() + "Record Not Found";
                                OrderRepository.this.callback.onError(message);
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            String message;
                            // For 500, 404, 503 and 400 the text comes from message(). Any other
                            // code reads errorBody().string(), which is declared to throw
                            // IOException; that is handled just below. Either way the same suffix
                            // is added.
                            if (response.code() != 500 && response.code() != 404 && response.code() != 503
                                    && response.code() != 400) {
                                message = response.errorBody().string() + "Record Not Found";
                            } else {
                                message = response.message() + "Record Not Found";
                            }
                            // Every text sent from this failed-reply branch carries the same
                            // suffix, whether it came from message() or the error body.
                            OrderRepository.this.callback.onError(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // The outer catch uses the same subject as fetchOrders and fetchOrdersPage,
                    // and the body layout described in fetchOrders.
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 788 Exception", details);
                }
            }

            @Override
            public void onFailure(Call<RecordResponse<OrderRecord>> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Blocks until GetOrderStatusTask returns the status row for statusId, stores it in the
     * orderStatus field and returns that field. execute(statusId) autoboxes the int into the
     * Integer the task expects.
     */
    public OrderStatus getOrderStatus(int statusId) {
        try {
            orderStatus = new GetOrderStatusTask(orderStatusDao).execute(statusId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return orderStatus;
    }

    /**
     * onSuccess receives the summary's data only when both code() and the body's status code are
     * 200. Any other body code sends the body's message to onError.
     */
    public void fetchSummary(int riderId, int statusId, ApiCallback callback) {
        this.callback = callback;
        // The reply is taken as a raw JsonObject and parsed as a SummaryResponse only on code 200;
        // the other codes are judged without parsing.
        ApiClient.getInstance().getRiderSummary(riderId, statusId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    // If getStatusCode on the parsed summary returns null,
                                    // intValue throws, and the catch below reports the exception
                                    // and passes its message to onError.
                                    SummaryResponse result = new Gson().fromJson(body, SummaryResponse.class);
                                    if (result.getStatusCode().intValue() == 200) {
                                        OrderRepository.this.callback.onSuccess(result.getData());
                                    } else {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1911 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401 || response.code() == 404) {
                                // A 2xx reply with a body and one of these six codes answers with
                                // the reason phrase; the body is not read.
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            // In the failure branch these six codes, and any other code, produce onError with message().
                            if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401 || response.code() == 404) {
                                // Both arms send message(), so a failed reply of any code reaches
                                // the caller as its reason phrase and the error body is never read
                                // in this method.
                                OrderRepository.this.callback.onError(response.message());
                            } else {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1962 Exception", details);
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1970 Exception", details);
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Asks the server to take one consignment out of a manifest bag. Unlike most methods here,
     * success is a body status code of 1400 rather than 200.
     */
    public void removeFromManifestBag(String consignmentId, String manifestBagId, ApiCallback callback) {
        this.callback = callback;
        JsonObject request = new JsonObject();
        request.addProperty("ConsignmentId", consignmentId);
        request.addProperty("ManifestBagId", manifestBagId);
        // status is sent as a JSON boolean false, not as a number or text.
        request.addProperty("status", Boolean.FALSE);
        ApiClient.getInstance().removeFromManifestBag(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    ApiResponse result = new Gson().fromJson(body, ApiResponse.class);
                                    // A body code of 1400 reaches onSuccess with the whole
                                    // ApiResponse. Any other body code, 200 included, sends the
                                    // body's message to onError.
                                    if (result.getStatusCode() == 1400) {
                                        callback.onSuccess(result);
                                    } else {
                                        callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    // Parse failures are reported with their own subject and then
                                    // answered with the exception's message through the callback
                                    // argument.
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1489 Exception",
                                            details);
                                    callback.onError(e.getMessage());
                                }
                            }
                        } else if (response.code() == 404) {
                            // Reached only when isSuccessful() is true and the body is null. This
                            // else-if belongs to the null-body check, so here code 404 reports
                            // message().
                            callback.onError(response.message());
                        } else {
                            // Also reached only when isSuccessful() is true and the body is null;
                            // every code other than 404 gets the generic text.
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            // For a failed reply 500, 404 and 503 answer with the reason phrase
                            // from message(); any other code, 400 and 401 included, answers with
                            // the raw error body text.
                            if (response.code() == 500) {
                                callback.onError(response.message());
                            } else if (response.code() == 404) {
                                callback.onError(response.message());
                            } else if (response.code() == 503) {
                                callback.onError(response.message());
                            } else {
                                String message = response.errorBody().string();
                                callback.onError(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1517 Exception", details);
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1525 Exception", details);
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * The only local write that calls the DAO directly, on the calling thread and without an
     * AsyncTask, so the insert has finished when this method returns.
     */
    public void insertOrder(Consignment order) {
        orderDao.insertRecordRow(order);
    }

    /**
     * Starts InsertBagOrderTask and returns at once without waiting. A blocking read started
     * afterwards through execute() queues behind it on AsyncTask's serial executor.
     */
    public void insertBagOrder(ParcelableConsignment bagOrder) {
        new InsertBagOrderTask(orderDao).execute(bagOrder);
    }

    /**
     * Inserts the whole list in one DAO call on a background task; the method returns before the
     * insert is done.
     */
    public void insertBagOrders(List<ParcelableConsignment> list) {
        new InsertBagOrdersTask(orderDao).execute(list);
    }

    /**
     * Logs the seal number, then queries the rows grouped under it on the calling thread.
     */
    public List<Consignment> getOrdersBySealNumber(int sealNumber) {
        Log.e("Seal Number", "" + sealNumber);
        return orderDao.getRecordsByGroup(sealNumber);
    }

    // Mails the exception details to the support address.
    public void sendErrorReport(String subject, String body) {
        // The request carries the fixed recipient, the given subject and the given body unchanged,
        // under the keys ToEmail, Subject and Body.
        JsonObject request = new JsonObject();
        request.addProperty("ToEmail", "support@mail.example");
        request.addProperty("Subject", subject);
        request.addProperty("Body", body);
        // Fire and forget: the handlers below read the outcome and drop it, and neither calls
        // sendErrorReport again, so a failed report cannot start a chain of further reports.
        ApiClient.getInstance().sendEmail(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.code() == 200) {
                        response.body();
                    }
                } else {
                    try {
                        if (response.code() != 400 && response.code() != 500 && response.code() != 404 && response.code() != 503) {
                            response.errorBody().string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String.valueOf(t.getMessage()).contains("Failed");
            }
        });
    }

    /**
     * Locks a bag by sending the bag id, the locking rider and name, locked_status false, the app
     * time and a fixed call_origin of 201. A body status of 200 passes the whole
     * ConsignmentResponse to onSuccess.
     */
    public void lockBag(String groupBarcodeId, int lockedBy, String name, String appTime, ApiCallback callback) {
        this.callback = callback;
        JsonObject request = new JsonObject();
        request.addProperty("group_barcode_id", groupBarcodeId);
        request.addProperty("locked_by", lockedBy);
        request.addProperty("name", name);
        request.addProperty("locked_status", Boolean.FALSE);
        request.addProperty("app_time", appTime);
        request.addProperty("call_origin", 201);
        (!groupBarcodeId.contains("H") && !groupBarcodeId.contains("h") ? ApiClient.getInstance().lockBag(request)
                : ApiClient.getInstance().lockHubBag(request)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    Log.e("Response Sucess", response.isSuccessful() + " / ");
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    // Any other body code, even one that carries a server message,
                                    // is reported with a fixed text ending in a period rather than
                                    // with the body's message.
                                    if (result.getStatusCode().intValue() == 200) {
                                        callback.onSuccess(result);
                                    } else {
                                        callback.onError("Unknown Error Occured.");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    // Parse failures are reported with their own subject and then
                                    // passed to the callback argument as the exception's message.
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1395 Exception",
                                            details);
                                    callback.onError(e.getMessage());
                                }
                            }
                        } else if (response.code() == 404) {
                            // As in removeFromManifestBag, this else-if belongs to the null-body
                            // check. It runs only when isSuccessful() is true, the body is null and
                            // the code is 404.
                            callback.onError(response.message());
                        } else {
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() == 500) {
                                callback.onError(response.message());
                            } else if (response.code() == 404) {
                                callback.onError(response.message());
                            } else if (response.code() == 503) {
                                callback.onError(response.message());
                            } else {
                                String message = response.errorBody().string();
                                callback.onError(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1422 Exception", details);
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1430 Exception", details);
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Updates the whole Consignment row through updateRecord on a background task.
     * updateOrderStatus, by contrast, writes only six status fields.
     */
    public void updateOrder(Consignment order) {
        new UpdateOrderTask(orderDao).execute(order);
    }

    /**
     * Asks the server for one consignment's current status for a rider. onSuccess receives the raw
     * JsonElement stored under order_status, not a parsed model, and JsonObject.get returns null
     * when that key is absent, so the caller may receive null.
     */
    public void fetchOrderStatus(String consignmentId, int riderId, ApiCallback callback) {
        this.callback = callback;
        ApiClient.getInstance().getOrderStatus(consignmentId, riderId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    try {
                                        // Only code() 200 with a non-null body reaches here. With
                                        // isSuccessful() true, codes 400 and 404 report message().
                                        callback.onSuccess(response.body().get("order_status"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                                + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                                + "<br>\nStack Trace Line Number:  "
                                                + e.getStackTrace()[0].getFileName() + "~"
                                                + e.getStackTrace()[0].getClassName() + "~"
                                                + e.getStackTrace()[0].getMethodName() + "~"
                                                + e.getStackTrace()[0].getLineNumber();
                                        OrderRepository.this.sendErrorReport("WRDC Order Repository Line 927 Exception",
                                                details);
                                        callback.onError(e.getMessage());
                                    }
                                } else {
                                    callback.onError("Unknown Error Occured");
                                }
                            } else if (response.code() == 400) {
                                callback.onError(response.message());
                            } else if (response.code() == 404) {
                                callback.onError(response.message());
                            }
                        } else {
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            // For a failed response these four codes get fixed texts instead of
                            // anything the server sent; 400, for instance, is shown as "Server Not
                            // Available.". Any other code reads errorBody().string().
                            String message = response.code() == 400 ? "Server Not Available."
                                    : response.code() == 500 ? "Internal Server Error"
                                    : response.code() == 404 ? "Not Found"
                                    : response.code() == 503 ? "Service Unavailable" : response.errorBody().string();
                            callback.onError(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            // This subject and the one in the outer catch below are shared with
                            // updateOrderStatusOnServer, so reports from the two methods' matching
                            // catches look alike.
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 963 Exception", details);
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 971 Exception", details);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                // Unlike most methods here, a message containing timeout in lower case is also
                // replaced: connect timeout becomes the fixed text, while Timeout with a capital T
                // is passed through unchanged.
                String text = message.contains("Failed") || message.contains("timeout")
                        ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * UpdateBagOrderTask calls insertGroup, the same DAO call InsertBagOrderTask makes, so an
     * update and an insert of a bag row go through one DAO method.
     */
    public void updateBagOrder(ParcelableConsignment bagOrder) {
        new UpdateBagOrderTask(orderDao).execute(bagOrder);
    }

    /**
     * Paged form of fetchOrders: page and pageSize go to the server, onSuccess receives only the
     * data, and a body status of 409 is sent to onError with the body's message as well.
     */
    public void fetchOrdersPage(String date, int riderId, int statusId, int page, int pageSize,
            ApiCallback callback) {
        this.callback = callback;
        Call serverCall = ApiClient.getInstance().getOrdersPage(date, riderId, statusId, page, pageSize);
        Log.e("Server Call", "" + serverCall.request().url());
        serverCall.enqueue(new Callback<PagedResponse<Consignment>>() {
            @Override
            public void onResponse(Call<PagedResponse<Consignment>> call, Response<PagedResponse<Consignment>> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            PagedResponse result = response.body();
                            // The body's status code is checked here, not code().
                            if (result.getStatusCode().intValue() == 200) {
                                // No total is passed here, unlike fetchOrders; a caller paging
                                // through results has to stop by the size of each page.
                                OrderRepository.this.callback.onSuccess(result.getData());
                            } else if (result.getStatusCode().intValue() == 404) {
                                OrderRepository.this.callback.onError(result.getMessage());
                            } else if (result.getStatusCode().intValue() == 401) {
                                OrderRepository.this.callback.onError(result.getMessage());
                            } else if (result.getStatusCode().intValue() == 409) {
                                OrderRepository.this.callback.onError(result.getMessage());
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            String message = response.code() != 500 && response.code() != 404 && response.code() != 503
                                    && response.code() != 400 ? response.errorBody().string() : response.message();
                            OrderRepository.this.callback.onError(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    // Same outer-catch subject as fetchOrders and fetchOrderRecords.
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 788 Exception", details);
                }
            }

            @Override
            public void onFailure(Call<PagedResponse<Consignment>> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Writes only the status-related fields of the order through UpdateOrderStatusTask on a
     * background thread. A failure there is printed and does not reach the caller.
     */
    public void updateOrderStatus(Consignment order) {
        new UpdateOrderStatusTask(orderDao).execute(order);
    }

    /**
     * Inserts the whole status list in one DAO call on a background task and returns before it
     * finishes.
     */
    public void insertOrderStatuses(List<OrderStatus> list) {
        new InsertOrderStatusesTask(orderStatusDao).execute(list);
    }

    /**
     * Sends one status change for a consignment with the reason, app time, location, remarks,
     * receiver name and attempt count. Besides the caller's values it sends the device's Android
     * id and two fixed values, 201 and true, in the positions ApiClient expects.
     */
    public void updateOrderStatusOnServer(String consignmentId, int riderId, int statusId, String reason,
            String appTime, double latitude, double longitude, String remarks, String receiverName, int attempt,
            ApiCallback callback) {
        this.callback = callback;
        // The device id is read from the application object on each call, so every status update
        // carries the id of the device that sent it.
        String deviceId = WRDCApplication.getInstance().getAndroidId();
        Call serverCall = ApiClient.getInstance().updateOrderStatus(consignmentId, riderId, statusId, reason, appTime,
                latitude, longitude, remarks, 201, receiverName, deviceId, true, attempt);
        Log.e("Server Call", "" + serverCall.request().url());
        serverCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The body is logged before any check. For a failed reply Retrofit leaves
                    // body() null, so this log then reads null.
                    Log.e("Update Status Call", "" + String.valueOf(response.body()));
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    Log.e("Update Response Call", "" + String.valueOf(response.body()));
                                    try {
                                        JsonObject body = response.body();
                                        // Unlike the other update calls, the StatusUpdateResult
                                        // goes to onSuccess whatever its own status code is, so
                                        // the caller must check that code itself.
                                        StatusUpdateResult result = new Gson().fromJson(body, StatusUpdateResult.class);
                                        callback.onSuccess(result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                                + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                                + "<br>\nStack Trace Line Number:  "
                                                + e.getStackTrace()[0].getFileName() + "~"
                                                + e.getStackTrace()[0].getClassName() + "~"
                                                + e.getStackTrace()[0].getMethodName() + "~"
                                                + e.getStackTrace()[0].getLineNumber();
                                        OrderRepository.this.sendErrorReport("WRDC Order Repository Line 927 Exception",
                                                details);
                                        callback.onError(e.getMessage());
                                    }
                                } else {
                                    callback.onError("Unknown Error Occured");
                                }
                            } else if (response.code() == 400) {
                                callback.onError(response.message());
                            } else if (response.code() == 404) {
                                callback.onError(response.message());
                            }
                        } else {
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            // Same fixed texts as fetchOrderStatus for 400, 500, 404 and 503.
                            // Every other code reads errorBody().string().
                            String message = response.code() == 400 ? "Server Not Available."
                                    : response.code() == 500 ? "Internal Server Error"
                                    : response.code() == 404 ? "Not Found"
                                    : response.code() == 503 ? "Service Unavailable" : response.errorBody().string();
                            callback.onError(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 963 Exception", details);
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 971 Exception", details);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                // Messages containing timeout are replaced here too, as in fetchOrderStatus.
                String text = message.contains("Failed") || message.contains("timeout")
                        ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Forwards a caller-built transit request unchanged, after logging it. Success is a 200 reply
     * whose body status is also 200, and onSuccess then receives only the body's message text.
     */
    public void receiveTransit(JsonObject request, ApiCallback callback) {
        this.callback = callback;
        Log.e("ReceivingTransit", request.toString());
        ApiClient.getInstance().receiveTransit(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    if (result.getStatusCode().intValue() == 200) {
                                        // The message is a String, so callers of this method cast
                                        // the success value differently from methods that pass a
                                        // parsed object.
                                        OrderRepository.this.callback.onSuccess(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1394 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    JsonObject body = response.body();
                                    // A 404 body is parsed as a BasicResponse. Its message is used
                                    // when parsing gives a non-null object, and message() is used
                                    // otherwise.
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    if (result != null) {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A parse failure answers with message(), the literal
                                    // Exception: and the exception message, joined with no space
                                    // after message().
                                    OrderRepository.this.callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        JsonObject body = response.body();
                                        ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                        if (result != null) {
                                            OrderRepository.this.callback.onError(result.getMessage());
                                        } else {
                                            OrderRepository.this.callback.onError(response.message());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        OrderRepository.this.callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    OrderRepository.this.callback.onError(response.errorBody().string());
                                }
                            } else {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1678 Exception", details);
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1686 Exception", details);
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Updates the status of many items in one request for a rider and bag. returnStatus true sends
     * the same arguments to updateBulkReturnStatus, false to updateBulkStatus. The items array is
     * passed as given.
     */
    public void updateBulkStatus(int riderId, int statusId, int bagId, int reasonId, int updatedBy, int callOrigin,
            JsonArray items, boolean returnStatus, ApiCallback callback) {
        this.callback = callback;
        (returnStatus
                ? ApiClient.getInstance().updateBulkReturnStatus(riderId, statusId, bagId, reasonId, updatedBy,
                        callOrigin, items)
                : ApiClient.getInstance().updateBulkStatus(riderId, statusId, bagId, reasonId, updatedBy, callOrigin,
                        items))
                .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    // Gson reads the body tree straight into an ApiResponse; a
                                    // body that does not fit throws into the catch below, which
                                    // answers with the exception's message.
                                    ApiResponse result = new Gson().fromJson(response.body(),
                                            ApiResponse.class);
                                    // Success needs a body status code of 200 as well as code()
                                    // 200. Any other body code sends the body's message to onError.
                                    if (result.getStatusCode() == 200) {
                                        OrderRepository.this.callback.onSuccess(result);
                                    } else {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                    Objects.toString(e.getCause());
                                    e.getStackTrace()[0].toString();
                                    e.getStackTrace()[0].getFileName();
                                    e.getStackTrace()[0].getClassName();
                                    e.getStackTrace()[0].getMethodName();
                                    e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    OrderRepository.this.callback.onError(response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    OrderRepository.this.callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        OrderRepository.this.callback.onError(response.message());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        OrderRepository.this.callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    // The error body's text is passed on as read, so the caller
                                    // sees whatever the server wrote, JSON included.
                                    OrderRepository.this.callback.onError(response.errorBody().string());
                                }
                            } else {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            Objects.toString(e.getCause());
                            e.getStackTrace()[0].toString();
                            e.getStackTrace()[0].getFileName();
                            e.getStackTrace()[0].getClassName();
                            e.getStackTrace()[0].getMethodName();
                            e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    Objects.toString(e.getCause());
                    e.getStackTrace()[0].toString();
                    e.getStackTrace()[0].getFileName();
                    e.getStackTrace()[0].getClassName();
                    e.getStackTrace()[0].getMethodName();
                    e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Sends a caller-built transit request. transitType 2 selects sendTransit; any other value, 1,
     * 3 or 0 alike, selects sendHubTransit. A 200 reply with body status 200 passes the body's
     * message text to onSuccess.
     */
    public void sendTransit(JsonObject request, int transitType, ApiCallback callback) {
        this.callback = callback;
        Log.e("jsonObjectTransit", request.toString());
        (transitType == 2 ? ApiClient.getInstance().sendTransit(request)
                : ApiClient.getInstance().sendHubTransit(request)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    try {
                                        JsonObject body = response.body();
                                        ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                        if (result.getStatusCode().intValue() == 200) {
                                            callback.onSuccess(result.getMessage());
                                        } else {
                                            callback.onError(result.getMessage());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                                + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                                + "<br>\nStack Trace Line Number:  "
                                                + e.getStackTrace()[0].getFileName() + "~"
                                                + e.getStackTrace()[0].getClassName() + "~"
                                                + e.getStackTrace()[0].getMethodName() + "~"
                                                + e.getStackTrace()[0].getLineNumber();
                                        OrderRepository.this
                                                .sendErrorReport("WRDC Order Repository Line 1394 Exception", details);
                                        callback.onError(e.getMessage());
                                    }
                                } else {
                                    callback.onError("Unknown Error Occured");
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 404 || response.code() == 401) {
                                // For a 2xx reply with a body, these six codes answer with
                                // message(); unlike receiveTransit, 404 here does not parse the
                                // body.
                                callback.onError(response.message());
                            }
                        } else {
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            // Failed replies with any of the same six codes answer with message();
                            // every other code reads the error body text.
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 404 && response.code() != 401) {
                                callback.onError(response.errorBody().string());
                            } else {
                                callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1678 Exception", details);
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1686 Exception", details);
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Posts a log entry for one consignment action with a fixed log type and a call_origin of 201.
     * No ApiCallback is taken, so nothing is reported back to the caller.
     */
    public void logError(String consignmentId, String actionName, String message, String time, int createdBy) {
        JsonObject request = new JsonObject();
        request.addProperty("consignment_id", consignmentId);
        request.addProperty("log_type", "Error Message");
        // The description joins the three values with labels in a fixed order, action name first,
        // then message, then the time at the end, separated by commas.
        request.addProperty("log_description",
                "Action Name: " + actionName + ", Message: " + message + ", Api Called: WRDC at " + time);
        request.addProperty("created_by", createdBy);
        request.addProperty("call_origin", 201);
        // The server's answer is not used.
        ApiClient.getInstance().addLog(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });
    }

    /**
     * Status update for one order id with an items array and the caller's reason, updater and call
     * origin. Code routing matches updateBulkStatus, but these handlers answer the callback
     * argument and send no error reports.
     */
    public void updateStatusById(Long orderId, int riderId, int statusId, int reasonId, int updatedBy,
            int callOrigin, JsonArray items, ApiCallback callback) {
        this.callback = callback;
        ApiClient.getInstance().updateStatusById(orderId, riderId, statusId, reasonId, updatedBy, callOrigin, items)
                .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    ApiResponse result = new Gson().fromJson(response.body(),
                                            ApiResponse.class);
                                    if (result.getStatusCode() == 200) {
                                        callback.onSuccess(result);
                                    } else {
                                        // Unlike updateBulkStatus, a 200 response whose body code
                                        // is not 200 reports message() here, not the body's
                                        // message.
                                        callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                    Objects.toString(e.getCause());
                                    e.getStackTrace()[0].toString();
                                    e.getStackTrace()[0].getFileName();
                                    e.getStackTrace()[0].getClassName();
                                    e.getStackTrace()[0].getMethodName();
                                    e.getStackTrace()[0].getLineNumber();
                                    callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    callback.onError(response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                callback.onError(response.message());
                            }
                        } else {
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        callback.onError(response.message());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    callback.onError(response.errorBody().string());
                                }
                            } else {
                                callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            Objects.toString(e.getCause());
                            e.getStackTrace()[0].toString();
                            e.getStackTrace()[0].getFileName();
                            e.getStackTrace()[0].getClassName();
                            e.getStackTrace()[0].getMethodName();
                            e.getStackTrace()[0].getLineNumber();
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    Objects.toString(e.getCause());
                    e.getStackTrace()[0].toString();
                    e.getStackTrace()[0].getFileName();
                    e.getStackTrace()[0].getClassName();
                    e.getStackTrace()[0].getMethodName();
                    e.getStackTrace()[0].getLineNumber();
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Sends the items array as given and logs it first. Only code() 200 together with a body code
     * of 200 is a success, and that success also saves the body's message to ContainerPreferences.
     */
    public void submitBulkReturn(JsonArray items, ApiCallback callback) {
        this.callback = callback;
        // Logs the items under a tag that checkContainer and submitBulkReturnItems also use, so a
        // filter on that tag shows all three.
        Log.e("JsonArrayOfBulkReturn", items.toString());
        ApiClient.getInstance().submitBulkReturn(items).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    if (result.getStatusCode().intValue() == 200) {
                                        Log.e("checkContainer", result.getMessage());
                                        // The body's message is saved through
                                        // ConsignmentUtils.setTitle, and this call comes before
                                        // onSuccess, only on this success path.
                                        ConsignmentUtils.setTitle(result.getMessage());
                                        callback.onSuccess(result);
                                    } else {
                                        callback.onError(result.getMessage());
                                        Log.e("checkContainer", String.valueOf(response.body()) + " 2603");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1578 Exception",
                                            details);
                                    callback.onError(e.getMessage());
                                }
                            } else {
                                // Any code other than 200 that arrives with a body reports
                                // message() and does not parse the body.
                                callback.onError(response.message());
                            }
                        } else {
                            // The suffix is appended with no separator. If message() returns "Bad",
                            // the caller gets "BadError 2626". The same applies to the suffix in
                            // the isSuccessful()-false branch below.
                            callback.onError(response.message() + "Error 2626");
                        }
                    } else {
                        // Every failed response gets the same treatment whatever its code:
                        // message() followed directly by the suffix.
                        callback.onError(response.message() + "Error 2630");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    Objects.toString(e.getCause());
                    e.getStackTrace()[0].toString();
                    e.getStackTrace()[0].getFileName();
                    e.getStackTrace()[0].getClassName();
                    e.getStackTrace()[0].getMethodName();
                    e.getStackTrace()[0].getLineNumber();
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Asks whether a container exists for the given request. A 200 reply with body status 200
     * passes the container id, read from containersExist.id, to onSuccess as an Integer.
     */
    public void checkContainer(JsonObject request, ApiCallback callback) {
        this.callback = callback;
        Log.e("JsonArrayOfBulkReturn", request.toString());
        ApiClient.getInstance().checkContainer(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    Log.e("checkContainer", result + " 2666");
                                    String logMessage;
                                    if (result.getStatusCode().intValue() == 200) {
                                        JsonObject containerBody = response.body();
                                        // The id is read from the raw body rather than from the
                                        // parsed result: containersExist holding an id of 17 gives
                                        // 17. A missing containersExist makes get return null and
                                        // the next call throw, which the catch reports and sends
                                        // to onError.
                                        Integer containerId = containerBody.get("containersExist").getAsJsonObject().get("id").getAsInt();
                                        callback.onSuccess(containerId);
                                        // The log text is built after onSuccess from the same id
                                        // element, so this log line is written only once the
                                        // callback has returned.
                                        logMessage = containerBody.get("containersExist").getAsJsonObject().get("id") + " 2667";
                                    } else {
                                        callback.onError(result.getMessage());
                                        logMessage = String.valueOf(response.body()) + " 2673";
                                    }
                                    Log.e("checkContainer", logMessage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1578 Exception",
                                            details);
                                    callback.onError(e.getMessage());
                                }
                            } else {
                                callback.onError(response.message());
                            }
                        } else {
                            // Same suffix rule as submitBulkReturn: message() followed directly by
                            // the suffix, with no separator.
                            callback.onError(response.message() + "Error 2626");
                        }
                    } else {
                        callback.onError(response.message() + "Error 2630");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    Objects.toString(e.getCause());
                    e.getStackTrace()[0].toString();
                    e.getStackTrace()[0].getFileName();
                    e.getStackTrace()[0].getClassName();
                    e.getStackTrace()[0].getMethodName();
                    e.getStackTrace()[0].getLineNumber();
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Assigns a list of bag orders to a rider bag in one request. The header fields come from the
     * arguments and from the first order, and each order adds one entry to OrderIDs.
     */
    public void assignOrdersToBag(List<ParcelableConsignment> orders, String riderBagId, String appDateTime, int statusId,
            int riderId, String latLong, ApiCallback callback) {
        this.callback = callback;
        JsonObject request = new JsonObject();
        request.addProperty("rider_bag_id", riderBagId);
        // orders must hold at least one element: the manifest bag id is the first order's label,
        // and get(0) on an empty list throws IndexOutOfBoundsException here, on the calling
        // thread, before anything is sent.
        request.addProperty("manifest_bag_id", orders.get(0).getLabel());
        request.addProperty("app_datetime", appDateTime);
        request.addProperty("rider_id", riderId);
        request.addProperty("other", "");
        // updated_by repeats the rider id; there is no separate updater argument.
        request.addProperty("updated_by", riderId);
        request.addProperty("order_status_id", statusId);
        request.addProperty("status_latlong", latLong);
        request.addProperty("call_origin", 201);
        JsonArray orderIds = new JsonArray();
        // Entries keep list order and pair each consignment id with the order's position as
        // sequence_num: orders A at position 1 and B at position 2 give two entries, A with 1 and
        // B with 2.
        for (ParcelableConsignment order : orders) {
            JsonObject item = new JsonObject();
            item.addProperty("consignment_id", order.getConsignmentId());
            item.addProperty("sequence_num", order.getPosition());
            orderIds.add(item);
        }
        request.add("OrderIDs", orderIds);
        ApiClient.getInstance().assignOrdersToBag(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    Log.e("Assign Response Call", "" + String.valueOf(response.body()));
                                    JsonObject body = response.body();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    // Only body status 200 succeeds, passing the whole
                                    // ConsignmentResponse. Body status 700 and every other code
                                    // both send the body's message to onError, so the separate 700
                                    // branch behaves like the last one.
                                    if (result.getStatusCode().intValue() == 200) {
                                        OrderRepository.this.callback.onSuccess(result);
                                    } else if (result.getStatusCode().intValue() == 700) {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1062 Exception",
                                            details);
                                }
                            } else if (response.code() == 400) {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            String message;
                            if (response.code() == 500) {
                                message = response.message();
                            } else if (response.code() == 404) {
                                try {
                                    // The error body is read into a String once, and Gson parses
                                    // that string rather than a JsonObject.
                                    String body = response.errorBody().string();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    // For a failed 404, only a body code of 422 shows the body's
                                    // message, and any other body code shows message(). A parse failure
                                    // sends an error report and then falls back to message().
                                    message = result.getStatusCode().intValue() == 422 ? result.getMessage()
                                            : response.message();
                                } catch (Exception e) {
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1090 Exception",
                                            details);
                                    message = response.message();
                                }
                            } else if (response.code() == 401) {
                                try {
                                    String body = response.errorBody().string();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    Log.e("Response Body", "Assign Order Code: " + result.getStatusCode());
                                    // For a failed 401, only a body code of 421 shows the body's
                                    // message, after the code is logged. A parse failure falls
                                    // back to message().
                                    message = result.getStatusCode().intValue() == 421 ? result.getMessage()
                                            : response.message();
                                } catch (Exception e) {
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1108 Exception",
                                            details);
                                    message = response.message();
                                }
                            } else {
                                // Codes other than 500, 404 and 401 read errorBody().string(). An IOException
                                // from it reaches the catch below.
                                message = response.errorBody().string();
                            }
                            OrderRepository.this.callback.onError(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1118 Exception", details);
                            OrderRepository.this.callback.onError("Orders Bag Assignment Exception: " + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1125 Exception", details);
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Logs the throwable's cause, then applies the usual Failed test to the message,
                // though the replacement text here differs from the one the other methods send.
                Log.e("Assign Failure Call", "" + t.getCause());
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with WRDC Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Checks a pincode sent as a single value. A 200 reply with body status 200 passes the whole
     * PincodeResponse to onSuccess; any other body code sends its message to onError.
     */
    public void verifyPincode(String pincode, ApiCallback callback) {
        this.callback = callback;
        Log.e("pincode", pincode);
        ApiClient.getInstance().verifyPincode(pincode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    PincodeResponse result = new Gson().fromJson(body, PincodeResponse.class);
                                    if (result.getStatusCode().intValue() == 200) {
                                        // The parsed PincodeResponse is handed on whole, so the
                                        // caller reads any detail fields from it.
                                        OrderRepository.this.callback.onSuccess(result);
                                    } else {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1911 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    JsonObject body = response.body();
                                    // A 404 body is also parsed as PincodeResponse. Its message is
                                    // used when parsing gives a non-null object, and message() is used
                                    // otherwise.
                                    PincodeResponse result = new Gson().fromJson(body, PincodeResponse.class);
                                    if (result != null) {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    OrderRepository.this.callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        JsonObject body = response.body();
                                        PincodeResponse result = new Gson().fromJson(body, PincodeResponse.class);
                                        if (result != null) {
                                            OrderRepository.this.callback.onError(result.getMessage());
                                        } else {
                                            OrderRepository.this.callback.onError(response.message());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        OrderRepository.this.callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    OrderRepository.this.callback.onError(response.errorBody().string());
                                }
                            } else {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1962 Exception", details);
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1970 Exception", details);
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Routes each code separately. For 404, a body code of 422 shows the server's message, and for
     * 401 a body code of 421 does; all other cases show message(). Codes 204, 500 and 400 always report
     * message().
     */
    public void submitBulkReturnItems(JsonArray items, ApiCallback callback) {
        this.callback = callback;
        Log.e("JsonArrayOfBulkReturn", items.toString());
        // The array goes to a different endpoint from submitBulkReturn, and unlike that method,
        // this one parses error bodies for 404 and 401.
        ApiClient.getInstance().submitBulkReturnItems(items).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    try {
                                        JsonObject body = response.body();
                                        ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                        if (result.getStatusCode().intValue() == 200) {
                                            OrderRepository.this.callback.onSuccess(result);
                                        } else {
                                            OrderRepository.this.callback.onError(result.getMessage());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                                + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                                + "<br>\nStack Trace Line Number:  "
                                                + e.getStackTrace()[0].getFileName() + "~"
                                                + e.getStackTrace()[0].getClassName() + "~"
                                                + e.getStackTrace()[0].getMethodName() + "~"
                                                + e.getStackTrace()[0].getLineNumber();
                                        OrderRepository.this
                                                .sendErrorReport("WRDC Order Repository Line 1578 Exception", details);
                                        OrderRepository.this.callback.onError(e.getMessage());
                                    }
                                } else {
                                    OrderRepository.this.callback.onError("Unknown Error Occured");
                                }
                            } else if (response.code() == 204) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 500) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 400) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 404) {
                                try {
                                    JsonObject body = response.body();
                                    // With isSuccessful() true these bodies are parsed as StatusUpdateResult,
                                    // while the isSuccessful()-false branch below parses them as
                                    // ConsignmentResponse. Both are read only for their status code
                                    // and message.
                                    StatusUpdateResult result = new Gson().fromJson(body, StatusUpdateResult.class);
                                    if (result.getStatusCode().intValue() == 422) {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1603 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 401) {
                                try {
                                    JsonObject body = response.body();
                                    StatusUpdateResult result = new Gson().fromJson(body, StatusUpdateResult.class);
                                    if (result.getStatusCode().intValue() == 421) {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1620 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() == 400) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 204) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 500) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 404) {
                                try {
                                    // The error body is read once as text and parsed from that
                                    // string, as in assignOrdersToBag.
                                    String body = response.errorBody().string();
                                    // Parsed as ConsignmentResponse here, unlike the isSuccessful()-true
                                    // branch.
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    if (result.getStatusCode().intValue() == 422) {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1649 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 401) {
                                try {
                                    String body = response.errorBody().string();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    if (result.getStatusCode().intValue() == 421) {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1666 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 503) {
                                // 503 has its own branch after the parsed cases and answers with
                                // message().
                                OrderRepository.this.callback.onError(response.message());
                            } else {
                                // Codes not listed above, 503 excepted, read errorBody().string().
                                OrderRepository.this.callback.onError(response.errorBody().string());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1678 Exception", details);
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1686 Exception", details);
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Same checks as verifyPincode, but the caller supplies the whole request object. Its catches
     * only print and answer with the exception's message, without sending an error report.
     */
    public void verifyPincodeRequest(JsonObject request, ApiCallback callback) {
        this.callback = callback;
        ApiClient.getInstance().verifyPincodeRequest(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    PincodeResponse result = new Gson().fromJson(body, PincodeResponse.class);
                                    if (result.getStatusCode().intValue() == 200) {
                                        OrderRepository.this.callback.onSuccess(result);
                                    } else {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                    Objects.toString(e.getCause());
                                    e.getStackTrace()[0].toString();
                                    e.getStackTrace()[0].getFileName();
                                    e.getStackTrace()[0].getClassName();
                                    e.getStackTrace()[0].getMethodName();
                                    e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    JsonObject body = response.body();
                                    PincodeResponse result = new Gson().fromJson(body, PincodeResponse.class);
                                    if (result != null) {
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    OrderRepository.this.callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        JsonObject body = response.body();
                                        PincodeResponse result = new Gson().fromJson(body, PincodeResponse.class);
                                        if (result != null) {
                                            OrderRepository.this.callback.onError(result.getMessage());
                                        } else {
                                            OrderRepository.this.callback.onError(response.message());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        OrderRepository.this.callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    OrderRepository.this.callback.onError(response.errorBody().string());
                                }
                            } else {
                                OrderRepository.this.callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            Objects.toString(e.getCause());
                            e.getStackTrace()[0].toString();
                            e.getStackTrace()[0].getFileName();
                            e.getStackTrace()[0].getClassName();
                            e.getStackTrace()[0].getMethodName();
                            e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    Objects.toString(e.getCause());
                    e.getStackTrace()[0].toString();
                    e.getStackTrace()[0].getFileName();
                    e.getStackTrace()[0].getClassName();
                    e.getStackTrace()[0].getMethodName();
                    e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Loads the details of one consignment. A 200 reply with a body is parsed as a
     * ConsignmentDetailsResponse and passed to onSuccess without any check of a status code inside
     * it.
     */
    public void fetchConsignmentDetails(String consignmentId, ApiCallback callback) {
        this.callback = callback;
        ApiClient.getInstance().getConsignmentDetails(consignmentId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Logs whether the reply counts as successful, before any branch is taken.
                    Log.e("Response Success", "" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    ConsignmentDetailsResponse result = new Gson().fromJson(body,
                                            ConsignmentDetailsResponse.class);
                                    // Success here depends only on code() 200 and a non-null body;
                                    // whatever the parsed object holds is the caller's to
                                    // interpret.
                                    OrderRepository.this.callback.onSuccess(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1206 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            }
                        } else if (response.code() == 404) {
                            // Reached only when isSuccessful() is true and the body is null with code 404. A
                            // non-null body with a code other than 200 passes through none of
                            // these branches.
                            OrderRepository.this.callback.onError(response.message());
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() == 500) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 404) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 503) {
                                OrderRepository.this.callback.onError(response.message());
                            } else {
                                String message = response.errorBody().string();
                                OrderRepository.this.callback.onError(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1234 Exception", details);
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1242 Exception", details);
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Loads a group barcode, sending ids that contain H or h to the hub endpoint as lockBag does.
     * The parsed GroupBarcodeResponse goes to onSuccess with no check of its own status code.
     */
    public void fetchGroupBarcode(String groupBarcodeId, ApiCallback callback) {
        this.callback = callback;
        (!groupBarcodeId.contains("H") && !groupBarcodeId.contains("h")
                ? ApiClient.getInstance().getGroupBarcode(groupBarcodeId)
                : ApiClient.getInstance().getHubGroupBarcode(groupBarcodeId)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    Log.e("Response Success", "" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    GroupBarcodeResponse result = new Gson().fromJson(body, GroupBarcodeResponse.class);
                                    // As in fetchConsignmentDetails, a 200 reply with a body is
                                    // enough for success; a parse failure is reported and sent to
                                    // onError.
                                    OrderRepository.this.callback.onSuccess(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1294 Exception",
                                            details);
                                    OrderRepository.this.callback.onError(e.getMessage());
                                }
                            }
                        } else if (response.code() == 404) {
                            OrderRepository.this.callback.onError(response.message());
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() == 500) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 404) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 503) {
                                OrderRepository.this.callback.onError(response.message());
                            } else {
                                String message = response.errorBody().string();
                                OrderRepository.this.callback.onError(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1322 Exception", details);
                            OrderRepository.this.callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 1330 Exception", details);
                    OrderRepository.this.callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Loads one order's details by order id and consignment id. The ApiResponse goes to onSuccess
     * without a status check, and these handlers answer the callback argument and send no error
     * reports.
     */
    public void fetchOrderDetails(Long orderId, String consignmentId, ApiCallback callback) {
        this.callback = callback;
        ApiClient.getInstance().getOrderDetails(orderId, consignmentId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    ApiResponse result = new Gson().fromJson(response.body(), ApiResponse.class);
                                    // The whole ApiResponse is passed on; its status code and
                                    // message are left to the caller.
                                    callback.onSuccess(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    e.getMessage();
                                    Objects.toString(e.getCause());
                                    e.getStackTrace()[0].toString();
                                    e.getStackTrace()[0].getFileName();
                                    e.getStackTrace()[0].getClassName();
                                    e.getStackTrace()[0].getMethodName();
                                    e.getStackTrace()[0].getLineNumber();
                                    callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    callback.onError(response.message());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                callback.onError(response.message());
                            }
                        } else {
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        callback.onError(response.message());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    callback.onError(response.errorBody().string());
                                }
                            } else {
                                callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                            Objects.toString(e.getCause());
                            e.getStackTrace()[0].toString();
                            e.getStackTrace()[0].getFileName();
                            e.getStackTrace()[0].getClassName();
                            e.getStackTrace()[0].getMethodName();
                            e.getStackTrace()[0].getLineNumber();
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    Objects.toString(e.getCause());
                    e.getStackTrace()[0].toString();
                    e.getStackTrace()[0].getFileName();
                    e.getStackTrace()[0].getClassName();
                    e.getStackTrace()[0].getMethodName();
                    e.getStackTrace()[0].getLineNumber();
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Submits a return for one consignment with a reason. Success passes the body's message text
     * rather than the parsed object, as receiveTransit does.
     */
    public void submitReturn(String consignmentId, String reason, ApiCallback callback) {
        this.callback = callback;
        ApiClient.getInstance().submitReturn(consignmentId, reason).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    // Parse failures in this branch and the two catches below each
                                    // send a report with their own subject before answering the
                                    // callback argument.
                                    if (result.getStatusCode().intValue() == 200) {
                                        // Success needs a body code of 200 as well as code() 200.
                                        callback.onSuccess(result.getMessage());
                                    } else {
                                        callback.onError(result.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 2337 Exception",
                                            details);
                                    callback.onError(e.getMessage());
                                }
                            } else if (response.code() == 404) {
                                try {
                                    JsonObject body = response.body();
                                    ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                    if (result != null) {
                                        callback.onError(result.getMessage());
                                    } else {
                                        callback.onError(response.message());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onError(response.message() + "Exception: " + e.getMessage());
                                }
                            } else if (response.code() == 204 || response.code() == 500 || response.code() == 503
                                    || response.code() == 400 || response.code() == 401) {
                                callback.onError(response.message());
                            }
                        } else {
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() != 204 && response.code() != 500 && response.code() != 503
                                    && response.code() != 400 && response.code() != 401) {
                                if (response.code() == 404) {
                                    try {
                                        JsonObject body = response.body();
                                        ConsignmentResponse result = new Gson().fromJson(body, ConsignmentResponse.class);
                                        if (result != null) {
                                            callback.onError(result.getMessage());
                                        } else {
                                            callback.onError(response.message());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback
                                                .onError(response.message() + "Exception: " + e.getMessage());
                                    }
                                } else {
                                    callback.onError(response.errorBody().string());
                                }
                            } else {
                                callback.onError(response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                    + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                    + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                                    + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName()
                                    + "~" + e.getStackTrace()[0].getLineNumber();
                            OrderRepository.this.sendErrorReport("WRDC Order Repository Line 2387 Exception", details);
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 2396 Exception", details);
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                callback.onError(text);
            }
        });
    }

    /**
     * Blocks until CountOrdersTask returns getRecordCount. count starts at 0 and stays 0 when
     * get() throws, so a failed count and an empty table both return 0.
     */
    public int countOrders() {
        int count = 0;
        try {
            count = new CountOrdersTask(orderDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Returns the LiveData built in the constructor; its value comes from the flag-based count,
     * not from the query countOrders uses.
     */
    public LiveData<Integer> getOrderCount() {
        return orderCount;
    }

    /**
     * Deletes one row on a background task and returns at once.
     */
    public void deleteOrder(Consignment order) {
        new DeleteOrderTask(orderDao).execute(order);
    }

    /**
     * Runs clearRecords on a background task; what that removes is decided by the DAO.
     */
    public void deleteAllOrders() {
        new DeleteAllOrdersTask(orderDao).execute();
    }

    /**
     * Removes the bag rows matching one bag id through deleteGroupByName, on a background task.
     */
    public void deleteBagOrdersByBagId(String bagId) {
        new DeleteBagOrdersByBagIdTask(orderDao).execute(bagId);
    }

    /**
     * Deletes the whole list in one DAO call on the task executor.
     */
    public void deleteOrders(List<Consignment> list) {
        new DeleteOrdersTask(orderDao).execute(list);
    }

    /**
     * Deletes the given bag rows in one deleteGroups call on a background task.
     */
    public void deleteBagOrders(List<ParcelableConsignment> list) {
        new DeleteBagOrdersTask(orderDao).execute(list);
    }

    /**
     * Returns the same LiveData object on every call, created once in the constructor.
     */
    public LiveData<List<ParcelableConsignment>> getAllBagOrders() {
        return allBagOrders;
    }

    public LiveData<List<Consignment>> getAllOrders() {
        return allOrders;
    }

    /**
     * Blocks until GetOrdersTask returns getRecordList, a plain list rather than the LiveData of
     * getAllOrders. The orders field keeps the result.
     */
    public List<Consignment> getOrdersList() {
        try {
            orders = new GetOrdersTask(orderDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return orders;
    }

    public LiveData<List<OrderStatus>> getAllOrderStatuses() {
        return allOrderStatuses;
    }

    /**
     * Requests the orders in a bag. The request carries the same six fields lockBag sends, but
     * goes to one endpoint whatever the id contains. A 200 reply with body status 200 passes the
     * order list to onSuccess.
     */
    public void fetchBagOrders(String groupBarcodeId, int lockedBy, String name, String appTime,
            ApiCallback callback) {
        this.callback = callback;
        JsonObject request = new JsonObject();
        request.addProperty("group_barcode_id", groupBarcodeId);
        request.addProperty("locked_by", lockedBy);
        request.addProperty("name", name);
        request.addProperty("locked_status", Boolean.FALSE);
        request.addProperty("app_time", appTime);
        request.addProperty("call_origin", 201);
        ApiClient.getInstance().getBagOrders(request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                try {
                                    JsonObject body = response.body();
                                    BagOrdersResponse result = new Gson().fromJson(body, BagOrdersResponse.class);
                                    // The list from getOrders is passed on as it is, so onSuccess
                                    // receives a List of ParcelableConsignment rather than the
                                    // wrapper.
                                    if (result.getStatusCode().intValue() == 200) {
                                        List<ParcelableConsignment> list = result.getOrders();
                                        OrderRepository.this.callback.onSuccess(list);
                                    } else if (result.getStatusCode().intValue() == 208) {
                                        // Body status 208 sends the server's message to onError;
                                        // any other non-200 body code gets the fixed text.
                                        OrderRepository.this.callback.onError(result.getMessage());
                                    } else {
                                        OrderRepository.this.callback.onError("Unknown Error Occured");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName()
                                            + "~" + e.getStackTrace()[0].getClassName() + "~"
                                            + e.getStackTrace()[0].getMethodName() + "~"
                                            + e.getStackTrace()[0].getLineNumber();
                                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 850 Exception",
                                            details);
                                }
                            }
                        } else if (response.code() == 404) {
                            // Reached only when isSuccessful() is true, the body is null and the code is 404.
                            OrderRepository.this.callback.onError(response.message());
                        } else {
                            OrderRepository.this.callback.onError("Unknown Error Occured");
                        }
                    } else {
                        try {
                            if (response.code() == 500) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 404) {
                                OrderRepository.this.callback.onError(response.message());
                            } else if (response.code() == 503) {
                                OrderRepository.this.callback.onError(response.message());
                            } else {
                                String message = response.errorBody().string();
                                OrderRepository.this.callback.onError(message);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String details = "Message:  " + e.getMessage() + "<br>\nCause:  " + e.getCause()
                            + "<br>\nStack Trace:  " + e.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~"
                            + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~"
                            + e.getStackTrace()[0].getLineNumber();
                    OrderRepository.this.sendErrorReport("WRDC Order Repository Line 881 Exception", details);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String message = messageOf(t);
                String text = message.contains("Failed") ? "Failed to connect with Rider Server" : message;
                OrderRepository.this.callback.onError(text);
            }
        });
    }

    /**
     * Blocks until GetBagOrderTask returns the bag row named by bagId. On failure it returns null
     * rather than a remembered value, unlike the list getters.
     */
    public ParcelableConsignment getBagOrder(String bagId) {
        try {
            return new GetBagOrderTask(orderDao).execute(bagId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocks until GetBagOrdersTask returns every bag row, then stores it in bagOrders, the field
     * getSyncedBagOrders also writes.
     */
    public List<ParcelableConsignment> getBagOrdersList() {
        try {
            bagOrders = new GetBagOrdersTask(orderDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bagOrders;
    }

    /**
     * Each task below is a static nested class holding only a DAO, so a queued task keeps no
     * reference to the repository. Each task that takes input uses only the first vararg:
     * execute(a, b) would insert a and ignore b.
     */
    private static class InsertBagOrderTask extends AsyncTask<ParcelableConsignment, Void, Void> {
        private final MainDao dao;

        public InsertBagOrderTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(ParcelableConsignment... bagOrders) {
            dao.insertGroup(bagOrders[0]);
            return null;
        }
    }

    /**
     * Inserts a whole list in one insertGroups call; insertBagOrders passes that list as the
     * single argument.
     */
    private static class InsertBagOrdersTask extends AsyncTask<List<ParcelableConsignment>, Void, Void> {
        private final MainDao dao;

        public InsertBagOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<ParcelableConsignment>... lists) {
            dao.insertGroups(lists[0]);
            return null;
        }
    }

    /**
     * Runs updateRecord for the first order passed.
     */
    private static class UpdateOrderTask extends AsyncTask<Consignment, Void, Void> {
        private final MainDao dao;

        public UpdateOrderTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Consignment... orders) {
            dao.updateRecord(orders[0]);
            return null;
        }
    }

    /**
     * Calls insertGroup, the same DAO method as InsertBagOrderTask, for the first bag order
     * passed.
     */
    private static class UpdateBagOrderTask extends AsyncTask<ParcelableConsignment, Void, Void> {
        private final MainDao dao;

        public UpdateBagOrderTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(ParcelableConsignment... bagOrders) {
            dao.insertGroup(bagOrders[0]);
            return null;
        }
    }

    /**
     * Writes six fields of the order, the status id, status text, consignment id, css class, rider
     * id and flag, through the DAO's insertRecord, rather than the whole entity.
     */
    private static class UpdateOrderStatusTask extends AsyncTask<Consignment, Void, Void> {
        private final MainDao dao;

        public UpdateOrderStatusTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Consignment... orders) {
            try {
                dao.insertRecord(orders[0].getOrderStatusId(), orders[0].getOrderStatus(),
                        orders[0].getConsignmentId(), orders[0].getCssClass(), orders[0].getRiderId(),
                        orders[0].isFlagged());
            } catch (Exception e) {
                // A failure in the write is printed here; the task still completes normally and
                // nothing reaches the caller.
                e.printStackTrace();
                e.getMessage();
                Objects.toString(e.getCause());
                e.toString();
            }
            return null;
        }
    }

    /**
     * Deletes the one order that deleteOrder passes.
     */
    private static class DeleteOrderTask extends AsyncTask<Consignment, Void, Void> {
        private final MainDao dao;

        public DeleteOrderTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Consignment... orders) {
            dao.deleteRecord(orders[0]);
            return null;
        }
    }

    /**
     * Deletes the list given to deleteOrders in one deleteRecords call.
     */
    private static class DeleteOrdersTask extends AsyncTask<List<Consignment>, Void, Void> {
        private final MainDao dao;

        public DeleteOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<Consignment>... lists) {
            dao.deleteRecords(lists[0]);
            return null;
        }
    }

    /**
     * Takes no input; clearRecords runs once for each execute().
     */
    private static class DeleteAllOrdersTask extends AsyncTask<Void, Void, Void> {
        private final MainDao dao;

        public DeleteAllOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.clearRecords();
            return null;
        }
    }

    /**
     * Deletes by the first bag id string only.
     */
    private static class DeleteBagOrdersByBagIdTask extends AsyncTask<String, Void, Void> {
        private final MainDao dao;

        public DeleteBagOrdersByBagIdTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(String... bagIds) {
            dao.deleteGroupByName(bagIds[0]);
            return null;
        }
    }

    /**
     * Deletes the list given to deleteBagOrders in one deleteGroups call.
     */
    private static class DeleteBagOrdersTask extends AsyncTask<List<ParcelableConsignment>, Void, Void> {
        private final MainDao dao;

        public DeleteBagOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<ParcelableConsignment>... lists) {
            dao.deleteGroups(lists[0]);
            return null;
        }
    }

    /**
     * Returns getRecordList to the get() blocked in getOrdersList.
     */
    private static class GetOrdersTask extends AsyncTask<Void, Void, List<Consignment>> {
        private final MainDao dao;

        public GetOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected List<Consignment> doInBackground(Void... voids) {
            return dao.getRecordList();
        }
    }

    /**
     * Returns every bag row through getAllGroups.
     */
    private static class GetBagOrdersTask extends AsyncTask<Void, Void, List<ParcelableConsignment>> {
        private final MainDao dao;

        public GetBagOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected List<ParcelableConsignment> doInBackground(Void... voids) {
            return dao.getAllGroups();
        }
    }

    /**
     * Returns the bag rows matching the true flag through getGroupsByFlag.
     */
    private static class GetSyncedBagOrdersTask extends AsyncTask<Void, Void, List<ParcelableConsignment>> {
        private final MainDao dao;

        public GetSyncedBagOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected List<ParcelableConsignment> doInBackground(Void... voids) {
            return dao.getGroupsByFlag(true);
        }
    }

    /**
     * Returns getRecordCount as an Integer; countOrders unboxes it into an int.
     */
    private static class CountOrdersTask extends AsyncTask<Void, Void, Integer> {
        private final MainDao dao;

        public CountOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            return dao.getRecordCount();
        }
    }

    /**
     * Returns the order rows matching the true flag, the same flag value countByFlag uses for
     * orderCount.
     */
    private static class GetSyncedOrdersTask extends AsyncTask<Void, Void, List<Consignment>> {
        private final MainDao dao;

        public GetSyncedOrdersTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected List<Consignment> doInBackground(Void... voids) {
            return dao.getRecordsByFlag(true);
        }
    }

    /**
     * Looks a bag row up by name through getGroupByName with the first string passed.
     */
    private static class GetBagOrderTask extends AsyncTask<String, Void, ParcelableConsignment> {
        private final MainDao dao;

        public GetBagOrderTask(MainDao dao) {
            this.dao = dao;
        }

        @Override
        protected ParcelableConsignment doInBackground(String... bagIds) {
            return dao.getGroupByName(bagIds[0]);
        }
    }

    /**
     * Inserts the first list passed through OrderStatusDao.insertAll.
     */
    private static class InsertOrderStatusesTask extends AsyncTask<List<OrderStatus>, Void, Void> {
        private final OrderStatusDao dao;

        public InsertOrderStatusesTask(OrderStatusDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<OrderStatus>... lists) {
            dao.insertAll(lists[0]);
            return null;
        }
    }

    /**
     * Looks up one status by the first id passed, through getById.
     */
    private static class GetOrderStatusTask extends AsyncTask<Integer, Void, OrderStatus> {
        private final OrderStatusDao dao;

        public GetOrderStatusTask(OrderStatusDao dao) {
            this.dao = dao;
        }

        @Override
        protected OrderStatus doInBackground(Integer... ids) {
            return dao.getById(ids[0]);
        }
    }
}
