/*
 * Asks the user to confirm going ahead when another list is already in the pick list. On "yes" it
 * hands the pending list id back through ConfirmListener. The constructor stores its inputs and at
 * once builds and shows a separate non-cancelable Dialog, so creating the object is enough to
 * display it. The "no" button only dismisses, with no callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class AssignBagDialog extends Dialog {

    Activity activity;
    String pendingListId;
    private ConfirmListener listener;

    public AssignBagDialog(Activity activity, String pendingListId, ConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.pendingListId = pendingListId;
        this.listener = listener;
        showConfirmDialog();
    }

    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Non-cancelable, so back press or an outside touch cannot close it and the user must
        // answer with one of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.assign_bag_dialog_layout);

        TextView txtView = dialog.findViewById(R.id.message_assign_bag_dialog_textview);
        txtView.setText("Another list is already present in the Pick List. Are you sure you want to proceed? ");

        Button yesButton=dialog.findViewById(R.id.yes_assign_bag_button_dialog);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id given at construction is passed back unchanged before the dialog closes.
                listener.onConfirm(pendingListId);
                dialog.dismiss();
            }
        });
        Button noButton=dialog.findViewById(R.id.no_assign_bag_button_dialog);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    public interface ConfirmListener {
        void onConfirm(String pendingListId);
    }

}
