/*
 * Shows a passcode screen whose mode comes from the required "pinType" intent extra, which is read
 * without a null check. "check_passcode" compares the entry with the PIN stored in prefs, and any
 * other value uses setup mode. On success, "set_passcode" saves the entered PIN, then MainActivity
 * starts and this activity finishes. A wrong entry only shows a toast, and the forget-PIN button
 * opens ForgetPinDialog.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ForgetPinDialog;
import app.prefs.PrefsManager;
import app.util.ToastUtils;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.passcodeview.PasscodeView;

public class PinActivity extends AppCompatActivity {
    Button forgetPinButton;
    private String pinType;
    private PrefsManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        pinType = getIntent().getStringExtra("pinType");
        sessionManager = new PrefsManager(this);

        PasscodeView passcodeView = ((PasscodeView)findViewById(R.id.passcodeView));
        // Check mode needs the stored PIN, so it is read from prefs here.
        if(pinType.equals("check_passcode")){
            passcodeView.setPasscodeType(1).setLocalPasscode(sessionManager.getPin());
        }else{
            passcodeView.setPasscodeType(0);
        }

        passcodeView.setListener(new PasscodeView.PasscodeViewListener() {
            @Override
            public void onSuccess(String enteredPasscode) {
                // Only "set_passcode" saves. Other setup-mode values go on to MainActivity without
                // storing anything.
                if(pinType.equals("set_passcode")){
                    sessionManager.savePin(enteredPasscode);
                }
                Intent intent = new Intent(PinActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String enteredPasscode) {
                // The user stays on this screen to try again, with no limit on attempts.
                ToastUtils.makeText(getApplication(),"Entered Pin is Wrong!!", Toast.LENGTH_SHORT).show();
            }
        });

        forgetPinButton = findViewById(R.id.forget_pin_button);
        forgetPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built with this activity and the reference is not kept.
                ForgetPinDialog forgetPinDialog = new ForgetPinDialog(PinActivity.this);
            }
        });
    }
}
