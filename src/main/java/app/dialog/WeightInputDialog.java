/*
 * Collects a package weight for a consignment record in a separate non-cancelable dialog that the
 * constructor builds and shows, and hands the number to a WeightEntryCallback. Both the keyboard's
 * done action and the submit button go through submitWeight, which rejects empty or unparsable
 * text with a toast. Weights above 10 first pass through WeightConfirmationDialog, whose
 * onWeightConfirmed finishes the same way as a direct submit.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import app.consignment.ConsignmentRecord;
import app.util.ToastUtils;

public class WeightInputDialog extends Dialog implements WeightConfirmationDialog.WeightConfirmListener{

    Activity activity;
    private EditText weightEditText;
    private WeightEntryCallback callback;
    /**
     * Separate Dialog holding the weight layout; it is the one shown and dismissed in this class.
     */
    private Dialog weightDialog;
    private ConsignmentRecord orderItem;

    public WeightInputDialog(Activity activity, ConsignmentRecord orderItem, WeightEntryCallback callback) {
        super(activity);
        this.activity = activity;
        this.orderItem = orderItem;
        this.callback = callback;
        // Because the dialog is built here, creating a WeightInputDialog shows the entry dialog
        // immediately.
        setupDialog();
    }


    public void setupDialog() {

        weightDialog = new Dialog(activity);
        weightDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        weightDialog.setCancelable(false);
        weightDialog.setContentView(R.layout.dialog_scanner_package_weight);
        weightEditText = (EditText) weightDialog.findViewById(R.id.scanner_weight_editText_dialog);
        Button submitButton = (Button) weightDialog.findViewById(R.id.scanner_weight_submit_button_dialog);

        weightEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The touch goes to the field itself first so cursor placement still works, then
                // the keyboard is requested; returning true marks the event as handled.
                view.onTouchEvent(motionEvent);
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    Log.e("Show Keyboard", "" + imm.isAcceptingText());
                    imm.showSoftInput(weightEditText, InputMethodManager.SHOW_FORCED);
                }

                return true;
            }
        });

        // Focus plus a forced keyboard toggle opens text input as soon as the dialog appears.
        weightEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


        weightEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                if (i == EditorInfo.IME_ACTION_DONE) {
                    String weightString = weightEditText.getText().toString();
                    submitWeight(weightString, orderItem);

                }
                // Returning false lets the editor also run its default handling of the action.
                return false;
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String weightString = weightEditText.getText().toString();
                submitWeight(weightString, orderItem);

            }
        });

        weightDialog.show();



    }

    public void submitWeight(String weightString, ConsignmentRecord orderItem) {

        if (TextUtils.isEmpty(weightString)) {
            ToastUtils.makeToast(activity, "Please Enter Weight", Toast.LENGTH_LONG).show();
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // The keyboard is hidden as soon as non-empty text arrives, even if parsing then
            // fails.
            imm.hideSoftInputFromWindow(weightEditText.getWindowToken(), 0);

            double weightEntered;
            try {
                weightEntered = Double.parseDouble(weightString);
            } catch (NumberFormatException e) {
                ToastUtils.makeToast(activity, "Please Enter Valid Weight", Toast.LENGTH_LONG).show();
                return;
            }
            // Weights above 10 have to be confirmed first
            if (weightEntered > 10) {
                // Exactly 10 is submitted directly; for example 10.5 opens the confirmation and
                // the entry dialog stays until onWeightConfirmed, while 10 calls back at once.
                new WeightConfirmationDialog(activity, orderItem, weightEntered, this );
            } else {
                callback.onWeightEntered(weightEntered, orderItem);
                weightDialog.dismiss();
            }
        }

    }

    @Override
    public void onWeightConfirmed(double weightEntered, ConsignmentRecord orderItem) {
        // Finishes like a direct submit: reports the confirmed weight and record, then closes the
        // entry dialog.
        callback.onWeightEntered(weightEntered, orderItem);
        weightDialog.dismiss();
    }

    public interface WeightEntryCallback {
        void onWeightEntered(double weightEntered, ConsignmentRecord order);
    }
}
