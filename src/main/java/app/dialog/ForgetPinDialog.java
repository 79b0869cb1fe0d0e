/*
 * Asks the user to confirm a forgotten PIN, showing the dialog from the constructor; accepting
 * logs the user out through PrefsManager, and cancelling only closes it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import app.prefs.PrefsManager;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class ForgetPinDialog extends Dialog {
    Activity activity;

    public ForgetPinDialog(Activity a) {
        super(a);
        this.activity=a;
        showDialog();
    }


    public void showDialog(){
        final Dialog mDialog = new Dialog(activity);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_forget_pin);
        Button okButton=mDialog.findViewById(R.id.forget_accept_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            // A PrefsManager is created on each click, and logout runs before the dialog is
            // dismissed; nothing is reported back to the caller.
            @Override
            public void onClick(View v) {
                PrefsManager session=new PrefsManager(activity);
                session.logout();
                mDialog.dismiss();
            }
        });

        Button cancelButton=mDialog.findViewById(R.id.forget_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
}
