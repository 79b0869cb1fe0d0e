/*
 * Asks the user to confirm a weight for a shipment, showing a non-cancelable dialog from the
 * constructor. Yes passes the weight and ConsignmentRecord, exactly as given to the constructor,
 * to WeightConfirmListener; No closes with no callback, so the caller hears nothing on refusal.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.consignment.ConsignmentRecord;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class WeightConfirmationDialog extends Dialog {
    private double weight;
    Activity activity;
    private WeightConfirmListener listener;
    private ConsignmentRecord shipment;

    public interface WeightConfirmListener{
        void onWeightConfirmed(double weight,ConsignmentRecord shipment);
    }
    public WeightConfirmationDialog(Activity a,ConsignmentRecord shipment, double weight, WeightConfirmListener listener) {
        super(a);
        this.activity=a;
        this.weight = weight;
        this.shipment=shipment;
        this.listener=listener;

        showDialog();
    }

    public void showDialog(){
        final Dialog mDialog = new Dialog(activity);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back and outside taps cannot close it, so the user must answer Yes or No.
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_weight_confirmation);

        // Set dialog content and actions
        TextView headingTextView = mDialog.findViewById(R.id.weight_confirmation_heading_dialog_textview);
        TextView messageTextView = mDialog.findViewById(R.id.weight_confirmation_message_dialog_textview);
        Button yesButton = mDialog.findViewById(R.id.weight_confirmation_yes_button_dialog);
        yesButton.setOnClickListener(new View.OnClickListener() {
            // The listener is called before dismiss, so an exception inside it leaves the dialog
            // open.
            @Override
            public void onClick(View v) {
                // Handle Yes button click
                listener.onWeightConfirmed(weight,shipment);
                mDialog.dismiss();
            }
        });
        Button noButton=mDialog.findViewById(R.id.weight_confirmation_no_button_dialog);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle No button click
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }


}
