/*
 * Shows the phone's date and time next to a reference date and time passed in by the caller, and
 * sends the user to the system date settings. The constructor builds and shows a separate
 * non-cancelable Dialog at once. Its single button opens the settings screen and then dismisses
 * the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

public class DateTimeMismatchDialog extends Dialog {

    Activity activity;

    public DateTimeMismatchDialog(Activity activity, String currentDate, String systemDate) {
        super(activity);
        this.activity = activity;
        showDateTimeMismatch(currentDate, systemDate);

    }

    public void showDateTimeMismatch(String currentDate, String systemDate) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Non-cancelable, so the only way out is the adjust button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.adjust_date_time_dialog);

        TextView messageTextView = dialog.findViewById(R.id.show_datetime_textview);
        messageTextView.setText("Your phone date and time is:\n " + currentDate + " \n(Pakistan Standard Time)"
                + "\n\n&\n\nCurrent date and time is:\n" + 			systemDate + "\n(Pakistan Standard Time)");
        Button adjustDateTime_btn=dialog.findViewById(R.id.adjust_datetime_button);
        adjustDateTime_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Settings open before the dialog is dismissed, and the dialog does not recheck
                // the time afterwards.
                activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
