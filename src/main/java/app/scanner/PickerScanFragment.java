/*
 * Runs a camera barcode scanner that checks each consignment number read from the camera or typed
 * into a dialog against picked orders. onViewCreated builds the camera source with a detector
 * whose trackers call onBarcodeDetected, and onResume starts the preview. A detection stops the
 * preview and beeps; the UI thread then chooses a path by the notRouteQr argument. When it is
 * false, numbers are matched against entries already held by the SealViewModel. When it is true,
 * unknown numbers are fetched from the server and added. The outcome shows as a colored blink and
 * a sound, and the preview restarts through resumeScanning. A pickup counter kept in PrefsManager
 * is shared by every pick path and sets each entry's position.
 */
package app.scanner;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import camera.CameraSource;
import app.consignment.Consignment;
import app.consignment.ParcelableConsignment;
import app.dialog.CollectionDialog;
import app.dialog.LoadingDialog;
import app.dialog.ManualEntryDialog;
import listener.ActivityHost;
import callback.ApiCallback;
import callback.ScanEventListener;
import app.prefs.PrefsManager;
import app.util.ToastUtils;
import app.viewmodel.RecordViewModel;
import app.viewmodel.SealViewModel;
import tracker.BarcodeGraphic;
import tracker.BarcodeTrackerFactory;

import com.google.android.material.snackbar.Snackbar;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.CameraSourcePreview;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.GraphicOverlay;

import java.io.IOException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * Receives detected barcodes through ScanEventListener and typed numbers through
 * ManualEntryListener, and sends both through the same rejection and mode checks.
 */
public class PickerScanFragment extends Fragment implements ScanEventListener, ManualEntryDialog.ManualEntryListener {

    private final String logTag = PickerScanFragment.class.getSimpleName();
    private Context context;
    private CameraSourcePreview cameraPreview;
    private CameraSource cameraSource;
    private TextView counterTextView;
    /**
     * Read from the "isNotRouteQR" argument; stays false when the fragment has no arguments. False
     * matches scans against preloaded entries, and true fetches unknown numbers from the server.
     */
    private boolean notRouteQr;
    private ImageView blinkView;
    /**
     * Read from the "maifest_order_size" argument, and 0 without arguments. In route mode the
     * seal-count observer compares it with the live count to decide when to open the collection
     * dialog.
     */
    private int expectedOrderCount;
    /**
     * The media players are created in onViewCreated and released in onDestroyView, so they are
     * only usable while the view exists; beepPlayer plays on every camera detection.
     */
    MediaPlayer beepPlayer;
    MediaPlayer pickedPlayer;
    MediaPlayer alreadyPickedPlayer;
    MediaPlayer notFoundPlayer;
    MediaPlayer wrongPackagePlayer;
    /**
     * Scoped to this fragment by onCreate. It holds the consignment entries that findSeal, addSeal
     * and updateSeal work on, and it runs the server fetch and error reports.
     */
    private SealViewModel orderViewModel;
    /**
     * Only used to supply the current record's description as the title of the city_name menu
     * item.
     */
    private RecordViewModel cityViewModel;
    /**
     * Stores the persistent pickup counter, the user id and type sent with fetches, and whether
     * scans use the barcode's display value or raw value.
     */
    private PrefsManager pickerSettings;
    /**
     * Shown before each server fetch and dismissed first thing in both onError and onSuccess.
     */
    LoadingDialog loadingDialog;

    /**
     * Assigned in onAttach by casting the host activity to MainActivity, so hosting this fragment
     * in any other activity throws ClassCastException there.
     */
    private ActivityHost toolbarHost;

    private GraphicOverlay<BarcodeGraphic> graphicOverlay;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;

    /**
     * Set in onViewCreated and in onRequestPermissionsResult; onResume reads it to choose between
     * starting the camera and asking for permission.
     */
    public boolean cameraPermissionGranted;

    /**
     * Starts false to match startCamera being called with useFlash false; the flash menu item
     * flips it.
     */
    private boolean flashOn = false;
    /**
     * Ensures the collection dialog opens at most once per fragment instance, even if the seal
     * count later changes and comes back to the expected value.
     */
    private boolean dialogShown = false;

