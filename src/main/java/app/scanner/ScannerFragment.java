/*
 * Runs a package scanning session. The user first picks a target status. Each scanned or typed
 * code is then checked locally for duplicates, fetched from the server, checked against that
 * status and, if the session requires it, weighed before ItemViewModel saves it. The chosen status
 * id and the weight-bypass flag are kept in PrefsManager, so a recreated view resumes the same
 * session; a stored status of 0 means no session is open. loadPackages observes the saved items to
 * refresh the list, the count and the select-all box, and keeps the latest list in packages for
 * SubmitClickListener and its SubmitCallback.
 */
package app.scanner;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ScannerAdapter;
import app.consignment.ConsignmentRecord;
import app.dialog.DateTimeMismatchDialog;
import app.dialog.LoadingDialog;
import app.dialog.OrderStateDialog;
import app.dialog.StatusSelectDialog;
import app.dialog.WeightInputDialog;
import app.dialog.WrongPackageDialog;
import app.prefs.PrefsManager;
import app.prefs.UiHelper;
import app.viewmodel.ItemViewModel;
import app.viewmodel.SealViewModel;

import callback.ApiCallback;

import com.instacart.library.truetime.TrueTime;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.WRDCApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as the listener for the status, weight, order-state and wrong-package dialogs and for the
 * adapter's row checkboxes, so all of their results return to this one instance.
 */
public class ScannerFragment extends Fragment implements StatusSelectDialog.OnStatusSelectedListener, WeightInputDialog.WeightEntryCallback, ScannerAdapter.OnScannerCheckedListener, OrderStateDialog.OrderStateListener, WrongPackageDialog.WrongPackageListener {

    /**
     * Package-private, like scannerLayout, scanViewModel, prefs, packages, selectStatusButton,
     * isCollected and orderStatusId, because SubmitClickListener and SubmitCallback read these
     * fields directly.
     */
    LoadingDialog progressDialog;

    ConstraintLayout scannerLayout;
    private final String TAG = ScannerFragment.class.getSimpleName();
    ItemViewModel scanViewModel;
    private SealViewModel orderViewModel;

    PrefsManager prefs;
    private EditText barcodeEditText;
    private boolean keyboardVisible = false;
    private CheckBox selectAllCheckBox;
    private TextView countTextView, noOrderTextView;
    private RecyclerView recyclerView;

    /**
     * Holds the latest list delivered by the items observer; it is null until the first delivery
     * and is reassigned, not mutated, on each change.
     */
    List<ConsignmentRecord> packages;

    private Button finishButton, deleteButton;
    private ScannerAdapter packageAdapter;
    private ImageButton keyboardButton;
    Button selectStatusButton;

