/*
 * Shows, as soon as it is constructed, a title-less swipe-to-exit dialog: a forward swipe turns
 * off the application's offline mode and finishes the activity, while a reverse swipe does
 * nothing.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.WRDCApplication;

import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;

public class ExitAppDialog extends Dialog {
    private Activity activity;

    public ExitAppDialog(Activity a) {
        super(a);
        this.activity=a;
        showDialog();
    }

    public void showDialog(){
        final Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.exit_app_dialog);
        Swipe_Button_View exitButton= mDialog.findViewById(R.id.exit_app_button_dialog);
        exitButton.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            // Offline mode is cleared before finishing, and the dialog is dismissed before the
            // activity it belongs to is finished.
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipe_button_view) {
                WRDCApplication.getInstance().setOfflineMode(false);
                mDialog.dismiss();
                activity.finish();
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipe_button_view) {

            }
        });

        mDialog.show();
    }
}
