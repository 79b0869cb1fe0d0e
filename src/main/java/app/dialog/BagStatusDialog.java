/*
 * Shows a popup describing a bag's lock state from a ConsignmentDetailsResponse and reports back
 * through DialogCallback when OK is tapped. The constructor builds and shows it at once, so the
 * response and callback must be ready before construction. A status of 300 reveals the assignee
 * name, formatted assign date and MID rows. Any other status hides those rows and fills only the
 * status line.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import network.ConsignmentDetailsResponse;
import callback.DialogCallback;
import app.prefs.UiHelper;

/**
 * A dialog that shows the lock status of a bag.
 * If the bag is locked, it displays additional info (name, date, MID).
 */
public class BagStatusDialog extends Dialog {

    /**
     * Kept from the constructor for showBagStatusDialog; the callback is invoked only from the OK
     * button.
     */
    FragmentActivity activity;
    ConsignmentDetailsResponse bagStatus;
    DialogCallback callback;

    /**
     * Constructor
     *
     * @param activity activity context
     * @param bagStatus lock status info
     * @param callback callback to notify when dialog is closed
     */
    public BagStatusDialog(FragmentActivity activity, ConsignmentDetailsResponse bagStatus, DialogCallback callback) {
        super(activity);
        this.activity = activity;
        this.bagStatus = bagStatus;
        this.callback = callback;
        // Runs after the fields are assigned, because showBagStatusDialog reads bagStatus and
        // callback.
        showBagStatusDialog();
    }

    /**
     * Shows the dialog
     */
    public void showBagStatusDialog() {
        // A second Dialog is built and shown here. The instance created by super(activity) is not
        // the one displayed, so closing goes through this local dialog.
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so back press does not close it and onDialogClosed is reached through
        // OK.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bag_status);

        // TextViews to show lock info
        TextView headingName = (TextView) dialog.findViewById(R.id.assign_name_heading_textview);
        TextView headingDate = (TextView) dialog.findViewById(R.id.assign_date_heading_textview);
        TextView headingMid = (TextView) dialog.findViewById(R.id.assign_mid_heading_textview);
        TextView textName = (TextView) dialog.findViewById(R.id.assign_name_textview);
        TextView textDate = (TextView) dialog.findViewById(R.id.assign_date_textview);
        TextView textMid = (TextView) dialog.findViewById(R.id.assign_mid_textview);
        TextView statusText = (TextView) dialog.findViewById(R.id.bag_status_textview);

        String status;

        // Example: status 300 gives "Locked" with all six detail views visible.
        if (bagStatus.getStatus() == 300) {
            // Locked => show extra info
            headingName.setVisibility(View.VISIBLE);
            headingDate.setVisibility(View.VISIBLE);
            headingMid.setVisibility(View.VISIBLE);

            textName.setVisibility(View.VISIBLE);
            textDate.setVisibility(View.VISIBLE);
            textMid.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);

            textName.setText(bagStatus.getAssignName());
            textDate.setText(UiHelper.formatTimestamp(bagStatus.getAssignDate()));
            textMid.setText(bagStatus.getAssignMid());

            status = "Locked";
        } else {
            int statusCode = bagStatus.getStatus();
            // Not locked or unknown => hide extra info
            headingName.setVisibility(View.GONE);
            headingDate.setVisibility(View.GONE);
            headingMid.setVisibility(View.GONE);

            textName.setVisibility(View.GONE);
            textDate.setVisibility(View.GONE);
            textMid.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);

            // 400 maps to "Not Locked"; every other code, such as 0 or 500, gives "Unknown".
            status = statusCode == 400 ? "Not Locked" : "Unknown";
        }

        // Update the status text
        statusText.setText(status);

        // Button => ok
        Button okBtn = (Button) dialog.findViewById(R.id.bag_status_dialog_ok_button);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller is notified.
                dialog.dismiss();
                callback.onDialogClosed();
            }
        });

        dialog.show();
    }
}
