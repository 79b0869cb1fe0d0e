/*
 * Typed accessors over one private SharedPreferences file that holds session, user, warehouse,
 * transit, scanner and location state. Each instance opens the file and one Editor in its
 * constructor. Every setter writes through that Editor and commits at once, so the value is on
 * disk before the setter returns and any other instance can see it. Getters return a fixed default
 * for absent keys, and logout wipes every key before returning to the login screen.
 */
package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.LoginActivity;

public class PrefsManager {

    int counter = 0;

    Activity activity;
    /**
     * The Editor is created once and reused; commit is synchronous, so calling setters on the main
     * thread does disk I/O on that thread.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public PrefsManager(Activity activity) {
        this.activity = activity;

        String SHARED_PREF = "RiderWRDCPref";
        prefs = activity.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        editor = prefs.edit();

    }

    /**
     * False until saveLoginSession runs, and false again after logout.
     */
    public boolean isLoggedIn() {
        return prefs.getBoolean("IsLoggedIn", false);
    }

    public boolean isRouteQr() {
        return prefs.getBoolean("isRouteQR", false);
    }

    public boolean isPinSet() {
        return prefs.getBoolean("IsPin", false);
    }

    public boolean isScannerWeightBypass() {
        return prefs.getBoolean("scannerWeightByPass", false);
    }

    public boolean isTthForwarding() {
        return prefs.getBoolean("isTthForwarding", false);
    }

    /**
     * Defaults to true, unlike most flags here, so time checking stays on until it is explicitly
     * turned off.
     */
    public boolean isTimeChecking() {
        return prefs.getBoolean("timeChecking", true);
    }


    /**
     * Clears every stored key, not only the session: the PIN and the last location go too.
     * setResult has to come before finish to reach an Activity waiting for a result, and finish
     * closes the current screen after LoginActivity has been started.
     */
    public void logout() {
        editor.clear();
        editor.commit();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_NEW_TASK is added alongside the CLEAR_TOP set above, so both apply.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.startActivity(intent);
        activity.finish();
    }

    public void setAwaitingTransit(boolean value) {
        editor.putBoolean("isAwaitingTransit", value);
        editor.commit();
    }

    public void setBarcodeDisplayValue(boolean status) {
        editor.putBoolean("barcodeDisplayValue", status);
        editor.commit();
    }


    public void setCod(boolean COD) {
        editor.putBoolean("cod", COD);
        editor.commit();
    }


    public void setDestWarehouse(String destWarehouse) {
        editor.putString("destWarehouse", destWarehouse);
        editor.commit();
    }

    public void setDestWarehouseId(int warehouseId) {
        editor.putInt("destWarehouseId", warehouseId);
        editor.commit();
    }

    public void setForwarding(boolean isForwarding) {
        editor.putBoolean("isForwarding", isForwarding);
        editor.commit();
    }


    /**
     * Both coordinates go in one commit, so a reader never pairs a latitude from one fix with a
     * longitude from another.
     */
    public void saveLastLocation(String latitude, String longitude) {
        editor.putString("lastLatitude", latitude);
        editor.putString("lastLongitude", longitude);
        editor.commit();
    }

    public void setLineHaul(boolean LineHaul) {
        editor.putBoolean("lineHaul", LineHaul);
        editor.commit();
    }

    public void setRouteQr(boolean isRouteQR) {
        editor.putBoolean("isRouteQR", isRouteQR);
        editor.commit();
    }


    public void setPickupCount(int PickupCount) {
        editor.putInt("PickupCount", PickupCount);
        editor.commit();
    }


    /**
     * Stored under the key receivingCount.
     */
    public void setBagCount(int receivingCount) {
        editor.putInt("receivingCount", receivingCount);
        editor.commit();
    }

    public void setReturnToOrigin(boolean isReturnToOrigin) {
        editor.putBoolean("isReturnToOrigin", isReturnToOrigin);
        editor.commit();
    }


    public void setScannerStatus(int status) {
        editor.putInt("scannerStatus", status);
        editor.commit();
    }


    public void setScannerWeightBypass(boolean allowWeightByPass) {
        editor.putBoolean("scannerWeightByPass", allowWeightByPass);
        editor.commit();
    }


    public void setSealNumber(int sealNumber) {
        editor.putInt("sealNumber", sealNumber);
        editor.commit();
    }


    public void setTthDestWarehouse(String destWarehouse) {
        editor.putString("tthdestWarehouse", destWarehouse);
        editor.commit();
    }

    /**
     * Its key, thhdestWarehouseId, is read back only by getThhDestWarehouseId.
     */
    public void setThhDestWarehouseId(int destWarehouseId) {
        editor.putInt("thhdestWarehouseId", destWarehouseId);
        editor.commit();
    }

    public void setTthForwarding(boolean isForwarding) {
        editor.putBoolean("isTthForwarding", isForwarding);
        editor.commit();
    }


    public void setTthSealInboundNumber(int sealInboundNumber) {
        editor.putInt("tthSealInboundNumber", sealInboundNumber);
        editor.commit();
    }


