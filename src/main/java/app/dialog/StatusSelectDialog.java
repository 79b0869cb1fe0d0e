/*
 * Lets the user pick a status from a spinner and tick a bypass-weight checkbox, then reports both
 * through OnStatusSelectedListener. The constructor builds and shows a separate cancelable Dialog.
 * The submit button reports and closes only when an entry after the first is chosen.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.List;

import app.util.ToastUtils;

public class StatusSelectDialog extends Dialog {

    Activity activity;
    List<String> statuses;
    private OnStatusSelectedListener listener;

    public StatusSelectDialog(Activity activity, List<String> statuses, OnStatusSelectedListener listener) {
        super(activity);
        this.activity = activity;
        this.statuses = statuses;
        this.listener = listener;
        showStatusDialog();
    }

    public void showStatusDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_status);

        final Spinner spinner = dialog.findViewById(R.id.select_status_scanner_spinner);
        final CheckBox checkBox = dialog.findViewById(R.id.bypass_weight_checkBox);
        final Button button = dialog.findViewById(R.id.select_status_dialog_submit_button);

        // Entries appear in the order of the given list, so reported positions index into that
        // list.
        spinner.setAdapter(new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, statuses));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is reported, not the text. With ["Select", "Open", "Closed"],
                // choosing "Closed" gives 2.
                int status = spinner.getSelectedItemPosition();
                boolean isByPass = checkBox.isChecked();

                // Position 0 counts as no choice, so the first list entry can never be submitted.
                // The error toast leaves the dialog open.
                if (status > 0) {
                    listener.onStatusSelected(status, isByPass);
                    dialog.dismiss();
                } else
                    ToastUtils.makeError(activity, "Kindly select status first.", Toast.LENGTH_LONG).show();


            }
        });
        dialog.show();
    }

    public interface OnStatusSelectedListener {
        void onStatusSelected(int status, boolean isByPass);
    }

}
