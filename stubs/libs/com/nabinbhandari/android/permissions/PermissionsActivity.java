// Stand-in part of the permissions library (com.nabinbhandari.android.permissions), which no
// registry here serves: the screen that asks for the missing permissions of Permissions.check.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    static final String EXTRA_RATIONALE_TITLE = "rationale_title";
    static final String EXTRA_SETTINGS_TITLE = "settings_title";

    static PermissionHandler handler;

    private ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        // A permission refused before is explained first; the rider may then ask again or give up.
        boolean explain = false;
        for (String permission : permissions) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (explain) {
            new AlertDialog.Builder(this)
                    .setTitle(getIntent().getStringExtra(EXTRA_RATIONALE_TITLE))
                    .setMessage(getIntent().getStringExtra(EXTRA_RATIONALE))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> request())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> deny(permissions))
                    .show();
        } else {
            request();
        }
    }

    private void request() {
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        boolean blocked = false;
        for (int i = 0; i < asked.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(asked[i]);
                // Refused without a rationale to show: the system won't ask again.
                blocked |= !ActivityCompat.shouldShowRequestPermissionRationale(this, asked[i]);
            }
        }
        if (denied.isEmpty()) {
            PermissionHandler granted = handler;
            handler = null;
            finish();
            granted.onGranted();
        } else if (blocked) {
            new AlertDialog.Builder(this)
                    .setTitle(getIntent().getStringExtra(EXTRA_SETTINGS_TITLE))
                    .setMessage("Some permissions were denied for good. Allow them in the app's settings.")
                    .setCancelable(false)
                    .setPositiveButton("Settings", (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                        deny(denied);
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> deny(denied))
                    .show();
        } else {
            deny(denied);
        }
    }

    private void deny(ArrayList<String> denied) {
        PermissionHandler refused = handler;
        handler = null;
        finish();
        refused.onDenied(this, denied);
    }
}
