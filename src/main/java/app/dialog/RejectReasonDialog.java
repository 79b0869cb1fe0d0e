/*
 * Collects a written rejection reason for a batch of consignments. On a forward swipe it updates
 * each consignment's status and reason and hands the list to a RejectListener. The window shown is
 * a separate cancelable inner Dialog built from the constructor. Closing it with back or an
 * outside tap reports nothing to the listener.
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

import java.util.ArrayList;
import java.util.List;

import app.consignment.Consignment;
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;
import app.util.ToastUtils;

public class RejectReasonDialog extends Dialog {

    public RejectListener listener;
    private List<Consignment> orders;

    public RejectReasonDialog(Activity activity, List<Consignment> orders, RejectListener listener) {
        super(activity);
        this.listener = listener;
        this.orders = orders;
        setup(activity);

    }

    public interface RejectListener {
        void onRejectSubmitted(List<Consignment> orders);
    }

    private EditText reasonEdit;

    public void setup(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.reason_dialog);
        reasonEdit = dialog.findViewById(R.id.reason_edittext);
        Swipe_Button_View submit = dialog.findViewById(R.id.reason_btn_dialog);

        submit.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipe_button_view) {
                String reason = reasonEdit.getText().toString();
                // An empty reason keeps the dialog open with a toast and changes no consignment.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.makeText(activity, "Please write reason first!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Setting Order Status according to requirements.
                List<Consignment> consignments = new ArrayList<>();
                // The same Consignment objects from orders are modified in place and added to the
                // new list, so the caller's originals carry the new status too.
                for (Consignment c : orders) {

                    if (c.getOrderStatusId() == 4 || c.getOrderStatusId() == 25 ) {
                        //Setting QC Rejected - Hub status , if statusId = 4 or 25
                        c.setOrderStatusId(6);
                        c.setOrderStatus("QC Rejected - Hub");

                    }

                    // This check runs after the previous one, so a consignment that started at 4
                    // or 25 passes through 6 and ends at 9 with Awaiting Return. One already at 6
                    // also ends at 9.
                    if (c.getOrderStatusId() == 6) {
                        // Setting Awaiting Return status ,when orderStatusId = QC Rejected (Hub)
                        c.setOrderStatusId(9);
                        c.setOrderStatus("Awaiting Return");
                    }

                    // Ids outside all three groups keep their status; only the reason is set on
                    // them.
                    if (c.getOrderStatusId() == 7 || c.getOrderStatusId() == 8 || c.getOrderStatusId() == 14 || c.getOrderStatusId() == 10 || c.getOrderStatusId() == 11 || c.getOrderStatusId() == 15 || c.getOrderStatusId() == 16 )  {
                        // Setting DC Exception status for the remaining listed statuses

                        c.setOrderStatusId(13);
                        c.setOrderStatus("DC Exception");
                    }

                    c.setReason(reason);
                    consignments.add(c);
                }
                listener.onRejectSubmitted(consignments);
                dialog.dismiss();
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipe_button_view) {

            }
        });
        dialog.show();
    }
}
