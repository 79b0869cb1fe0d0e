/*
 * Asks for runtime permissions on launch, with the list depending on the API level. Once all are
 * granted, it waits three seconds, opens LoginActivity and finishes. Any denial finishes the
 * splash without opening login.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    /**
     * Scales the splash delay; a value of 1 gives 3 × 1 × 1000 = 3000 ms.
     */
    private int delayMultiplier = 1;

    public void requestRequiredPermissions() {
        String[] permissionArray;
        // Android 13 and later leave out the external storage permissions, while earlier versions
        // request read and write storage as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionArray = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA};
        } else {
            permissionArray = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        // The library shows its rationale and settings dialogs with the given titles, then reports
        // through the handler.
        Permissions.check(this, permissionArray, "Please provide permission so that you can ...", new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"), new PermissionHandler() {
            @Override
            public void onGranted() {
                // The no-argument Handler posts to the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(i);
                        finish(); // call this to finish the current activity
                    }
                }, 3 * delayMultiplier * 1000);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> arrayList) {
                // Finishing without starting login leaves the user nowhere to go in this flow.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        requestRequiredPermissions();
    }
}
