/*
 * Shows a caller-supplied message in a dialog that back and outside taps cannot cancel, so OK is
 * the only way out; OK closes it and opens the system Settings screen.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class GpsDialog extends Dialog {
    Activity activity;
    public GpsDialog(Activity a,String message) {
        super(a);
        this.activity=a;
        showGpsMessage(message);
    }


    public void showGpsMessage(String message){
        final Dialog mDialog = new Dialog(activity);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.gps_dialog_layout);
        TextView messageTextView= mDialog.findViewById(R.id.message_gps_dialog_textview);
        messageTextView.setText(message);
        Button okButton=mDialog.findViewById(R.id.ok_gps_btn_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            // Dismisses before starting Settings; ACTION_SETTINGS opens the top-level Settings
            // screen rather than a specific page.
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent dialogIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                activity.startActivity(dialogIntent);
            }
        });

        mDialog.show();
    }
}
