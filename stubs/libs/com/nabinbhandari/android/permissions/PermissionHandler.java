// Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (the permissions library,
// which no registry here serves): the answer of Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public interface PermissionHandler {

    void onGranted();

    void onDenied(Context context, ArrayList<String> deniedPermissions);
}
