/*
 * Collects a transit date, a destination warehouse and a transit mode in a dialog fragment, checks
 * them when OK is tapped, and saves them through PrefsManager. The warehouse list and the
 * ClickOkListener live in static fields filled by Companion.create, so create must run before the
 * fragment is shown, and the latest call applies to every instance. onCreateView builds the
 * PrefsManager and both option lists, then onViewCreated calls initViews to wire the date button,
 * both spinners and OK. A valid OK saves the prefs, calls onSuccess and dismisses the dialog,
 * which then fires onDismiss through the dismiss listener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import app.consignment.WarehouseItem;
import app.consignment.WarehouseList;
import app.prefs.PrefsManager;
import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment to set up "Transit To Hub Outbound" mode.
 * Lets user pick a transit date, destination warehouse, and a transit mode (Delivery/Return).
 */
public final class TransitToHubOutboundFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Assigned in initViews. The uninitialized-property checks throughout throw if a handler runs
     * before that.
     */
    private AppCompatSpinner spinnerDestWarehouse;
    private AppCompatSpinner spinnerMode;
    private Button okBtn;
    private Button selectDateDialogButton;
    /**
     * Selections held until OK. onDateSelected sets transitDate in year-MM-dd form, and the
     * spinner listeners set the other two. A null or empty value, or a spinner placeholder, makes
     * clickOkEvents stop with a toast.
     */
    private String transitDate;
    private String destWarehouse;
    private String transitMode;
    private PrefsManager sessionManager;
    /**
     * Kept so onDateSelected can dismiss the picker after a date is chosen. It is replaced on
     * every tap of the date button.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Static, so every instance shares it, and only create sets it. initViews and clickOkEvents
     * both iterate it, so it must be set before the view is built.
     */
    private static WarehouseList spannerList;
    /**
     * Static listener set through create or setClickOk. getClickOk throws if it was never set.
     */
    public static ClickOkListener clickOk;
    /**
     * list holds the warehouse spinner entries with a placeholder at index 0. listMode holds the
     * three mode entries. onCreateView replaces both.
     */
    public ArrayList<String> list;
    public ArrayList<String> listMode;

    public static final Companion companion = new Companion(null);

    /**
     * Holds any cached views in this dialog
     */
    public Map<Integer, View> views = new LinkedHashMap();

    /**
     * Opens the calendar to pick the transit date
     */
    private static final void onSelectDateClicked(TransitToHubOutboundFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
        // today. MONTH is zero-based, which onDateSelected corrects.
        Calendar c = Calendar.getInstance();
        int year = c.get(1);
        int month = c.get(2);
        int day = c.get(5);
        // A new picker is built on each tap, and its listener forwards the chosen values to
        // onDateSelected.
        fragment.datePickerDialog = new DatePickerDialog(fragment.requireContext(), 5, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                TransitToHubOutboundFragment.onDateSelected(fragment, datePicker, selectedYear, selectedMonth, selectedDay);
            }
        }, year, month, day);
        DatePickerDialog datePickerDialog = fragment.datePickerDialog;
        Intrinsics.checkNotNull(datePickerDialog);
        datePickerDialog.setMessage("Against Your Seal Number ");
        DatePickerDialog datePickerDialog2 = fragment.datePickerDialog;
        Intrinsics.checkNotNull(datePickerDialog2);
        datePickerDialog2.setTitle("Select Transit Date");
        DatePickerDialog datePickerDialog3 = fragment.datePickerDialog;
        Intrinsics.checkNotNull(datePickerDialog3);
        datePickerDialog3.show();
    }

    /**
     * Called whenever user picks a date from the calendar
     */
    private static final void onDateSelected(TransitToHubOutboundFragment fragment, DatePicker datePicker, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Zero-pads day and month to two digits. Example: day 7 gives "07", and zero-based month 2
        // gives "03". The month test uses the zero-based value, so month 9 still goes through %02d
        // and yields "10", while month 11 skips it and yields "12".
        String formatDay = day < 10 ? String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(day)}, 1)) : String.valueOf(day);
        String formatMonth = month < 10 ? String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(month + 1)}, 1)) : String.valueOf(month + 1);
        // This string is what clickOkEvents checks and saves with setTthTransitDate.
        fragment.transitDate = year + "-" + formatMonth + "-" + formatDay;

        // The button shows a separate readable rendering built from the same year, month and day.
        // Only transitDate is stored.
        SimpleDateFormat sdf = new SimpleDateFormat("dd - MMMM - yyyy");
        Calendar c = Calendar.getInstance();
        // Calendar.set takes the zero-based month as received, so no +1 is applied here.
        c.set(year, month, day);
        String selectedDate = sdf.format(c.getTime());
        Button button = fragment.selectDateDialogButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectDateDialogButton");
            button = null;
        }
        button.setText(selectedDate);

        DatePickerDialog datePickerDialog = fragment.datePickerDialog;
        // Closes the picker that onSelectDateClicked stored.
        if (datePickerDialog != null) datePickerDialog.dismiss();
    }

    /**
     * Called when OK is tapped in the dialog
     */
    private final void clickOkEvents() {
        // Checks run in the order date, warehouse, mode. The first failure shows a toast, skips
        // saving and leaves the dialog open.
        String date = this.transitDate;
        PrefsManager logPrefs = null;
        if (date == null || date.length() == 0) {
            ToastUtils.makeText(requireContext(), "Kindly Select Transit Date.", Toast.LENGTH_LONG).show();
        } else {
            String warehouse = this.destWarehouse;
            // The warehouse spinner's placeholder text counts as no selection.
            if (warehouse == null || warehouse.length() == 0 || Intrinsics.areEqual(warehouse, "Select Dest. Warehouse")) {
                ToastUtils.makeText(requireContext(), "Kindly Select Destination Warehouse.", Toast.LENGTH_LONG).show();
            } else {
                String mode = this.transitMode;
                if (mode == null || mode.length() == 0 || Intrinsics.areEqual(this.transitMode, "Select Mode")) {
                    ToastUtils.makeText(requireContext(), "Kindly Select Transit Mode.", Toast.LENGTH_LONG).show();
                } else {
                    // Every warehouse whose name equals the selection is
                    // written to prefs. With several matches, the last one wins.
                    for (int index = 0; index < spannerList.size(); index++) {
                        // String.valueOf turns a null title into "null", matching how initViews
                        // built the spinner text. The raw title and id are what get saved.
                        String name = String.valueOf(((WarehouseItem) spannerList.get(index)).getTitle());
                        if (Intrinsics.areEqual(name, this.destWarehouse)) {
                            PrefsManager prefsManager = this.sessionManager;
                            if (prefsManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                prefsManager = null;
                            }
                            // The title and id come from the same item, so the stored name and id
                            // describe one warehouse.
                            prefsManager.setTthDestWarehouse(((WarehouseItem) spannerList.get(index)).getTitle());
                            PrefsManager prefsManager2 = this.sessionManager;
                            if (prefsManager2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                prefsManager2 = null;
                            }
                            prefsManager2.setThhDestWarehouseId(((WarehouseItem) spannerList.get(index)).getId());
                        }
                    }

                    PrefsManager prefsManager = this.sessionManager;
                    if (prefsManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        prefsManager = null;
                    }
                    // The date is saved on every valid OK, after the warehouse loop.
                    prefsManager.setTthTransitDate(this.transitDate);
                    // Delivery stores transit mode false and Return stores true.
                    if (Intrinsics.areEqual(this.transitMode, "Delivery")) {
                        PrefsManager prefsManager2 = this.sessionManager;
                        if (prefsManager2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            prefsManager2 = null;
                        }
                        prefsManager2.setTransitMode(false);
                    } else if (Intrinsics.areEqual(this.transitMode, "Return")) {
                        PrefsManager prefsManager3 = this.sessionManager;
                        if (prefsManager3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            prefsManager3 = null;
                        }
                        prefsManager3.setTransitMode(true);
                    }
                    // onSuccess runs before dismiss. Dismissing then triggers the listener set in
                    // initViews, so a valid OK reports onSuccess followed by onDismiss.
                    companion.getClickOk().onSuccess();
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }

        // The log runs after every OK tap, valid or not, and is built from prefs rather than from
        // the fields. After a failed check it therefore shows earlier saved values. Format:
        // date:warehouseId:warehouse:mode.
        StringBuilder logLine = new StringBuilder().append("");
        PrefsManager sessionManager = this.sessionManager;
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            sessionManager = null;
        }
        StringBuilder withDate = logLine.append(sessionManager.getTthTransitDate()).append(':');
        PrefsManager prefsManager = this.sessionManager;
        if (prefsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            prefsManager = null;
        }
        StringBuilder withWarehouseId = withDate.append(prefsManager.getThhDestWarehouseId()).append(':');
        PrefsManager prefsManager2 = this.sessionManager;
        if (prefsManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            prefsManager2 = null;
        }
        StringBuilder withWarehouse = withWarehouseId.append(prefsManager2.getTthDestWarehouse()).append(':');
        PrefsManager sessionManager2 = this.sessionManager;
        if (sessionManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        } else {
            logPrefs = sessionManager2;
        }
        Log.e("dialog", withWarehouse.append(logPrefs.isTransitMode()).toString());
    }

    /**
     * Setup the spinner with warehouses and the spinner with transit modes
     * Also sets up dialog dismiss + calendar press
     */
    @SuppressLint("SimpleDateFormat")
    private void initViews(View view) {
        // Each view is looked up in the layout that onViewCreated passes in.
        View dateButtonView = view.findViewById(R.id.transit_to_hub_outbound_select_date_dialog_button);
        Intrinsics.checkNotNullExpressionValue(dateButtonView, "view.findViewById(R.id.t\u2026elect_date_dialog_button)");
        this.selectDateDialogButton = (Button) dateButtonView;

        View warehouseSpinnerView = view.findViewById(R.id.spinnerTTH);
        Intrinsics.checkNotNullExpressionValue(warehouseSpinnerView, "view.findViewById(R.id.spinnerTTH)");
        this.spinnerDestWarehouse = (AppCompatSpinner) warehouseSpinnerView;

        View modeSpinnerView = view.findViewById(R.id.spinnerTTHMode);
        Intrinsics.checkNotNullExpressionValue(modeSpinnerView, "view.findViewById(R.id.spinnerTTHMode)");
        this.spinnerMode = (AppCompatSpinner) modeSpinnerView;

        View okButtonView = view.findViewById(R.id.ok_button_transit_to_hub_outbound_dialog);
        Intrinsics.checkNotNullExpressionValue(okButtonView, "view.findViewById(R.id.o\u2026t_to_hub_outbound_dialog)");
        this.okBtn = (Button) okButtonView;

        // Any dismissal, by OK or by cancelling, goes to onDialogDismissed, which calls the
        // listener's onDismiss.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    TransitToHubOutboundFragment.onDialogDismissed(TransitToHubOutboundFragment.this, dialogInterface);
                }
            });
        }
        Button button = this.selectDateDialogButton;
        Spinner spinner = null;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectDateDialogButton");
            button = null;
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TransitToHubOutboundFragment.onSelectDateClicked(TransitToHubOutboundFragment.this, view);
            }
        });

        // Index 0 is the placeholder, so warehouse i in spannerList sits at spinner position i +
        // 1.
        getList().add("Select Dest. Warehouse");
        for (int index = 0; index < spannerList.size(); index++) {
            ArrayList<String> list = getList();
            list.add(String.valueOf(((WarehouseItem) spannerList.get(index)).getTitle()));
        }
        Log.e("list", getList().toString());

        // The adapter is built over getList() itself, so the spinner shows exactly the entries
        // added above.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.support_simple_spinner_dropdown_item, getList());
        Spinner spinner2 = this.spinnerDestWarehouse;
        if (spinner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerDestWarehouse");
            spinner2 = null;
        }
        spinner2.setAdapter(arrayAdapter);
        Spinner spinner3 = this.spinnerDestWarehouse;
        if (spinner3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerDestWarehouse");
            spinner3 = null;
        }
        // Position 1 preselects the first warehouse instead of the placeholder.
        spinner3.setSelection(1);
        Spinner spinner4 = this.spinnerDestWarehouse;
        if (spinner4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerDestWarehouse");
            spinner4 = null;
        }
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Intrinsics.checkNotNullParameter(adapterView, "adapterView");
                Intrinsics.checkNotNullParameter(view, "view");
                // The selection is stored as the entry's text, which clickOkEvents later matches
                // against warehouse titles.
                if (adapterView.getItemAtPosition(i) != null) {
                    setDestWarehouse(adapterView.getItemAtPosition(i).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        Log.e("listMode", getListMode().toString());
        ArrayAdapter<String> arrayAdapterMode = new ArrayAdapter<String>(requireActivity(), R.layout.support_simple_spinner_dropdown_item, getListMode());
        Spinner spinner5 = this.spinnerMode;
        if (spinner5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerMode");
            spinner5 = null;
        }
        spinner5.setAdapter(arrayAdapterMode);
        Spinner spinner6 = this.spinnerMode;
        if (spinner6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerMode");
            spinner6 = null;
        }
        // Position 0 is "Select Mode", so OK fails on mode until Delivery or Return is picked.
        spinner6.setSelection(0);
        Spinner spinner7 = this.spinnerMode;
        if (spinner7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerMode");
        } else {
            spinner = spinner7;
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Intrinsics.checkNotNullParameter(adapterView, "adapterView");
                Intrinsics.checkNotNullParameter(view, "view");
                if (adapterView.getItemAtPosition(i) != null) {
                    setTransitMode(adapterView.getItemAtPosition(i).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // OK goes through onOkClicked to clickOkEvents, where all checks and saving happen.
        Button button2 = this.okBtn;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("okBtn");
            button2 = null;
        }

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TransitToHubOutboundFragment.onOkClicked(TransitToHubOutboundFragment.this, view);
            }
        });
    }

    /**
     * Inflates the dialog layout and prepares the warehouse and mode lists
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // PrefsManager and both lists are created here because initViews, run later from
        // onViewCreated, reads them. Fresh lists on each call keep a re-created view from
        // duplicating warehouse entries.
        this.sessionManager = new PrefsManager(requireActivity());
        setList(new ArrayList<>());
        // Mode entries. Position 0 is the placeholder that OK rejects.
        setListMode(kotlin.collections.CollectionsKt.arrayListOf(new String[]{"Select Mode", "Delivery", "Return"}));
        return inflater.inflate(R.layout.transit_to_hub_outbound_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // The window is sized to wrap its content and gets a transparent background.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null && (window = dialog1.getWindow()) != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Cancelable, so back press closes it. That dismissal still reaches onDialogDismissed
            // and the listener's onDismiss.
            dialog2.setCancelable(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // initViews runs only after inflation, so every findViewById there targets this fragment's
        // layout.
        initViews(view);
    }

    public void clearViews() {
        this.views.clear();
    }

    public final ArrayList<String> getList() {
        // Throws UninitializedPropertyAccessException while the list is still null, which is the
        // case before onCreateView.
        ArrayList<String> arrayList = this.list;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("list");
        return null;
    }

    public final ArrayList<String> getListMode() {
        // Same rule as getList: it throws until onCreateView has set the mode list.
        ArrayList<String> arrayList = this.listMode;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listMode");
        return null;
    }

    public final void setList(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.list = arrayList;
    }

    public final void setListMode(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.listMode = arrayList;
    }

    public final void setDestWarehouse(String str) {
        this.destWarehouse = str;
    }

    public final void setTransitMode(String str) {
        this.transitMode = str;
    }

    /**
     * Provides a convenience object for setting up the dialog
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Get the click-ok listener used for the dialog
         */
        public final ClickOkListener getClickOk() {
            // Throws if neither create nor setClickOk has been called.
            ClickOkListener clickOkListener = TransitToHubOutboundFragment.clickOk;
            if (clickOkListener != null) {
                return clickOkListener;
            }
            Intrinsics.throwUninitializedPropertyAccessException("clickOk");
            return null;
        }

        /**
         * Create a new instance of the dialog
         *
         * @param spannerList The warehouses list
         * @param clickOk The callback used when user presses OK
         */
        public final TransitToHubOutboundFragment create(WarehouseList spannerList, ClickOkListener clickOk) {
            // Stores both arguments in static fields before returning a new fragment. A later
            // create call therefore replaces the list and listener for every instance, including
            // one already showing.
            Intrinsics.checkNotNullParameter(spannerList, "spannerList");
            Intrinsics.checkNotNullParameter(clickOk, "clickOk");
            TransitToHubOutboundFragment.setSpannerList(spannerList);
            setClickOk(clickOk);
            return new TransitToHubOutboundFragment();
        }

        public final void setClickOk(ClickOkListener clickOkListener) {
            Intrinsics.checkNotNullParameter(clickOkListener, "<set-?>");
            TransitToHubOutboundFragment.clickOk = clickOkListener;
        }
    }

    public static final void setSpannerList(WarehouseList warehouseList) {
        spannerList = warehouseList;
    }

    public interface ClickOkListener {
        void onDismiss();
        void onSuccess();
    }

    private static final void onDialogDismissed(TransitToHubOutboundFragment fragment, DialogInterface dialogInterface) {
        // Runs on every dismissal. It notifies the listener, then calls DialogFragment.dismiss so
        // the fragment is removed along with its dialog.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        companion.getClickOk().onDismiss();
        fragment.dismiss();
    }

    private static final void onOkClicked(TransitToHubOutboundFragment fragment, View view) {
        // Target of the OK button. All validation and saving is in clickOkEvents.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.clickOkEvents();
    }
}
