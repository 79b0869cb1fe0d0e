/*
 * Static helpers for timestamp text and a connectivity banner. The date helpers parse and print
 * with SimpleDateFormat in the device's default time zone and locale. The banner helper restyles a
 * Material Snackbar with a custom layout.
 */
package app.prefs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UiHelper {


    /**
     * Returns whole hours from the given time to now, truncated: 150 minutes apart is 9,000,000
     * ms, and divided by 3,600,000 that gives 2. Any failure, including text that does not match
     * the parse pattern, returns 0, as does a gap under an hour; a future time gives zero or a
     * negative count.
     */
    public static int getHoursSince(String datetime) {
        int hours = 0;
        try {
            SimpleDateFormat originalDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            java.util.Date date = originalDateFormat.parse(datetime);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting and reparsing both instants at second precision drops the milliseconds
            // from now, so the difference counts whole seconds only.
            java.util.Date past = sdf.parse(sdf.format(date));
            java.util.Date now = sdf.parse(sdf.format(new Date()));

            long millisNow = now.getTime() - past.getTime();

            hours = (int) (millisNow / (1000 * 60 * 60));
            int mins = (int) (millisNow / (1000 * 60)) % 60;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return hours;
    }

    /**
     * Converts to 12-hour text with an AM/PM marker, so a time of 14:05:09 prints as 02:05:09 PM
     * after the date; returns null when the text does not parse.
     */
    public static String formatTimestamp(String time) {
        String formattedDate = null;
        try {
            SimpleDateFormat originalDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            java.util.Date date = originalDateFormat.parse(time);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
            formattedDate = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Current device time as 24-hour text, to the second.
     */
    public static String getCurrentTimestamp() {
        String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String timestamp = sdf.format(Calendar.getInstance().getTime());

        return timestamp;
    }


    /**
     * When offline, shows a red banner that stays until it is dismissed or replaced; when back
     * online, shows a short green one.
     */
    public static void showConnectivitySnackbar(Context context, View activityLayout, boolean isConnected) {
        int color;
        String message;
        Snackbar snackbar;
        if (isConnected) {
            color = Color.parseColor("#558B2F");
            message = "Back Online";
        } else {
            color = Color.RED;
            message = "Can't reach the Rider Network";
        }

        if (!isConnected) {
            snackbar = Snackbar.make(activityLayout, message, Snackbar.LENGTH_INDEFINITE);
        } else {
            snackbar = Snackbar.make(activityLayout, message, Snackbar.LENGTH_SHORT);
        }
        View sbView = snackbar.getView();
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) sbView;
        TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        // The default text is hidden rather than removed, so the view inflated and added at index
        // 0 carries the visible message.
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View snackView = mInflater.inflate(R.layout.my_snackbar, null);
        //change height of snackbar
        ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams();
        // The LayoutParams cast above assumes the Snackbar's parent is a CoordinatorLayout; under
        // any other parent it throws ClassCastException. The height of 50 is in pixels, not dp.
        params.setMargins(0, 0, 0, 0);
        params.height = 50;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbarLayout.setLayoutParams(params);
        snackView.findViewById(R.id.snackbar_background_view).setBackgroundColor(color);
        TextView textViewTop = (TextView)
                snackView.findViewById(R.id.snackbar_textview);
        textViewTop.setText(message);
        textViewTop.setTextColor(Color.WHITE);
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
        snackbar.show();
    }
}