    @SuppressLint("InlinedApi")
    private void startCamera(boolean centerFocus, boolean useFlash) {

        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(getActivity())
                        .build();

        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(graphicOverlay, this, context, true);
        // MultiProcessor gives each barcode seen in a frame its own tracker from the factory.
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());
        // A non-operational detector only produces a log line here; the camera source is still
        // built.
        if (!barcodeDetector.isOperational()) {
            Log.w(logTag, "Detector dependencies are not yet available.");
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            getActivity().registerReceiver(null, lowstorageFilter);
        }
        // Preview size and frame rate are requests to the camera source, made with the detector
        // attached so every frame is passed to it.
        CameraSource.Builder builder = new CameraSource.Builder(getActivity(), barcodeDetector)
                .setFacing(0)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f);
        // Focus mode is only set on API 14 and later, and is null when centerFocus is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            builder = builder.setFocusMode(centerFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null);
        }
        // Both callers in this file pass useFlash false, so the torch starts off and flashOn stays
        // in step with it.
        cameraSource = builder.setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
                .build();
    }

    /**
     * Maps a raw screen tap into overlay coordinates: subtract the overlay's screen position, then
     * divide by its scale factors. For example, with the overlay at (0, 200) and both factors 2, a
     * tap at (300, 600) becomes (150, 200). A box containing the point wins at once; otherwise the
     * barcode whose box centre is nearest is kept. The result is true whenever the overlay holds
     * at least one graphic.
     */
    private boolean handleTap(float rawX, float rawY) {
        int[] location = new int[2];
        graphicOverlay.getLocationOnScreen(location);
        float x = (rawX - location[0]) / graphicOverlay.getWidthScaleFactor();
        float y = (rawY - location[1]) / graphicOverlay.getHeightScaleFactor();
        Barcode best = null;
        float minDistance = Float.MAX_VALUE;
        for (BarcodeGraphic graphic : graphicOverlay.getGraphics()) {
            Barcode barcode = graphic.getBarcode();
            if (barcode.getBoundingBox().contains((int) x, (int) y)) {
                best = barcode;
                break;
            }
            float dx = x - barcode.getBoundingBox().centerX();
            float dy = y - barcode.getBoundingBox().centerY();
            // Squared distance avoids a square root but ranks the same way; dx 3 and dy 4 give 25.
            float distance = (dx * dx) + (dy * dy);
            if (distance < minDistance) {
                best = barcode;
                minDistance = distance;
            }
        }
        return best != null;
    }

    /**
     * Null-guarded because cameraPreview is only assigned in onViewCreated.
     */
    private void stopPreview() {
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
    }

    /**
     * When the system reports that no rationale is needed, the permission is requested straight
     * away. Otherwise an indefinite Snackbar asks the user first, and its OK button makes the same
     * request.
     */
    private void requestCameraPermission() {
        Log.w(logTag, "Camera permission is not granted. Requesting permission");
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            // Request code 2 must match the value onRequestPermissionsResult checks. Any other code is treated as
            // unexpected there.
            requestPermissions(permissions, 2);
            return;
        }
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissions(permissions, 2);
            }
        };

        // The Snackbar is anchored to graphicOverlay, so this method may only run after
        // onViewCreated has assigned it.
        Snackbar.make(graphicOverlay, R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    /**
     * Restarts the preview that onBarcodeDetected stopped; it does nothing when cameraSource is
     * null.
     */
    private void resumeScanning() {
        startCameraSource();
    }

    /**
     * Marks the entry scanned and gives it the current pickup count as its position, then stores
     * the count plus one. A stored count of 4 gives position 4 and leaves 5 stored. The entry is
     * then added or updated by mode, and picked feedback plays, which also restarts the preview.
     */
    private void markOrderPicked(ParcelableConsignment pModel) {
        pModel.setScanned(true);
        int pickCounts = pickerSettings.getPickupCount();
        pModel.setPosition(pickCounts);
        pickerSettings.setPickupCount(pickCounts + 1);
        if (notRouteQr) {
            orderViewModel.addSeal(pModel);
        } else {
            orderViewModel.updateSeal(pModel);
        }
        showPickedFeedback(true, false);
        ToastUtils.success(getActivity(), "Order Picked", Toast.LENGTH_LONG).show();
    }

    /**
     * cameraPreview is used without a null check, so this relies on onViewCreated having run, as
     * it has before onResume. The preview only starts when startCamera has built a source.
     */
    private void startCameraSource() {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        // Any other code shows a dialog with request code 9001, but the camera start below still
        // runs.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), code, 9001);
            dlg.show();
        }
        if (cameraSource != null) {
            try {
                cameraPreview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e(logTag, "Unable to start camera source.", e);
                // Releasing and clearing the source makes later resume calls skip the start until
                // startCamera builds a new source.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onConsignmentEntered(final String consignmentNumber) {
        try {
            Toast toast;
            // Manual entry applies the same rejection and mode rules as a scan. In route mode it
            // picks the found entry the same way as the scan path.
            if (consignmentNumber.contains("MB") || consignmentNumber.contains("RB")) {
                toast = ToastUtils.error(getActivity(), "It's not order consignment number", Toast.LENGTH_LONG);
            } else if (!notRouteQr) {
                // In route mode, null means the number is not in the loaded list. A scanned entry
                // gives only the already-picked sound, and any other entry is picked.
                ParcelableConsignment model = orderViewModel.findSeal(consignmentNumber);
                if (model == null) {
                    showErrorFeedback(true, false);
                    return;
                }
                if (model.isScanned()) {    // this item already scanned
                    showPickedFeedback(false, true);
                    return;
                }
                markOrderPicked(model);
                return;
            } else {    // check whether the order was already picked
                // In this mode a local hit means the order was added earlier, so only a miss goes
                // to the server.
                ParcelableConsignment model = orderViewModel.findSeal(consignmentNumber);
                if (model == null) {
                    loadingDialog.show();
                    orderViewModel.fetchOrders(
                            consignmentNumber,
                            pickerSettings.getUserId(),
                            pickerSettings.getUserType(),
                            new ApiCallback() {
                                @Override
                                public void onError(Object... objects) {
                                    loadingDialog.dismiss();
                                    // onError expects its first argument to be the message string
                                    // shown in the toast.
                                    String msg = (String) objects[0];
                                    resumeScanning();
                                    showErrorFeedback(true, false);
                                    ToastUtils.error(getActivity(), msg, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onSuccess(Object... objects) {
                                    loadingDialog.dismiss();
                                    try {
                                        // onSuccess expects a Consignment as its first argument. A
                                        // wrong type or a missing argument throws, and the catch
                                        // below reports it.
                                        Consignment order = (Consignment) objects[0];
                                        if (order != null) {
                                            if (order.getOrderStatusId() == 7) {  // status 7 is awaiting dispatch
                                                // The counter is read and then stored plus one, and
                                                // the read value goes into the new entry. A stored
                                                // count of 3 gives the entry 3 and leaves 4 stored,
                                                // as markOrderPicked does.
                                                int pickCounts = pickerSettings.getPickupCount();
                                                pickerSettings.setPickupCount(pickCounts + 1);
                                                ParcelableConsignment model =
                                                        new ParcelableConsignment(
                                                                order.getConsignmentId(),
                                                                "",
                                                                order.getDeliveryAddress(),
                                                                pickCounts,
                                                                false,
                                                                true,
                                                                false
                                                        );
                                                orderViewModel.addSeal(model);
                                                showPickedFeedback(true, false);
                                                ToastUtils.success(getActivity(), "Order Picked", Toast.LENGTH_LONG).show();
                                            } else {
                                                showErrorFeedback(false, true);
                                                ToastUtils.error(getActivity(), "Order status is not Awaiting Dispatch", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            showErrorFeedback(true, false);
                                            ToastUtils.error(getActivity(), "Order detail not fetched from server", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                        showErrorFeedback(true, false);
                                        // Builds the report from the exception message, its cause
                                        // and the top stack frame, with "<br>" line breaks; it
                                        // reads getStackTrace()[0], so it assumes the trace has at
                                        // least one frame.
                                        String errorMsg = "Message: " + " " + exception.getMessage() + "<br>\n" +
                                                "Cause: " + " " + exception.getCause() + "<br>\n" +
                                                "Stack Trace: " + " " + exception.getStackTrace()[0].toString() + "<br>\n" +
                                                "Stack Trace Line Number: " + " " + exception.getStackTrace()[0].getFileName() + "~" +
                                                exception.getStackTrace()[0].getClassName() + "~" + exception.getStackTrace()[0].getMethodName() + "~" +
                                                exception.getStackTrace()[0].getLineNumber();

                                        orderViewModel.sendErrorReport("PickerScanFragment Line 85 Exception", errorMsg);
                                    }
                                    // Reached after every onSuccess outcome, including the caught
                                    // exception.
                                    resumeScanning();
                                }
                            }
                    );
                    // Returning here is needed because toast is not assigned on this path, and the
                    // toast.show() below needs it definitely assigned.
                    return;
                }
                // Already picked
                showPickedFeedback(false, true);
                toast = ToastUtils.success(getActivity(), "Order Already Picked", Toast.LENGTH_LONG);
            }
            // Reached only from the rejection branch and the already-picked branch, the two that
            // assign toast.
            toast.show();
        } catch (Exception exception) {
            exception.printStackTrace();
            // Same report format as the fetch callback, covering failures anywhere in the
            // synchronous part of this method.
            String errorMsg = "Message: " + " " + exception.getMessage() + "<br>\n" +
                    "Cause: " + " " + exception.getCause() + "<br>\n" +
                    "Stack Trace: " + " " + exception.getStackTrace()[0].toString() + "<br>\n" +
                    "Stack Trace Line Number: " + " " + exception.getStackTrace()[0].getFileName() + "~" +
                    exception.getStackTrace()[0].getClassName() + "~" + exception.getStackTrace()[0].getMethodName() + "~" +
                    exception.getStackTrace()[0].getLineNumber();

            orderViewModel.sendErrorReport("PickerScanFragment Line 127 Exception", errorMsg);
        }
    }


    /**
     * Fades blinkView's background from 0 (transparent) to the color and back to 0 over 1100 ms,
     * played once. pickedSound and alreadyPickedSound each choose a sound, and both false plays
     * none. Every call ends by restarting the preview.
     */
    public void showPickedFeedback(boolean pickedSound, boolean alreadyPickedSound) {
        // blink the overlay green
        ObjectAnimator anim = ObjectAnimator.ofInt(blinkView, "backgroundColor", 0, Color.parseColor("#DA179821"), 0);
        anim.setDuration(1100);
        // ofInt alone would interpolate the packed int as one number and mix the color channels;
        // ArgbEvaluator interpolates alpha, red, green and blue separately.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(0);
        anim.start();

        if (pickedSound)
            pickedPlayer.start();
        if (alreadyPickedSound)
            alreadyPickedPlayer.start();

        resumeScanning();
    }

    /**
     * Works like showPickedFeedback with the red color. notFound and wrongPackage choose the
     * sounds, and the call also restarts the preview.
     */
    public void showErrorFeedback(boolean notFound, boolean wrongPackage) {
        // blink the overlay red
        ObjectAnimator anim = ObjectAnimator.ofInt(blinkView, "backgroundColor", 0, Color.parseColor("#B9FF0000"), 0);
        anim.setDuration(1100);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(0);
        anim.start();

        if (notFound) {
            notFoundPlayer.start();
        }
        if (wrongPackage)
            wrongPackagePlayer.start();

        resumeScanning();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        toolbarHost = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickerSettings = new PrefsManager(getActivity());
        if (getArguments() != null) {
            notRouteQr = getArguments().getBoolean("isNotRouteQR");
            expectedOrderCount = getArguments().getInt("maifest_order_size");
        }
        loadingDialog = new LoadingDialog(getActivity());
        // ViewModelProvider(this) ties both view models to this fragment, so each new fragment
        // instance gets its own.
        orderViewModel = new ViewModelProvider(this).get(SealViewModel.class);
        cityViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        toolbarHost.setToolbarTitle(getString(R.string.picker_scan_fragment));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.barcode_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the preview, whereas onPause only stops it so it can be restarted.
        if (cameraPreview != null) {
            cameraPreview.release();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        beepPlayer.release();
        pickedPlayer.release();
        alreadyPickedPlayer.release();
        notFoundPlayer.release();
        wrongPackagePlayer.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.flash_light: {
                if (cameraSource == null) {
                    break;
                }
                int flashDrawableId;
                if (flashOn) {
                    flashOn = false;
                    cameraSource.setFlashMode("off");
                    flashDrawableId = R.drawable.ic_flash_off;
                } else {
                    flashOn = true;
                    cameraSource.setFlashMode("torch");
                    flashDrawableId = R.drawable.ic_flash_on;
                }
                menuItem.setIcon(flashDrawableId);
                break;
            }
            case R.id.manual_scan: {
                new ManualEntryDialog(getActivity(), false, false, this);
                break;
            }
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.city_name).setTitle(cityViewModel.getCurrentRecord().getDescription());
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode != 2) {
            Log.d(logTag, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            cameraPermissionGranted = false;
            return;
        }

        // An empty results array, as with a cancelled request, is treated as a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "Camera permission granted - initialize the camera source");
            cameraPermissionGranted = true;
            startCamera(true, false);
            return;
        }

        Log.e(logTag, "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        // After a denial, the dialog's OK button finishes the host activity.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                getActivity().finish();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Drive4Rider")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    @Override
    public void onBarcodeDetected(final Barcode barcode) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopPreview();
                    beepPlayer.start();
                    // Uses displayValue or rawValue as the setting chooses, trimmed so spaces at
                    // either end do not make a lookup miss.
                    String consignmentNumber = pickerSettings.isBarcodeDisplayValue() ? barcode.displayValue.trim() : barcode.rawValue.trim();
                    Toast toast;

                    // Uses the same substring rejection as onConsignmentEntered, here with a short
                    // toast.
                    if (consignmentNumber.contains("MB") || consignmentNumber.contains("RB")) {
                        toast = ToastUtils.error(getActivity(), "It's not order consignment number", Toast.LENGTH_SHORT);
                    } else if (!notRouteQr) {
                        // Route mode follows the manual-entry rules: a miss plays the not-found
                        // feedback, a scanned entry plays the already-picked feedback, and any
                        // other entry is picked.
                        ParcelableConsignment pModel = orderViewModel.findSeal(consignmentNumber);
                        if (pModel == null) {
                            showErrorFeedback(true, false);
                            return;
                        }
                        if (pModel.isScanned()) {    // this item already scanned
                            showPickedFeedback(false, true);
                            return;
                        }

                        markOrderPicked(pModel);
                        return;
                    } else {    // check whether the order was already picked
                        // As in onConsignmentEntered, only a local miss starts a server fetch,
                        // under the loading dialog.
                        ParcelableConsignment result = orderViewModel.findSeal(consignmentNumber);
                        if (result == null) {
                            // not picked yet: fetch the order from the server
                            loadingDialog.show();
                            orderViewModel.fetchOrders(
                                    consignmentNumber,
                                    pickerSettings.getUserId(),
                                    pickerSettings.getUserType(),
                                    new ApiCallback() {
                                        @Override
                                        public void onError(Object... objects) {
                                            loadingDialog.dismiss();
                                            String msg = (String) objects[0];
                                            resumeScanning();
                                            showErrorFeedback(true, false);
                                            ToastUtils.error(getActivity(), msg, Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onSuccess(Object... objects) {
                                            loadingDialog.dismiss();
                                            try {
                                                Consignment order = (Consignment) objects[0];
                                                if (order != null) {
                                                    if (order.getOrderStatusId() == 7) {  // status 7 is awaiting dispatch
                                                        // The pre-increment count becomes the new entry's
                                                        // value, in step with the other pick paths.
                                                        int pickCounts = pickerSettings.getPickupCount();
                                                        pickerSettings.setPickupCount(pickCounts + 1);
                                                        ParcelableConsignment model =
                                                                new ParcelableConsignment(
                                                                        order.getConsignmentId(),
                                                                        "",
                                                                        order.getDeliveryAddress(),
                                                                        pickCounts,
                                                                        false,
                                                                        true,
                                                                        false
                                                                );
                                                        orderViewModel.addSeal(model);
                                                        showPickedFeedback(true, false);
                                                        ToastUtils.success(getActivity(), "Order Picked", Toast.LENGTH_LONG).show();
                                                    } else {
                                                        showErrorFeedback(false, true);
                                                        ToastUtils.error(getActivity(), "Order status is not Awaiting Dispatch", Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    showErrorFeedback(true, false);
                                                    ToastUtils.error(getActivity(), "Order detail not fetched from server", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                                showErrorFeedback(true, false);
                                                String errorMsg = "Message: " + " " + exception.getMessage() + "<br>\n" +
                                                        "Cause: " + " " + exception.getCause() + "<br>\n" +
                                                        "Stack Trace: " + " " + exception.getStackTrace()[0].toString() + "<br>\n" +
                                                        "Stack Trace Line Number: " + " " + exception.getStackTrace()[0].getFileName() + "~" +
                                                        exception.getStackTrace()[0].getClassName() + "~" + exception.getStackTrace()[0].getMethodName() + "~" +
                                                        exception.getStackTrace()[0].getLineNumber();

                                                orderViewModel.sendErrorReport("PickerScanFragment Line 85 Exception", errorMsg);
                                            }
                                            resumeScanning();
                                        }
                                    }
                            );
                            // The return leaves the remaining work to the callbacks and skips
                            // toast.show(), since toast is unassigned on this path.
                            return;
                        }
                        // Already picked
                        showPickedFeedback(false, true);
                        toast = ToastUtils.success(getActivity(), "Order Already Picked", Toast.LENGTH_LONG);
                    }
                    toast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraPermissionGranted) {
            startCameraSource();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        blinkView = view.findViewById(R.id.order_picker_blink_imageview);
        counterTextView = view.findViewById(R.id.order_picker_couter_textview);

        beepPlayer = MediaPlayer.create(getActivity(), R.raw.beep);
        pickedPlayer = MediaPlayer.create(getActivity(), R.raw.picked);
        alreadyPickedPlayer = MediaPlayer.create(getActivity(), R.raw.already_picked);
        notFoundPlayer = MediaPlayer.create(getActivity(), R.raw.not_found);
        wrongPackagePlayer = MediaPlayer.create(getActivity(), R.raw.wrong_package);

        cameraPreview = view.findViewById(R.id.order_picker_preview);
        graphicOverlay = view.findViewById(R.id.order_picker_graphicOverlay);

        tapDetector = new GestureDetector(getActivity(), new TapListener());
        scaleDetector = new ScaleGestureDetector(getActivity(), new ScaleListener());

        // The observer is registered only in route mode, against the view lifecycle, so it stops
        // when the view is destroyed.
        if (!notRouteQr) {
            // show the collection dialog once every manifest order has been picked
            orderViewModel.getSealCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // The Integer is unboxed for the comparison. With an expected count of 5, the
                    // dialog opens when the seal count first reaches 5.
                    if (expectedOrderCount == integer && !dialogShown) {
                        dialogShown = true;
                        new CollectionDialog(getActivity());
                    }
                }
            });
        }

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent e) {
                // Both detectors are called before the results are combined, so the tap detector
                // still sees every event when the scale detector handles it; calling them inside
                // one || expression would skip the second.
                boolean b = scaleDetector.onTouchEvent(e);
                boolean c = tapDetector.onTouchEvent(e);
                return b || c;
            }
        });

        // Below Android M, camera permission is granted at install, so the camera is built
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionGranted = false;
            requestCameraPermission();
        } else {
            cameraPermissionGranted = true;
            startCamera(true, false);
        }
    }

    /**
     * Applies a pinch as one zoom step when the gesture ends, not while the fingers move.
     */
    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled. This can be useful if an application, for example,
         * only wants to update scaling factors if the change is
         * greater than 0.01.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         * this gesture. For example, if a gesture is beginning
         * with a focal point outside of a region where it makes
         * sense, onScaleBegin() may return false to ignore the
         * rest of the gesture.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true keeps the detector tracking the gesture, so onScaleEnd is reached.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // onScale always returns false, so the factor keeps accumulating from the start of the
            // gesture. Fingers spreading from 100 px to 150 px apart give 1.5 here.
            if (cameraSource != null) {
                cameraSource.doZoom(detector.getScaleFactor());
            }
        }
    }

    /**
     * Sends confirmed single taps to handleTap.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Notified when a single-tap occurs.
         * <p>
         * Unlike {@link GestureDetector.OnGestureListener#onSingleTapUp(MotionEvent)}, this
         * will only be called after the detector is confident that the user's
         * first tap is not followed by a second tap leading to a double-tap
         * gesture.
         *
         * @param e The down motion event of the single-tap.
         * @return true if the event is consumed, else false
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // When handleTap finds no barcode graphic, the superclass default result is returned
            // instead.
            return handleTap(e.getRawX(), e.getRawY()) || super.onSingleTapConfirmed(e);
        }

    }
}
