/*
 * Checks PasscodeView in the set-up type given here. It must report nothing for a first entry,
 * call onFail with the confirmation when it differs, and call onSuccess only for a matching pair;
 * the listener records each answer in order.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.passcodeview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasscodeViewTest {

    @Test
    public void setModeTakesThePinOnlyWhenTheConfirmationMatches() {
        PasscodeView view = new PasscodeView(RuntimeEnvironment.getApplication());
        List<String> answers = new ArrayList<>();
        view.setPasscodeType(0).setListener(new PasscodeView.PasscodeViewListener() {
            @Override
            public void onSuccess(String enteredPasscode) {
                answers.add("success " + enteredPasscode);
            }

            @Override
            public void onFail(String enteredPasscode) {
                answers.add("fail " + enteredPasscode);
            }
        });
        type(view, "1234");
        type(view, "1243");
        // After a mismatch the set-up starts again from the first entry
        type(view, "5678");
        type(view, "5678");
        // 1234 then 1243 gives one fail carrying 1243, and 5678 twice gives one success; first
        // entries add nothing, so exactly these two answers appear.
        assertEquals(Arrays.asList("fail 1243", "success 5678"), answers);
    }

    private static void type(PasscodeView view, String pin) {
        for (char digit : pin.toCharArray()) {
            view.findViewWithTag(String.valueOf(digit)).performClick();
        }
    }
}
