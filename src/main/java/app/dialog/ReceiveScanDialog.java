/*
 * Asks the rider to confirm a received-package scan, using a message the caller supplies, and
 * forwards the answer to a ReceiveScanListener. The constructor builds and shows a separate
 * non-cancelable inner Dialog straight away, so only the two buttons can close it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class ReceiveScanDialog extends Dialog {
    Activity activity;
    ReceiveScanListener listener;

    public ReceiveScanDialog(Activity activity, String message, ReceiveScanListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        showScanMessage(message);

    }

    public void showScanMessage(String message){

        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_receive_package_scan);

        TextView messageTextView = dialog.findViewById(R.id.receive_scan_message_dialog_textview);
        messageTextView.setText(message);

        Button yesButton = dialog.findViewById(R.id.yes_button_receive_scan_dialog);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each button calls its listener method first and then dismisses, so the listener
                // runs while the dialog is still on screen.
                listener.onConfirmed();
                dialog.dismiss();
            }
        });

        Button cancelButton = dialog.findViewById(R.id.no_button_receive_scan_dialog);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onCancelled();
                dialog.dismiss();

            }
        });


        dialog.show();

    }

    public interface ReceiveScanListener {
        void onConfirmed();
        void onCancelled();
    }
}
