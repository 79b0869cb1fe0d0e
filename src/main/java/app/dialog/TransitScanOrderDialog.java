/*
 * Shows one consignment during a transit scan and lets the user cancel it or accept it with a
 * swipe. Results go to a TransitScanListener taken from the target fragment. The consignment comes
 * from the "order_detail" argument in onCreate and is required by onCreateView. For some order
 * statuses an editable actual-weight field is shown. On swipe, the typed weight is written onto
 * the consignment: zero is rejected with an alert, weights of 10 or more go through a confirmation
 * prompt that ends in onConfirmed, and other weights are accepted at once.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import app.consignment.Consignment;
import app.prefs.DecimalInputFilter;
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;

public class TransitScanOrderDialog extends DialogFragment implements ReceiveScanDialog.ReceiveScanListener, CustomAlertDialog.AlertCallback {

    private TextView consignmentIdView, weightHeading,kgLabel;
    private EditText weightEdit;
    private ImageButton cancelButton;
    private Swipe_Button_View swipeButton;
    private Consignment orderDetail;

    public TransitScanListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The caller must set a target fragment that implements TransitScanListener; a failed
            // cast is only logged, leaving listener unset.
            listener = (TransitScanListener) getTargetFragment();
        } catch(ClassCastException e) {
            Log.e("TransitScanOrderDialog", "onAttach: ClassCastException : " + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Arguments are optional here, but onCreateView dereferences orderDetail, so callers
            // must supply this parcelable.
            orderDetail = getArguments().getParcelable("order_detail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_transit_order_scan, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        consignmentIdView = view.findViewById(R.id.transit_scan_consignment_id_textview);
        weightEdit = view.findViewById(R.id.transit_scan_actual_weight_edittext);
        weightHeading = view.findViewById(R.id.transit_scan_actual_weight_heading_textview);
        kgLabel = view.findViewById(R.id.transit_scan_kg_textView);
        cancelButton = view.findViewById(R.id.transit_scan_cancel_button);
        swipeButton = view.findViewById(R.id.transit_scan_swipe_accept_button);
        // Limits what can be typed into the weight box through DecimalInputFilter with arguments 5
        // and 2.
        weightEdit.setFilters(new InputFilter[] { new DecimalInputFilter(5, 2) });

        // The weight field is shown only for status ids 4, 22 and 25 with a delivery type other
        // than 3. Its visibility later decides whether the swipe checks a weight.
        if((orderDetail.getOrderStatusId().intValue() == 4
                || orderDetail.getOrderStatusId().intValue() == 22
                || orderDetail.getOrderStatusId().intValue() == 25)
                && orderDetail.getDeliveryTypeId() != 3) {
            weightHeading.setVisibility(View.VISIBLE);
            weightEdit.setVisibility(View.VISIBLE);
            kgLabel.setVisibility(View.VISIBLE);
            String weightText;
            try {
                // Any exception while reading the stored weight falls back to the text "0.0".
                weightText = orderDetail.getActualWeight() + "";
            } catch(Exception e) {
                e.printStackTrace();
                weightText = "0.0";
            }
            weightEdit.setText(weightText);
        }
        consignmentIdView.setText(orderDetail.getConsignmentId());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The consignment is handed back unchanged so the listener can react to the
                // cancel.
                listener.onScanCancelled(orderDetail);
                getDialog().dismiss();
            }
        });
        swipeButton.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View button) {
                // An order whose weight is not asked for is accepted without a weight check.
                if (weightEdit.getVisibility() != View.VISIBLE) {
                    listener.onScanAccepted(orderDetail);
                    getDialog().dismiss();
                    return;
                }
                weightEdit.setError(null);
                String weightText = weightEdit.getText().toString();
                // Empty or unparseable text becomes 0.00, which the zero check below rejects.
                boolean isError = TextUtils.isEmpty(weightText);
                double weight;
                try {
                    weight = (isError) ? 0.00 : Double.parseDouble(weightText);
                } catch(NumberFormatException e) {
                    weight = 0.00;
                }
                // Stored before the branching, so the consignment carries the typed weight even
                // when it is rejected or waiting for confirmation.
                orderDetail.setActualWeight(weight);
                // "12.5" parses to 12.5 and opens the confirmation prompt, leaving this dialog
                // open. "0" or "abc" gives 0 and shows the error. "3.25" is accepted right away.
                // Negative values also fall into the rejection branch.
                if(weight >= 10.0) {
                    new ReceiveScanDialog(getActivity(), "Confirm?", TransitScanOrderDialog.this);
                }else if(weight<=0) {
                    weightEdit.setError("Weight value can not be zero.");
                    new CustomAlertDialog(getActivity(), "Weight Discrepancy", "Weight value can not be zero.", true, false, TransitScanOrderDialog.this);

                } else {
                    listener.onScanAccepted(orderDetail);
                    getDialog().dismiss();
                }
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View button) {

            }
        });

        return view;
    }

    @Override
    public void onResult(boolean result) {

    }

    @Override
    public void onConfirmed() {
        // Accepts the consignment with the weight that the swipe handler already set on
        // orderDetail.
        listener.onScanAccepted(orderDetail);
        getDialog().dismiss();
    }

    @Override
    public void onCancelled() {

    }

    public interface TransitScanListener {
        void onScanCancelled(Consignment orderDetail);
        void onScanAccepted(Consignment orderDetail);
    }
}
