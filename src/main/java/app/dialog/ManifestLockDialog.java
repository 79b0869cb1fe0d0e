/*
 * Shows a caller-supplied manifest lock message from the constructor in a dialog that is not
 * cancelable, so the user must press OK, which only dismisses it and notifies nobody.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class ManifestLockDialog extends Dialog {
    FragmentActivity activity;

    public ManifestLockDialog(FragmentActivity a, String message) {
        super(a);
        this.activity=a;
        showDialog(message);
    }

    public void showDialog(String message){
        final Dialog mDialog = new Dialog(activity);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_manifest_lock);
        TextView messageTextView= mDialog.findViewById(R.id.manifest_lock_textview);
        messageTextView.setText(message);
        Button okButton=mDialog.findViewById(R.id.manifest_lock_ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }
}
