/*
 * Dialog fragment that shows a scanned consignment's details and lets the rider cancel it or
 * accept it with a swipe. The consignment and barcode come from the fragment arguments in
 * onCreate, and outcomes go to the target fragment, which onAttach casts to OrderScanListener. For
 * the weighed order states, the swipe validates the entered weight and stores it on the
 * consignment. It then either accepts at once or routes through a confirmation or alert dialog,
 * and onConfirmed completes a confirmed acceptance.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import app.consignment.Consignment;
import app.prefs.DecimalInputFilter;
import app.viewmodel.SealViewModel;
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;

public class OrderScanDialog extends DialogFragment implements ReceiveScanDialog.ReceiveScanListener, CustomAlertDialog.AlertCallback {

    private SealViewModel viewModel;
    private TextView consignmentIdView;
    private TextView orderStatusView;
    private TextView customerNameView;
    private TextView customerAddressView;
    private TextView paymentTypeView;
    private TextView typeView;
    private TextView phoneNumberView;
    private EditText actualWeightEdit;
    private TextView actualWeightHeadingView;
    private TextView kgLabelView;
    private ImageButton cancelButton;
    private Swipe_Button_View swipeAcceptButton;
    /**
     * Assigned from the target fragment in onAttach; a ClassCastException there is only logged and
     * the field is left as it was.
     */
    public OrderScanListener listener;
    /**
     * Comes from the order_detail argument; onCreateView reads it directly, so the arguments must
     * carry it before the view is built.
     */
    private Consignment orderDetail;
    private String barcode;


    public interface OrderScanListener {
        void onOrderCancelled(Consignment consignment);

        void onOrderAccepted(Consignment consignment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OrderScanListener) getTargetFragment();
        } catch (ClassCastException e) {
            Log.e("ScannedOrderDialog", "onAttach: ClassCastException : " + e.getMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this dialog fragment, so it lives as long as this fragment
        // instance.
        viewModel = new ViewModelProvider(this).get(SealViewModel.class);
        if (getArguments() != null) {
            barcode = getArguments().getString("barcode");
            orderDetail = getArguments().getParcelable("order_detail");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merchant_order_scan, container, false);
        // Window features have to be requested before the dialog's content is added, so this runs
        // while the view is still being built; the transparent background leaves only the inflated
        // layout visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        consignmentIdView = (TextView) view.findViewById(R.id.consignment_id_textview);
        orderStatusView = (TextView) view.findViewById(R.id.order_status_textview);
        customerNameView = (TextView) view.findViewById(R.id.customer_name_textview);
        customerAddressView = (TextView) view.findViewById(R.id.customer_address_textview);
        paymentTypeView = (TextView) view.findViewById(R.id.payment_type_textview);
        typeView = (TextView) view.findViewById(R.id.type_textview);
        phoneNumberView = (TextView) view.findViewById(R.id.phone_number_textview);
        actualWeightEdit = (EditText) view.findViewById(R.id.actual_weight_edittext);
        actualWeightHeadingView = (TextView) view.findViewById(R.id.actual_weight_heading_textview);
        kgLabelView = (TextView) view.findViewById(R.id.kg_textView);
        cancelButton = (ImageButton) view.findViewById(R.id.merchant_packet_cancel_button);
        swipeAcceptButton = (Swipe_Button_View) view.findViewById(R.id.merchant_swipe_accept_button);

        actualWeightEdit.setFilters(new InputFilter[]{new DecimalInputFilter(5, 2)});

        // The weight entry is only shown for status 4 or 25 orders that are not of delivery type 3
        if ((orderDetail.getOrderStatusId() == 4 || orderDetail.getOrderStatusId() == 25) && orderDetail.getDeliveryTypeId() != 3) {
            actualWeightHeadingView.setVisibility(View.VISIBLE);
            actualWeightEdit.setVisibility(View.VISIBLE);
            kgLabelView.setVisibility(View.VISIBLE);
            // Falls back to 0.0 if reading the stored weight throws; otherwise getActualWeight's
            // value is turned into text by string concatenation.
            String actWeight = "0.0";
            try {
                actWeight = orderDetail.getActualWeight() + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Delivery type 5 always starts at 3, the smallest weight the swipe handler accepts
            // for that type, instead of the stored weight.
            if (orderDetail.getDeliveryTypeId() == 5)
                actualWeightEdit.setText("3");
            else
                actualWeightEdit.setText(actWeight);
        }

        consignmentIdView.setText(orderDetail.getConsignmentId());
        orderStatusView.setText(orderDetail.getOrderStatus());
        customerNameView.setText(orderDetail.getCustomerName());
        customerAddressView.setText(orderDetail.getDeliveryAddress());
        paymentTypeView.setText(orderDetail.getPaymentType());
        typeView.setText(orderDetail.getDeliveryType());
        phoneNumberView.setText(orderDetail.getCustomerContact());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling reports the consignment unchanged and then closes the dialog.
                listener.onOrderCancelled(orderDetail);
                getDialog().dismiss();
            }
        });

        swipeAcceptButton.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipe_button_view) {

            }

            @Override
            public void onSwipe_Forward(Swipe_Button_View swipe_button_view) {
                // Same condition as the visibility check in onCreateView, so weight is validated
                // only when the field was shown; other orders are accepted directly in the else
                // branch.
                if ((orderDetail.getOrderStatusId() == 4 || orderDetail.getOrderStatusId() == 25) && orderDetail.getDeliveryTypeId() != 3) {
                    actualWeightEdit.setError(null);
                    double weight = 0.0;
                    String weightText = actualWeightEdit.getText().toString();
                    boolean cancel = false;
                    View focusView = null;
                    // Empty text, or text that is no number such as a lone point, does not return
                    // here. weight stays 0.0, so it either fails the type 5 minimum or reaches the
                    // zero-weight alert below.
                    if (TextUtils.isEmpty(weightText)) {
                        focusView = actualWeightEdit;
                        cancel = true;
                    }

                    if (!cancel) {
                        try {
                            weight = Double.parseDouble(weightText);
                        } catch (NumberFormatException e) {
                            weight = 0.0;
                        }
                    }

                    // For delivery type 5, any weight under 3 shows an error on the field and
                    // stops; for example 2.5 is rejected while 3 goes on.
                    if (orderDetail.getDeliveryTypeId() == 5) {
                        if (weight < 3) {
                            actualWeightEdit.setError(getString(R.string.detain_weight_value));
                            if (focusView == null) {
                                focusView = actualWeightEdit;
                            }
                            focusView.requestFocus();
                            return;
                        }
                    }

                    // The weight is written to the consignment before branching, so it is stored
                    // even when the zero alert or the confirmation follows.
                    orderDetail.setActualWeight(weight);
                    // Weights of 10 or more wait for a confirmation whose onConfirmed accepts; for
                    // example 12 waits, 4.5 is accepted at once, and 0 shows the alert while this
                    // dialog stays open.
                    if (weight >= 10) {
                        new ReceiveScanDialog(getActivity(), "Confirm?", OrderScanDialog.this);
                    } else if (weight <= 0) {
                        new CustomAlertDialog(getActivity(), "Weight Discrepancy", "Weight value can not be zero.", true, false, OrderScanDialog.this);
                    } else {
                        listener.onOrderAccepted(orderDetail);
                        getDialog().dismiss();
                    }
                } else {
                    listener.onOrderAccepted(orderDetail);
                    getDialog().dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onConfirmed() {
        // Called back from ReceiveScanDialog once a heavy weight is confirmed; the weight was
        // already stored on the consignment during the swipe.
        listener.onOrderAccepted(orderDetail);
        getDialog().dismiss();
    }

    /**
     * Neither this nor onCancelled does anything, so after the zero-weight alert or a declined
     * confirmation the dialog stays open with the entered weight.
     */
    @Override
    public void onResult(boolean success) {

    }

    @Override
    public void onCancelled() {

    }
}
