/*
 * Builds toasts without showing them. The plain methods return a standard Toast.makeText toast.
 * The coloured ones all go through one private helper that replaces the toast's view with a padded
 * TextView in white on the chosen colour. Several public names only forward the same arguments to
 * another method.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toasts. Errors show on red, successes on green and warnings on orange; the plain ones
 * are ordinary toasts. Each method returns the toast unshown, for the caller to show.
 */
public class ToastUtils {
    private static final int ERROR = 0xFFC62828;
    private static final int SUCCESS = 0xFF2E7D32;
    private static final int WARNING = 0xFFE65100;

    public static Toast makeText(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast makeToast(Context context, CharSequence message, int duration) {
        return makeText(context, message, duration);
    }

    /**
     * make and warning are the only methods that fix the duration, at Toast.LENGTH_SHORT.
     */
    public static Toast make(Context context, CharSequence message) {
        return makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return coloured(context, message, duration, ERROR);
    }

    public static Toast makeError(Context context, CharSequence message, int duration) {
        return error(context, message, duration);
    }

    public static Toast showError(Context context, CharSequence message, int duration) {
        return error(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return coloured(context, message, duration, SUCCESS);
    }

    public static Toast showSuccess(Context context, CharSequence message, int duration) {
        return success(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message) {
        return makeWarning(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast makeWarning(Context context, CharSequence message, int duration) {
        return coloured(context, message, duration, WARNING);
    }

    private static Toast coloured(Context context, CharSequence message, int duration, int colour) {
        // The toast is still built with makeText so that it carries the message and duration; its
        // view is replaced just below.
        Toast toast = Toast.makeText(context, message, duration);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(colour);
        // Twelve density-independent pixels turned into pixels and rounded: at density 2.0 that is
        // 24 px on every side, at 1.5 it is 18.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        toast.setView(text);
        return toast;
    }
}
