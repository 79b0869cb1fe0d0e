/*
 * Collects a seal number and a transit date, plus a Delivery or Return mode for the
 * Transit_to_Hub_Inbound type. It hands the parsed seal number and a yyyy-MM-dd date string to a
 * TransitReceiveListener. The constructor stores its inputs before calling setup, which builds and
 * shows a separate inner Dialog. The date picker writes selectedDate and the button label, and the
 * spinner writes selectedMode. The submit handler reads both, saves the mode through PrefsManager
 * and validates the fields before calling back.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.prefs.PrefsManager;
import app.util.ToastUtils;

public class TransitReceiveDialog extends Dialog {

    private Context context;
    private final String transitType;
    private EditText sealNumberEdit;
    private Button dateButton;
    private String selectedDate;
    private DatePickerDialog datePicker;
    TransitReceiveListener callback;

    public TransitReceiveDialog(Context context, Activity activity, String transitType, TransitReceiveListener callback) {

        super(context);
        this.context = context;
        // This field is declared further down, but setup uses it to build PrefsManager, so it must
        // be assigned before setup is called.
        this.activity = activity;
        this.transitType = transitType;
        this.callback = callback;
        setup();
    }

    public interface TransitReceiveListener {
        void onTransitReceived(int sealNumber, String date);
    }

    PrefsManager session;
    AppCompatSpinner modeSpinner;
    ArrayList<String> modes;
    String selectedMode = "";
    RelativeLayout modeLayout;
    Activity activity;

    public void setup() {
        final Dialog dialog = new Dialog(context);
        session = new PrefsManager(activity);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back closes the dialog without a callback, but outside taps do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_receive_transit);
        sealNumberEdit = dialog.findViewById(R.id.receive_transit_dialog_edittext);
        dateButton = dialog.findViewById(R.id.receive_transit_select_date_dialog_button);

        modeLayout = dialog.findViewById(R.id.select_transit_mode_heading_dialog_relative_layout);
        modeSpinner = dialog.findViewById(R.id.spinnerTTHMode);

        // Only this exact type string shows the mode spinner and requires a mode on submit. For
        // any other type, selectedMode stays empty and is ignored.
        if (transitType.equals("Transit_to_Hub_Inbound")) {

            modeLayout.setVisibility(View.VISIBLE);
            modes = new ArrayList<>();
            // Position 0 is a prompt entry, and submit rejects it the same way as no selection.
            modes.add("Select Mode");
            modes.add("Delivery");
            modes.add("Return");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, modes);
            modeSpinner.setAdapter(adapter);

            modeSpinner.setSelection(0);
            modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                    if (parent.getItemAtPosition(i) != null) {
                        selectedMode = parent.getItemAtPosition(i).toString();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {

            modeLayout.setVisibility(View.GONE);

        }

        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today's date each time, not on a previously chosen one.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                datePicker = new DatePickerDialog(context, android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String actualDate;
                        // Single-digit days are padded, so 5 becomes 05 while 17 stays 17.
                        if (dayOfMonth < 10) {
                            String day = String.format("%02d", dayOfMonth);
                            actualDate = String.valueOf(day);
                        } else {
                            actualDate = String.valueOf(dayOfMonth);
                        }

                        String actualMOnth;
                        // monthOfYear is zero-based, so one is added. For example, 0 becomes 01, 8
                        // becomes 09 and 9 becomes 10 through the padded branch, while 10 and 11
                        // become 11 and 12 in the else branch.
                        if (monthOfYear < 10) {
                            String strMonth = String.format("%02d", (monthOfYear + 1));
                            actualMOnth = String.valueOf(strMonth);
                        } else {
                            actualMOnth = String.valueOf(monthOfYear + 1);
                        }

                        String actualYear = String.valueOf(year);

                        // selectedDate is the value the listener receives. The button shows a
                        // separate, longer form built below from the same values.
                        selectedDate = actualYear + "-" + actualMOnth + "-" + actualDate;
                        // This constructor uses the device's default locale, so the month name in
                        // the label follows that locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd - MMMM - yyyy");
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        String dateString = sdf.format(calendar.getTime());
                        dateButton.setText(dateString);
                        datePicker.dismiss();

                    }
                }, mYear, mMonth, mDay);
                datePicker.setMessage("Against Your Seal Number ");
                datePicker.setTitle("Select Transit Date");
                datePicker.show();
            }
        });

        Button submitButton = dialog.findViewById(R.id.receive_transit_submit_button_dialog);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delivery stores false and Return stores true. This runs before the seal number
                // and date are checked, so the mode is saved even when the submit is then refused.
                if (transitType.equals("Transit_to_Hub_Inbound")) {

                    if (selectedMode.equals("")) {

                        ToastUtils.makeText(context, "Kindly Select Transit Mode.", Toast.LENGTH_LONG).show();
                        return;

                    } else if (selectedMode.equals("Select Mode")) {

                        ToastUtils.makeText(context, "Kindly Select Transit Mode.", Toast.LENGTH_LONG).show();
                        return;

                    } else if (selectedMode.equals("Delivery")) {

                        session.setTransitInboundMode(false);

                    } else if (selectedMode.equals("Return")) {

                        session.setTransitInboundMode(true);
                    }

                }

                // The input is trimmed before the empty check, so whitespace-only input counts as
                // empty.
                String sealNumberStr = sealNumberEdit.getText().toString().trim();
                boolean cancel = false;
                View focusView = null;

                // Both checks always run, so each empty field gets its own error marker.
                if (TextUtils.isEmpty(sealNumberStr)) {
                    sealNumberEdit.setError(context.getString(R.string.error_field_required));
                    focusView = sealNumberEdit;
                    cancel = true;
                }

                // selectedDate stays null until a date is picked, and TextUtils.isEmpty treats
                // null as empty.
                if (TextUtils.isEmpty(selectedDate)) {
                    dateButton.setError(context.getString(R.string.error_field_required));
                    focusView = dateButton;
                    cancel = true;
                }

                if (cancel) {
                    // There was an error; focus the last form field with an error.
                    focusView.requestFocus();
                } else {
                    // Text that is not a whole int, e.g. one longer than ten digits, is marked on
                    // the field and the dialog stays open.
                    int sealNumber;
                    try {
                        sealNumber = Integer.parseInt(sealNumberStr);
                    } catch (NumberFormatException e) {
                        sealNumberEdit.setError("Kindly Enter A Valid Seal Number.");
                        sealNumberEdit.requestFocus();
                        return;
                    }
                    // The callback runs before the dialog is dismissed.
                    callback.onTransitReceived(sealNumber, selectedDate);
                    dialog.dismiss();
                }
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
