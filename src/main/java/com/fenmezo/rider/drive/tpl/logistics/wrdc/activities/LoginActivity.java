/*
 * Runs the rider login screen: a rider with a saved session and a PIN is sent straight to
 * PinActivity to check the passcode, and anyone else gets the login form. Submitting from the
 * button or from the password field's Done key goes through attemptLogin for validation, then
 * login sends the credentials through EntryViewModel while a loading dialog is shown. On success
 * the returned UserSession is saved through PrefsManager and PinActivity opens to set a passcode;
 * on failure the error text is shown as a toast. A separate button places a phone call once
 * CALL_PHONE is granted.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.GpsDialog;
import app.dialog.LoadingDialog;

import app.consignment.StringPair;
import app.consignment.UserSession;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import app.prefs.NetworkReceiver;
import app.prefs.PrefsManager;

import app.viewmodel.EntryViewModel;

import callback.ApiCallback;

import app.util.ToastUtils;

public class LoginActivity extends AppCompatActivity {
    private final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Obtained in onCreate from ViewModelProvider, so it is kept across configuration changes.
     */
    private EntryViewModel loginViewModel;
    private EditText emailField;
    private EditText passwordField;
    private View progressView;
    /**
     * Created only on the form branch of onCreate; login shows it and each callback dismisses it.
     */
    private LoadingDialog progressDialog;
    /**
     * Attempts to log in with the account specified by the login form.
     * If there are form errors (invalid email, missing fields), the
     * errors are presented and no actual login attempt is made.
     **/

    private void attemptLogin() {
        // Clears the errors from the previous attempt so only the current problems are shown.
        emailField.setError(null);
        passwordField.setError(null);

        // Both values are trimmed, so a password made only of spaces counts as empty and
        // surrounding spaces are never sent.
        String email = emailField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        // When several checks fail, the last one to run sets focusView, so the email field takes
        // focus over the password field.
        View focusView = null;
        boolean cancel = false;

        // Check that a password was entered.
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        }
        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        }
        // Runs even when the email is empty, so an empty email ends up showing the invalid-email
        // error in place of the required-field one.
        if (!isValidEmail(email)) {
            emailField.setError(getString(R.string.error_invalid_email));
            focusView = emailField;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        } else
            login(new StringPair(email, password)); // Show a progress dialog and send the login request.
    }

    private boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void login(final StringPair credentials) {
        progressDialog.show();
        // addItem reports back through ApiCallback; onSuccess expects a UserSession as the first
        // argument and onError a message string.
        loginViewModel.addItem(credentials, new ApiCallback() {
            @Override
            public void onSuccess(Object... object) {
                progressDialog.dismiss();
                UserSession aUser = ((UserSession) object[0]);
                // Records the entered email on the session object before it is passed on.
                aUser.setExtra(credentials.getFirst());

                loginViewModel.deleteItem(aUser);
                PrefsManager prf = new PrefsManager(LoginActivity.this);
                // aUser.getName() + "" passes the text "null" rather than null when the name is
                // missing.
                prf.saveLoginSession(aUser.getUserName(), aUser.getName() + "", aUser.getUserId(),
                                     aUser.getUType(), aUser.getDestWarehouseId(), aUser.getDestWarehouse());

                Intent intent = new Intent(LoginActivity.this, PinActivity.class);
                // The pinType extra marks this first-time flow, unlike the check_passcode value
                // that onCreate sends for returning riders.
                intent.putExtra("pinType", "set_passcode");
                startActivity(intent);
                // finish takes the login screen off the back stack, so pressing back from the PIN
                // screen does not return here.
                finish();
            }

            @Override
            public void onError(Object... object) {
                progressDialog.dismiss();
                String msg = ((String) object[0]);
                ToastUtils.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginViewModel = new ViewModelProvider(this).get(EntryViewModel.class);

        PrefsManager preference = new PrefsManager(LoginActivity.this);

        // Both a saved session and a PIN are needed to skip the form; a session without a PIN
        // still lands on the login form.
        if (preference.isLoggedIn() && preference.isPinSet()) {
            Intent intent = new Intent(LoginActivity.this, PinActivity.class);
            intent.putExtra("pinType", "check_passcode");
            startActivity(intent);
            // On this path setContentView is never called, so none of the form fields or the
            // dialog exist.
            finish();
        } else {
            // Set up the login form.
            setContentView(R.layout.activity_login);

            progressDialog = new LoadingDialog(this);

            // Connectivity is checked once at creation, and the form is set up whether or not the
            // device is online.
            if (!NetworkReceiver.isNetworkConnected()) {
                new GpsDialog(LoginActivity.this, "Sorry! You are not Connected to the Internet. " + "Please connect to the Internet and proceed it.");
            }

            emailField = findViewById(R.id.email_editText);

            passwordField = findViewById(R.id.password);
            passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                    // IME_NULL covers a hardware Enter key, which sends no action id.
                    if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                        attemptLogin();
                        // Returning true consumes the action, so the keyboard skips its default
                        // handling.
                        return true;
                    }
                    return false;
                }
            });

            Button loginButton = findViewById(R.id.email_sign_in_button);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attemptLogin();
                }
            });

            Button callDC = findViewById(R.id.login_call_dc_button);
            callDC.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onClick(View v) {
                    // Without the permission, it is asked for and the rider taps again once it is granted.
                    if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        return;
                    }
                    // ACTION_CALL starts the call at once, unlike ACTION_DIAL, which is why the
                    // CALL_PHONE check above is needed.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100123"));
                    startActivity(intent);
                }
            });

            progressView = findViewById(R.id.login_progress);

        }

    }

}
