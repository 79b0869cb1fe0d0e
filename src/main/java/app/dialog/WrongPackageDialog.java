/*
 * Signals a wrong scan: constructing it plays an error beep and shows the caller's message in a
 * non-cancelable dialog, and OK notifies WrongPackageListener before closing.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class WrongPackageDialog extends Dialog {
    Activity activity;
    MediaPlayer player;
    WrongPackageListener listener;

    public interface WrongPackageListener{
        void onOkClicked();
    }
    public WrongPackageDialog(Activity a, String message, WrongPackageListener listener) {
        super(a);
        this.activity=a;
        this.listener=listener;
        showDialog(message);
    }


    public void showDialog(String message){
        final Dialog mDialog = new Dialog(activity);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_wrong_order_scan);
        // A new MediaPlayer plays the beep once and releases itself on completion, so each dialog
        // frees its own player.
        player = MediaPlayer.create (activity,R.raw.beep_error);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
        TextView messageTextView= mDialog.findViewById(R.id.wrong_package_message_dialog_textview);
        messageTextView.setText(message);
        Button okButton=mDialog.findViewById(R.id.ok_button_wrong_package_dialog);
        // With back and outside taps disabled, this button is the only close path and always
        // reaches the listener, which runs before dismiss.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOkClicked();
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

}
