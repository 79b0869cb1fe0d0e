/*
 * Reports a weight discrepancy as a percentage and asks for an approval code entered in an
 * OtpView. Approve only checks that the code has at least four characters, then passes it to
 * OtpApproveListener and dismisses. The constructor shows the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ToastUtils;

import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.text.DecimalFormat;

public class WeightDiscrepancyDialog extends Dialog implements OnOtpCompletionListener {
    private double discrepancyPercent;
    private TextView messageTextView;
    private OtpView otpView;
    private Button approveButton;
    public OtpApproveListener approveListener;

    public interface OtpApproveListener{
        void onOtpEntered(String otp);
    }

    public WeightDiscrepancyDialog(Activity a, double discrepancyPercent, OtpApproveListener listener) {
        super(a);
        this.discrepancyPercent=discrepancyPercent;
        this.approveListener=listener;
        showDialog(a);
    }

    public void showDialog(Activity activity){
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_weight_discrepency);
        messageTextView=mDialog.findViewById(R.id.weight_discrepancy_textview);
        // "##.##" keeps at most two decimals and drops trailing zeros, so 12.0 shows as "12%" and
        // 3.14159 as "3.14%".
        messageTextView.setText("There is a Weight Discrepancy of "
                +(new DecimalFormat("##.##")).format(discrepancyPercent)+"%.");
        otpView=mDialog.findViewById(R.id.otp_view);
        otpView.setOtpCompletionListener(this);
        otpView.requestFocus();
        otpView.setAnimationEnable(true);
        approveButton=mDialog.findViewById(R.id.weight_discrepancy_approve_button);
        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp=otpView.getText().toString();
                // Length is the only rule: "123" gets a warning and the dialog stays open, while
                // "1234" is accepted.
                if(TextUtils.isEmpty(otp) || otp.length()<4) {
                    ToastUtils.makeWarning(activity,"Please Enter Valid Code",Toast.LENGTH_LONG).show();
                    return;
                }
                approveListener.onOtpEntered(otp);
                mDialog.dismiss();

            }
        });

        mDialog.show();
    }

    /**
     * Completing the code does nothing by itself; only the approve button submits it.
     */
    @Override
    public void onOtpCompleted(String otp) {

    }
}
