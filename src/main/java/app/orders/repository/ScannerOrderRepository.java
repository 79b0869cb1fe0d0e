/*
 * Links the scanner screens to two sources: the ScannerOrderDao table of ConsignmentRecord rows,
 * read and written synchronously on the caller's thread, and two server calls, postOrders and
 * fetchScannedOrder, whose answers arrive later on the main thread through the ApiCallback passed
 * with each call. Each server call maps the HTTP code and the body's own statuscode to onSuccess
 * or onError, and exceptions raised while handling an answer are turned into a text report that
 * sendErrorEmail posts to the server's email endpoint. The flag methods mark rows and then count
 * or delete them by that flag.
 */
package app.orders.repository;

import app.consignment.ConsignmentRecord;
import app.consignment.ConsignmentResponse;
import app.dao.ScannerOrderDao;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import callback.ApiCallback;

import app.network.ApiClient;
import app.network.ApiResult;
import app.network.OrderResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Consignment records in the local database, plus server calls for posting and fetching orders.
 * Exceptions during response handling are also reported through sendErrorEmail.
 */
public class ScannerOrderRepository {
    private ApiCallback callback;
    private ScannerOrderDao orderDao;


    public ScannerOrderRepository(Application application) {
        // The DAO is taken from RiderDatabase.getInstance once per repository; every local method
        // below delegates to it.
        RiderDatabase database = RiderDatabase.getInstance(application);
        orderDao = database.scannerOrderDao();
    }