    /**
     * Writes the login flag together with the user and warehouse fields in one commit, overwriting
     * the same destWarehouse and destWarehouseId keys that setDestWarehouse and setDestWarehouseId
     * use.
     */
    public void saveLoginSession(String phone, String name, int userId, int userType, int destWarehouseId, String destWarehouse) {
        editor.putBoolean("IsLoggedIn", true);
        editor.putBoolean("IsPrefClear", true);

        editor.putString("phone", phone);
        editor.putString("name", name);
        editor.putInt("userId", userId);
        editor.putInt("userType", userType);
        editor.putInt("destWarehouseId", destWarehouseId);
        editor.putString("destWarehouse", destWarehouse);

        editor.commit();
    }


    public void setTthTransitDate(String TthTransitDate) {
        editor.putString("tthtransitdate", TthTransitDate);
        editor.commit();
    }

    /**
     * Sets IsPin together with the PIN, so isPinSet becomes true in the same commit.
     */
    public void savePin(String pin) {
        editor.putBoolean("IsPin", true);
        editor.putString("pin", pin);
        editor.commit();
    }


    public void setTransitInboundMode(boolean transitInboundMode) {
        editor.putBoolean("transitInboundMode", transitInboundMode);
        editor.commit();
    }

    public boolean isCod() {
        return prefs.getBoolean("cod", false);
    }

    public void setTransitMode(boolean transitMode) {
        editor.putBoolean("transitMode", transitMode);
        editor.commit();
    }

    /**
     * Empty when no warehouse has been saved; it reads the key written by setDestWarehouse and by
     * saveLoginSession.
     */
    public String getWarehouseName() {
        return prefs.getString("destWarehouse", "");
    }

    public void setTimeChecking(boolean InBoundTimeCheck) {
        editor.putBoolean("timeChecking", InBoundTimeCheck);
        editor.commit();
    }

    /**
     * 0 means no warehouse is stored.
     */
    public int getWarehouseId() {
        return prefs.getInt("destWarehouseId", 0);
    }


    public void setTransitDate(String transitDate) {
        editor.putString("transitDate", transitDate);
        editor.commit();
    }

    /**
     * Coordinates come back as strings and default to "0.0" before any fix, so callers must parse
     * them, for example with Double.parseDouble.
     */
    public String getLastLatitude() {
        return prefs.getString("lastLatitude", "0.0");
    }


    public void setTransitInboundDate(String transitInboundDate) {
        editor.putString("transitInboundDate", transitInboundDate);
        editor.commit();
    }

    public String getLastLongitude() {
        return prefs.getString("lastLongitude", "0.0");
    }

    public boolean isLineHaul() {
        return prefs.getBoolean("lineHaul", false);
    }

    public int getPickupCount() {
        return prefs.getInt("PickupCount", 0);
    }

    /**
     * Defaults to "0" when no PIN is stored; use isPinSet to tell that case apart from a real
     * stored PIN.
     */
    public String getPin() {
        return prefs.getString("pin", "0");
    }

    public int getScannerStatus() {
        return prefs.getInt("scannerStatus", 0);
    }

    /**
     * -1 means no seal number is stored, which leaves 0 free as a real value;
     * getTthSealInboundNumber follows the same rule.
     */
    public int getSealNumber() {
        return prefs.getInt("sealNumber", -1);
    }

    public String getTthDestWarehouse() {
        return prefs.getString("tthdestWarehouse", "");
    }

    public int getThhDestWarehouseId() {
        return prefs.getInt("thhdestWarehouseId", 0);
    }

    public int getTthSealInboundNumber() {
        return prefs.getInt("tthSealInboundNumber", -1);
    }

    public String getTthTransitDate() {
        return prefs.getString("tthtransitdate", "");
    }

    public boolean isTransitInboundMode() {
        return prefs.getBoolean("transitInboundMode", false);
    }


    public boolean isTransitMode() {
        return prefs.getBoolean("transitMode", false);
    }

    /**
     * The other date getters default to empty, but this one returns a fixed non-empty date string
     * when nothing is stored.
     */
    public String getTransitDate() {
        return prefs.getString("transitDate", "1990-07-06");
    }

    public String getTransitInboundDate() {
        return prefs.getString("transitInboundDate", "");
    }

    public int getUserId() {
        return prefs.getInt("userId", 0);
    }

    public String getUserName() {
        return prefs.getString("name", "");
    }

    public String getPhone() {
        return prefs.getString("phone", "");
    }

    public int getUserType() {
        return prefs.getInt("userType", 0);
    }

    /**
     * Defaults to true when nothing is stored.
     */
    public boolean isBarcodeDisplayValue() {
        return prefs.getBoolean("barcodeDisplayValue", true);
    }

    public boolean isForwarding() {
        return prefs.getBoolean("isForwarding", false);
    }

    /**
     * Nothing in the app stores these three yet: by default the city is not locked, a locked city
     * may still be changed, and there is no bag limit (0).
     */
    public boolean isCityLocked() {
        return prefs.getBoolean("isCityLocked", false);
    }

    public boolean canChangeCity() {
        return prefs.getBoolean("canChangeCity", true);
    }

    public int getBagLimit() {
        return prefs.getInt("bagLimit", 0);
    }
}
