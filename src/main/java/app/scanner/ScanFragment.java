/*
 * Runs a barcode scanning screen that moves consignments and bags through warehouse steps. Camera
 * detections, after a beep and an optional clock check, and manual entries both reach
 * processBarcode, which picks a path from the mode flags read in onCreate and from the shape of
 * the code. Most paths stop the camera, show progressDialog and call a view model with an
 * ApiCallback, then resume the camera in that callback or in a dialog listener on this fragment. A
 * fetched order goes through pickOrder's status checks to OrderScanDialog, whose answers reach
 * onOrderAccepted or onSingleRejected; these choose a new status from the order's data and send it
 * through updateOrderStatus. onCreate and then onViewCreated must run before any scan, because the
 * view models, settings and progressDialog they set are used without null checks.
 */
package app.scanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import listener.ActivityHost;
import callback.ApiCallback;
import callback.DialogCallback;
import callback.ScanEventListener;

import camera.CameraSource;

import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;
import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.instacart.library.truetime.TrueTime;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.WRDCApplication;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.CameraSourcePreview;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.GraphicOverlay;

import app.dialog.AssignBagDialog;
import app.dialog.BagStatusDialog;
import app.dialog.ManifestBagStatusDialog;
import app.dialog.CityPickerDialog;
import app.dialog.CustomAlertDialog;
import app.dialog.DateTimeMismatchDialog;
import app.dialog.LoadingDialog;
import app.dialog.AssignOrdersToBagDialog;
import app.dialog.ManifestLockDialog;
import app.dialog.ManualEntryDialog;
import app.dialog.OrderStateDialog;
import app.dialog.OrderScanDialog;
import app.dialog.SingleReasonDialog;
import app.dialog.WarehouseCityDialog;
import app.dialog.WrongPackageDialog;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.consignment.TrackingRecord;
import app.consignment.Consignment;
import app.consignment.OrderStatus;
import app.consignment.ParcelableConsignment;
import app.consignment.WarehouseEntity;

import network.ConsignmentDetailsResponse;
import network.GroupBarcodeResponse;

import org.joda.time.DateTime;

import app.util.ToastUtils;

import tracker.BarcodeGraphic;
import tracker.BarcodeTrackerFactory;

import ui.ViewIds;

import app.prefs.ConsignmentUtils;
import app.prefs.LocationTracker;
import app.prefs.PrefsManager;
import app.prefs.ShipmentStatusList;
import app.prefs.UiHelper;

import app.viewmodel.GroupViewModel;
import app.viewmodel.RecordViewModel;
import app.viewmodel.SealViewModel;

/**
 * Implements the listener interfaces of the dialogs it opens, so each dialog is given this
 * instance and reports back to it. The same object is passed as the ScanEventListener to
 * BarcodeTrackerFactory, and its detections arrive in onBarcodeDetected. Location readings from
 * every LocationTracker created here arrive in onLatLngReceived.
 */
