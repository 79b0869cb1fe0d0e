/*
 * Asks for several permissions in one launch and reports each permission's grant as a boolean map.
 * getSynchronousResult is tried first: it answers at once for an empty request or when all
 * permissions are already held, and otherwise returns null so the caller launches the Intent built
 * by the companion's createIntent. parseResult then pairs the returned permission names with their
 * grant codes.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

public final class RequestMultiplePermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {
    public static final PermissionsContractCompanion Companion = new PermissionsContractCompanion();

    @Override
    public Intent createIntent(Context context, String[] input) {
        return Companion.createIntent(input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A cancelled or failed launch yields an empty map rather than null.
        if (resultCode != Activity.RESULT_OK) return MapsKt.emptyMap();

        if (intent == null) return MapsKt.emptyMap();
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        if (grantResults == null || permissions == null)
            return MapsKt.emptyMap();

        // Each grant code becomes true only for PERMISSION_GRANTED; any other value, including a
        // denial, becomes false.
        Collection types = new ArrayList(grantResults.length);
        for (int grantResult : grantResults) {
            types.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }

        // zip stops at the shorter list, so with three names and two results the third name is
        // dropped; a repeated name keeps its last value in toMap.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(permissions), types));
    }

    @Override
    public ContractResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        // An empty request succeeds immediately with an empty map, without checking or launching
        // anything.
        if (input.length == 0) {
            return new ContractResult<Map<String, Boolean>>(MapsKt.emptyMap());
        }

        // Only answered right away when every permission is already granted
        boolean allGranted = true;
        for (String permission : input) {
            if (!(androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)) {
                allGranted = false;
                break;
            }
        }

        ContractResult contractResult;
        if (allGranted) {
            // Sized with Kotlin's mapCapacity but never below 16; every requested permission is
            // mapped to true in request order.
            Map mutableMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16));
            for (String it : input) {
                Pair pairTemp = TuplesKt.to(it, Boolean.TRUE);
                mutableMap.put(pairTemp.getFirst(), pairTemp.getSecond());
            }
            contractResult = new ContractResult(mutableMap);
        } else {
            contractResult = null;
        }
        return contractResult;
    }

    public static final class PermissionsContractCompanion {

        private PermissionsContractCompanion() {

        }

        public final Intent createIntent(String[] input) {
            Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);

            return intent;
        }
    }
}
