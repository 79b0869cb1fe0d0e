package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

/**
 * A custom dialog to display an alert message. Might be styled differently if it's an error.
 */
public class CustomAlertDialog extends Dialog {

    Activity activity;
    /**
     * success is fixed by the caller at construction. OK reports that same value back, not a
     * choice made by the user.
     */
    boolean success;
    AlertCallback callback;
    boolean isError;
    MediaPlayer player;

    /**
     * Constructor
     *
     * @param activity activity context
     * @param heading heading text
     * @param message message text
     * @param success whether returning success to callback on OK
     * @param isError if true, display the message in red and bold, and play error sound
     * @param callback callback to run on OK
     */
    public CustomAlertDialog(Activity activity, String heading, String message,
                             boolean success, boolean isError, AlertCallback callback) {
        super(activity);
        this.activity = activity;
        this.success = success;
        this.isError = isError;
        this.callback = callback;
        showAlert(heading, message);
    }

    /**
     * Build and show the alert dialog
     *
     * @param heading heading text
     * @param message message text
     */
    public void showAlert(String heading, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Because the dialog is not cancelable, the OK button is the only close path set up here.
        // So callback.onResult runs whenever the alert is closed.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_alert_dialog);

        TextView dialogMessage = dialog.findViewById(R.id.custom_alert_dialog_textview);
        TextView dialogHeading = dialog.findViewById(R.id.custome_dialog_heading_textview);

        dialogHeading.setText(heading);
        dialogMessage.setText(message);

        if (isError) {
            // Show error in red + bold
            dialogMessage.setTextColor(Color.RED);
            dialogMessage.setTypeface(Typeface.DEFAULT_BOLD);
            // The error beep plays once, when the alert is built, and only for errors. Otherwise
            // player stays null.
            player = MediaPlayer.create(activity, R.raw.beep_error);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }

        // Dismiss on OK
        Button okButton = dialog.findViewById(R.id.ok_button_alert_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog is dismissed, the reverse of
                // BagStatusDialog's order.
                callback.onResult(success);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Callback interface to handle OK button clicks
     */
    public interface AlertCallback {
        void onResult(boolean success);
    }
}
