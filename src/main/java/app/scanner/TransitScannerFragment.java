/*
 * Runs a camera barcode scanner in one of four modes chosen by argument flags, and turns each
 * code, whether scanned or typed, into an action for that mode. A detection stops the preview,
 * processCode normalises the code and hands it to a handler, and every handler path ends by
 * restarting the camera. The fetched-order path restarts it only after TransitScanOrderDialog
 * calls back onScanAccepted or onScanCancelled. The handlers search lists that LiveData observers,
 * set up in onViewCreated, keep replacing, so every lookup sees the latest emission. In forwarding
 * and outbound modes, the Next button leads on to the seal screens.
 */
package app.scanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.consignment.Consignment;
import app.dialog.DestinationCityDialog;
import app.dialog.LoadingDialog;
import app.dialog.ManualEntryDialog;
import app.dialog.TransitScanOrderDialog;
import app.dialog.TransitToHubOutboundFragment;
import app.orders.repository.RemoteCityDataSource;
import app.prefs.PrefsManager;
import app.scanned.ScannedOrderViewModel;
import app.scanned.ScannedSeal;
import app.seal.inbound.InboundSeal;
import app.seal.inbound.InboundSealViewModel;
import app.util.ToastUtils;
import app.viewmodel.ApiViewModel;
import app.viewmodel.RecordViewModel;
import app.viewmodel.RepositoryViewModelFactory;
import app.viewmodel.SealViewModel;
import callback.ApiCallback;
import callback.ScanEventListener;
import camera.CameraSource;
import hub.OrderDetail;
import hub.ScannedPackageViewModel;
import listener.ActivityHost;
import ralvolix.inbound.BagOrderViewModel;
import ralvolix.inbound.RalvoLixInbound;
import tracker.BarcodeGraphic;
import tracker.BarcodeTrackerFactory;

import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;
import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.CameraSourcePreview;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.camera.ui.GraphicOverlay;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.JsonObject;

import org.joda.time.format.DateTimeFormat;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * The transit camera scanner, in one of four modes set by the booleans isForwarding, isReceiving,
 * isRalvoLix and isRalvoLixInbound. Forwarding and transit-to-hub outbound collect orders (each
 * accepted with its weight in TransitScanOrderDialog) for the seal screens; receiving and inbound
 * check off the orders of the received seal as they are scanned.
 */
