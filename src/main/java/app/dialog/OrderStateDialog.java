/*
 * Shows a message in a non-cancelable dialog whose colours reflect the outcome and reports the OK
 * tap to a listener. The constructor assigns the flags and the listener before calling
 * showMessage, which builds and shows a separate inner Dialog at once. Reordering those steps
 * would make the colours or the button use unset fields.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class OrderStateDialog extends Dialog {
    Activity activity;
    boolean isSuccess;
    boolean isFailure;
    OrderStateListener listener;

    public OrderStateDialog(Activity activity, String message, boolean isSuccess, boolean isFailure, OrderStateListener listener) {
        super(activity);
        this.activity = activity;
        this.isSuccess = isSuccess;
        this.isFailure = isFailure;
        this.listener = listener;
        showMessage(message);

    }

    public void showMessage(String message) {

        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_order_state);

        RelativeLayout bgLayout = dialog.findViewById(R.id.order_state_background_layout);
        TextView messageTextView = dialog.findViewById(R.id.order_state_textview);
        Button okButton = dialog.findViewById(R.id.ok_button_order_state_dialog);

        // isSuccess wins when both flags are true. Success gives a green background with a red
        // button, failure gives red with a green button, and neither flag gives the neutral card
        // with the default button.
        if (isSuccess) {
            bgLayout.setBackground(activity.getResources().getDrawable(R.drawable.button_enabled_green));
            okButton.setBackground(activity.getResources().getDrawable(R.drawable.button_style_red));

        }else if (isFailure) {
            bgLayout.setBackground(activity.getResources().getDrawable(R.drawable.button_enabled_red));
            okButton.setBackground(activity.getResources().getDrawable(R.drawable.button_style_green));
        }else {
            bgLayout.setBackground(activity.getResources().getDrawable(R.drawable.card_shape));
            okButton.setBackground(activity.getResources().getDrawable(R.drawable.button_style));

        }

        messageTextView.setText(message);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes. A null listener makes the tap throw
                // NullPointerException and leaves the dialog open.
                listener.onOkClicked2();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public interface OrderStateListener {
        void onOkClicked2();
    }

}
