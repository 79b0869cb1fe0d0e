/*
 * Collects a PIN through an OtpView and reports either the PIN or a cancellation through
 * PinListener2. The constructor builds and shows a separate cancelable Dialog. Submission happens
 * only from the approve button, which accepts input of at least four characters. Back press or a
 * touch outside calls onPinCancelled instead.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import app.util.ToastUtils;

public class PinVerifyDialog extends Dialog implements OnOtpCompletionListener {

    public PinListener2 listener;
    private TextView messageView;
    private Button approveButton;
    private OtpView otpView;

    public PinVerifyDialog(Activity activity, PinListener2 listener) {
        super(activity);
        this.listener = listener;
        showPinDialog(activity);
    }

    public void showPinDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_verify_pin);

        messageView = dialog.findViewById(R.id.clear_data_textview);
        messageView.setText("Pin Required for Time Checking off.");
        otpView = dialog.findViewById(R.id.otp_view);
        otpView.setOtpCompletionListener(this);
        // Focus goes to the PIN field so typing can start at once.
        otpView.requestFocus();
        otpView.setAnimationEnable(true);
        approveButton = dialog.findViewById(R.id.pin_approve_button);

        // Fires on cancel only, not on the dismiss done after a valid PIN, so a successful entry
        // never also reports a cancellation.
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onPinCancelled();
            }
        });

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = otpView.getText().toString();

                // For example, "12" fails with a warning and the dialog stays open. "1234" or
                // "123456" is passed on as typed and closes the dialog.
                if (!TextUtils.isEmpty(otp) && otp.length() >= 4) {
                    listener.onPinEntered(otp);
                    dialog.dismiss();
                } else
                    ToastUtils.makeWarning(activity, "Please Enter Valid Code", Toast.LENGTH_LONG).show();

            }
        });
        dialog.show();
    }


    public interface PinListener2 {
        void onPinEntered(String pin);

        void onPinCancelled();
    }

    @Override
    public void onOtpCompleted(String s) {

    }
}
