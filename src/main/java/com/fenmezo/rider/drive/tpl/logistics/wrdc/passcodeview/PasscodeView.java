/*
 * Builds a title, a row of entry dots and a four-by-three keypad in code, and sends every key
 * press through onKey. Digits collect until four are typed. Those four are then cleared and either
 * kept as the first entry of a new PIN or compared, with the outcome given to the listener.
 * showState redraws the title and dots after each change.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

/**
 * PIN entry on a keypad. Type 1 checks the typed PIN against the local one; type 0 sets a PIN,
 * typed twice to confirm. Each key carries its digit (or "delete") as its tag.
 */
public class PasscodeView extends LinearLayout {

    /**
     * Both the number of dots and the count at which an entry is judged.
     */
    private static final int PASSCODE_LENGTH = 4;

    private final TextView titleView;
    private final TextView digitsView;
    private final StringBuilder entered = new StringBuilder();
    private int passcodeType;
    private String localPasscode;
    // In set mode, the PIN typed first, waiting for its confirmation
    private String firstEntry;
    private PasscodeViewListener listener;

    public interface PasscodeViewListener {
        void onSuccess(String enteredPasscode);

        void onFail(String enteredPasscode);
    }

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        addView(titleView);
        digitsView = new TextView(context);
        digitsView.setTextSize(32);
        addView(digitsView);
        // Twelve keys make four rows of three; the blank slot becomes a plain View so that 0 stays
        // in the middle column.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            // The gap left of "0" is an empty space
            View key = keys[i].isEmpty() ? new View(context) : new Button(context);
            if (key instanceof Button) {
                key.setTag(keys[i]);
                ((Button) key).setText(keys[i].equals("delete") ? context.getString(R.string.passcode_view_delete) : keys[i]);
                key.setOnClickListener(v -> onKey((String) v.getTag()));
            }
            // Zero width with weight 1 gives each key a third of the row.
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showState();
    }

    /**
     * Changing the mode discards a half-made PIN and any typed digits.
     */
    public PasscodeView setPasscodeType(int passcodeType) {
        this.passcodeType = passcodeType;
        firstEntry = null;
        entered.setLength(0);
        showState();
        return this;
    }

    public PasscodeView setLocalPasscode(String localPasscode) {
        this.localPasscode = localPasscode;
        return this;
    }

    /**
     * onKey calls the listener without a null check, so it must be set before a fourth digit is
     * typed.
     */
    public PasscodeView setListener(PasscodeViewListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Delete on an empty entry does nothing. The typed digits and the first entry are cleared
     * before the listener runs, so the view is already waiting for new input when it does.
     */
    private void onKey(String key) {
        if (key.equals("delete")) {
            if (entered.length() > 0) {
                entered.setLength(entered.length() - 1);
            }
        } else {
            entered.append(key);
        }
        if (entered.length() < PASSCODE_LENGTH) {
            showState();
            return;
        }
        String passcode = entered.toString();
        entered.setLength(0);
        if (passcodeType == 0 && firstEntry == null) {
            firstEntry = passcode;
            showState();
            return;
        }
        // In set mode, 1234 then 1234 gives onSuccess("1234"); 1234 then 1243 gives onFail("1243")
        // and the set title again. In check mode a null localPasscode never matches.
        String expected = passcodeType == 0 ? firstEntry : localPasscode;
        // A mismatched confirmation starts the set-up again from the first entry.
        firstEntry = null;
        showState();
        if (passcode.equals(expected)) {
            listener.onSuccess(passcode);
        } else {
            listener.onFail(passcode);
        }
    }

    private void showState() {
        titleView.setText(passcodeType == 1 ? R.string.passcode_view_check_title
                : firstEntry == null ? R.string.passcode_view_set_title : R.string.passcode_view_confirm_title);
        StringBuilder dots = new StringBuilder();
        // Filled circles for typed digits and hollow ones for the rest, so two typed digits show
        // two filled circles and two hollow ones.
        for (int i = 0; i < PASSCODE_LENGTH; i++) {
            dots.append(i < entered.length() ? '\u25CF' : '\u25CB');
        }
        digitsView.setText(dots);
    }
}
