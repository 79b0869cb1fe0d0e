/*
 * Shows whether a bag described by a GroupBarcodeResponse is locked: a locked bag shows who it was
 * assigned to and when, otherwise only the status line appears. The dialog cannot be cancelled, so
 * OK is its only close path, and OK always reports back through DialogCallback.onDialogClosed
 * after dismissing. The constructor shows it immediately.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import callback.DialogCallback;
import network.GroupBarcodeResponse;
import app.prefs.UiHelper;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class ManifestBagStatusDialog extends Dialog {
    FragmentActivity activity;
    GroupBarcodeResponse assignment;
    DialogCallback listener;

    public ManifestBagStatusDialog(FragmentActivity a, GroupBarcodeResponse assignment,DialogCallback listener) {
        super(a);
        this.activity=a;
        this.assignment=assignment;
        this.listener=listener;
        showDialog();
    }


    public void showDialog(){
        final Dialog mDialog = new Dialog(activity);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_bag_status);

        TextView nameHeadingTextView=mDialog.findViewById(R.id.assign_name_heading_textview);
        TextView dateHeadingTextView=mDialog.findViewById(R.id.assign_date_heading_textview);
        TextView midHeadingTextView=mDialog.findViewById(R.id.assign_mid_heading_textview);
        TextView nameTextView=mDialog.findViewById(R.id.assign_name_textview);
        TextView dateTextView=mDialog.findViewById(R.id.assign_date_textview);
        TextView midTextView=mDialog.findViewById(R.id.assign_mid_textview);
        TextView statusTextView=mDialog.findViewById(R.id.bag_status_textview);

        // Fallback label that remains only if neither branch assigns a status.
        String status="Unknown";
        // Locked bags show the name and date rows, with the date passed through
        // UiHelper.formatTimestamp; the mid row is hidden in both branches.
        if(assignment.isLocked()) {
            status="Locked";
            nameHeadingTextView.setVisibility(View.VISIBLE);
            dateHeadingTextView.setVisibility(View.VISIBLE);
            midHeadingTextView.setVisibility(View.GONE);
            nameTextView.setVisibility(View.VISIBLE);
            dateTextView.setVisibility(View.VISIBLE);
            midTextView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.VISIBLE);
            nameTextView.setText(assignment.getAssignedName());
            dateTextView.setText(UiHelper.formatTimestamp(assignment.getAssignedDate()));
        }else{
            // isLocked() is read again here; status becomes Not Locked only when this second read
            // is false, otherwise Unknown stays.
            boolean locked=assignment.isLocked();
            nameHeadingTextView.setVisibility(View.GONE);
            dateHeadingTextView.setVisibility(View.GONE);
            midHeadingTextView.setVisibility(View.GONE);
            nameTextView.setVisibility(View.GONE);
            dateTextView.setVisibility(View.GONE);
            midTextView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.VISIBLE);
            if(!locked)
                status="Not Locked";
        }
        statusTextView.setText(status);
        Button okButton=mDialog.findViewById(R.id.bag_status_dialog_ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            // The callback fires after dismiss, so the caller continues with the dialog already
            // closed.
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                listener.onDialogClosed();
            }
        });

        mDialog.show();
    }
}
