/*
 * Shows a caller-supplied message in a separate non-cancelable Dialog that the constructor builds
 * and shows. Its OK button only dismisses it, with no callback to the caller.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class TransitStatusDialog extends Dialog
{

    Activity activity;

    public TransitStatusDialog(Activity activity, String message) {
        super(activity);
        this.activity = activity;
        showTransitMessage(message);

    }

    public void showTransitMessage(String message)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Non-cancelable, so the message stays up until OK is pressed.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_transit_status);

        TextView txtView=dialog.findViewById(R.id.transit_message_dialog_textview);
        txtView.setText(message);

        Button okButton=dialog.findViewById(R.id.ok_button_transit_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();

    }

}