    /**
     * postOrders and fetchScannedOrder share one callback field, but each request reports to the
     * callback it was made with, so overlapping requests do not mix their results.
     */
    public void postOrders(JsonArray orderList, ApiCallback orderCallback) {
        this.callback = orderCallback;
        // This final local is what the anonymous callback captures, so a later call that
        // overwrites the field cannot redirect this request's result.
        final ApiCallback callback = orderCallback;
        // The full order payload is written to the log.
        Log.e("JsonArray", orderList.toString());
        // The array goes out as the request body unchanged; enqueue returns at once and the answer
        // comes back through onResponse or onFailure.
        Call<JsonObject> responseCall = ApiClient.getInstance().postOrders(orderList);
        // ApiClient posts onResponse and onFailure to the main thread, so the callback may touch
        // views directly.
        responseCall.enqueue(new Callback<JsonObject>() {
            // The nested checks split first on isSuccessful, then on the HTTP code, then on the
            // body's own statuscode.
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Everything inside this try, including the caller's own callback code, is covered
                // by the catch at the end.
                try {
                    // Check Response Code
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Within a successful answer only code 200 is parsed; the other codes
                            // compared here each choose their own error text.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    try {
                                        JsonObject orderResp = response.body();
                                        Gson converter = new Gson();
                                        // A body without statuscode leaves the code at 0 and goes
                                        // to onError. Example:
                                        // {"statuscode":200,"message":"Saved"} calls onSuccess
                                        // with the OrderResponse, while
                                        // {"statuscode":409,"message":"Duplicate"} calls
                                        // onError("Duplicate").
                                        OrderResponse orderResponse = converter.fromJson(orderResp, OrderResponse.class);
                                        // An HTTP 200 is not enough for success: the code inside
                                        // the body must also be 200, otherwise the body's message
                                        // becomes the error.
                                        if (orderResponse.getCode() == 200) {
                                            // onSuccess runs inside the try, so an exception
                                            // thrown by the caller's handler lands in the catch
                                            // below and the caller then also gets onError with
                                            // that exception's message.
                                            callback.onSuccess(orderResponse);
                                        } else {
                                            callback.onError(orderResponse.getMessage());
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        // The report holds the message, the cause and the top
                                        // stack frame. Parts are separated by "<br>\n" so they
                                        // break lines both as HTML and as plain text.
                                        String customError = "Message:  " + ex.getMessage() + "<br>\n" +
                                                "Cause:  " + ex.getCause() + "<br>\n" +
                                                "Stack Trace:  " + ex.getStackTrace()[0].toString() + "<br>\n" +
                                                "Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber();
                                        // Each catch site uses its own fixed subject, so reports
                                        // can be told apart. Keep the subjects distinct when
                                        // adding sites.
                                        sendErrorEmail("WRDC Order Repository Line 1578 Exception", customError);
                                        // The callback gets only the bare exception message, which
                                        // may be null; the fuller report goes to sendErrorEmail
                                        // alone.
                                        callback.onError(ex.getMessage());
                                    }
                                } else {
                                    // Error of Unhandled Response
                                    callback.onError("Unknown Error Occured");
                                }
                            } else if (response.code() == 204) {
                                // These codes report the HTTP reason phrase and nothing from the
                                // body.
                                callback.onError(response.message());
                            } else if (response.code() == 500) {
                                callback.onError(response.message());
                            } else if (response.code() == 400) {
                                callback.onError(response.message());
                            } else if (response.code() == 404) {
                                try {
                                    // Parsed as OrderResponse like the 200 case; the body's
                                    // message wins only when its statuscode is 422, e.g. 422 with
                                    // "Bad CN" reports "Bad CN", while 500 in the body reports the
                                    // reason phrase.
                                    JsonObject errResponse = response.body();
                                    Gson converter = new Gson();
                                    OrderResponse orderError = converter.fromJson(errResponse, OrderResponse.class);
                                    if (orderError.getCode() == 422) {
                                        callback.onError(orderError.getMessage());
                                    } else {
                                        callback.onError(response.message());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    String customError = "Message:  " + ex.getMessage() + "<br>\n" +
                                            "Cause:  " + ex.getCause() + "<br>\n" +
                                            "Stack Trace:  " + ex.getStackTrace()[0].toString() + "<br>\n" +
                                            "Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber();
                                    sendErrorEmail("WRDC Order Repository Line 1603 Exception", customError);
                                    callback.onError(ex.getMessage());
                                }
                            } else if (response.code() == 401) {
                                try {
                                    JsonObject errResponse = response.body();
                                    Gson converter = new Gson();
                                    OrderResponse orderError = converter.fromJson(errResponse, OrderResponse.class);
                                    // Here the body statuscode that selects its message is 421,
                                    // not 422.
                                    if (orderError.getCode() == 421) {
                                        callback.onError(orderError.getMessage());
                                    } else {
                                        callback.onError(response.message());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    String customError = "Message:  " + ex.getMessage() + "<br>\n" +
                                            "Cause:  " + ex.getCause() + "<br>\n" +
                                            "Stack Trace:  " + ex.getStackTrace()[0].toString() + "<br>\n" +
                                            "Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber();
                                    sendErrorEmail("WRDC Order Repository Line 1620 Exception", customError);
                                    callback.onError(ex.getMessage());
                                }
                            }
                        } else {
                            // Error of Unhandled Response
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        // Handle Server Error Responses
                        try {
                            // Non-2xx path. For 404 and 401, the body's own status code is
                            // compared with a fixed value and its message is preferred when it
                            // matches.
                            if (response.code() == 400) {
                                // The error body stays unread for these codes and the callback
                                // gets only the reason phrase, e.g. "Bad Request" for 400.
                                callback.onError(response.message());
                            } else if (response.code() == 204) {
                                callback.onError(response.message());
                            } else if (response.code() == 500) {
                                callback.onError(response.message());
                            } else if (response.code() == 404) {
                                try {
                                    // string() reads and consumes the error body, so it can be
                                    // read only once; with no error body at all the call throws
                                    // and the catch below reports it.
                                    String errResponse = response.errorBody().string();
                                    Gson converter = new Gson();
                                    // Failing answers are parsed as ConsignmentResponse and
                                    // checked with getStatusCode, whereas successful bodies use
                                    // OrderResponse and getCode.
                                    ConsignmentResponse orderError = converter.fromJson(errResponse, ConsignmentResponse.class);
                                    // Example: HTTP 404 with {"statuscode":422,"message":"CN not
                                    // found"} reports "CN not found"; with {"statuscode":404} it
                                    // reports the reason phrase, such as "Not Found".
                                    if (orderError.getStatusCode() == 422) {
                                        callback.onError(orderError.getMessage());
                                    } else {
                                        callback.onError(response.message());
                                    }
                                } catch (Exception ex) {
                                    // Also reached when the error body is not a JSON object, since
                                    // Gson throws while parsing it.
                                    ex.printStackTrace();
                                    String customError = "Message:  " + ex.getMessage() + "<br>\n" +
                                            "Cause:  " + ex.getCause() + "<br>\n" +
                                            "Stack Trace:  " + ex.getStackTrace()[0].toString() + "<br>\n" +
                                            "Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber();
                                    sendErrorEmail("WRDC Order Repository Line 1649 Exception", customError);
                                    callback.onError(ex.getMessage());
                                }
                            } else if (response.code() == 401) {
                                try {
                                    // Same read and parse as the 404 branch; the catch below
                                    // reports under its own subject.
                                    String errResponse = response.errorBody().string();
                                    Gson converter = new Gson();
                                    ConsignmentResponse orderError = converter.fromJson(errResponse, ConsignmentResponse.class);
                                    if (orderError.getStatusCode() == 421) {
                                        callback.onError(orderError.getMessage());
                                    } else {
                                        callback.onError(response.message());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    String customError = "Message:  " + ex.getMessage() + "<br>\n" +
                                            "Cause:  " + ex.getCause() + "<br>\n" +
                                            "Stack Trace:  " + ex.getStackTrace()[0].toString() + "<br>\n" +
                                            "Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber();
                                    sendErrorEmail("WRDC Order Repository Line 1666 Exception", customError);
                                    callback.onError(ex.getMessage());
                                }
                            } else if (response.code() == 503) {
                                // 503 joins 400, 204 and 500 in reporting only the reason phrase.
                                callback.onError(response.message());
                            } else {
                                // Any code not listed above reports the raw error body text.
                                callback.onError(response.errorBody().string());
                            }
                        } catch (Exception ex) {
                            // Reached when reading the raw error body for an unlisted code fails
                            // or no error body exists; its subject differs from those of the 404
                            // and 401 catches.
                            ex.printStackTrace();
                            String customError = "Message:  " + ex.getMessage() + "<br>\n" +
                                    "Cause:  " + ex.getCause() + "<br>\n" +
                                    "Stack Trace:  " + ex.getStackTrace()[0].toString() + "<br>\n" +
                                    "Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber();
                            sendErrorEmail("WRDC Order Repository Line 1678 Exception", customError);

                            callback.onError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // For a NullPointerException with no message and no cause, the report reads
                    // "Message:  null", then "Cause:  null", then the top frame's text, then file,
                    // class, method and line joined by "~", such as "A.java~a.A~run~12".
                    String customError = "Message:  " + ex.getMessage() + "<br>\n" +
                            "Cause:  " + ex.getCause() + "<br>\n" +
                            "Stack Trace:  " + ex.getStackTrace()[0].toString() + "<br>\n" +
                            "Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber();
                    // Last-resort catch: every exception not handled inside is both reported by
                    // e-mail and passed to the callback.
                    sendErrorEmail("WRDC Order Repository Line 1686 Exception", customError);

                    callback.onError(ex.getMessage());
                }
            }

            // Called when no usable answer arrives, e.g. no network or a reply Gson cannot
            // convert; none of the HTTP code checks above run then.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String errorMsg = t.getMessage();
                // Transport failures whose message contains "Failed" are replaced by a fixed text.
                // Other messages pass through unchanged.
                if (errorMsg != null && errorMsg.contains("Failed")) {
                    errorMsg = "Failed to connect with Rider Server";
                }
                // If the throwable has no message, the callback receives null.
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * Counts synchronously through the DAO on the calling thread.
     */
    public int getPendingOrderCount() {
        // Counts only rows whose flag is true.
        return orderDao.countByFlag(true);
    }

    public void resetOrders() {
        // Deletes only rows whose flag is true; unflagged rows stay.
        orderDao.deleteByFlag(true);
    }

    /**
     * Removes every row whatever its flag, unlike resetOrders.
     */
    public void deleteAllOrders() {
        orderDao.clearAll();
    }

    /**
     * Hands back the DAO's LiveData unchanged; observers get every row, flagged and unflagged
     * alike.
     */
    public LiveData<List<ConsignmentRecord>> getOrders() {
        return orderDao.observeAll();
    }

    /**
     * Looks up one row through findByKey; what comes back for an unknown key is decided by the
     * DAO.
     */
    public ConsignmentRecord getOrderByNumber(String number) {
        return orderDao.findByKey(number);
    }

    public ConsignmentRecord findOrder(String orderNumber) {
       // Uses getByKey, a separate DAO method from the findByKey used in getOrderByNumber.
       return orderDao.getByKey(orderNumber);
    }

    /**
     * The arguments go out as cn, user_id and user_type in that order, so orderService travels as
     * user_id and currentRegion as user_type.
     */
    public void fetchScannedOrder(String orderNumber, int orderService, int currentRegion, ApiCallback orderCallback) {
        this.callback = orderCallback;
        // Captured by the anonymous callback below for the same reason as in postOrders.
        final ApiCallback callback = orderCallback;
        // The result comes wrapped in ApiResult, and the code inside it decides success, not the
        // HTTP status.
        Call<ApiResult<ConsignmentRecord>> call = ApiClient.getInstance().fetchOrder(orderNumber, orderService, currentRegion);
        // request() builds the request without sending it, so the full URL with all three query
        // values is logged at error level before enqueue.
        Log.e("Server Call", "" + call.request().url());
        call.enqueue(new Callback<ApiResult<ConsignmentRecord>>() {
            @Override
            public void onResponse(Call<ApiResult<ConsignmentRecord>> call, Response<ApiResult<ConsignmentRecord>> response) {
                try {
                    // Check Response Code
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A 200 inside the body hands getData() to onSuccess, which is null
                            // when the body has no data field; 404, 401 and any other body code
                            // all end in onError with the body's message, e.g.
                            // {"statuscode":404,"message":"Not found"} reports "Not found".
                            ApiResult<ConsignmentRecord> orderResponse = response.body();
                            // Body codes other than 200 report the body's message as an error.
                            if (orderResponse.getCode() == 200) {
                                ConsignmentRecord order = orderResponse.getData();
                                // onSuccess receives the ConsignmentRecord itself; storing it
                                // locally is left to the caller, for instance through saveOrder.
                                callback.onSuccess(order);
                            } else if (orderResponse.getCode() == 404) {
                                callback.onError(orderResponse.getMessage());
                            } else if (orderResponse.getCode() == 401) {
                                callback.onError(orderResponse.getMessage());
                            } else {
                                callback.onError(orderResponse.getMessage());
                            }
                        } else {
                            // Error of Unhandled Response
                            callback.onError("Unknown Error Occured");
                        }
                    } else {
                        // Handle Server Error Responses
                        try {
                            // Listed codes report the HTTP reason phrase. Other codes report the
                            // raw error body.
                            String errorMsg = "";
                            // Example: HTTP 503 reports the reason phrase such as "Service
                            // Unavailable", while HTTP 422 reports the error body text as sent.
                            if (response.code() == 500) {
                                errorMsg = response.message();
                            } else if (response.code() == 404) {
                                errorMsg = response.message();
                            } else if (response.code() == 503) {
                                errorMsg = response.message();
                            } else if (response.code() == 400) {
                                errorMsg = response.message();
                            } else {
                                // With no error body this throws NullPointerException, not
                                // IOException, so it skips the catch just below and reaches the
                                // outer one.
                                errorMsg = response.errorBody().string();
                            }
                            callback.onError(errorMsg);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IOException while reading the body is passed on as its message.
                            callback.onError(e.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    String customError = "Message:  " + ex.getMessage() + "<br>\n" +
                            "Cause:  " + ex.getCause() + "<br>\n" +
                            "Stack Trace:  " + ex.getStackTrace()[0].toString() + "<br>\n" +
                            "Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber();
                    // This catch only sends the report. The callback receives neither success nor
                    // error after an exception here.
                    sendErrorEmail("WRDC Scanner Order Repository Line 192 Exception", customError);

                }
            }

            // Also reached when the reply cannot be converted to ApiResult, since conversion
            // happens before onResponse would run.
            @Override
            public void onFailure(Call<ApiResult<ConsignmentRecord>> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (errorMsg != null && errorMsg.contains("Failed")) {
                    errorMsg = "Failed to connect with Rider Server";
                }

                // Same substitution as in postOrders: a message containing "Failed to connect"
                // becomes the fixed text, while one such as "timeout" passes unchanged.
                callback.onError(errorMsg);
            }
        });
    }

    public void saveOrder(ConsignmentRecord order) {
        // Writes on the calling thread; any conflict handling belongs to the DAO.
        orderDao.insert(order);
    }

    // Sends an exception report through the server's e-mail endpoint; the result is ignored
    public void sendErrorEmail(String subject, String body) {
        // The report is a JSON object with ToEmail, Subject and Body keys; the method returns as
        // soon as the request is queued.
        JsonObject jsonReqParams = new JsonObject();
        // The recipient is fixed; callers choose only the subject and body.
        jsonReqParams.addProperty("ToEmail", "errors@mail.example");
        jsonReqParams.addProperty("Subject", subject);
        jsonReqParams.addProperty("Body", body);

        // Uses the same ApiClient instance as the order calls, so reports go to the same server.
        Call<JsonObject> responseCall = ApiClient.getInstance().sendEmail(jsonReqParams);
        // The outcome never reaches a callback and never calls sendErrorEmail again, so a failing
        // report cannot trigger another report.
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Check Response Code
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Check Response Code
                        if (response.code() == 200) {
                            JsonObject body = response.body();
                        } else if (response.code() == 400) {
                        }
                    }
                } else {
                    // Handle Server Error Responses
                    try {
                        String errorMsg = "";
                        // Codes 400, 500, 404 and 503 leave the error body unread; any other
                        // failing code reads it into a local.
                        if (response.code() == 400) {
                        } else if (response.code() == 500) {

                        } else if (response.code() == 404) {

                        } else if (response.code() == 503) {

                        } else {
                            // Reading the error body consumes it; an IOException from the read is
                            // only printed.
                            errorMsg = response.errorBody().string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                String errorMsg = t.getMessage();
                if (errorMsg != null && errorMsg.contains("Failed")) {
                    errorMsg = "Failed to connect with Rider Server";
                }
            }
        });
    }

    public void updateSyncFlag(boolean flag) {
        // Takes no key, so it applies to every row setFlag targets. updateOrderStatus narrows the
        // same change to one order.
        orderDao.setFlag(flag);
    }

    /**
     * Flags only the row keyed by orderNo; for an unknown key the DAO decides what happens.
     */
    public void updateOrderStatus(boolean flag, String orderNo) {
        orderDao.setFlagWithKey(flag, orderNo);
    }
}
