/*
 * Input filter for numeric text fields that blocks an edit when the field's text fails a
 * decimal-shaped pattern.
 */
package app.prefs;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    Pattern pattern;


    public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // With arguments 5 and 2, the pattern becomes [0-9]{0,4}+((\.[0-9]{0,1})?)||(\.)?.
        pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under the InputFilter contract, returning "" drops the inserted text and null accepts
        // it; the test is run on dest, which is the text as it was before this edit.
        Matcher matcher = pattern.matcher(dest);
        if (!matcher.matches()) return "";
        return null;
    }
}
