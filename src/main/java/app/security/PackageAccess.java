/*
 * Wraps one Context's PackageManager, AppOpsManager and Binder to answer package questions. These
 * cover permission checks, application and package info lookups that throw NameNotFoundException
 * for unknown packages, and two identity checks on a uid. Only the context is kept, and every call
 * reads current system state through it.
 */
package app.security;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

public class PackageAccess
{
    // Variables
    protected final Context context;

    public PackageAccess(Context context) {
        this.context = context;
    }

    // Return values
    public int checkPermission(String permission){
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, checking the process of
        // an incoming IPC call, or this process when none is in progress.
        return context.checkCallingOrSelfPermission(permission);
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException{
       // The label is resolved from the application info fetched with flags 0.
       return context.getPackageManager().getApplicationLabel( context.getPackageManager().getApplicationInfo(packageName, 0) );
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException{
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    // Functions & Helpers
    public boolean isCallerInstantApp() {
        // A caller in this same process is answered by whether this app itself is an instant app.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }

        // PackageManager.isInstantApp(String) exists only from Android O, so other callers on
        // older versions are reported as not instant.
        if (!PlatformVersion.isAtLeastO()) {
            return false;
        }

        String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());

        // An unknown uid gives a null name and therefore false.
        return packageName != null && context.getPackageManager().isInstantApp(packageName);
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, String packageName) {
        // On KitKat and later, checkPackage throws SecurityException when the package does not
        // belong to the uid, which is turned into false; a missing AppOpsManager raises a
        // NullPointerException that is not caught here.
        if(PlatformVersion.isAtLeastKitKat()){
            try{
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if(appOps == null){
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                } else {
                    appOps.checkPackage(uid, packageName);
                    return true;
                }
            } catch (SecurityException e){
                return false;
            }
        } else {
            // Before KitKat, the uid's packages are scanned linearly; a null package name or a uid
            // with no packages gives false.
            String[] uidPackages = context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && uidPackages != null) {
                for (int i = 0; i < uidPackages.length; i++) {
                    if(packageName.equals(uidPackages[i])) return true;
                }
            }
            return false;
        }
    }
}
