/*
 * Collects a consignment or bag number typed by hand and passes it to ManualEntryListener when the
 * button is swiped forward. The field is pre-filled with a prefix chosen from isBag and isWaybill,
 * and the swipe handler rejects an empty entry or one that is only that prefix. The constructor
 * shows the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;

import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class ManualEntryDialog extends Dialog {
    public ManualEntryListener listener;
    private EditText consignmentEditText;
    private boolean isBag;
    private boolean isWaybill;

    public interface ManualEntryListener{
        void onConsignmentEntered(String consignment);
    }

    public ManualEntryDialog(Activity a,boolean isBag, boolean isWaybill,ManualEntryListener listener) {
        super(a);
        this.isBag=isBag;
        this.isWaybill=isWaybill;
        this.listener=listener;
        showDialog(a);
    }

    public void showDialog(Activity activity){
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.manual_enter_dialog);
        consignmentEditText=mDialog.findViewById(R.id.consignment_number_edittext);
        // isBag gives "RB"; otherwise a non-waybill gives "WR" and a waybill starts empty. The
        // cursor then moves to the end so typing continues after the prefix.
        if(isBag)
            consignmentEditText.setText("RB");
        else if(!isWaybill)
            consignmentEditText.setText("WR");
        consignmentEditText.setSelection(consignmentEditText.getText().length());
        consignmentEditText.requestFocus();

        Swipe_Button_View noBut=mDialog.findViewById(R.id.manual_no_btn_dialog);
        noBut.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipeView) {
                String consignment=consignmentEditText.getText().toString();
                if(TextUtils.isEmpty(consignment)) {
                    consignmentEditText.setError("Enter Consignment Number First!");
                    return;
                }
                // Bags reject exactly "RB", and every non-bag, waybills included, rejects exactly
                // "WR": "RB123" passes for a bag, while "WR" alone fails for a consignment. Errors
                // show on the field and keep the dialog open.
                if(isBag){
                    if(consignment.equals("RB")){
                        consignmentEditText.setError("Enter complete bag id.");
                        return;
                    }
                }else if(consignment.equals("WR")){
                    consignmentEditText.setError("Enter complete consignment id.");
                    return;
                }

                listener.onConsignmentEntered(consignment);
                mDialog.dismiss();
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipeView) {

            }
        });

        mDialog.show();
    }

}
