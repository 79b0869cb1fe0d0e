/*
 * Collects a written reason for one consignment, stores it on that consignment on a forward swipe
 * and passes it to a SingleRejectListener. Unlike the batch reject dialog, it changes no status.
 * Its inner Dialog, built and shown from the constructor, is non-cancelable, so a swipe with a
 * non-empty reason is the only way to close it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import app.consignment.Consignment;
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;
import app.util.ToastUtils;

public class SingleReasonDialog extends Dialog {

    public SingleRejectListener listener;
    private Consignment order;

    public SingleReasonDialog(Activity activity, Consignment order, SingleRejectListener listener) {
        super(activity);
        this.listener = listener;
        this.order = order;
        setup(activity);

    }

    public interface SingleRejectListener {
        void onSingleRejected(Consignment order);
    }

    private EditText reasonEdit;

    public void setup(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.reason_dialog);
        reasonEdit = dialog.findViewById(R.id.reason_edittext);
        Swipe_Button_View submit = dialog.findViewById(R.id.reason_btn_dialog);

        submit.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipe_button_view) {
                String reason = reasonEdit.getText().toString();
                // An empty field keeps the dialog open and leaves the consignment untouched.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.makeText(activity, "Please write reason first!", Toast.LENGTH_LONG).show();
                    return;
                }

                // The passed-in object itself is modified, so the caller's reference holds the
                // reason even before the listener runs.
                order.setReason(reason);
                listener.onSingleRejected(order);
                dialog.dismiss();
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipe_button_view) {

            }
        });
        dialog.show();
    }
}