public final class ScanFragment extends Fragment implements ScanEventListener, OrderScanDialog.OrderScanListener,
        SingleReasonDialog.SingleRejectListener, ManualEntryDialog.ManualEntryListener, CustomAlertDialog.AlertCallback,
        AssignBagDialog.ConfirmListener, LocationTracker.LatLngCallback, DialogCallback, CityPickerDialog.CitySelectListener,
        OrderStateDialog.OrderStateListener, WrongPackageDialog.WrongPackageListener {
    /**
     * Static holder with no members. Its constructor is private, and this is the only instance
     * created in this class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set in onAttach from the host activity. onCreate calls setToolbarTitle on it, so onAttach
     * must run before onCreate.
     */
    private ActivityHost actionBarHost;

    /**
     * Drawn over the camera preview with one BarcodeGraphic per tracked code. isBarcodeAt
     * hit-tests its graphics, and requestCameraPermission anchors its Snackbar to it.
     */
    private GraphicOverlay<BarcodeGraphic> graphicOverlay;

    /**
     * Pinch detector, fed every touch through handleTouch; ScaleListener turns the finished pinch
     * into camera zoom.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * Tap detector, fed every touch through handleTouch; TapListener decides whether a confirmed
     * tap is consumed.
     */
    private GestureDetector tapDetector;

    /**
     * Null until createCameraSource runs with camera permission, and set back to null by
     * startCameraSource when a start fails. startCameraSource and the flash menu item skip their
     * camera work while it is null.
     */
    private CameraSource cameraSource;

    /**
     * Found in onViewCreated. releaseCamera and onPause only stop it, and onDestroy releases it.
     */
    private CameraSourcePreview cameraPreview;

    /**
     * Kept from onAttach and handed to BarcodeTrackerFactory in createCameraSource; onDetach
     * clears it.
     */
    private Context context;

    /**
     * Created in onViewCreated and played once per camera detection in handleBarcodeOnUi;
     * onDestroyView releases it and sets it to null.
     */
    private MediaPlayer beepPlayer;

    /**
     * While this is false and no city is chosen, onCitiesChanged opens the city picker by itself.
     * loadCities sets it before its request, and onCitiesChanged sets it when the list is null or
     * empty.
     */
    private boolean citiesRequested;

    /**
     * Handles order lookups, status updates, bag and container requests, local saves of orders and
     * statuses, and error and event reports.
     */
    private SealViewModel orderViewModel;

    /**
     * Supplies the city list and the current city record whose id becomes cityId.
     */
    private RecordViewModel cityViewModel;

    /**
     * Holds and fetches warehouses per city for WarehouseCityDialog.
     */
    private GroupViewModel manifestViewModel;

    /**
     * Created in onCreate and read on most paths without a null check; only submitPickedOrders
     * guards it.
     */
    private PrefsManager settings;

    /**
     * Created in onViewCreated and shown by nearly every request; each callback dismisses it.
     */
    private LoadingDialog progressDialog;

    /**
     * Mode flags from the fragment arguments. processBarcode tests them in this order, so when
     * more than one is set only the first applies.
     */
    private boolean isAssignBag;

    private boolean checkBagStatus;

    private boolean checkContainer;

    /**
     * Last location reading as "latitude,longitude" from onLatLngReceived. It is null until the
     * first reading arrives, and it is sent with every status update.
     */
    private String location;

    /**
     * Holds the user name from PrefsManager; assignManifestBag sends it as the terminal value.
     */
    private String terminalId;

    /**
     * User id from PrefsManager. It is sent with requests, compared with the manifest lock owner,
     * and stored on orders.
     */
    private int userId;

    /**
     * The user type from PrefsManager, passed unchanged to fetchOrders in pickOrder.
     */
    private int pickMode;

    /**
     * Decides in onResume whether to start the camera or to ask for permission again. It is set
     * from the check in onViewCreated and from onRequestPermissionsResult.
     */
    private boolean hasCameraPermission;

    /**
     * Found in onViewCreated.
     */
    private TextView scanCounterView;

    /**
     * The swipe control that opens manual entry after a clock check; its listener is attached at
     * the end of onViewCreated.
     */
    private Swipe_Button_View swipeButton;

    /**
     * Current torch state. onOptionsItemSelected flips it and sends the matching flash mode to
     * cameraSource.
     */
    private boolean torchOn;

    /**
     * Id of the selected city, reloaded from cityViewModel's current record by several callbacks
     * as a side effect. A value of 0 means no city is chosen, and the accept and reject paths act
     * only when it is above 0.
     */
    private int cityId;

    /**
     * Views found by findCachedView, keyed by id. clearViewCache empties it when the view is
     * destroyed.
     */
    public Map<Integer, View> viewCache;

    /**
     * Simple class name, used as the tag for camera and permission log lines.
     */
    private final String logTag = ScanFragment.class.getSimpleName();

    /**
     * Starts empty. isAllPicked replaces it with the view model's list of picked manifest orders,
     * and the bag assignment path and getPickedOrders read it.
     */
    private List<? extends ParcelableConsignment> pickedOrders = new ArrayList<>();

    /**
     * Text of the second value returned by fetchOrders in pickOrder, kept for onOrderAccepted,
     * which counts it as set when it contains "true". It is an empty string until the first fetch.
     */
    private String scanFlag = "";

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. This one
     * only creates the empty view cache.
     */
    public ScanFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Sends one status change for an order. The caller supplies both the status id and its display
     * name, and the name, comment and id are also handed to OrderStatusCallback, which answers the
     * request. Every caller in this class resumes the camera right after this returns, so scanning
     * restarts before the server replies.
     */
    private final void updateOrderStatus(String consignmentId, String statusName, int statusId, String comment, String reason, Consignment orderDetail) {
        // progressDialog is created in onViewCreated, so this and every other unguarded show() must run after
        // onViewCreated.
        this.progressDialog.show();
        // Starts a new location request. Its reading reaches the location field through
        // onLatLngReceived.
        new LocationTracker(getActivity(), this);
        // Timestamp from the device clock in the default time zone, written with US digits.
        // TrueTime is not used here, unlike in the scan clock check.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
        double weight = 0.0d;
        // If reading the weight throws, the order's weight is set to 0.0 so that later reads of
        // the same object succeed, and 0.0 is sent.
        try {
            weight = orderDetail.getWeight();
        } catch (Exception e) {
            orderDetail.setWeight(0.0d);
        }
        Log.e("Update Status:", consignmentId + " " + statusId + " Destination Warehouse id: " + orderDetail.getDestinationWarehouseId() + " Destination Warehouse : " + orderDetail.getDestinationWarehouse());
        // The float argument is 0.0f on this call, location may still be null, and the destination
        // warehouse comes from the order as fetched.
        this.orderViewModel.updateOrderStatusOnServer(consignmentId, statusId, this.userId, comment, reason, 0.0f, weight, this.location, dateTime, orderDetail.getDestinationWarehouseId(), new OrderStatusCallback(statusId, orderDetail, statusName, comment, this));
    }

    /**
     * Sends every consignment id collected in container mode as one JSON array. Each element
     * carries the container id that lookupContainer stored with ConsignmentUtils.setCount and the
     * name shown in the containerName view. Example: ids A1 and B2 with stored id 42 give two
     * objects, both with container_id 42 and the same container_name.
     */
    private final void submitPickedOrders() {
        LoadingDialog loadingDialog = this.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The container name is read back from the view that processBarcode filled when the
        // container was scanned.
        String containerName = ((TextView) findCachedView(ViewIds.containerName)).getText().toString();
        JsonArray orders = new JsonArray();
        for (String orderId : ConsignmentUtils.getPrefixes()) {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("container_id", ConsignmentUtils.getCount());
            requestParams.addProperty("container_name", containerName);
            requestParams.addProperty("consignment_id", orderId);
            PrefsManager prefsManager = this.settings;
            // When settings is null, updated_by becomes JSON null.
            requestParams.addProperty("updated_by", prefsManager != null ? Integer.valueOf(prefsManager.getUserId()) : null);
            orders.add(requestParams);
        }
        this.orderViewModel.assignContainer(orders, new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                // The error message is the first callback argument. The toast appends a fixed
                // suffix to it with no space in between.
                String message = (String) objects[0];
                Dialog dialog = progressDialog;
                dialog.dismiss();
                FragmentActivity activity = getActivity();
                ToastUtils.error(activity, message + "On Failure Main", Toast.LENGTH_LONG).show();
                resumeCameraScan();
            }

            @Override
            public void onSuccess(Object... response) {
                // Clearing the shared list on success means the next container starts empty. On
                // error the list is kept, so the same ids are still there for another submit.
                ConsignmentUtils.setPrefixes(new ArrayList<>());
                Toast.makeText(requireContext(), ConsignmentUtils.getTitle(), Toast.LENGTH_SHORT).show();
                Dialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                resumeCameraScan();
            }
        });
    }

    /**
     * Looks up an RB bag and shows BagStatusDialog with this fragment as its listener. On error
     * the camera resumes after a toast; on success this method does not resume it.
     */
    private void checkRiderBag(String bagId) {
        this.progressDialog.show();
        this.orderViewModel.getRiderBagStatus(bagId, new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                String message = (String) objects[0];
                ToastUtils.error(requireActivity(), message, Toast.LENGTH_LONG).show();
                resumeCameraScan();
            }

            @Override
            public void onSuccess(Object... objects) {
                // A result of the wrong type throws here and is only logged, and the progress
                // dialog is still dismissed below.
                try {
                    ConsignmentDetailsResponse bagStatus = (ConsignmentDetailsResponse) objects[0];
                    new BagStatusDialog(getActivity(), bagStatus, ScanFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Dialog dialog = progressDialog;
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the detection pipeline without starting it: each detected code gets a tracker from
     * BarcodeTrackerFactory, which draws on graphicOverlay and reports to this fragment. It is
     * only called once camera permission is granted, from onViewCreated or
     * onRequestPermissionsResult. startCameraSource starts the result.
     */
    @SuppressLint("InlinedApi")
    private final void createCameraSource() {
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(getActivity()).build();
        BarcodeTrackerFactory trackerFactory = new BarcodeTrackerFactory(this.graphicOverlay, this, this.context, false);
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(trackerFactory).build());
        // isOperational is false while the detector's native parts are not yet available on the
        // device. The source is still built after the warning.
        if (!barcodeDetector.isOperational()) {
            Log.w(this.logTag, "Detector dependencies are not yet available.");
            IntentFilter filter = new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW");
            requireActivity().registerReceiver(null, filter);
        }
        // Requests a 1600 x 1024 preview at 15 frames per second with continuous-picture focus.
        // The facing value 0 is passed to the builder as it stands.
        this.cameraSource = new CameraSource.Builder(getActivity(), barcodeDetector).setFacing(0).setRequestedPreviewSize(1600, 1024).setRequestedFps(15.0f).setFocusMode("continuous-picture").build();
    }

    /**
     * Claims a manifest bag for this user and terminal, then stores the orders it returns as
     * picked. processBarcode calls it for an MB code when no manifest orders are held, and
     * onConfirm calls it after AssignBagDialog is confirmed.
     */
    private final void assignManifestBag(final String bagId) {
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
        this.progressDialog.show();
        this.orderViewModel.scanManifestBag(bagId, this.userId, this.terminalId, dateTime, new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                String message = (String) objects[0];
                resumeCameraScan();
                // The camera resumes before the lock dialog opens, so scanning continues behind
                // the dialog.
                new ManifestLockDialog(getActivity(), message);
            }

            @Override
            public void onSuccess(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                try {
                    List<ParcelableConsignment> manifestOrders = (List<ParcelableConsignment>) objects[0];
                    List<ParcelableConsignment> validOrders = new ArrayList<>();
                    Toast toast;
                    // Entries whose consignment id contains "Start" are skipped. Each kept order
                    // gets the bag code as its label, which the bag assignment path later reads
                    // from the first picked order as the manifest id. Example: three returned
                    // entries, one with "Start" in its id, save two orders labelled with the bag
                    // code.
                    if (manifestOrders.size() > 0) {
                        for (ParcelableConsignment manifestOrder : manifestOrders) {
                            String orderId = manifestOrder.getConsignmentId();
                            if (!orderId.contains("Start")) {
                                manifestOrder.setLabel(bagId);
                                validOrders.add(manifestOrder);
                            }
                        }
                        orderViewModel.savePickedOrders(validOrders);
                        toast = ToastUtils.success(requireActivity(), "Scan Done!!", Toast.LENGTH_SHORT);
                    } else {
                        toast = ToastUtils.error(requireActivity(), "No order in manifest.", Toast.LENGTH_SHORT);
                    }
                    toast.show();
                    resumeCameraScan();
                } catch (Exception e) {
                    e.printStackTrace();
                    resumeCameraScan();
                }
            }
        });
    }

    /**
     * Same as checkRiderBag, but for MB codes, with the result shown in ManifestBagStatusDialog.
     */
    private final void checkManifestBag(String bagId) {
        // The progress dialog opens before the request; both callbacks dismiss it.
        this.progressDialog.show();
        this.orderViewModel.getManifestStatus(bagId, new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                String message = (String) objects[0];
                ToastUtils.error(requireActivity(), message, Toast.LENGTH_LONG).show();
                resumeCameraScan();
            }

            @Override
            public void onSuccess(Object... objects) {
                try {
                    GroupBarcodeResponse trackingResponse = (GroupBarcodeResponse) objects[0];
                    new ManifestBagStatusDialog(getActivity(), trackingResponse, ScanFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Dialog dialog = progressDialog;
                dialog.dismiss();
            }
        });
    }

    /**
     * Saves the order locally through the view model. The accept and reject paths call this before
     * some status updates, so the local copy holds any warehouse values set just before.
     */
    private final void saveOrderDetail(Consignment orderDetail) {
        this.orderViewModel.saveOrder(orderDetail);
    }

    /**
     * Fetches an order by consignment id and routes it by its current status id. Most outcomes
     * update the status or show a dialog and then resume the camera. The default case opens
     * OrderScanDialog, whose answers come back to onOrderAccepted or onOrderCancelled. The checks
     * run in a fixed order, so the scan status test comes before the tests for single statuses.
     */
    private final void pickOrder(final String consignmentId) {
        releaseCamera();
        this.progressDialog.show();
        this.orderViewModel.fetchOrders(consignmentId, this.userId, this.pickMode, new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                String message = (String) objects[0];
                resumeCameraScan();
                ToastUtils.error(requireActivity(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                try {
                    Consignment orderDetail = (Consignment) objects[0];
                    // The second result value is kept as text for onOrderAccepted, which looks for
                    // "true" in it.
                    scanFlag = objects[1].toString();
                    Log.e("skipTransitStatus", scanFlag);
                    Log.e("check4", " 1680" + orderDetail.getStatusName() + ":  " + orderDetail.getOrderStatusId());
                    Log.e("Order Deatail Origin", orderDetail.getOrigin());
                    Log.e("Order Deatail Dest", orderDetail.getDestination());
                    Number numberW = orderDetail.getOrderStatusId();
                    // A null status id throws here and ends in the catch below, which reports the
                    // error and resumes the camera. Status ids below 3, and 5, skip every branch
                    // and reach the incorrect package path at the bottom.
                    if (numberW.intValue() >= 3) {
                        Integer numW = orderDetail.getOrderStatusId();
                        if (numW == null || numW.intValue() != 5) {
                            Integer numW1 = orderDetail.getOrderStatusId();
                            // This test runs before the single-status tests. Any status of 3 or
                            // more other than 4 and 5 that has scan status 3 becomes DC Exception
                            // (13). Example: status 10 with scan status 3 is sent as 13 and never
                            // reaches the already-delivered alert.
                            if ((numW1 == null || numW1.intValue() != 4) && orderDetail.getScanStatus() == 3) {
                                String consignmentId = orderDetail.getConsignmentId();
                                updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                resumeCameraScan();
                                return;
                            }
                            Integer numW2 = orderDetail.getOrderStatusId();
                            // Each nested test peels off one status id, and the code for a
                            // matching id sits after the closing brace of its test. Read from the
                            // innermost test outward, the branches below handle 30, 25, 23, 13,
                            // 12, 11, 10, then 19, 20 and 22 together, then 14, 4 and 3.
                            if (numW2 == null || numW2.intValue() != 3) {
                                Integer numW3 = orderDetail.getOrderStatusId();
                                if (numW3 == null || numW3.intValue() != 4) {
                                    Integer numW4 = orderDetail.getOrderStatusId();
                                    if (numW4 == null || numW4.intValue() != 14) {
                                        Integer numW5 = orderDetail.getOrderStatusId();
                                        if (numW5 == null || numW5.intValue() != 19) {
                                            Integer numW6 = orderDetail.getOrderStatusId();
                                            if (numW6 == null || numW6.intValue() != 20) {
                                                Integer numW7 = orderDetail.getOrderStatusId();
                                                if (numW7 == null || numW7.intValue() != 22) {
                                                    Integer numW8 = orderDetail.getOrderStatusId();
                                                    if (numW8 == null || numW8.intValue() != 10) {
                                                        Integer numW9 = orderDetail.getOrderStatusId();
                                                        if (numW9 == null || numW9.intValue() != 11) {
                                                            Integer numW10 = orderDetail.getOrderStatusId();
                                                            if (numW10 == null || numW10.intValue() != 12) {
                                                                Integer numW11 = orderDetail.getOrderStatusId();
                                                                if (numW11 == null || numW11.intValue() != 13) {
                                                                    Integer numW12 = orderDetail.getOrderStatusId();
                                                                    if (numW12 == null || numW12.intValue() != 23) {
                                                                        Integer numW13 = orderDetail.getOrderStatusId();
                                                                        if (numW13 == null || numW13.intValue() != 25) {
                                                                            Integer numW14 = orderDetail.getOrderStatusId();
                                                                            if (numW14 == null || numW14.intValue() != 30) {
                                                                                // Prepares the order for the dialog. Its colour
                                                                                // comes from the local status summary, with a fixed
                                                                                // rgb fallback when there is none. A failure here is
                                                                                // reported but does not stop the dialog from
                                                                                // opening.
                                                                                try {
                                                                                    SealViewModel sealViewModel = orderViewModel;
                                                                                    Number statusNumber = orderDetail.getOrderStatusId();
                                                                                    OrderStatus orderStatus = sealViewModel.getSealSummary(statusNumber.intValue());
                                                                                    orderDetail.setStatusColor(orderStatus != null ? orderStatus.getStatusColor() : "rgb(102,51,255)");
                                                                                    orderDetail.setDestinationLocation(DateTime.now());
                                                                                    orderDetail.setUserId(userId);
                                                                                    orderDetail.setSynced(false);
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                    String message = StringsKt.trimIndent("\n                            Message:  " + e.getMessage() + "<br>\n                            Cause:  " + e.getCause() + "<br>\n                            Stack Trace:  " + e.getStackTrace()[0] + "<br>\n                            Stack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~" + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~" + e.getStackTrace()[0].getLineNumber() + "\n                            ");
                                                                                    orderViewModel.sendErrorReport("FullScreenScanFragment Line 874 Exception", message);
                                                                                }
                                                                                // The code and the order travel in the arguments.
                                                                                // Target request code 1 ties the dialog's answers to
                                                                                // this fragment. With setCancelable(false), back and
                                                                                // outside touches do not close it, so one of its own
                                                                                // actions must answer, and the camera stays stopped
                                                                                // until then.
                                                                                OrderScanDialog orderScanDialog = new OrderScanDialog();
                                                                                Bundle bundle = new Bundle();
                                                                                bundle.putString("barcode", orderDetail.getConsignmentId());
                                                                                bundle.putParcelable("order_detail", orderDetail);
                                                                                orderScanDialog.setArguments(bundle);
                                                                                orderScanDialog.setCancelable(false);
                                                                                orderScanDialog.setTargetFragment(ScanFragment.this, 1);
                                                                                FragmentManager fragmentManager = getParentFragmentManager();
                                                                                orderScanDialog.show(fragmentManager, "ScannedOrderDialog");
                                                                                return;
                                                                            }
                                                                            // Status 30: only a message and a resume, with no
                                                                            // status change.
                                                                            new WrongPackageDialog(getActivity(), "Use Transit to Hub Return flow from Portal", ScanFragment.this);
                                                                            resumeCameraScan();
                                                                            return;
                                                                        }
                                                                        // Status 25: the city ids are compared by value
                                                                        // here. The same city gives the hub flow message and
                                                                        // different cities give the outbound message.
                                                                        if (Objects.equals(orderDetail.getOriginCityId(), orderDetail.getDestinationCityId())) {
                                                                            new WrongPackageDialog(getActivity(), "Use Transit to Hub Flow from Portal", ScanFragment.this);
                                                                        } else {
                                                                            new WrongPackageDialog(getActivity(), "Use Transit Outbound", ScanFragment.this);
                                                                        }
                                                                        resumeCameraScan();
                                                                        return;
                                                                    }
                                                                    // Status 23: the camera is not resumed on this path.
                                                                    // The dialog gets this fragment as its listener, and
                                                                    // the event is logged.
                                                                    new OrderStateDialog(getActivity(), " Please handover to staff", false, true, ScanFragment.this);
                                                                    orderViewModel.logEvent(orderDetail.getConsignmentId(), "GetOrderDetailAllByCNum_WRDC", "Please hand over to staff at status id " + orderDetail.getOrderStatusId(), UiHelper.getCurrentTimestamp(), userId);
                                                                    return;
                                                                }
                                                                // Status 13: the order is already in DC Exception,
                                                                // so only an alert and a log line follow.
                                                                new CustomAlertDialog(getActivity(), "Order Status Change!!", "Package already in DC Exception state.", true, true, ScanFragment.this);
                                                                resumeCameraScan();
                                                                orderViewModel.logEvent(orderDetail.getConsignmentId(), "GetOrderDetailAllByCNum_WRDC", "Package already in DC Exception State", UiHelper.getCurrentTimestamp(), userId);
                                                                return;
                                                            }
                                                            // Status 12.
                                                            new CustomAlertDialog(getActivity(), "Order Status Change!!", "Package in Cancelled state.", true, true, ScanFragment.this);
                                                            orderViewModel.logEvent(orderDetail.getConsignmentId(), "GetOrderDetailAllByCNum_WRDC", "package status is cancelled", UiHelper.getCurrentTimestamp(), userId);
                                                            resumeCameraScan();
                                                            return;
                                                        }
                                                        // Status 11.
                                                        new CustomAlertDialog(getActivity(), "Order Status Change!!", "Package already Returned.", true, true, ScanFragment.this);
                                                        resumeCameraScan();
                                                        orderViewModel.logEvent(orderDetail.getConsignmentId(), "GetOrderDetailAllByCNum_WRDC", "Package already in Returned State", UiHelper.getCurrentTimestamp(), userId);
                                                        return;
                                                    }
                                                    // Status 10.
                                                    new CustomAlertDialog(getActivity(), "Order Status Change!!", "Package already Delivered.", true, true, ScanFragment.this);
                                                    resumeCameraScan();
                                                    orderViewModel.logEvent(orderDetail.getConsignmentId(), "GetOrderDetailAllByCNum_WRDC", "Package already in Delivered State", UiHelper.getCurrentTimestamp(), userId);
                                                    return;
                                                }
                                            }
                                        }
                                        // Status 19, 20 or 22: no update, only the transit dialog
                                        // and a log line.
                                        new WrongPackageDialog(getActivity(), "USE TRANSIT FLOW", ScanFragment.this);
                                        resumeCameraScan();
                                        orderViewModel.logEvent(orderDetail.getConsignmentId(), "GetOrderDetailAllByCNum_WRDC", "Use Transit Flow at status id " + orderDetail.getOrderStatusId() + " package scan from main scanner for different cities", UiHelper.getCurrentTimestamp(), userId);
                                        return;
                                    }
                                    // Status 14: the server picks the next status through
                                    // updateStatus, with no fixed target id.
                                    String consignmentId = orderDetail.getConsignmentId();
                                    updateStatus(consignmentId, orderDetail);
                                    resumeCameraScan();
                                    return;
                                }
                                String consignmentId = orderDetail.getConsignmentId();
                                // Status 4 moves to status 25.
                                updateOrderStatus(consignmentId, "Awaiting Linehaul Dispatch (Sort)", 25, "", "", orderDetail);
                                resumeCameraScan();
                                return;
                            }
                            String consignmentId = orderDetail.getConsignmentId();
                            // Status 3 becomes DC Exception with no alert.
                            updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                            resumeCameraScan();
                            return;
                        }
                    }
                    // Status below 3, or exactly 5: the order goes to DC Exception and an alert
                    // tells the user.
                    String consignmentId = orderDetail.getConsignmentId();
                    updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                    new CustomAlertDialog(getActivity(), "Order Status Change!!", "Incorrect Package.\nPackage status updated to DC Exception.", true, true, ScanFragment.this);
                    resumeCameraScan();
                    return;
                } catch (Exception e) {
                    // Any exception in the routing, including a missing result or a null status
                    // id, is reported with its first stack frame, shown as a toast, and followed
                    // by a camera resume.
                    e.printStackTrace();
                    String message = StringsKt.trimIndent("\n                        Message:  " + e.getMessage() + "<br>\n                        Cause:  " + e.getCause() + "<br>\n                        Stack Trace:  " + e.getStackTrace()[0] + "<br>\n                        Stack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~" + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~" + e.getStackTrace()[0].getLineNumber() + "\n                        ");
                    orderViewModel.sendErrorReport("FullScreenScanFragment Line 889 Exception", message);
                    ToastUtils.error(requireActivity(), "Order detail not fetched from server", Toast.LENGTH_LONG).show();
                    resumeCameraScan();
                }
            }
        });
    }

    /**
     * Runs on the UI thread for each detection that onBarcodeDetected posts. The beep plays before
     * any check, so it also sounds for a code that the clock check then rejects.
     */
    private static final void handleBarcodeOnUi(ScanFragment fragment, Barcode barcode) {
        fragment.beepPlayer.start();
        PrefsManager prefsManager = fragment.settings;
        // Which of the two barcode fields is used follows the isBarcodeDisplayValue setting.
        // Surrounding whitespace is trimmed before any prefix or regex test sees the value.
        String barcodeValue = (prefsManager.isBarcodeDisplayValue() ? barcode.displayValue : barcode.rawValue).toString().trim();
        // The clock check runs only when both TrueTime.isInitialized() and isTimeChecking() hold.
        // Otherwise every detection goes straight to processBarcode.
        if (TrueTime.isInitialized()) {
            if (fragment.settings.isTimeChecking()) {
                // The fixed GMT+05:00 zone only shapes the two strings shown in the mismatch
                // dialog. The difference itself comes from epoch milliseconds and does not depend
                // on the zone.
                DateFormat format = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone("GMT+05:00"));
                Date time = Calendar.getInstance().getTime();
                String deviceTime = format.format(time);
                Date trueDate = TrueTime.now();
                String trueTime = format.format(trueDate);
                // The difference is device clock minus TrueTime.now(), in whole seconds. A fast
                // device gives a positive value and a slow one a negative value.
                long seconds = (time.getTime() - trueDate.getTime()) / 1000;
                // Integer division truncates toward zero, so hours is 0 for any difference from
                // -3,599 to 3,599 s. hours / 24 can only be nonzero when hours is, so the test
                // comes down to hours != 0. Example: 50 minutes fast gives 3,000 s and 0 hours,
                // and the code goes on; 2 hours slow gives -7,200 s and -2 hours, and the dialog
                // opens.
                long hours = seconds / 60 / 60;
                if (hours / 24 != 0L || hours != 0L) {
                    new DateTimeMismatchDialog(fragment.getActivity(), deviceTime, trueTime);
                    // Returning here skips processBarcode, so releaseCamera is not called for a
                    // rejected code and the camera keeps running.
                    return;
                }
            }
        }
        fragment.processBarcode(barcodeValue);
    }

    /**
     * Finishes the host activity when the user confirms the no-permission dialog, so the screen
     * does not stay open without a camera.
     */
    private static final void onPermissionDeniedClick(ScanFragment fragment, DialogInterface dialog, int which) {
        fragment.requireActivity().finish();
    }

    /**
     * Converts a raw screen point to overlay coordinates by subtracting the overlay's screen
     * offset and dividing by its scale factors. A graphic whose box contains the point returns
     * true at once. When no box contains it, the result is still true once any graphic gives a
     * squared distance below Float.MAX_VALUE. Example: overlay at (0, 200) with scale 2, a tap at
     * (300, 600) tests point (150, 200).
     */
    private final boolean isBarcodeAt(float rawX, float rawY) {
        int[] overlayPosition = new int[2];
        this.graphicOverlay.getLocationOnScreen(overlayPosition);
        float x = (rawX - overlayPosition[0]) / this.graphicOverlay.getWidthScaleFactor();
        float y = (rawY - overlayPosition[1]) / this.graphicOverlay.getHeightScaleFactor();
        Barcode closest = null;
        float closestDistance = Float.MAX_VALUE;
        for (BarcodeGraphic graphic : this.graphicOverlay.getGraphics()) {
            Barcode candidate = graphic.getBarcode();
            if (candidate.getBoundingBox().contains((int) x, (int) y)) {
                return true;
            }
            float dx = x - candidate.getBoundingBox().centerX();
            float dy = y - candidate.getBoundingBox().centerY();
            float distance = (dx * dx) + (dy * dy);
            if (distance < closestDistance) {
                closest = candidate;
                closestDistance = distance;
            }
        }
        return closest != null;
    }

    /**
     * When the observed status list is empty, fills it with the built-in ShipmentStatusList
     * entries through the view model. A non-empty list is left alone.
     */
    private static final void onOrderStatusesChanged(ScanFragment fragment, List list) {
        if (list.size() <= 0) {
            List<OrderStatus> statuses = new ShipmentStatusList().getStatuses();
            fragment.orderViewModel.saveOrderStatuses(statuses);
        }
    }

    /**
     * Reacts to the city list. With a non-empty list it reloads cityId from the current record,
     * and it opens the picker, after stopping the camera, only when that id is 0 and
     * citiesRequested is still false. A null or empty list resets cityId to 0 and marks cities as
     * requested.
     */
    private static final void onCitiesChanged(ScanFragment fragment, List list) {
        if (list == null) {
            Log.w("Cities null From Server", "Live Data Cities Null");
        } else {
            Log.w("Cities List Size", "" + list.size());
            if (list.size() > 0) {
                RecordViewModel cityViewModel = fragment.cityViewModel;
                // The assignment inside the test updates cityId even when the picker is not shown.
                if ((fragment.cityId = cityViewModel.getCurrentRecord().getId()) == 0 && !fragment.citiesRequested) {
                    fragment.releaseCamera();
                    new CityPickerDialog(fragment.getActivity(), fragment, fragment.cityViewModel).showCityDialog();
                }
                return;
            }
            Log.w("Cities List From Server", "" + list.size());
        }
        fragment.cityId = 0;
        fragment.citiesRequested = true;
    }

    /**
     * Both detectors are called before their results are combined, so each sees every event.
     * Writing the two calls inside one || would skip the tap detector whenever the scale detector
     * returned true.
     */
    private static final boolean handleTouch(ScanFragment fragment, View view, MotionEvent event) {
        boolean scaleHandled = fragment.scaleDetector.onTouchEvent(event);
        boolean tapHandled = fragment.tapDetector.onTouchEvent(event);
        return scaleHandled || tapHandled;
    }

    /**
     * Hides the container panel and resumes scanning before the request goes out.
     * submitPickedOrders resumes the camera again in both of its callbacks.
     */
    private static final void onSubmitClick(ScanFragment fragment, View view) {
        ConstraintLayout clContainer = (ConstraintLayout) fragment.findCachedView(ViewIds.clContainer);
        clContainer.setVisibility(View.GONE);
        fragment.resumeCameraScan();
        fragment.submitPickedOrders();
    }

    /**
     * Closes the scanned-orders panel and resumes the camera. The collected ids stay in
     * ConsignmentUtils for a later submit.
     */
    private static final void onOrdersClick(ScanFragment fragment, View view) {
        ConstraintLayout clOrders = (ConstraintLayout) fragment.findCachedView(ViewIds.clOrders);
        clOrders.setVisibility(View.GONE);
        fragment.resumeCameraScan();
    }

    /**
     * Stops the preview without releasing it, so startCameraSource can start it again with the
     * same cameraSource. processBarcode calls this before routing any code.
     */
    private final void releaseCamera() {
        CameraSourcePreview cameraSourcePreview = this.cameraPreview;
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    /**
     * True only when the view model reports a nonzero manifest order count equal to the number of
     * picked manifest orders. It also refreshes pickedOrders, which the bag path then reads at
     * index 0; that index exists because the sizes matched and were nonzero. Example: 4 orders
     * with 4 picked gives true; 4 with 3 picked, or 0 orders, gives false.
     */
    private final boolean isAllPicked() {
        int orderCount = this.orderViewModel.getManifestOrderCount();
        boolean allPicked = false;
        if (orderCount != 0) {
            List<ParcelableConsignment> pickedList = this.orderViewModel.getPickedManifestOrdersList();
            this.pickedOrders = pickedList;
            if (orderCount == pickedList.size()) {
                allPicked = true;
            }
        }
        return allPicked;
    }

    /**
     * Both request paths use code 2, which onRequestPermissionsResult expects. On the snackbar path the request waits
     * until the user taps OK.
     */
    private final void requestCameraPermission() {
        Log.w(this.logTag, "Camera permission is not granted. Requesting permission");
        final String[] permissions = {Manifest.permission.CAMERA};
        // shouldShowRequestPermissionRationale is true after an earlier denial where the user did
        // not choose never to be asked again, and only then is the explanation shown first.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            requestPermissions(permissions, 2);
            return;
        }
        View.OnClickListener onClickListener = clicked -> onPermissionRequestClick(this, permissions, clicked);
        Snackbar.make(this.graphicOverlay, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, onClickListener).show();
    }

    /**
     * Snackbar action that asks for the camera again with request code 2.
     */
    private static final void onPermissionRequestClick(ScanFragment fragment, String[] permissions, View view) {
        fragment.requestPermissions(permissions, 2);
    }

    /**
     * Restarts after a code has been handled. It only calls startCameraSource, so it starts
     * nothing while cameraSource is null.
     */
    private final void resumeCameraScan() {
        startCameraSource();
    }

    /**
     * Routes one scanned or typed code. The camera is stopped first; each path then resumes it,
     * starts a request whose callbacks resume it, or opens a dialog. Mode precedence is
     * isAssignBag, then checkBagStatus, then checkContainer, then normal picking, the same order
     * onCreate uses for the toolbar title.
     */
    @SuppressLint("SetTextI18n")
    private final void processBarcode(String barcode) {
        // Upper-casing with the default locale lets lower-case input match the upper-case prefixes
        // and the pattern below.
        Locale locale = Locale.getDefault();
        String upperCase = barcode.toUpperCase(locale);
        try {
            releaseCamera();
            // A code containing commas is cut down to its first match of D, Z, an optional B and
            // seven digits; with no match the whole text goes on. Example: "ab,dzb1234567,x"
            // becomes "DZB1234567".
            if (upperCase.contains(",")) {
                Matcher matcher = Pattern.compile("[D][Z][B]?\\d{7}").matcher(upperCase);
                if (matcher.find()) {
                    upperCase = matcher.group(0);
                }
            }
            // Bag assignment mode: only RB codes go on, and only once every manifest order is
            // picked.
            if (this.isAssignBag) {
                if (upperCase.startsWith("RB")) {
                    if (isAllPicked()) {
                        // A bare "RB" with nothing after it is refused with a warning.
                        if (Objects.equals(upperCase, "RB")) {
                            resumeCameraScan();
                            ToastUtils.warning(requireActivity(), "Please Enter Complete Bag ID.").show();
                            return;
                        }
                        PrefsManager prefsManager = this.settings;
                        // Without route QR, the first picked order's label, which
                        // assignManifestBag set to the manifest bag code, is checked for a lock
                        // before the rider bag is assigned.
                        if (!prefsManager.isRouteQr()) {
                            String manifestId = this.pickedOrders.get(0).getLabel();
                            this.progressDialog.show();
                            final String bagId = upperCase;
                            this.orderViewModel.getManifestStatus(manifestId, new ApiCallback() {
                                @Override
                                public void onError(Object... objects) {
                                    Dialog dialog = progressDialog;
                                    dialog.dismiss();
                                    resumeCameraScan();
                                    String message = (String) objects[0];
                                    ToastUtils.error(requireActivity(), message, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onSuccess(Object... objects) {
                                    Dialog dialog = progressDialog;
                                    dialog.dismiss();
                                    try {
                                        GroupBarcodeResponse manifestStatus = (GroupBarcodeResponse) objects[0];
                                        Boolean lockedStatus = manifestStatus.getLockedStatus();
                                        // The assignment dialog opens only when the manifest is
                                        // locked by this user. A null lock flag throws when
                                        // unboxed and is caught, which skips both dialogs; the
                                        // camera resumes either way.
                                        Integer lockedBy = lockedStatus ? manifestStatus.getLockedBy() : null;
                                        if (lockedStatus && lockedBy != null && lockedBy.intValue() == userId) {
                                            new AssignOrdersToBagDialog(getActivity(), bagId, getPickedOrders());
                                        } else {
                                            String message = "This manifest is unlocked/override by Admin. It is picked/locked by " + manifestStatus.getLockedByName();
                                            new ManifestLockDialog(getActivity(), message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    resumeCameraScan();
                                }
                            });
                            return;
                        }
                        // In route QR mode the bag is assigned at once, with no lock check.
                        new AssignOrdersToBagDialog(getActivity(), upperCase, (List<ParcelableConsignment>) this.pickedOrders);
                    } else {
                        // When orders are still unpicked, the alert is the only result and the
                        // camera resumes below.
                        new CustomAlertDialog(getActivity(), "Assigning Bag!!", "Items are not picked. Please pick all items.", false, true, this);
                    }
                    resumeCameraScan();
                    return;
                }
                resumeCameraScan();
                ToastUtils.warning(requireActivity(), "It's not a rider bag. Please scan rider bag for assign orders.").show();
                return;
            }
            // Bag status mode: RB codes go to checkRiderBag and MB codes to checkManifestBag;
            // anything else is refused.
            if (this.checkBagStatus) {
                if (upperCase.startsWith("RB")) {
                    checkRiderBag(upperCase);
                    return;
                } else {
                    if (upperCase.startsWith("MB")) {
                        checkManifestBag(upperCase);
                        return;
                    }
                    resumeCameraScan();
                    ToastUtils.warning(requireActivity(), "It's not a rider/manifest bag. Please scan rider/manifest bag for check Bag Status.").show();
                    return;
                }
            }
            // Container mode: any code that is not a valid consignment id is taken as a container
            // name and looked up. Consignment ids are collected in ConsignmentUtils' shared list
            // for submitPickedOrders. The camera is not resumed on this path; the panel's close
            // and submit buttons resume it.
            if (this.checkContainer) {
                if (!ConsignmentUtils.instance.isValidConsignmentId(upperCase)) {
                    ((TextView) findCachedView(ViewIds.containerName)).setText(upperCase);
                    lookupContainer(upperCase);
                    return;
                }
                ConstraintLayout clOrders = (ConstraintLayout) findCachedView(ViewIds.clOrders);
                clOrders.setVisibility(View.VISIBLE);
                // A duplicate is refused with a toast, so each id appears once in the list sent by
                // submitPickedOrders.
                if (ConsignmentUtils.getPrefixes().contains(upperCase)) {
                    Toast.makeText(requireContext(), "Already Scanned", Toast.LENGTH_SHORT).show();
                    return;
                }
                ConsignmentUtils.getPrefixes().add(upperCase);
                // The list text puts a newline before every id. Example: ids A1 and B2 give a
                // newline, A1, a newline, B2, and the count label reads "2 Orders".
                String orders = "";
                Iterator iterator = ConsignmentUtils.getPrefixes().iterator();
                while (iterator.hasNext()) {
                    orders = orders + "\n" + (String) iterator.next();
                }
                ((TextView) findCachedView(ViewIds.ordersList)).setText(orders);
                ((TextView) findCachedView(ViewIds.ordersCount)).setText(ConsignmentUtils.getPrefixes().size() + " Orders");
                return;
            }
            // Normal mode: a valid consignment id is fetched and routed by pickOrder before any
            // bag test.
            if (ConsignmentUtils.instance.isValidConsignmentId(upperCase)) {
                Log.e("check4", "1440  cnVerified");
                pickOrder(upperCase);
                return;
            }
            // An RB code cannot start picking in normal mode.
            if (upperCase.startsWith("RB")) {
                resumeCameraScan();
                ToastUtils.warning(requireActivity(), "It's not a Manifest bag. Please scan Manifest bag for picking orders.").show();
                return;
            }
            // With no manifest orders held, only an MB code starts a manifest, and not while route
            // QR mode is on. Any other code is dropped and scanning resumes.
            if (this.orderViewModel.getManifestOrderCount() <= 0) {
                if (upperCase.startsWith("MB")) {
                    if (this.settings.isRouteQr()) {
                        resumeCameraScan();
                        ToastUtils.warning(requireActivity(), "You already start individual order scan. So, can't scan RouteQR").show();
                        return;
                    }
                    assignManifestBag(upperCase);
                    return;
                }
                resumeCameraScan();
                return;
            }
            // With manifest orders already held, route QR mode refuses the code.
            if (this.settings.isRouteQr()) {
                resumeCameraScan();
                ToastUtils.warning(requireActivity(), "You already start individual order scan. So, can't scan RouteQR").show();
                return;
            }
            // Otherwise the code opens AssignBagDialog, and its confirmation reaches onConfirm
            // with the code to claim.
            new AssignBagDialog(getActivity(), upperCase, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to advance the order without naming a target status; pickOrder uses it for
     * status 14. On success the returned status value is shown and the local copy is refreshed
     * through updateLocalOrder. The camera resumes and the progress dialog closes in both
     * outcomes.
     */
    private final void updateStatus(final String consignmentId, final Consignment orderDetail) {
        this.progressDialog.show();
        Log.e("Update Status:", consignmentId + " " + orderDetail.getOrderStatusId() + " Destination Warehouse id: " + orderDetail.getDestinationWarehouseId() + " Destination Warehouse : " + orderDetail.getDestinationWarehouse());
        this.orderViewModel.updateStatus(consignmentId, this.userId, new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                String message = (String) objects[0];
                ToastUtils.error(requireActivity(), message, Toast.LENGTH_LONG).show();
                Dialog dialog = progressDialog;
                dialog.dismiss();
                resumeCameraScan();
            }

            @Override
            public void onSuccess(Object... objects) {
                try {
                    Object status = objects[0];
                    Log.e("API Service Debriefer", status.toString());
                    Log.e("API Service Debriefer", objects.toString());
                    // The first reply value is shown as text, whatever its type.
                    ToastUtils.success(requireActivity(), "Status Updated to " + status, Toast.LENGTH_LONG).show();
                    updateLocalOrder(orderDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = StringsKt.trimIndent("\n                        Message:  " + e.getMessage() + "<br>\n                        Cause:  " + e.getCause() + "<br>\n                        Stack Trace:  " + e.getStackTrace()[0] + "<br>\n                        Stack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~" + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~" + e.getStackTrace()[0].getLineNumber() + "\n                        ");
                    orderViewModel.sendErrorReport("FullScreenScanFragment Line 953 Exception", message);
                }
                resumeCameraScan();
                Dialog dialog = progressDialog;
                dialog.dismiss();
            }
        });
    }

    /**
     * Starts the preview on the existing cameraSource and never creates one. After a failed start,
     * which releases cameraSource and sets it to null, later resumes do nothing until
     * createCameraSource runs again from onViewCreated or a permission grant.
     */
    @SuppressLint("MissingPermission")
    private final void startCameraSource() {
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity());
        // Any other result only shows the error dialog (request code 9001); starting is still
        // attempted.
        if (availability != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(requireActivity(), availability, 9001);
            errorDialog.show();
        }
        if (this.cameraSource != null) {
            try {
                // Starting needs cameraPreview from onViewCreated; the overlay is passed along so
                // detections can be drawn over the preview.
                this.cameraPreview.start(this.cameraSource, this.graphicOverlay);
            } catch (IOException e) {
                Log.e(this.logTag, "Unable to start camera source.", e);
                this.cameraSource.release();
                this.cameraSource = null;
            }
        }
    }

    /**
     * Recolours the order from the local status summary of its current status id and saves it. If
     * getSealSummary returns null the call throws, the exception is caught and the order is not
     * saved.
     */
    private final void updateLocalOrder(Consignment orderDetail) {
        try {
            Number statusNumber = orderDetail.getOrderStatusId();
            orderDetail.setStatusColor(this.orderViewModel.getSealSummary(statusNumber.intValue()).getStatusColor());
            this.orderViewModel.saveOrder(orderDetail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a scanned container name to its id. On success the container panel appears and the
     * id is stored with ConsignmentUtils.setCount, where submitPickedOrders reads it as
     * container_id. On success the camera is not resumed. Example: a reply of 42 shows a toast
     * reading "42 ID".
     */
    private final void lookupContainer(final String containerName) {
        LoadingDialog loadingDialog = this.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("container_name", containerName);
        this.orderViewModel.lookupContainer(requestParams, new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                String message = (String) objects[0];
                Dialog dialog = progressDialog;
                dialog.dismiss();
                FragmentActivity activity = getActivity();
                ToastUtils.error(activity, message, Toast.LENGTH_LONG).show();
                resumeCameraScan();
            }

            @Override
            public void onSuccess(Object... response) {
                ConstraintLayout clContainer = (ConstraintLayout) findCachedView(ViewIds.clContainer);
                clContainer.setVisibility(View.VISIBLE);
                Dialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The cast expects an Integer as the first reply value; anything else throws
                // inside the callback.
                int containerId = (Integer) response[0];
                ConsignmentUtils.setCount(containerId);
                ConsignmentUtils consignmentUtils = ConsignmentUtils.instance;
                Context requireContext = requireContext();
                consignmentUtils.showToast(requireContext, containerId + " ID");
            }
        });
    }

    /**
     * Manual entries take the same route as camera codes but skip the beep and the clock check in
     * handleBarcodeOnUi. The swipe that opens manual entry runs its own clock check; the menu item
     * does not.
     */
    @Override
    public void onConsignmentEntered(String consignmentId) {
        processBarcode(consignmentId);
    }

    @Override
    public void onOkClicked() {
    }

    /**
     * Dialog listener that restarts scanning when a dialog given this fragment reports it has
     * closed.
     */
    @Override
    public void onDialogClosed() {
        resumeCameraScan();
    }

    /**
     * Answers a rejection with its reason from SingleReasonDialog, sending the order's reason as
     * the comment. Status 6 becomes Awaiting Return (9); statuses 4, 19 and 20 become QC Rejected
     * - Hub (6); statuses 7, 8, 9 and 14 to 18 become DC Exception (13); any other or null status
     * changes nothing. Only the first two groups save the order locally before the update.
     */
    @Override
    public void onSingleRejected(Consignment orderDetail) {
        statusCheck:
        {
            try {
                RecordViewModel cityViewModel = this.cityViewModel;
                // cityId is reloaded from the current record. A value of 0 or less means no city
                // is chosen, and then only the warning below is shown.
                if ((cityId = cityViewModel.getCurrentRecord().getId()) > 0) {
                    new LocationTracker(getActivity(), this);
                    Integer numW = orderDetail.getOrderStatusId();
                    if (numW == null || numW.intValue() != 4) {
                        Integer numW1 = orderDetail.getOrderStatusId();
                        if (numW1 == null || numW1.intValue() != 19) {
                            Integer numW2 = orderDetail.getOrderStatusId();
                            if (numW2 == null || numW2.intValue() != 20) {
                                Integer numW3 = orderDetail.getOrderStatusId();
                                if (numW3 == null || numW3.intValue() != 6) {
                                    Integer numW4 = orderDetail.getOrderStatusId();
                                    if (numW4 == null || numW4.intValue() != 7) {
                                        Integer numW5 = orderDetail.getOrderStatusId();
                                        if (numW5 == null || numW5.intValue() != 8) {
                                            Integer numW6 = orderDetail.getOrderStatusId();
                                            if (numW6 == null || numW6.intValue() != 9) {
                                                Integer numW7 = orderDetail.getOrderStatusId();
                                                if (numW7 == null || numW7.intValue() != 14) {
                                                    Integer numW8 = orderDetail.getOrderStatusId();
                                                    if (numW8 == null || numW8.intValue() != 15) {
                                                        Integer numW9 = orderDetail.getOrderStatusId();
                                                        if (numW9 == null || numW9.intValue() != 16) {
                                                            Integer numW10 = orderDetail.getOrderStatusId();
                                                            if (numW10 == null || numW10.intValue() != 17) {
                                                                Integer numW11 = orderDetail.getOrderStatusId();
                                                                if (numW11 == null || numW11.intValue() != 18) {
                                                                    // A status not listed leaves through the label to
                                                                    // the final resume without any update.
                                                                    break statusCheck;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached for statuses 7, 8, 9 and 14 to 18.
                                    String consignmentId = orderDetail.getConsignmentId();
                                    updateOrderStatus(consignmentId, "DC Exception", 13, orderDetail.getReason(), "", orderDetail);
                                    resumeCameraScan();
                                    return;
                                }
                                // Reached for status 6.
                                saveOrderDetail(orderDetail);
                                String consignmentId = orderDetail.getConsignmentId();
                                updateOrderStatus(consignmentId, "Awaiting Return", 9, orderDetail.getReason(), "", orderDetail);
                                resumeCameraScan();
                                return;
                            }
                        }
                    }
                    // Reached for statuses 4, 19 and 20.
                    saveOrderDetail(orderDetail);
                    String consignmentId = orderDetail.getConsignmentId();
                    updateOrderStatus(consignmentId, "QC Rejected - Hub", 6, orderDetail.getReason(), "", orderDetail);
                    resumeCameraScan();
                    return;
                }
                ToastUtils.warning(requireActivity(), "Something wrong with App City. Please Clear App Data and Login Again.").show();
            } catch (Exception e) {
                e.printStackTrace();
                resumeCameraScan();
            }
        }
        // Every path that does not return ends here, including the no-city warning and the catch.
        resumeCameraScan();
    }

    /**
     * The result of getActivity() is cast to MainActivity for toolbar titles, so any other host
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        // The host must be a MainActivity; the cast below fails for any other activity.
        super.onAttach(context);
        this.context = context;
        this.actionBarHost = (MainActivity) getActivity();
    }

    /**
     * Reads the mode flags from the arguments, all false when there are none, and sets the toolbar
     * title in the same order of precedence that processBarcode uses. It then creates the
     * fragment-scoped view models and copies the user id, user name and user type from
     * PrefsManager.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getBoolean returns false for a missing key, so a bundle without a flag leaves that mode
        // off.
        if (getArguments() != null) {
            this.isAssignBag = requireArguments().getBoolean("isAssignBag");
            this.checkBagStatus = requireArguments().getBoolean("checkBagStatus");
            this.checkContainer = requireArguments().getBoolean("checkContainer");
        }
        if (this.isAssignBag) {
            this.actionBarHost.setToolbarTitle("Assign to Bag");
        } else if (this.checkBagStatus) {
            this.actionBarHost.setToolbarTitle("Check Bag/Manifest State");
        } else if (this.checkContainer) {
            this.actionBarHost.setToolbarTitle("Container Assignment");
        } else {
            this.actionBarHost.setToolbarTitle(getString(R.string.scan_fragment));
        }
        // Requests a location reading; the result arrives in onLatLngReceived.
        new LocationTracker(getActivity(), this);
        // The view models are scoped to this fragment. onViewCreated and the scan routing use them without
        // null checks.
        this.orderViewModel = new ViewModelProvider(this).get(SealViewModel.class);
        this.cityViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        this.manifestViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        PrefsManager prefsManager = new PrefsManager(getActivity());
        this.settings = prefsManager;
        this.userId = prefsManager.getUserId();
        this.terminalId = prefsManager.getUserName();
        this.pickMode = prefsManager.getUserType();
        prefsManager.getUserName();
    }

    /**
     * Fetches the city list and, if the current record still has id 0, stops the camera and opens
     * the city picker. It shows progressDialog at once, so it must run after onViewCreated creates
     * it. It returns Kotlin's Unit.
     */
    public final Unit loadCities() {
        this.progressDialog.show();
        this.citiesRequested = true;
        RecordViewModel cityViewModel = this.cityViewModel;
        cityViewModel.fetchCities(new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                // On error the camera is stopped rather than resumed, and only the toast follows.
                releaseCamera();
                String message = (String) objects[0];
                ToastUtils.error(requireActivity(), "Cities Not Getting " + message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                RecordViewModel recordViewModel = ScanFragment.this.cityViewModel;
                TrackingRecord selectedCity = recordViewModel.getCurrentRecord();
                // cityId is taken from the current record after the fetch; 0 means none is chosen
                // yet.
                cityId = selectedCity.getId();
                if (cityId == 0) {
                    releaseCamera();
                    new CityPickerDialog(getActivity(), ScanFragment.this, ScanFragment.this.cityViewModel).showCityDialog();
                }
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu carries the city, flash and manual entry items handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.barcode_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Returns the inflated layout without attaching it; onViewCreated wires it up.
        return inflater.inflate(R.layout.fragment_barcode_layout, viewGroup, false);
    }

    /**
     * Returns the list held in pickedOrders itself, not a copy, after an unchecked cast. It is
     * only as current as the last isAllPicked call.
     */
    public final List<ParcelableConsignment> getPickedOrders() {
        return (List<ParcelableConsignment>) this.pickedOrders;
    }

    @Override
    public void onOrderCancelled(Consignment orderDetail) {
        // Cancelling in OrderScanDialog asks for a reason first, and the answer arrives in
        // onSingleRejected.
        new SingleReasonDialog(getActivity(), orderDetail, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the preview, whereas onPause and releaseCamera only stop it.
        CameraSourcePreview cameraSourcePreview = this.cameraPreview;
        if (cameraSourcePreview != null) {
            cameraSourcePreview.release();
        }
    }

    /**
     * Fetches the warehouses for the given city, then opens WarehouseCityDialog for that city.
     * onCitySelected calls it when no warehouses are stored yet. Neither callback touches the
     * camera.
     */
    public final void loadBagOrders(final int cityId) {
        this.progressDialog.show();
        GroupViewModel manifestViewModel = this.manifestViewModel;
        manifestViewModel.fetchWarehouses(cityId, new ApiCallback() {
            @Override
            public void onError(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                String message = (String) objects[0];
                ToastUtils.error(requireActivity(), message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object... objects) {
                Dialog dialog = progressDialog;
                dialog.dismiss();
                new WarehouseCityDialog(getActivity(), cityId, ScanFragment.this.manifestViewModel).showDialog();
            }
        });
    }

    /**
     * Answers an accepted order from OrderScanDialog by choosing its next status from its current
     * status id, cityId, its city ids, return type, scan status, attempts and scanFlag. Status 6
     * or 7 gives Awaiting Dispatch (7), 9 gives Awaiting Return (9), 8 or 15 gives DC Exception
     * (13), and 17 gives Ready for Delivery with id -1. Statuses 4, 14, 16, 19 and 20 run the
     * checks below, and any other or null status sends nothing.
     */
    @Override
    public void onOrderAccepted(Consignment orderDetail) {
        statusCheck:
        {
            try {
                RecordViewModel cityViewModel = this.cityViewModel;
                if ((cityId = cityViewModel.getCurrentRecord().getId()) > 0) {
                    // The weight is read only to see whether it throws; on failure it is set to
                    // 0.0 before updateOrderStatus reads it.
                    try {
                        orderDetail.getWeight();
                    } catch (Exception e) {
                        orderDetail.setWeight(0.0d);
                    }
                    new LocationTracker(getActivity(), this);
                    Integer numW = orderDetail.getOrderStatusId();
                    if (numW == null || numW.intValue() != 4) {
                        Integer numW1 = orderDetail.getOrderStatusId();
                        if (numW1 == null || numW1.intValue() != 6) {
                            Integer numW2 = orderDetail.getOrderStatusId();
                            if (numW2 == null || numW2.intValue() != 7) {
                                Integer numW3 = orderDetail.getOrderStatusId();
                                if (numW3 == null || numW3.intValue() != 9) {
                                    Integer numW4 = orderDetail.getOrderStatusId();
                                    if (numW4 == null || numW4.intValue() != 8) {
                                        Integer numW5 = orderDetail.getOrderStatusId();
                                        if (numW5 == null || numW5.intValue() != 15) {
                                            Integer numW6 = orderDetail.getOrderStatusId();
                                            if (numW6 == null || numW6.intValue() != 14) {
                                                Integer numW7 = orderDetail.getOrderStatusId();
                                                if (numW7 == null || numW7.intValue() != 16) {
                                                    Integer numW8 = orderDetail.getOrderStatusId();
                                                    if (numW8 == null || numW8.intValue() != 17) {
                                                        Integer numW9 = orderDetail.getOrderStatusId();
                                                        if (numW9 == null || numW9.intValue() != 19) {
                                                            Integer numW10 = orderDetail.getOrderStatusId();
                                                            if (numW10 == null || numW10.intValue() != 20) {
                                                                // A status not listed leaves through the label to
                                                                // the final resume without any update.
                                                                break statusCheck;
                                                            }
                                                            // The warehouse from settings replaces the order's
                                                            // own only when its id is above 0. The same copy
                                                            // runs for statuses 4, 6, 14, 16, 19 and 20.
                                                            if (this.settings.getWarehouseId() > 0) {
                                                                orderDetail.setWarehouseId(this.settings.getWarehouseId());
                                                                orderDetail.setWarehouseName(this.settings.getWarehouseName());
                                                            }
                                                            saveOrderDetail(orderDetail);
                                                            // Status 20: at the origin, with origin and
                                                            // destination comparing unequal and return type 0,
                                                            // it gives Awaiting Return (9). From another city
                                                            // with them unequal, return type 1 gives Awaiting
                                                            // Return and 2 gives Return In Transit (20). Any
                                                            // other case sends nothing. Example: cityId 3,
                                                            // origin 5, destination 7, return type 2 gives
                                                            // status 20.
                                                            Integer originCityId1 = orderDetail.getOriginCityId();
                                                            if (originCityId1 == null || cityId != originCityId1.intValue()
                                                                    || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                                                    || orderDetail.getReturnType() != 0) {
                                                                Integer originCityId2 = orderDetail.getOriginCityId();
                                                                if ((originCityId2 == null || cityId != originCityId2.intValue())
                                                                        && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()
                                                                        && orderDetail.getReturnType() == 1) {
                                                                    String consignmentId = orderDetail.getConsignmentId();
                                                                    updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                                } else {
                                                                    Integer originCityId3 = orderDetail.getOriginCityId();
                                                                    if ((originCityId3 == null || cityId != originCityId3.intValue())
                                                                            && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()
                                                                            && orderDetail.getReturnType() == 2) {
                                                                        String consignmentId = orderDetail.getConsignmentId();
                                                                        updateOrderStatus(consignmentId, "Return In Transit", 20, "", "", orderDetail);
                                                                    }
                                                                }
                                                            } else {
                                                                String consignmentId = orderDetail.getConsignmentId();
                                                                updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                            }
                                                            resumeCameraScan();
                                                            return;
                                                        }
                                                        if (this.settings.getWarehouseId() > 0) {
                                                            orderDetail.setWarehouseId(this.settings.getWarehouseId());
                                                            orderDetail.setWarehouseName(this.settings.getWarehouseName());
                                                        }
                                                        saveOrderDetail(orderDetail);
                                                        // Status 19: from a city other than the origin, with
                                                        // origin and destination comparing unequal, it gives
                                                        // Awaiting Dispatch (7). At the origin with them
                                                        // unequal it gives In Transit (19), and from another
                                                        // city with them equal it gives DC Exception (13).
                                                        // Example: cityId 5, origin 5, destination 7 gives
                                                        // In Transit.
                                                        Integer originCityId1 = orderDetail.getOriginCityId();
                                                        if ((originCityId1 == null || cityId != originCityId1.intValue())
                                                                && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                                            String consignmentId = orderDetail.getConsignmentId();
                                                            updateOrderStatus(consignmentId, "Awaiting Dispatch", 7, "", "", orderDetail);
                                                        } else {
                                                            Integer originCityId2 = orderDetail.getOriginCityId();
                                                            if (originCityId2 == null || cityId != originCityId2.intValue()
                                                                    || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                                                Integer originCityId3 = orderDetail.getOriginCityId();
                                                                if ((originCityId3 == null || cityId != originCityId3.intValue())
                                                                        && orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                                                    String consignmentId = orderDetail.getConsignmentId();
                                                                    updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                }
                                                            } else {
                                                                String consignmentId = orderDetail.getConsignmentId();
                                                                updateOrderStatus(consignmentId, "In Transit", 19, "", "", orderDetail);
                                                            }
                                                        }
                                                        resumeCameraScan();
                                                        return;
                                                    }
                                                    saveOrderDetail(orderDetail);
                                                    String consignmentId = orderDetail.getConsignmentId();
                                                    // Status 17 sends the name Ready for Delivery with
                                                    // status id -1.
                                                    updateOrderStatus(consignmentId, "Ready for Delivery", -1, "", "", orderDetail);
                                                    resumeCameraScan();
                                                    return;
                                                }
                                                if (this.settings.getWarehouseId() > 0) {
                                                    orderDetail.setWarehouseId(this.settings.getWarehouseId());
                                                    orderDetail.setWarehouseName(this.settings.getWarehouseName());
                                                }
                                                saveOrderDetail(orderDetail);
                                                String statusName;
                                                int statusId;
                                                // Status 16: only the exact remark MERCHANT
                                                // REQUESTED FOR RE-ATTEMPT gives Awaiting Dispatch
                                                // (7). Any other remark, or none, gives Awaiting
                                                // Return (9).
                                                if (orderDetail.getMerchantRemarks() != null) {
                                                    if (Objects.equals(orderDetail.getMerchantRemarks(), "MERCHANT REQUESTED FOR RE-ATTEMPT")) {
                                                        statusName = "Awaiting Dispatch";
                                                        statusId = 7;
                                                    } else {
                                                        statusName = "Awaiting Return";
                                                        statusId = 9;
                                                    }
                                                } else {
                                                    statusName = "Awaiting Return";
                                                    statusId = 9;
                                                }
                                                String consignmentId = orderDetail.getConsignmentId();
                                                updateOrderStatus(consignmentId, statusName, statusId, "", "", orderDetail);
                                                resumeCameraScan();
                                                return;
                                            }
                                            if (this.settings.getWarehouseId() > 0) {
                                                orderDetail.setWarehouseId(this.settings.getWarehouseId());
                                                orderDetail.setWarehouseName(this.settings.getWarehouseName());
                                            }
                                            saveOrderDetail(orderDetail);
                                            // Status 14 needs both attempt counts. If either is
                                            // null, an ambiguity alert is shown and logged, and
                                            // the status does not change.
                                            if (orderDetail.getNoOfAttempts() != null && orderDetail.getFailedAttempts() != null) {
                                                // A failed reason in this list skips the booking-age
                                                // rules and goes to the return request and city
                                                // checks in the else branch far below.
                                                if (!Objects.equals(orderDetail.getFailedReason(), "REFUSED TO ACCEPT")
                                                        && !Objects.equals(orderDetail.getFailedReason(), "CS")
                                                        && !Objects.equals(orderDetail.getFailedReason(), "DM")
                                                        && !Objects.equals(orderDetail.getFailedReason(), "RD")
                                                        && !Objects.equals(orderDetail.getFailedReason(), "NP")
                                                        && !Objects.equals(orderDetail.getFailedReason(), "OSA")
                                                        && !Objects.equals(orderDetail.getFailedReason(), "NSA")
                                                        && !Objects.equals(orderDetail.getFailedReason(), "RD")) {
                                                    // Same-city rule: merchant id not 212, auto return
                                                    // on, at least 48 hours since booking, and origin
                                                    // and destination comparing equal. A return request
                                                    // then gives Awaiting Return; otherwise a scan at
                                                    // the destination gives Awaiting Return and any
                                                    // other city gives DC Exception. Example: booked 50
                                                    // hours ago, same city, no request, scanned at the
                                                    // destination gives 9.
                                                    Integer merchantId1 = orderDetail.getMerchantId();
                                                    if ((merchantId1 == null || merchantId1.intValue() != 212)
                                                            && orderDetail.isAutoReturn() && UiHelper.getHoursSince(orderDetail.getBookingDate()) >= 48
                                                            && orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                                        if (orderDetail.isReturnRequested()) {
                                                            String consignmentId = orderDetail.getConsignmentId();
                                                            updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                        } else {
                                                            Integer destinationCityId1 = orderDetail.getDestinationCityId();
                                                            if (destinationCityId1 == null || cityId != destinationCityId1.intValue()
                                                                    || orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                                                Integer destinationCityId2 = orderDetail.getDestinationCityId();
                                                                if ((destinationCityId2 == null || cityId != destinationCityId2.intValue())
                                                                        && orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                                                    String consignmentId = orderDetail.getConsignmentId();
                                                                    updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                }
                                                            } else {
                                                                String consignmentId = orderDetail.getConsignmentId();
                                                                updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                            }
                                                        }
                                                    } else {
                                                        // Cross-city rule: the same merchant and auto return
                                                        // tests, at least 96 hours since booking, and origin
                                                        // and destination comparing unequal. A return
                                                        // request gives 9. At the destination, return type 1
                                                        // gives 9 and type 2 follows scanFlag; any other
                                                        // city gives DC Exception. At the destination with
                                                        // any other return type, nothing is sent.
                                                        Integer merchantId2 = orderDetail.getMerchantId();
                                                        if ((merchantId2 == null || merchantId2.intValue() != 212)
                                                                && orderDetail.isAutoReturn() && UiHelper.getHoursSince(orderDetail.getBookingDate()) >= 96
                                                                && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                                            if (orderDetail.isReturnRequested()) {
                                                                String consignmentId = orderDetail.getConsignmentId();
                                                                updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                            } else {
                                                                Integer destinationCityId3 = orderDetail.getDestinationCityId();
                                                                if (destinationCityId3 == null || cityId != destinationCityId3.intValue()
                                                                        || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                                                        || orderDetail.getReturnType() != 1) {
                                                                    Integer destinationCityId4 = orderDetail.getDestinationCityId();
                                                                    if (destinationCityId4 == null || cityId != destinationCityId4.intValue()
                                                                            || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                                                            || orderDetail.getReturnType() != 2) {
                                                                        Integer destinationCityId5 = orderDetail.getDestinationCityId();
                                                                        if ((destinationCityId5 == null || cityId != destinationCityId5.intValue())
                                                                                && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                                                            String consignmentId = orderDetail.getConsignmentId();
                                                                            updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                        }
                                                                    } else {
                                                                        String statusName;
                                                                        int statusId;
                                                                        // scanFlag containing "true" gives Awaiting Return
                                                                        // (9); otherwise the order goes to Return to Origin
                                                                        // (22).
                                                                        if (scanFlag.contains("true")) {
                                                                            statusName = "Awaiting Return";
                                                                            statusId = 9;
                                                                        } else {
                                                                            statusName = "Return to Origin";
                                                                            statusId = 22;
                                                                        }
                                                                        String consignmentId = orderDetail.getConsignmentId();
                                                                        updateOrderStatus(consignmentId, statusName, statusId, "", "", orderDetail);
                                                                    }
                                                                } else {
                                                                    String consignmentId = orderDetail.getConsignmentId();
                                                                    updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                                }
                                                            }
                                                        } else {
                                                            // Everything else: unless the merchant is 212 with
                                                            // auto return and at least 120 hours since booking,
                                                            // the attempt counts decide. Attempts must exceed
                                                            // failed attempts, or only a log line is written and
                                                            // nothing is sent. Example: 3 attempts with 2 failed
                                                            // goes on; 2 with 2 failed stops.
                                                            Integer merchantId3 = orderDetail.getMerchantId();
                                                            if (merchantId3 == null || merchantId3.intValue() != 212
                                                                    || !orderDetail.isAutoReturn()
                                                                    || UiHelper.getHoursSince(orderDetail.getBookingDate()) < 120) {
                                                                Number attempts = orderDetail.getNoOfAttempts();
                                                                if (attempts.intValue() < orderDetail.getFailedAttempts().intValue() + 1) {
                                                                    Log.e("" + orderDetail.getNoOfAttempts(), orderDetail.getFailedAttempts() + "1");
                                                                } else {
                                                                    // With attempts left, the origin city with origin
                                                                    // and destination comparing equal, or the
                                                                    // destination city with them unequal, gives Awaiting
                                                                    // Dispatch (7). A city other than the destination
                                                                    // gives DC Exception.
                                                                    Integer originCityId1 = orderDetail.getOriginCityId();
                                                                    if (originCityId1 == null || cityId != originCityId1.intValue()
                                                                            || orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                                                        Integer destinationCityId6 = orderDetail.getDestinationCityId();
                                                                        if (destinationCityId6 == null || cityId != destinationCityId6.intValue()
                                                                                || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                                                            Integer destinationCityId7 = orderDetail.getDestinationCityId();
                                                                            if ((destinationCityId7 == null || cityId != destinationCityId7.intValue())
                                                                                    && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                                                                String consignmentId = orderDetail.getConsignmentId();
                                                                                updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                            } else {
                                                                                Integer destinationCityId8 = orderDetail.getDestinationCityId();
                                                                                if ((destinationCityId8 == null || cityId != destinationCityId8.intValue())
                                                                                        && orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                                                                    String consignmentId = orderDetail.getConsignmentId();
                                                                                    updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                                }
                                                                            }
                                                                        } else {
                                                                            String consignmentId = orderDetail.getConsignmentId();
                                                                            updateOrderStatus(consignmentId, "Awaiting Dispatch", 7, "", "", orderDetail);
                                                                        }
                                                                    } else {
                                                                        String consignmentId = orderDetail.getConsignmentId();
                                                                        updateOrderStatus(consignmentId, "Awaiting Dispatch", 7, "", "", orderDetail);
                                                                    }
                                                                }
                                                            } else if (orderDetail.isReturnRequested()) {
                                                                String consignmentId = orderDetail.getConsignmentId();
                                                                updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                            } else {
                                                                Integer destinationCityId9 = orderDetail.getDestinationCityId();
                                                                if (destinationCityId9 == null || cityId != destinationCityId9.intValue()
                                                                        || orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()
                                                                        || orderDetail.getReturnType() != 0) {
                                                                    Integer destinationCityId10 = orderDetail.getDestinationCityId();
                                                                    if (destinationCityId10 == null || cityId != destinationCityId10.intValue()
                                                                            || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                                                            || orderDetail.getReturnType() != 1) {
                                                                        Integer destinationCityId11 = orderDetail.getDestinationCityId();
                                                                        if (destinationCityId11 == null || cityId != destinationCityId11.intValue()
                                                                                || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                                                                || orderDetail.getReturnType() != 2) {
                                                                            Integer destinationCityId12 = orderDetail.getDestinationCityId();
                                                                            if ((destinationCityId12 == null || cityId != destinationCityId12.intValue())
                                                                                    && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                                                                String consignmentId = orderDetail.getConsignmentId();
                                                                                updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                            } else {
                                                                                Integer destinationCityId13 = orderDetail.getDestinationCityId();
                                                                                if ((destinationCityId13 == null || cityId != destinationCityId13.intValue())
                                                                                        && orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                                                                    String consignmentId = orderDetail.getConsignmentId();
                                                                                    updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                                }
                                                                            }
                                                                        } else {
                                                                            String statusName;
                                                                            int statusId;
                                                                            if (scanFlag.contains("true")) {
                                                                                statusName = "Awaiting Return";
                                                                                statusId = 9;
                                                                            } else {
                                                                                statusName = "Return to Origin";
                                                                                statusId = 22;
                                                                            }
                                                                            String consignmentId = orderDetail.getConsignmentId();
                                                                            updateOrderStatus(consignmentId, statusName, statusId, "", "", orderDetail);
                                                                        }
                                                                    } else {
                                                                        String consignmentId = orderDetail.getConsignmentId();
                                                                        updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                                    }
                                                                } else {
                                                                    String consignmentId = orderDetail.getConsignmentId();
                                                                    updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (orderDetail.isReturnRequested()) {
                                                    String consignmentId = orderDetail.getConsignmentId();
                                                    updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                } else {
                                                    Integer originCityId2 = orderDetail.getOriginCityId();
                                                    if (originCityId2 == null || cityId != originCityId2.intValue()
                                                            || orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()
                                                            || orderDetail.getReturnType() != 0) {
                                                        Integer originCityId3 = orderDetail.getOriginCityId();
                                                        if (originCityId3 == null || cityId != originCityId3.intValue()
                                                                || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                                                || orderDetail.getReturnType() != 1) {
                                                            Integer destinationCityId14 = orderDetail.getDestinationCityId();
                                                            if (destinationCityId14 == null || cityId != destinationCityId14.intValue()
                                                                    || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                                                    || orderDetail.getReturnType() != 2) {
                                                                Integer destinationCityId15 = orderDetail.getDestinationCityId();
                                                                if ((destinationCityId15 == null || cityId != destinationCityId15.intValue())
                                                                        && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                                                    String consignmentId = orderDetail.getConsignmentId();
                                                                    updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                } else {
                                                                    Integer destinationCityId16 = orderDetail.getDestinationCityId();
                                                                    if ((destinationCityId16 == null || cityId != destinationCityId16.intValue())
                                                                            && orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                                                        String consignmentId = orderDetail.getConsignmentId();
                                                                        updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                                                    }
                                                                }
                                                            } else {
                                                                String statusName;
                                                                int statusId;
                                                                if (scanFlag.contains("true")) {
                                                                    statusName = "Awaiting Return";
                                                                    statusId = 9;
                                                                } else {
                                                                    statusName = "Return to Origin";
                                                                    statusId = 22;
                                                                }
                                                                String consignmentId = orderDetail.getConsignmentId();
                                                                updateOrderStatus(consignmentId, statusName, statusId, "", "", orderDetail);
                                                            }
                                                        } else {
                                                            String consignmentId = orderDetail.getConsignmentId();
                                                            updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                        }
                                                    } else {
                                                        String consignmentId = orderDetail.getConsignmentId();
                                                        updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                                    }
                                                }
                                            } else {
                                                // Missing attempt counts: alert and log line only,
                                                // with no status change.
                                                new CustomAlertDialog(getActivity(), "Ambiguity Status!!", "Contact DC.", true, true, this);
                                                this.orderViewModel.logEvent(orderDetail.getConsignmentId(), "SwipeToAccept Event on Status 14",
                                                        "Ambiguity Status change on No of Attempts null and Failed Attempt null",
                                                        UiHelper.getCurrentTimestamp(), this.userId);
                                            }
                                            resumeCameraScan();
                                            return;
                                        }
                                    }
                                    // Reached for statuses 8 and 15, with no local save.
                                    String consignmentId = orderDetail.getConsignmentId();
                                    updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                    resumeCameraScan();
                                    return;
                                }
                                // Reached for status 9.
                                saveOrderDetail(orderDetail);
                                String consignmentId = orderDetail.getConsignmentId();
                                updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                resumeCameraScan();
                                return;
                            }
                            // Status 7 is sent again as Awaiting Dispatch, with no save and no
                            // warehouse copy.
                            String consignmentId = orderDetail.getConsignmentId();
                            updateOrderStatus(consignmentId, "Awaiting Dispatch", 7, "", "", orderDetail);
                            resumeCameraScan();
                            return;
                        }
                        // Reached for status 6.
                        if (this.settings.getWarehouseId() > 0) {
                            orderDetail.setWarehouseId(this.settings.getWarehouseId());
                            orderDetail.setWarehouseName(this.settings.getWarehouseName());
                        }
                        saveOrderDetail(orderDetail);
                        String consignmentId = orderDetail.getConsignmentId();
                        updateOrderStatus(consignmentId, "Awaiting Dispatch", 7, "", "", orderDetail);
                        resumeCameraScan();
                        return;
                    }
                    // Status 4, at the origin with scan status other than 3: equal ids with return
                    // type 0, or unequal ids with type 1, give Awaiting Dispatch (7). Unequal ids
                    // with type 2 give Awaiting Dispatch only when scanFlag contains "true";
                    // otherwise a transit dialog and a log line follow. Any other city gives DC
                    // Exception (13).
                    if (this.settings.getWarehouseId() > 0) {
                        orderDetail.setWarehouseId(this.settings.getWarehouseId());
                        orderDetail.setWarehouseName(this.settings.getWarehouseName());
                    }
                    saveOrderDetail(orderDetail);
                    Integer originCityId1 = orderDetail.getOriginCityId();
                    if (originCityId1 == null || cityId != originCityId1.intValue()
                            || orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()
                            || orderDetail.getReturnType() != 0 || orderDetail.getScanStatus() == 3) {
                        Integer originCityId2 = orderDetail.getOriginCityId();
                        if (originCityId2 == null || cityId != originCityId2.intValue()
                                || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                || orderDetail.getReturnType() != 1 || orderDetail.getScanStatus() == 3) {
                            Integer originCityId3 = orderDetail.getOriginCityId();
                            if (originCityId3 == null || cityId != originCityId3.intValue()
                                    || orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()
                                    || orderDetail.getReturnType() != 2 || orderDetail.getScanStatus() == 3) {
                                Integer originCityId4 = orderDetail.getOriginCityId();
                                if ((originCityId4 == null || cityId != originCityId4.intValue())
                                        && orderDetail.getOriginCityId() == orderDetail.getDestinationCityId()) {
                                    String consignmentId = orderDetail.getConsignmentId();
                                    updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                } else {
                                    Integer originCityId5 = orderDetail.getOriginCityId();
                                    if ((originCityId5 == null || cityId != originCityId5.intValue())
                                            && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()) {
                                        String consignmentId = orderDetail.getConsignmentId();
                                        updateOrderStatus(consignmentId, "DC Exception", 13, "", "", orderDetail);
                                    } else {
                                        // At the origin with scan status 3: equal ids with return
                                        // type 0 or 1 give Awaiting Return (9), and unequal ids
                                        // with type 2 give Return to Origin (22). Other
                                        // combinations send nothing. Example: cityId 5, origin 5,
                                        // destination 5, return type 0, scan status 3 gives 9.
                                        Integer originCityId6 = orderDetail.getOriginCityId();
                                        if (originCityId6 == null || cityId != originCityId6.intValue()
                                                || orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()
                                                || orderDetail.getReturnType() != 0 || orderDetail.getScanStatus() != 3) {
                                            Integer originCityId7 = orderDetail.getOriginCityId();
                                            if (originCityId7 == null || cityId != originCityId7.intValue()
                                                    || orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()
                                                    || orderDetail.getReturnType() != 1 || orderDetail.getScanStatus() != 3) {
                                                Integer originCityId8 = orderDetail.getOriginCityId();
                                                if (originCityId8 != null && cityId == originCityId8.intValue()
                                                        && orderDetail.getOriginCityId() != orderDetail.getDestinationCityId()
                                                        && orderDetail.getReturnType() == 2 && orderDetail.getScanStatus() == 3) {
                                                    String consignmentId = orderDetail.getConsignmentId();
                                                    updateOrderStatus(consignmentId, "Return to Origin", 22, "", "", orderDetail);
                                                }
                                            } else {
                                                String consignmentId = orderDetail.getConsignmentId();
                                                updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                            }
                                        } else {
                                            String consignmentId = orderDetail.getConsignmentId();
                                            updateOrderStatus(consignmentId, "Awaiting Return", 9, "", "", orderDetail);
                                        }
                                    }
                                }
                            } else if (!scanFlag.contains("true")) {
                                new WrongPackageDialog(getActivity(), "Use Tranist Flow", this);
                                this.orderViewModel.logEvent(orderDetail.getConsignmentId(), "SwipeToAccept Event From App",
                                        "Use Transit Flow when status id 4 and different cities order scan from main scanner",
                                        UiHelper.getCurrentTimestamp(), this.userId);
                            } else {
                                String consignmentId = orderDetail.getConsignmentId();
                                updateOrderStatus(consignmentId, "Awaiting Dispatch", 7, "", "", orderDetail);
                            }
                        } else {
                            String consignmentId = orderDetail.getConsignmentId();
                            updateOrderStatus(consignmentId, "Awaiting Dispatch", 7, "", "", orderDetail);
                        }
                    } else {
                        String consignmentId = orderDetail.getConsignmentId();
                        updateOrderStatus(consignmentId, "Awaiting Dispatch", 7, "", "", orderDetail);
                    }
                    resumeCameraScan();
                    return;
                }
                // No city chosen: a warning only, then the final resume below.
                resumeCameraScan();
                ToastUtils.warning(requireActivity(), "Something wrong with App City. Please Clear App Data and Login Again").show();
            } catch (Exception e) {
                e.printStackTrace();
                resumeCameraScan();
            }
        }
        // Every path that does not return ends here, including a status outside the lists and the
        // catch.
        resumeCameraScan();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the beep player with the view it was created for; onViewCreated makes a new
        // one.
        if (this.beepPlayer != null) {
            this.beepPlayer.release();
            this.beepPlayer = null;
        }
        // Drops views from the old hierarchy so findCachedView searches the next one afresh.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // context is cleared here and set again in onAttach. BarcodeTrackerFactory kept the value
        // current when createCameraSource ran.
        this.context = null;
    }

    /**
     * Uses the warehouses already stored for the city when there are any; otherwise loadBagOrders
     * fetches them before the same dialog opens. The camera resumes at once, without waiting for
     * either dialog.
     */
    @Override
    public void onCitySelected(int cityId) {
        // Refreshes the menu so onPrepareOptionsMenu shows the newly selected city's name.
        requireActivity().invalidateOptionsMenu();
        GroupViewModel manifestViewModel = this.manifestViewModel;
        List<WarehouseEntity> warehouses = manifestViewModel.getWarehouses(cityId);
        if (warehouses != null && warehouses.size() > 0) {
            new WarehouseCityDialog(getActivity(), cityId, this.manifestViewModel).showDialog();
        } else {
            loadBagOrders(cityId);
        }
        resumeCameraScan();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.city_name) {
            // When the city is locked and changing it is not allowed, the city item does nothing.
            if (this.settings.isCityLocked()) {
                if (!this.settings.canChangeCity()) {
                    return super.onOptionsItemSelected(item);
                }
            }
            new CityPickerDialog(getActivity(), this, this.cityViewModel).showCityDialog();
        } else if (itemId == R.id.flash_light && this.cameraSource != null) {
            if (this.torchOn) {
                this.torchOn = false;
                this.cameraSource.setFlashMode("off");
                item.setIcon(R.drawable.ic_flash_off);
            } else {
                this.torchOn = true;
                this.cameraSource.setFlashMode("torch");
                item.setIcon(R.drawable.ic_flash_on);
            }
        } else if (itemId == R.id.manual_scan) {
            // Manual entry from the menu opens without the clock check that the swipe runs.
            new ManualEntryDialog(getActivity(), this.isAssignBag, false, this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOkClicked2() {
        resumeCameraScan();
    }

    @Override
    public void onPause() {
        // Stops the preview but keeps it, so onResume can start it again.
        super.onPause();
        CameraSourcePreview cameraSourcePreview = this.cameraPreview;
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem cityItem = menu.findItem(R.id.city_name);
        RecordViewModel cityViewModel = this.cityViewModel;
        // Shows the current city's description as the city item title; onCitySelected invalidates
        // the menu to refresh it.
        cityItem.setTitle(cityViewModel.getCurrentRecord().getDescription());
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2, the one requestCameraPermission uses, is handled here. Any other
        // code is passed on and also marks the permission as missing.
        if (requestCode != 2) {
            Log.d(this.logTag, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            this.hasCameraPermission = false;
            return;
        }
        // An empty result array, which is what an interrupted request returns, counts as denied.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(this.logTag, "Camera permission granted - initialize the camera source");
            this.hasCameraPermission = true;
            // The source is only created here; onResume starts it because hasCameraPermission is
            // now true.
            createCameraSource();
            return;
        }
        Log.e(this.logTag, new StringBuilder().append("Permission not granted: results len = ").append(grantResults.length)
                .append(" Result code = ")
                .append(grantResults.length > 0 ? Integer.valueOf(grantResults[0]) : "(empty)").toString());
        // Without the camera the screen closes: the dialog's OK button finishes the activity.
        DialogInterface.OnClickListener listener = (dialog, which) -> onPermissionDeniedClick(this, dialog, which);
        new AlertDialog.Builder(getActivity()).setTitle("Courier Scanner")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener).show();
    }

    /**
     * Called by the tracker for each detection. The work is posted to the UI thread because
     * handleBarcodeOnUi plays sound and opens views and dialogs. requireActivity throws when the
     * fragment is detached; that exception is caught and the detection is dropped.
     */
    @Override
    public void onBarcodeDetected(final Barcode barcode) {
        try {
            Activity activity = requireActivity();
            Objects.requireNonNull(activity);
            activity.runOnUiThread(() -> handleBarcodeOnUi(this, barcode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the camera when permission is known; otherwise it asks again.
        if (this.hasCameraPermission) {
            startCameraSource();
        } else {
            requestCameraPermission();
        }
        // A new location request on every resume, whose result replaces location.
        new LocationTracker(getActivity(), this);
    }

    @Override
    public void onResult(boolean success) {
        // true resumes scanning. false replaces the container with PickedItemFragment in picking
        // mode, without adding the transaction to the back stack.
        if (success) {
            resumeCameraScan();
        } else {
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment = new PickedItemFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAssignBag", false);
            fragment.setArguments(bundle);
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onLatLngReceived(LatLng latLng) {
        try {
            // Joins the coordinates with a comma, each in Java's double-to-text form. Example:
            // 24.5 and 67.0 give "24.5,67.0".
            this.location = latLng.latitude + "," + latLng.longitude;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // progressDialog must exist before loadCities shows it, and the view models from onCreate
        // must exist before the observers are attached. The observers use the view lifecycle, so
        // they stop at onDestroyView.
        super.onViewCreated(view, bundle);
        setHasOptionsMenu(true);
        this.progressDialog = new LoadingDialog(getActivity());
        // Switches the application out of offline mode each time this screen's view is created.
        WRDCApplication.getInstance().setOfflineMode(false);
        this.scanCounterView = (TextView) view.findViewById(R.id.order_scan_couter_textview);
        this.swipeButton = (Swipe_Button_View) view.findViewById(R.id.swipe_manual_enter_button);
        // The beep that handleBarcodeOnUi plays for each detection.
        this.beepPlayer = MediaPlayer.create(getActivity(), R.raw.beep);
        this.cameraPreview = (CameraSourcePreview) view.findViewById(R.id.preview);
        this.graphicOverlay = (GraphicOverlay) view.findViewById(R.id.graphicOverlay);
        this.tapDetector = new GestureDetector(getActivity(), new TapListener());
        this.scaleDetector = new ScaleGestureDetector(requireActivity(), new ScaleListener());
        // Fills an empty status list with the built-in entries; see onOrderStatusesChanged.
        this.orderViewModel.getSealList().observe(getViewLifecycleOwner(), list -> onOrderStatusesChanged(this, list));
        loadCities();
        RecordViewModel cityViewModel = this.cityViewModel;
        cityViewModel.getRecords().observe(getViewLifecycleOwner(), list -> onCitiesChanged(this, list));
        // Touches on the root view feed both gesture detectors, giving tap hits and pinch zoom.
        view.setOnTouchListener((touchedView, event) -> handleTouch(this, touchedView, event));
        ((AppCompatButton) findCachedView(ViewIds.submitButton)).setOnClickListener(clicked -> onSubmitClick(this, clicked));
        ((AppCompatButton) findCachedView(ViewIds.closeButton)).setOnClickListener(clicked -> onOrdersClick(this, clicked));
        // Before API level 23 (M) there are no runtime permissions, so the camera counts as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requireActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            this.hasCameraPermission = false;
            requestCameraPermission();
        } else {
            this.hasCameraPermission = true;
            createCameraSource();
        }
        Swipe_Button_View swipeButton = this.swipeButton;
        // onSwipe_Forward opens manual entry after the same clock check used for scans;
        // onSwipe_Reverse does nothing.
        swipeButton.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipe_button_view) {
                // Same clock check as in handleBarcodeOnUi, here gating manual entry.
                if (TrueTime.isInitialized()) {
                    if (settings.isTimeChecking()) {
                        DateFormat format = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
                        format.setTimeZone(TimeZone.getTimeZone("GMT+05:00"));
                        Date time = Calendar.getInstance().getTime();
                        String deviceTime = format.format(time);
                        Date trueDate = TrueTime.now();
                        String trueTime = format.format(trueDate);
                        long seconds = (time.getTime() - trueDate.getTime()) / 1000;
                        long hours = seconds / 60 / 60;
                        // This is the same rule as for camera scans: the swipe passes only when
                        // the clock difference truncates to 0 hours, that is, strictly under 3,600
                        // s either way. Manual entry also opens when the check is off or
                        // TrueTime.isInitialized() is false.
                        if (hours / 24 == 0L && hours == 0L) {
                            new ManualEntryDialog(getActivity(), isAssignBag, false, ScanFragment.this);
                            return;
                        }
                        new DateTimeMismatchDialog(getActivity(), deviceTime, trueTime);
                        return;
                    }
                }
                new ManualEntryDialog(getActivity(), isAssignBag, false, ScanFragment.this);
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipe_button_view) {
            }
        });
    }

    @Override
    public void onConfirm(String manifestBagId) {
        try {
            this.orderViewModel.clearSeals();
            assignManifestBag(manifestBagId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the cached views. onDestroyView calls this so views under a later root are looked up afresh
     * instead of reusing old ones.
     */
    public void clearViewCache() {
        // Empties the cache without touching the views themselves.
        this.viewCache.clear();
    }

    /**
     * Looks views up under getView() and caches each one found, keyed by id. A miss, or a call
     * made before the view exists, returns null without caching, so a later call searches again.
     * Callers cast the result without a null check.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(viewId);
                if (view != null) {
                    map.put(Integer.valueOf(viewId), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Reached by OrderStatusCallback, which answers this fragment's status updates.
     */
    static LoadingDialog getProgressDialog(ScanFragment fragment) {
        return fragment.progressDialog;
    }

    /**
     * Static bridge to the private resumeCameraScan for other classes in the package.
     */
    static void resumeScanning(ScanFragment fragment) {
        fragment.resumeCameraScan();
    }

    /**
     * Static bridge to the private updateLocalOrder, which recolours and saves the order.
     */
    static void refreshOrder(ScanFragment fragment, Consignment order) {
        fragment.updateLocalOrder(order);
    }

    /**
     * Static access to the city view model for other classes in the package.
     */
    static RecordViewModel getCityViewModel(ScanFragment fragment) {
        return fragment.cityViewModel;
    }

    /**
     * Static access to the order view model for other classes in the package.
     */
    static SealViewModel getOrderViewModel(ScanFragment fragment) {
        return fragment.orderViewModel;
    }

    /**
     * A confirmed single tap counts as handled when isBarcodeAt returns true; otherwise the
     * default listener answers.
     */
    private final class TapListener extends GestureDetector.SimpleOnGestureListener {
        public TapListener() {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return isBarcodeAt(event.getRawX(), event.getRawY()) || super.onSingleTapConfirmed(event);
        }
    }

    /**
     * Turns a pinch into one zoom step at its end, not a stream of steps during it.
     */
    private final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        public ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning false tells the detector not to reset its reference span, so the factor
            // keeps measuring from the start of the pinch.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Accepts every pinch so that onScaleEnd is reached.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Zoom is applied once, when the pinch ends. Example: fingers moving from 200 px to
            // 300 px apart pass 1.5 to doZoom. Nothing happens while cameraSource is null.
            CameraSource source = cameraSource;
            if (source != null) {
                source.doZoom(detector.getScaleFactor());
            }
        }
    }
}