    /**
     * True means the weight step is skipped: a scan is saved at once and no actual_weight is
     * submitted. It mirrors the weight-bypass flag in prefs and is reloaded from there.
     */
    boolean isCollected = true;
    private int userId, merchantId;
    /**
     * Holds the target status id of the open session; a fetched package is accepted only when its
     * own status id is above 0 and at most this value.
     */
    int orderStatusId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Offline mode is switched on here and switched off again by SubmitCallback after a
        // successful submit.
        WRDCApplication.getInstance().setOfflineMode(true);
        scanViewModel = new ViewModelProvider(this).get(ItemViewModel.class);
        orderViewModel = new ViewModelProvider(this).get(SealViewModel.class);
        prefs = new PrefsManager(getActivity());
        userId = prefs.getUserId();
        // merchantId is taken from prefs.getUserType() and passed unchanged to fetchItem on each
        // scan.
        merchantId = prefs.getUserType();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanner, container, false);
    }

    @Override
    public void onStatusSelected(int option, boolean isWeightReq) {

        scannerLayout.setVisibility(View.VISIBLE);
        selectStatusButton.setVisibility(View.GONE);
        isCollected = isWeightReq;

        if (option == 1)
            orderStatusId = 4;
        else if (option == 2)
            orderStatusId = 7;

        prefs.setScannerStatus(orderStatusId);
        prefs.setScannerWeightBypass(isCollected);

        clearInput();
        loadPackages();
    }

    @Override
    public void onWeightEntered(double weight, ConsignmentRecord cr) {

        cr.setActualWeight(weight);
        scanViewModel.saveItem(cr);
        clearInput();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // statusOptions is shared with every status dialog opened here and with
        // SubmitClickListener, which hands it to SubmitCallback to reopen the dialog.
        List<String> statusOptions = new ArrayList<>();
        statusOptions.add("Select Status");
        statusOptions.add("Collected");
        statusOptions.add("Awaiting Dispatch");

        progressDialog = new LoadingDialog(getActivity());

        scannerLayout = view.findViewById(R.id.scanner_layout);
        barcodeEditText = view.findViewById(R.id.scanner_fragment_scan_barcode_scanner_editText);
        selectAllCheckBox = view.findViewById(R.id.scanner_fragment_select_all_checkBox);
        countTextView = view.findViewById(R.id.scanner_fragment_count_textView);
        noOrderTextView = view.findViewById(R.id.no_order_textView);
        recyclerView = view.findViewById(R.id.scanner_fragment_recyclerView);
        finishButton = view.findViewById(R.id.scanner_fragment_finish_button);
        deleteButton = view.findViewById(R.id.scanner_fragment_delete_button);
        keyboardButton = view.findViewById(R.id.show_keyboard_imageButton);
        selectStatusButton = view.findViewById(R.id.open_select_status_dialog);

        isCollected = prefs.isScannerWeightBypass();
        userId = prefs.getUserId();

        // With no open session the status dialog is shown first; otherwise the stored status is
        // restored and the saved packages are loaded straight away.
        if (prefs.getScannerStatus() == 0) {
            selectStatusButton.setVisibility(View.VISIBLE);
            new StatusSelectDialog(getActivity(), statusOptions, ScannerFragment.this);
        } else {
            selectStatusButton.setVisibility(View.GONE);
            scannerLayout.setVisibility(View.VISIBLE);
            clearInput();
            orderStatusId = prefs.getScannerStatus();
            loadPackages();
        }

        selectStatusButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                new StatusSelectDialog(getActivity(), statusOptions, ScannerFragment.this);
            }
        });

        barcodeEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The event is forwarded so the field still handles focus, then the text is
                // cleared and the soft keyboard hidden. Returning true consumes the touch, so a
                // tap always leaves an empty field.
                v.onTouchEvent(event);
                clearInput();

                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
        });

        barcodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // A scan fires on an Enter key-down or on the soft keyboard's Done action; other
                // events fall through. handled stays false on every path.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {

                    // Refuse the scan while the device clock differs from TrueTime by an hour or more
                    if (TrueTime.isInitialized() && prefs.isTimeChecking()) {

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
                        // The fixed zone only affects the two strings shown in the mismatch
                        // dialog; the comparison uses raw epoch milliseconds.
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+05:00"));

                        Date curCal = Calendar.getInstance().getTime();
                        String currentDate = sdf.format(curCal);
                        Date cal2 = TrueTime.now();
                        String currentTrueDate = sdf.format(cal2);

                        // Integer division truncates toward zero, so any gap under an hour passes.
                        // A device 90 minutes behind gives -5,400,000 ms, then -5400 s, -90 min
                        // and thour -1, which opens the dialog.
                        long milisecond = curCal.getTime() - cal2.getTime();
                        long second = milisecond / 1000;
                        long tminute = second / 60;
                        long thour = tminute / 60;
                        long tdays = thour / 24;

                        if (tdays != 0 || thour != 0) {
                            new DateTimeMismatchDialog(getActivity(), currentDate, currentTrueDate);
                            return handled;
                        }
                    }

                    String code = barcodeEditText.getText().toString();

                    scanPackage(code, userId, merchantId);
                }

                return handled;
            }
        });

        keyboardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                // keyboardVisible records this button's last toggle rather than querying the
                // keyboard, and the icon is swapped to match it.
                if (keyboardVisible) {

                    keyboardVisible = false;

                    imm.hideSoftInputFromWindow(barcodeEditText.getWindowToken(), 0);

                    keyboardButton.setBackground(getResources().getDrawable(R.drawable.ic_keyboard_open));
                } else {

                    keyboardVisible = true;

                    barcodeEditText.requestFocus();

                    imm.showSoftInput(barcodeEditText, InputMethodManager.SHOW_FORCED);

                    keyboardButton.setBackground(getResources().getDrawable(R.drawable.ic_keyboard_close));
                }

            }
        });

        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The list observer later ticks this box again only when the selected count equals
                // the list size.
                scanViewModel.setActive(selectAllCheckBox.isChecked());
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                scanViewModel.clearAll();
            }
        });

        // The submit handler reads this fragment's fields at click time, so it sends whatever list
        // and session values are current at that moment.
        finishButton.setOnClickListener(new SubmitClickListener(this, statusOptions));
    }

    /**
     * Called after each direct save, each entered weight, each dialog acknowledgement and each
     * session start or resume.
     */
    private void clearInput() {
        barcodeEditText.setText(null);
        barcodeEditText.requestFocus();
    }

    @Override
    public void onOkClicked() {
        clearInput();
    }

    @Override
    public void onOkClicked2() {
        clearInput();
    }

    /**
     * Checks the local store first, so a code that is already saved is reported without a network
     * call. Only unknown codes are fetched, and the loading dialog stays open until onSuccess or
     * onError dismisses it.
     */
    public void scanPackage(String packageCode, int userId, int merchantId) {

        ConsignmentRecord sc = null;

        // Codes with the WR or DE prefix are looked up differently from other codes
        if (packageCode.startsWith("WR") || packageCode.startsWith("DE")) {

            sc = scanViewModel.findItem(packageCode);
        } else {

            sc = scanViewModel.findItemByCode(packageCode);
        }

        if (sc != null) {

            new OrderStateDialog(getActivity(), "Package Already Scanned!!", true, false, this);
        } else {

            progressDialog.show();

            scanViewModel.fetchItem(packageCode, userId, merchantId, new ApiCallback() {
                @Override
                public void onSuccess(Object... arguments) {
                    progressDialog.dismiss();

                    ConsignmentRecord ocr = (ConsignmentRecord) arguments[0];

                    // The bypass flag is reread from prefs so the decision follows the session's
                    // stored setting when the response arrives.
                    isCollected = prefs.isScannerWeightBypass();

                    // Example: with orderStatusId 7, a package at status 4 or 7 passes. One at 0
                    // or 8 is shown as a wrong package and logged with its status id.
                    if(ocr.getOrderStatusId()<= orderStatusId && ocr.getOrderStatusId()>0){

                        // Without the bypass nothing is saved yet; the record goes to the dialog,
                        // and onWeightEntered stores it.
                        if (!isCollected) {
                            new WeightInputDialog(getActivity(), ocr, ScannerFragment.this);
                        } else {

                            scanViewModel.saveItem(ocr);

                            clearInput();
                        }
                    }else{

                        new WrongPackageDialog(getActivity(), "", ScannerFragment.this);

                        orderViewModel.logEvent(ocr.getConsignmentId(), "GetOrderDetailAllByCNum_WRDC", "Handheld scanner scan wrong package status "+ocr.getOrderStatusId(), UiHelper.getCurrentTimestamp(), ScannerFragment.this.userId);
                    }


                }

                @Override
                public void onError(Object... arguments) {

                    progressDialog.dismiss();

                    // arguments[0] is cast to String and used as the dialog message.
                    new OrderStateDialog(getActivity(), (String) arguments[0], false, true, ScannerFragment.this);
                }
            });
        }
    }

    public void loadPackages() {

        try {

            // The observer is tied to the view lifecycle. Each delivery rebuilds the adapter and
            // the layout manager and refreshes the count and the select-all box.
            scanViewModel.observeItems().observe(getViewLifecycleOwner(), new Observer<List<ConsignmentRecord>>() {

                @Override
                public void onChanged(List<ConsignmentRecord> list) {

                    // packages is reset first, so a null or empty delivery leaves
                    // SubmitClickListener with an empty list instead of the previous one.
                    packages = new ArrayList<>();

                    if (list != null && list.size() > 0) {

                        recyclerView.setVisibility(View.VISIBLE);
                        noOrderTextView.setVisibility(View.GONE);

                        countTextView.setText(list.size()+"");
                        packages = list;

                        // The adapter receives the bypass flag as it stands at this delivery, with
                        // this fragment as its row checkbox listener.
                        packageAdapter = new ScannerAdapter(getActivity(), isCollected, list, ScannerFragment.this);

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(packageAdapter);

                        int selectedCount = scanViewModel.getCount();
                        // Example: 5 items with getCount() returning 5 ticks the box; 4 of 5
                        // clears it.
                        selectAllCheckBox.setChecked(selectedCount == list.size());
                    } else {

                        recyclerView.setVisibility(View.GONE);
                        noOrderTextView.setVisibility(View.VISIBLE);
                        countTextView.setText("0");

                    }
                }
            });

        } catch (Exception e) {
            // An exception while registering the observer is caught and printed, so the fragment
            // carries on without a list.
            e.printStackTrace();

            String rid = ""+e.getMessage();
            String query = ""+e.getCause();

            String file = e.getStackTrace()[0].toString();
            String fileName = e.getStackTrace()[0].getFileName();
            String className = e.getStackTrace()[0].getClassName();
            String methodName = e.getStackTrace()[0].getMethodName();
            int lineNumber = e.getStackTrace()[0].getLineNumber();



        }

    }

    @Override
    public void onCheckedChanged(boolean isChecked, String packageId) {
        // Row checks are recorded by package id; the select-all box is recalculated from
        // getCount() on the next list delivery.
        scanViewModel.setFlag(isChecked, packageId);
    }
}
