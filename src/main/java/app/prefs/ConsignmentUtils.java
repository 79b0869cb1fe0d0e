/*
 * Singleton helper that checks consignment id prefixes, shows short toasts, and holds three static
 * values (a prefix list, a count and a title) that every caller shares through the static getters
 * and setters.
 */
package app.prefs;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ConsignmentUtils {
    /**
     * setPrefixes stores the caller's own list, so later edits to that list show through
     * getPrefixes.
     */
    private static ArrayList<String> prefixes = new ArrayList<>();
    private static int count;
    private static String title = "";

    public static final ConsignmentUtils instance = new ConsignmentUtils();

    private ConsignmentUtils() {
    }

    /**
     * The prefix test is case-sensitive because ignoreCase is false: "DZ1001" passes, "dz1001"
     * fails, and "PK-X" fails because it starts with neither PK- prefix.
     */
    public final boolean isValidConsignmentId(String consignmentId) {
        return StringsKt.startsWith(consignmentId, "WR", false)
                || StringsKt.startsWith(consignmentId, "DZ", false)
                || StringsKt.startsWith(consignmentId, "PK-DEX", false)
                || StringsKt.startsWith(consignmentId, "PK-CB-DEX", false)
                || StringsKt.startsWith(consignmentId, "DE", false) ||
                StringsKt.startsWith(consignmentId, "272", false)
                || StringsKt.startsWith(consignmentId, "303", false);
    }

    public final void showToast(Context context, String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    public static final int getCount() {
        return count;
    }

    public static final ArrayList<String> getPrefixes() {
        return prefixes;
    }

    public static final String getTitle() {
        return title;
    }

    public static final void setCount(int i) {
        count = i;
    }

    public static final void setPrefixes(ArrayList<String> arrayList) {
        prefixes = arrayList;
    }

    public static final void setTitle(String str) {
        title = str;
    }
}