public class TransitScannerFragment extends Fragment implements ScanEventListener,
        ManualEntryDialog.ManualEntryListener, TransitScanOrderDialog.TransitScanListener,
        DestinationCityDialog.DestinationSelectListener {
    private final String logTag = TransitScannerFragment.class.getSimpleName();
    /**
     * These are read once in onCreate. The toolbar title, the observers in onViewCreated,
     * processCode and onNextClicked each branch on them, and each checks them in its own order.
     */
    private boolean isForwarding, isReceiving, isRalvoLix, isRalvoLixInbound;

    private PrefsManager sessionManager;
    private SealViewModel orderViewModel;
    private RecordViewModel cityViewModel;
    private ScannedOrderViewModel sealScanViewModel;
    private InboundSealViewModel inboundSealViewModel;
    private ScannedPackageViewModel packageViewModel;
    private BagOrderViewModel inboundViewModel;
    private ApiViewModel warehouseViewModel;
    private LoadingDialog progressDialog;

    private CameraSource cameraSource;
    private CameraSourcePreview preview;
    private GraphicOverlay<BarcodeGraphic> graphicOverlay;
    private TextView countTextView;
    private MediaPlayer beepPlayer;

    /**
     * Each list starts empty and is replaced as a whole by its LiveData observer in onViewCreated.
     * Until the first emission, the handlers that search a list find nothing, and the Next checks
     * treat it as empty.
     */
    private List<Consignment> forwardOrders = new ArrayList<>();
    private List<ScannedSeal> forwardSeals = new ArrayList<>();
    /**
     * forwardSeal searches this list. In forwarding mode a scanned code is first matched against
     * these seal numbers before it is looked up as an order.
     */
    private List<InboundSeal> receivedSeals = new ArrayList<>();
    private List<OrderDetail> outboundOrders = new ArrayList<>();
    private List<Consignment> receivingOrders = new ArrayList<>();
    private List<RalvoLixInbound> inboundOrders = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without arguments. A flag absent
        // from the bundle reads as false.
        Bundle args = requireArguments();
        isForwarding = args.getBoolean("isForwarding");
        isReceiving = args.getBoolean("isReceiving");
        isRalvoLix = args.getBoolean("isRalvoLix");
        isRalvoLixInbound = args.getBoolean("isRalvoLixInbound");
        sessionManager = new PrefsManager(requireActivity());
        // ViewModelProvider(this) scopes each view model to this fragment, so the same instances
        // survive a configuration change and are shared by every later call in this fragment.
        orderViewModel = new ViewModelProvider(this).get(SealViewModel.class);
        cityViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        sealScanViewModel = new ViewModelProvider(this).get(ScannedOrderViewModel.class);
        inboundSealViewModel = new ViewModelProvider(this).get(InboundSealViewModel.class);
        packageViewModel = new ViewModelProvider(this).get(ScannedPackageViewModel.class);
        inboundViewModel = new ViewModelProvider(this).get(BagOrderViewModel.class);
        // ApiViewModel is obtained through RepositoryViewModelFactory, which is handed a
        // RemoteCityDataSource, rather than through the default provider that the other view
        // models use.
        warehouseViewModel = new ViewModelProvider(this, new RepositoryViewModelFactory(new RemoteCityDataSource()))
                .get(ApiViewModel.class);
        // The title checks forwarding first, then outbound, then inbound, and falls back to the
        // receiving title for any other flag combination.
        int title = isForwarding ? R.string.transit_forwarding_fragment
                : isRalvoLix ? R.string.transit_to_hub_outbound
                : isRalvoLixInbound ? R.string.transit_to_hub_inbound : R.string.transit_receiving_fragment;
        ((ActivityHost) requireActivity()).setToolbarTitle(getString(title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_transit_scanner, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new LoadingDialog(getActivity());
        preview = view.findViewById(R.id.transit_scanner_preview);
        graphicOverlay = view.findViewById(R.id.transit_scanner_graphicOverlay);
        countTextView = view.findViewById(R.id.transit_scanner_count_textview);
        beepPlayer = MediaPlayer.create(getActivity(), R.raw.beep);

        Swipe_Button_View manualButton = view.findViewById(R.id.transit_scanner_manual_enter_button);
        // Only a forward swipe opens manual entry; a reverse swipe does nothing. The dialog gets
        // this fragment as its ManualEntryListener, and a typed code arrives in
        // onConsignmentEntered.
        manualButton.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipeView) {
                new ManualEntryDialog(getActivity(), false, false, TransitScannerFragment.this);
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipeView) {
            }
        });
        Button nextButton = view.findViewById(R.id.transit_scanner_next_button);
        // Next is shown only in forwarding and transit-to-hub outbound modes, the two modes that
        // collect orders for a later seal screen.
        nextButton.setVisibility(isForwarding || isRalvoLix ? View.VISIBLE : View.GONE);
        nextButton.setOnClickListener(v -> onNextClicked());

        if (isForwarding) {
            // These are the same two numbers that the status check in fetchOrder accepts. Two
            // observers feed the forwarding count, and each stores its own list before redrawing
            // both numbers, so the label is current whichever list emits.
            orderViewModel.getSealsInRange(25, 22).observe(getViewLifecycleOwner(), orders -> {
                forwardOrders = orders;
                showForwardCount();
            });
            sealScanViewModel.getScannedSeals().observe(getViewLifecycleOwner(), seals -> {
                forwardSeals = seals;
                showForwardCount();
            });
            // No count is shown for these seals. They are kept only so forwardSeal can match a
            // scanned seal number.
            inboundSealViewModel.getSeals().observe(getViewLifecycleOwner(), seals -> receivedSeals = seals);
        } else if (isRalvoLix) {
            packageViewModel.orderDetails().observe(getViewLifecycleOwner(), orders -> {
                outboundOrders = orders;
                countTextView.setText("Orders : " + orders.size());
            });
            // The observer is registered before the request, so the warehouse result reaches it.
            // Warehouses are requested only while the outbound flow has not been started.
            observeWarehouses();
            if (!sessionManager.isTthForwarding()) {
                warehouseViewModel.getWarehouses();
            }
        } else if (isReceiving) {
            // The session's seal number and transit date select the orders. The date must match
            // yyyy-MM-dd, or Joda's parseDateTime throws. The count is recomputed on each
            // emission; for example, 3 of 5 signed shows "Received : 3/5".
            orderViewModel.getOrders(sessionManager.getSealNumber(),
                    DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(sessionManager.getTransitDate()))
                    .observe(getViewLifecycleOwner(), orders -> {
                        receivingOrders = orders;
                        int received = 0;
                        for (Consignment order : orders) {
                            if (order.isSigned()) received++;
                        }
                        countTextView.setText("Received : " + received + "/" + orders.size());
                    });
        } else {
            inboundViewModel.getInboundOrders().observe(getViewLifecycleOwner(), orders -> {
                inboundOrders = orders;
                int received = 0;
                for (RalvoLixInbound order : orders) {
                    // Boolean.TRUE.equals counts a null flag as not received instead of failing on
                    // unboxing.
                    if (Boolean.TRUE.equals(order.getIsRecived())) received++;
                }
                countTextView.setText("Received : " + received + "/" + orders.size());
            });
        }

        // With permission already granted, the source is built here and started by onResume.
        // Otherwise permission is requested with code 2, and onRequestPermissionsResult builds and
        // starts the source.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    private void showForwardCount() {
        // With 4 forwarded orders and 2 seals, this reads "Orders : 4   Seals : 2".
        countTextView.setText("Orders : " + forwardOrders.size() + "   Seals : " + forwardSeals.size());
    }

    private void createCameraSource() {
        // This fragment is handed to BarcodeTrackerFactory as its ScanEventListener, which is how
        // detections reach onBarcodeDetected.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(requireContext()).build();
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(
                new BarcodeTrackerFactory(graphicOverlay, this, requireContext(), false)).build());
        // A detector that is not yet operational is only logged. The camera source is still built,
        // so the preview runs even when no codes can be found yet.
        if (!barcodeDetector.isOperational()) {
            Log.w(logTag, "Detector dependencies are not yet available.");
        }
        cameraSource = new CameraSource.Builder(requireContext(), barcodeDetector)
                .setFacing(0)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setFocusMode("continuous-picture")
                .build();
    }

    private void startCameraSource() {
        // cameraSource is null before createCameraSource runs, for example while permission is
        // pending, and after a failed start. In both cases this call does nothing.
        if (cameraSource != null) {
            try {
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e(logTag, "Unable to start camera source.", e);
                // After a failed start the source is released and dropped. Later resumes then skip
                // starting it, and only a new permission grant builds another one.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 matches the request made in onViewCreated. An empty result array, as from an
        // interrupted request, or a denial goes to the superclass, and then no camera is built.
        if (requestCode == 2 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createCameraSource();
            startCameraSource();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first, so the camera restarts after the
        // fragment returns from the back stack or a dialog.
        startCameraSource();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause releases the camera while the fragment is not visible; onResume starts
        // it again.
        preview.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is set to null after release so that a later check sees it as gone.
        preview.release();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
    }

    @Override
    public void onBarcodeDetected(final Barcode barcode) {
        // The detection callback is moved onto the UI thread. The preview is stopped first so no
        // further codes arrive while this one is handled, and the chosen handler restarts it.
        requireActivity().runOnUiThread(() -> {
            preview.stop();
            beepPlayer.start();
            // A preference chooses between the barcode's display value and its raw value as the
            // code to process.
            processCode(sessionManager.isBarcodeDisplayValue() ? barcode.displayValue : barcode.rawValue);
        });
    }

    @Override
    public void onConsignmentEntered(String consignment) {
        // Manual entry also stops the preview, so typed and scanned codes both follow the rule
        // that the handler restarts the camera.
        preview.stop();
        processCode(consignment);
    }

    private void processCode(String scanned) {
        // Every handler compares this normalised form; for example, " ab12 " becomes "AB12". Ids
        // stored in another case would never match.
        String code = scanned.trim().toUpperCase();
        // The order of checks matters. Receiving and inbound use local lists only. In forwarding,
        // a received seal number wins over an order, and an order already saved locally is
        // refused. Everything else, including every outbound code, goes to the server.
        if (isReceiving) {
            receiveOrder(code);
        } else if (isRalvoLixInbound) {
            receiveInboundOrder(code);
        } else if (isForwarding && forwardSeal(code)) {
            startCameraSource();
        } else if (isForwarding && orderViewModel.findSealByCode(code) != null) {
            ToastUtils.warning(getActivity(), "Order already scanned.").show();
            startCameraSource();
        } else {
            fetchOrder(code);
        }
    }

    /**
     * A received seal scanned while forwarding travels on in the line haul seal list.
     */
    private boolean forwardSeal(String code) {
        // The first seal whose number, turned into a string, equals the code is added, and the
        // search stops there.
        for (InboundSeal seal : receivedSeals) {
            if (String.valueOf(seal.getSealNum()).equals(code)) {
                // The save runs on the IO dispatcher inside the view model, so the seal count
                // updates only when the seal LiveData emits again.
                sealScanViewModel.addScannedSeal(new ScannedSeal(0L, seal.getSealId(), seal.getSealNum(),
                        seal.getBagWeight(), seal.getOriginCity(), seal.getDestCity(), seal.getAge(), seal.getSealStatus()));
                ToastUtils.success(getActivity(), "Seal " + code + " added.", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    private void fetchOrder(String code) {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        progressDialog.show();
        orderViewModel.fetchOrders(code, sessionManager.getUserId(), sessionManager.getUserType(), new ApiCallback() {
            @Override
            public void onSuccess(Object... data) {
                progressDialog.dismiss();
                // A successful fetch is expected to carry the order as its first value.
                Consignment order = (Consignment) data[0];
                int status = order.getOrderStatusId();
                // Forwarding takes the orders the seal screen sends on (Awaiting Linehaul
                // Dispatch 25, Return To Origin 22) between two cities.
                if (isForwarding && !((status == 25 || status == 22)
                        && !Objects.equals(order.getOriginCityId(), order.getCityId()))) {
                    // For example, status 25 from city 3 to city 7 passes, while status 25 with
                    // origin and city both 3 is refused. Objects.equals also refuses an order
                    // whose two city ids are both null.
                    ToastUtils.error(getActivity(), "Order " + code + " (" + order.getOrderStatus()
                            + ") is not for this transit.", Toast.LENGTH_LONG).show();
                    startCameraSource();
                    return;
                }
                // The dialog cannot be dismissed by touching outside it, and its target is this
                // fragment with request code 1. The camera stays stopped until onScanAccepted or
                // onScanCancelled restarts it.
                TransitScanOrderDialog dialog = new TransitScanOrderDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_detail", order);
                dialog.setArguments(bundle);
                dialog.setCancelable(false);
                dialog.setTargetFragment(TransitScannerFragment.this, 1);
                dialog.show(getParentFragmentManager(), "TransitScanOrderDialog");
            }

            @Override
            public void onError(Object... data) {
                progressDialog.dismiss();
                // The first error value is shown as text, and the camera restarts so the next code
                // can be scanned.
                ToastUtils.error(getActivity(), String.valueOf(data[0]), Toast.LENGTH_LONG).show();
                startCameraSource();
            }
        });
    }

    @Override
    public void onScanAccepted(Consignment order) {
        // Forwarding updates the fetched order itself. Outbound mode stores a new OrderDetail that
        // packageViewModel's orderDetails feeds back into outboundOrders and its count.
        if (isForwarding) {
            // isVerified is the isTransit flag that the seal screen's query reads.
            order.setVerified(true);
            orderViewModel.saveOrder(order);
        } else {
            packageViewModel.insert(new OrderDetail(0L, null, order.getConsignmentId(), order.getOrderId(), null,
                    order.getDeliveryAddress(), order.getOriginCityId(), order.getCityId(), order.getCity(),
                    order.getActualWeight(), order.getOrderStatusId(), order.getMerchantId(), null,
                    order.getOrderStatus(), ""));
        }
        ToastUtils.success(getActivity(), "Order " + order.getConsignmentId() + " scanned.", Toast.LENGTH_SHORT).show();
        startCameraSource();
    }

    @Override
    public void onScanCancelled(Consignment order) {
        startCameraSource();
    }

    private void receiveOrder(String code) {
        Consignment found = null;
        int received = 0;
        // A single pass both finds the scanned order and counts the orders already signed. If two
        // orders share an id, the last one wins.
        for (Consignment order : receivingOrders) {
            if (order.getConsignmentId().equals(code)) found = order;
            if (order.isSigned()) received++;
        }
        if (found == null) {
            ToastUtils.error(getActivity(), "Order " + code + " is not in this seal.", Toast.LENGTH_LONG).show();
        } else if (found.isSigned()) {
            ToastUtils.warning(getActivity(), "Order " + code + " already received.").show();
        } else {
            // isSigned is the stored isReceive flag.
            found.setSigned(true);
            orderViewModel.updateOrder(found);
            ToastUtils.success(getActivity(), "Order " + code + " received.", Toast.LENGTH_SHORT).show();
            // The count was taken before this order was signed, hence the +1. With 5 orders and 4
            // signed, scanning the fifth gives 4+1 == 5 and sends the receipt. Rescanning later
            // only reports "already received", so the receipt is sent once per completion.
            if (received + 1 == receivingOrders.size()) {
                sendReceipt();
            }
        }
        startCameraSource();
    }

    /**
     * Once every order of the seal is checked off, the server is told the seal was received.
     */
    private void sendReceipt() {
        // The request names the session's seal and user, plus the device's local time formatted as
        // yyyy-MM-dd HH:mm:ss.
        JsonObject request = new JsonObject();
        request.addProperty("seal_num", sessionManager.getSealNumber());
        request.addProperty("user_id", sessionManager.getUserId());
        request.addProperty("app_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
        orderViewModel.receiveTransit(request, new ApiCallback() {
            @Override
            public void onSuccess(Object... data) {
                // Either way, the first callback value is shown to the rider as the server's
                // message.
                ToastUtils.success(getActivity(), String.valueOf(data[0]), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Object... data) {
                ToastUtils.error(getActivity(), String.valueOf(data[0]), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void receiveInboundOrder(String code) {
        RalvoLixInbound found = null;
        // The code is the receiver of equals, so an order with a null id simply fails to match.
        // Unlike receiveOrder, no receipt is sent when every order is in.
        for (RalvoLixInbound order : inboundOrders) {
            if (code.equals(order.getConsignmentId())) found = order;
        }
        if (found == null) {
            ToastUtils.error(getActivity(), "Order " + code + " is not in this seal.", Toast.LENGTH_LONG).show();
        } else if (Boolean.TRUE.equals(found.getIsRecived())) {
            ToastUtils.warning(getActivity(), "Order " + code + " already received.").show();
        } else {
            // The flag is set on the object held in inboundOrders and then persisted, so the
            // observer recomputes the received count.
            found.setIsRecived(true);
            inboundViewModel.update(found);
            ToastUtils.success(getActivity(), "Order " + code + " received.", Toast.LENGTH_SHORT).show();
        }
        startCameraSource();
    }

    private void onNextClicked() {
        // While outbound setup is not done, Next asks for warehouses again, which reopens the
        // setup dialog through the observer instead of moving on.
        if (isRalvoLix && !sessionManager.isTthForwarding()) {
            warehouseViewModel.getWarehouses();
        } else if (isForwarding ? forwardOrders.isEmpty() : outboundOrders.isEmpty()) {
            ToastUtils.error(getActivity(), "Scan orders first.", Toast.LENGTH_LONG).show();
        } else if (isForwarding) {
            // The dialog reports the chosen city back through onDestinationSelected.
            new DestinationCityDialog(requireActivity(), this, cityViewModel).showDialog();
        } else {
            openScreen(new TransitToHubSealFragment());
        }
    }

    @Override
    public void onDestinationSelected(String cityTitle, int cityId) {
        // The chosen city title and id are not used here; the seal assignment screen opens.
        openScreen(new SealAssignFragment());
    }

    private void openScreen(Fragment fragment) {
        // Replacing the container and adding to the back stack lets Back return to the scanner,
        // which rebuilds its view and observers in onViewCreated.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Transit to hub outbound starts with its date, destination warehouse and mode, which the
     * dialog stores for the seal screen; the flow then counts as started until that screen ends it.
     */
    private void observeWarehouses() {
        // The kept list comes back when the rider returns from the seal screen: ask only if not set up.
        warehouseViewModel.getWarehouseList().observe(getViewLifecycleOwner(), warehouses -> {
            // Each emission, including a kept value redelivered when the view is rebuilt, opens
            // the dialog only while the flow is not started. onSuccess marks it started; onDismiss
            // does nothing, so the next Next tap asks again.
            if (!sessionManager.isTthForwarding())
                TransitToHubOutboundFragment.companion.create(warehouses, new TransitToHubOutboundFragment.ClickOkListener() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onSuccess() {
                        sessionManager.setTthForwarding(true);
                    }
                }).show(getParentFragmentManager(), "TransitToHubOutbound");
        });
        // Warehouse request errors are shown as a long toast.
        warehouseViewModel.getErrorMessage().observe(getViewLifecycleOwner(), message ->
                ToastUtils.error(getActivity(), message, Toast.LENGTH_LONG).show());
    }
}
