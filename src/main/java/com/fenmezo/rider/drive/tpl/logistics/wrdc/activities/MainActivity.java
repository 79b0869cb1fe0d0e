/*
 * Hosts the drawer-driven scanning screens, where each navigation item clears the fragment back
 * stack and swaps the container fragment, with boolean arguments choosing the mode of a shared
 * scanner fragment. On the receiving screen, a back press or a toolbar navigation click first
 * looks up stored consignments for the current seal number and stored inbound seals. If any are
 * found, a ConfirmDeleteDialog opens, and onConfirm discards them, resets the seal number, transit
 * date and bag count in prefs, and reopens a fresh receiving screen. The activity also registers a
 * connectivity receiver and shows connectivity snackbars through the application's listener. Play
 * in-app immediate updates are checked at creation and again on every resume, with results
 * returned under request code 333.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.ConfirmDeleteDialog;
import app.dialog.ExitAppDialog;
import app.consignment.Consignment;
import listener.ActivityHost;
import app.prefs.NetworkReceiver;
import app.prefs.PrefsManager;
import app.prefs.UiHelper;
import app.scanner.InventoryFragment;
import app.scanner.PickedItemFragment;
import app.scanner.ReceiveTransitFragment;
import app.scanner.ScanFragment;
import app.scanner.ScannerFragment;
import app.scanner.SettingsFragment;
import app.scanner.RalvoLixInboundFragment;
import app.scanner.TransitScannerFragment;
import app.seal.inbound.InboundSeal;
import app.seal.inbound.InboundSealViewModel;
import app.viewmodel.SealViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.WRDCApplication;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        ActivityHost,
        NetworkReceiver.ConnectivityListener,
        ConfirmDeleteDialog.ConfirmListener {

    /**
     * Set in onCreate, so setToolbarTitle checks it for null before use.
     */
    Toolbar toolbar;
    private View navHeaderView;
    private TextView riderNameView, versionView;
    private PrefsManager sessionManager;
    private SealViewModel orderViewModel;
    private InboundSealViewModel inboundSealViewModel;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateListener;
    NetworkReceiver connectivityReceiver;
    /**
     * Marks whether the first connectivity callback has arrived, so that an initial "connected"
     * report stays silent.
     */
    private boolean initialized = false;
    /**
     * Inbound seals gathered from LiveData for the confirm dialog. It is replaced with a new empty
     * list before each check and keeps that list unless a non-empty result arrives.
     */
    private List<InboundSeal> pendingOrders;
    /**
     * Holds the user id that onCreate reads from prefs.
     */
    private int sessionType;
    /**
     * Listens for CONNECTIVITY_ACTION at priority 100. The receiver is kept in a field so that
     * onDestroy can unregister it.
     */
    private void registerConnectivityReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.setPriority(100);

        connectivityReceiver = new NetworkReceiver();
        registerReceiver(connectivityReceiver,intentFilter);
        NetworkReceiver.isNetworkConnected();

        CoordinatorLayout coordinatorLayout=(CoordinatorLayout) findViewById(R.id.coordinator_layout);
    }

    /**
     * Creates the update manager and registers a listener that offers a restart once a download
     * reaches DOWNLOADED, then queries for an update. The listener is removed by
     * showUpdateSnackbar, by a non-OK flow result or by onDestroy.
     */
    private void setupInAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Create a listener to track install state updates.
        installStateListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    // After the update is downloaded, show a notification
                    // and request user confirmation to restart the app.
                    showUpdateSnackbar();
                }
            }
        };
        appUpdateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(
                appUpdateInfo -> onUpdateInfoLoaded(appUpdateInfo)
        );

    }

    /**
     * Queries again on each resume, which catches a download that finished while the activity was
     * paused and restarts an immediate flow that is already in progress. It relies on onCreate
     * having set appUpdateManager.
     */
    private void checkUpdateOnResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> onUpdateStatusChanged(appUpdateInfo)

        );
    }

    /**
     * Part of ActivityHost. Besides setting the title, it colours any subtitle red.
     */
    @Override
    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
            toolbar.setSubtitleTextColor(getResources().getColor(R.color.md_red_A700));
        }
    }

    /**
     * Cancelling the dialog does nothing, so the current screen and the stored data stay as they
     * are.
     */
    @Override
    public void onCancel() {

    }

    /**
     * For every known id, the method empties the back stack and builds a new fragment with mode
     * flags. For example, nav_bag_status gives a ScanFragment with checkBagStatus true and the
     * other two flags false. It returns true in every case, so the tapped item is shown as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;
        final Bundle extras = new Bundle();
        int id = item.getItemId();

        // Offline mode is cleared on every selection, including unknown ids, before any branch
        // runs.
        WRDCApplication.getInstance().setOfflineMode(false);

        if (id == R.id.nav_scan) {
            // A null name with INCLUSIVE pops every entry, so the new fragment sits at back-stack
            // count 0 and a back press reaches the exit or confirm logic.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new ScanFragment();
            // Plain scan mode sets all three ScanFragment flags false, while assign-bag,
            // bag-status and container each set exactly one flag true.
            extras.putBoolean("isAssignBag", false);
            extras.putBoolean("checkBagStatus",false);
            extras.putBoolean("checkContainer",false);
            fragment.setArguments(extras);
        }else if(id == R.id.nav_bag){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new InventoryFragment();
        }else if(id == R.id.nav_picked){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new PickedItemFragment();
            extras.putBoolean("isAssignBag", false);
            fragment.setArguments(extras);
        }else if(id == R.id.nav_assign_bag){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new ScanFragment();
            extras.putBoolean("isAssignBag", true);
            extras.putBoolean("checkBagStatus",false);
            extras.putBoolean("checkContainer",false);
            fragment.setArguments(extras);
        }else if(id == R.id.nav_bag_status){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new ScanFragment();
            extras.putBoolean("isAssignBag", false);
            extras.putBoolean("checkBagStatus",true);
            extras.putBoolean("checkContainer",false);
            fragment.setArguments(extras);
        }else if(id == R.id.nav_transit_forwarding){
            Log.e("checkStatuses","Main Clicked");
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new TransitScannerFragment();
            // Forwarding and the outbound hub mode share TransitScannerFragment and differ only in
            // isForwarding versus isRalvoLix; both pass isReceiving and isRalvoLixInbound as
            // false.
            extras.putBoolean("isForwarding", true);
            extras.putBoolean("isReceiving", false);
            extras.putBoolean("isRalvoLix", false);
            extras.putBoolean("isRalvoLixInbound", false);
            fragment.setArguments(extras);
        }else if(id == R.id.nav_transit_to_hub_outbound){
            Log.e("checkStatuses","Main Clicked");
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new TransitScannerFragment();
            extras.putBoolean("isForwarding", false);
            extras.putBoolean("isReceiving", false);
            extras.putBoolean("isRalvoLix", true);
            extras.putBoolean("isRalvoLixInbound", false);
            fragment.setArguments(extras);
        }else if(id == R.id.nav_transit_to_hub_inbound){
            Log.e("checkStatuses","Main Clicked");
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // These fragments get no arguments.
            fragment = new RalvoLixInboundFragment();
        }else if(id == R.id.nav_transit_receiving){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new ReceiveTransitFragment();
        }
        else if(id == R.id.nav_scanner){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new ScannerFragment();
        }
        else if(id == R.id.nav_settings){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new SettingsFragment();
        }else if(id == R.id.nav_container){
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragment = new ScanFragment();
            extras.putBoolean("isAssignBag", false);
            extras.putBoolean("checkBagStatus",false);
            extras.putBoolean("checkContainer",true);
            fragment.setArguments(extras);
        }else{
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            // Unknown ids only close the drawer and keep the current fragment.
            drawer.closeDrawer(Gravity.START);
            return true;
        }
        // Reached only by known ids, so fragment is never null here.
        showFragment(fragment);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * If a fragment is in the container, the method observes inbound seals with that fragment's
     * view lifecycle; a non-empty delivery is stored and then all inbound seals are deleted. The
     * observer ends when the replacement fragment removes that view. Consignments are discarded
     * only if the list is non-empty.
     */
    @Override
    public void onConfirm(boolean hasEdits,List<Consignment> listOrders,List<InboundSeal> listRemainingOrders) {
        Fragment sealFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if(sealFragment != null){
            pendingOrders = new ArrayList<>();
            inboundSealViewModel.getSeals().observe(sealFragment.getViewLifecycleOwner(),
                    data -> onPendingOrdersLoaded(data));
        }
        if(listOrders != null && listOrders.size() > 0){
            orderViewModel.discardSeals(listOrders);
        }
        // A seal number of -1, an empty transit date and a bag count of 0 reset the receiving
        // session before a new ReceiveTransitFragment is shown.
        sessionManager.setSealNumber(-1);
        sessionManager.setTransitDate("");
        sessionManager.setBagCount(0);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment fragment = new ReceiveTransitFragment();
        showFragment(fragment);
    }

    /**
     * A null or empty list keeps the empty list that the back-press path assigned just before
     * observing.
     */
    private void setPendingOrders(List<InboundSeal> data) {
        if (data != null && data.size() > 0) {
            Log.e("mData", data.size() + " My Size.");
            pendingOrders = data;
        }
    }

    /**
     * Each change is passed to the application first. On the first callback a connected state
     * shows nothing, while a disconnected state still shows the snackbar. For example, starting
     * online is silent, and going offline and then back online shows two snackbars.
     */
    @Override
    public void onConnectivityChanged(boolean connected) {
        WRDCApplication.getInstance().setTimeInitialized(connected);
        CoordinatorLayout coordinatorLayout=(CoordinatorLayout) findViewById(R.id.coordinator_layout);
        if(!initialized) {
            initialized=true;
            if (connected) return;
        }
        UiHelper.showConnectivitySnackbar(this,coordinatorLayout,connected);
    }

    public int getMipmapResId(String resName)  {
        // Resolves by name in the mipmap type, and getIdentifier returns 0 when no resource
        // matches.
        return getResources().getIdentifier(resName , "mipmap", getPackageName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The code 333 matches startUpdateFlow. Any result other than RESULT_OK drops the install
        // listener, but checkUpdateOnResume still runs on the next resume.
        if (requestCode == 333) {
            if (resultCode != RESULT_OK) {
                Log.d("Update flow failed!", "Result code: " + resultCode);
                unregisterInstallListener();
            }
        }
    }
    private void onUpdateInfoLoaded(AppUpdateInfo appUpdateInfo) {
        // At creation only UPDATE_AVAILABLE starts a flow. A download already finished is left to
        // the resume check.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            startUpdateFlow(appUpdateInfo);
        }
    }

    private void onUpdateStatusChanged(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
        // This check is independent of the one above, so both the snackbar and the flow can happen
        // in the same call.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdateFlow(appUpdateInfo);
        }
    }

    private void onPendingOrdersLoaded(List<InboundSeal> data) {
        // Deletion follows only a non-empty delivery, and the loaded list is kept in pendingOrders
        // first.
        if (data != null && data.size() > 0) {
            Log.e("mData", data.size() + " My Size.");
            pendingOrders = data;
            inboundSealViewModel.deleteAllSeals();
        }
    }

    /**
     * The snackbar stays until the user taps restart, which calls completeUpdate. Unregistering
     * afterwards stops the listener from showing it again, though the resume check can still show
     * it.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(
                findViewById(R.id.coordinator_layout),
                getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
        snackbar.show();
        unregisterInstallListener();
    }

    /**
     * A SendIntentException is only logged. The next resume check starts the flow again only for
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // The IMMEDIATE type with request code 333 routes the outcome to onActivityResult.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 333);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }

    private void unregisterInstallListener() {
        // Both null checks let onDestroy and onActivityResult call this method in any order, and
        // more than once.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }
    /**
     * The drawer is closed first if open. Otherwise, a non-empty back stack pops one entry. At the
     * root, only the receiving screen checks stored data, and any other screen goes straight to
     * the exit dialog.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            Log.e("BackStackCount", backStackCount + "");
            if(backStackCount == 0){
                Fragment sealFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if(sealFragment instanceof ReceiveTransitFragment){
                    int sealNumber = sessionManager.getSealNumber();
                    Log.e("Seal Number", sessionManager.getSealNumber() + "");
                    // The size is read directly below, so this lookup must return a non-null list.
                    List<Consignment> listOrders = orderViewModel.fetchSealsByNumber(sealNumber);
                    pendingOrders = new ArrayList<>();
                    Log.e("ListOrders Size", listOrders.size() + "");
                    // The size check below sees only what this observer delivers during the
                    // observe call itself, which needs the seals to be already loaded. Otherwise
                    // pendingOrders stays empty.
                    inboundSealViewModel.getSeals().observe(sealFragment.getViewLifecycleOwner(),
                            data -> setPendingOrders(data));

                    // With no consignments and no inbound seals there is nothing to discard, so
                    // the exit dialog opens instead.
                    if(listOrders.size() < 1 && pendingOrders.size() < 1){
                        new ExitAppDialog(this);
                        return;
                    }
                    // The false argument marks the back-press origin, while the toolbar path
                    // passes true.
                    new ConfirmDeleteDialog(this, false,listOrders,pendingOrders,this);
                }else {
                    new ExitAppDialog(this);
                }
            }else{
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and toolbar must exist before the receiver, the drawer and the views below
        // are looked up.
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        registerConnectivityReceiver();
        setupInAppUpdate();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this,drawer,toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);

                // This is set after the toggle is built, so it replaces the toggle's own click
                // handling. On the receiving screen with stored data it opens the confirm dialog;
                // otherwise it opens the drawer.
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Navigation Click","Naivigate");
                Fragment sealFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if(sealFragment instanceof ReceiveTransitFragment){
                    List<Consignment> listOrders = orderViewModel.fetchSealsByNumber(sessionManager.getSealNumber());
                    pendingOrders = new ArrayList<>();
                    inboundSealViewModel.getSeals().observe(sealFragment.getViewLifecycleOwner(),
                            data -> storePendingOrders(data));

                    // The drawer opens when both lists are empty, and the dialog is skipped.
                    if((listOrders == null && pendingOrders == null) || listOrders.size() < 1 && pendingOrders.size() < 1) {
                        drawer.openDrawer(Gravity.START);
                        return;
                    }
                    new ConfirmDeleteDialog(MainActivity.this, true, listOrders,pendingOrders,MainActivity.this);
                }else {
                    drawer.openDrawer(Gravity.START);
                }
            }

            private void storePendingOrders(List<InboundSeal> data) {
                if (data != null && data.size() > 0) {
                    Log.e("mData", data.size() + " My Size.");
                    pendingOrders = data;
                }
            }
        });

        // Swiping cannot open the drawer, so it opens only through openDrawer calls in the toolbar
        // handler.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header holds the rider name and the circular launcher icon.
        navHeaderView = navigationView.getHeaderView(0);
        riderNameView = navHeaderView.findViewById(R.id.nav_rider_name_textview);

        ImageView imageView = navHeaderView.findViewById(R.id.nav_header_imageView);
        Glide.with(this)
                .load(getMipmapResId("ic_launcher"))
                .apply(RequestOptions.circleCropTransform())
                .thumbnail(.5f)
                .into(imageView);

        versionView = findViewById(R.id.wrdc_app_version_textview);

        sessionManager = new PrefsManager(this);
        riderNameView.setText(sessionManager.getUserName());
        // Both view models are scoped to this activity, so fragments asking the same provider
        // share them.
        orderViewModel = new ViewModelProvider(this).get(SealViewModel.class);

        inboundSealViewModel = new ViewModelProvider(this).get(InboundSealViewModel.class);
        // Observed for the activity's life, so the stored seals are already loaded when a back press
        // or toolbar click on the receiving screen checks them.
        inboundSealViewModel.getSeals().observe(this, data -> { });

        sessionType = sessionManager.getUserId();

        // Logout clears the session through PrefsManager and finishes this activity without
        // starting another.
        Button button = findViewById(R.id.logout_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsManager mPref = new PrefsManager(MainActivity.this);
                mPref.logout();
                finish();
            }
        });

        // The start screen is plain scan mode and is added only on a fresh start outside offline
        // mode; a recreated activity keeps its restored fragment, and in offline mode the
        // container stays empty until a drawer item is picked.
        if(savedInstanceState == null && !WRDCApplication.getInstance().isOfflineMode()) {
            navigationView.setCheckedItem(R.id.nav_scan);
            Fragment fragment = new ScanFragment();
            final Bundle extras = new Bundle();
            extras.putBoolean("isAssignBag", false);
            fragment.setArguments(extras);
            // This uses the same scan-mode ScanFragment as nav_scan, but sets only isAssignBag.
            showFragment(fragment);
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;
            // Shown as name and code, for example "1.4 (12)"; a lookup failure leaves the view
            // unchanged.
            versionView.setText(versionName + " (" +versionCode +")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fragment replaces the container without addToBackStack, so a replaced screen is never
     * returned to by a back press. The commit runs asynchronously.
     */
    private void showFragment(Fragment fragment) {
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    /**
     * No menu is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The install listener and the receiver are released here because both were registered in
        // onCreate.
        unregisterInstallListener();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkUpdateOnResume();
        // Re-registers on every resume, so this activity receives the application's connectivity
        // callbacks.
        WRDCApplication.getInstance().setConnectivityListener(this);
    }
}
