/*
 * Asks the rider to confirm removing orders from the picklist. It reuses the assign-bag layout and
 * its view IDs with a different message, and the constructor builds and shows a separate
 * non-cancelable inner Dialog at once.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class RemoveOrdersDialog extends Dialog {
    Activity activity;
    private RemoveOrdersListener listener;

    public RemoveOrdersDialog(Activity activity, RemoveOrdersListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        showRemoveDialog();
    }

    public void showRemoveDialog() {

        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.assign_bag_dialog_layout);

        TextView messageTextView = dialog.findViewById(R.id.message_assign_bag_dialog_textview);
        messageTextView.setText("Are you sure you want to Remove Orders from Picklist?");

        Button yesButton = dialog.findViewById(R.id.yes_assign_bag_button_dialog);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Yes notifies the listener before closing. The cancel button only dismisses, so
                // the listener is never told about a refusal.
                listener.onConfirmed();
                dialog.dismiss();
            }
        });

        Button cancelButton = dialog.findViewById(R.id.no_assign_bag_button_dialog);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    public interface RemoveOrdersListener {

        void onConfirmed();

    }

}
