/*
 * Shows the signed-in user's consignments whose status is among a fixed set of ids, lets the user
 * flag rows and reject them with a reason, and refreshes every cached consignment from the server.
 * onCreate gets the view model and the user values from PrefsManager. onViewCreated then wires the
 * views and observes the filtered list, rebuilding the adapter on each change. The cancel button
 * passes the flagged rows to RejectReasonDialog, whose result arrives in onRejectSubmitted. That
 * method saves each order and posts its status with the location last delivered to
 * onLatLngReceived. reloadItems runs from the refresh menu item and from onResume, and the loading
 * flag keeps these two from starting overlapping reloads.
 */
package app.scanner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InventoryAdapter;
import listener.ActivityHost;
import callback.ApiCallback;
import app.consignment.Consignment;
import app.consignment.OrderStatus;
import app.dialog.LoadingDialog;
import app.dialog.RejectReasonDialog;
import app.prefs.LocationTracker;
import app.prefs.PrefsManager;
import app.util.ToastUtils;
import app.viewmodel.SealViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the listener for three sources: the reject dialog's submission, per-row check changes
 * from the adapter, and location fixes from LocationTracker.
 */
public class InventoryFragment extends Fragment implements RejectReasonDialog.RejectListener, InventoryAdapter.OnItemCheckedListener, LocationTracker.LatLngCallback {

    private TextView emptyText;
    private ImageButton cancelButton;
    private RecyclerView itemsRecycler;
    private CheckBox selectAllCheckBox;
    /**
     * Set only when the observer delivers a non-empty list, and then to the same list object as
     * items; the cancel button reads the flagged rows from it.
     */
    List<Consignment> displayedItems;
    private ActivityHost mainActivityHost;
    private InventoryAdapter adapter;
    /**
     * Replaced by a new list on every observer change, so the adapter created in onViewCreated
     * keeps the first, empty list until the observer builds a new adapter.
     */
    List<Consignment> items = new ArrayList<>();
    private SealViewModel viewModel;
    boolean selectAllChecked = false;
    /**
     * A "latitude,longitude" string written by onLatLngReceived and sent with every status update
     * in onRejectSubmitted.
     */
    private String currentLocation;
    LoadingDialog progressDialog;
    /**
     * Holds PrefsManager.getUserId(); it is sent as the user id to the server and compared with
     * each consignment's rider id.
     */
    private int currentCityId;
    /**
     * Holds PrefsManager.getUserType() and is passed to fetchOrders on every reload.
     */
    private int officeId;

    @Override
    public void onRejectSubmitted(final List<Consignment> rejectedOrders) {
        for (final Consignment order : rejectedOrders) {
            OrderStatus status = viewModel.getSealSummary(order.getOrderStatusId());
            order.setFlagged(false);
            order.setCssClass(status.getStatusColor());
            viewModel.updateOrderStatus(order);
            if (selectAllCheckBox.isChecked()) selectAllCheckBox.setChecked(false);
                progressDialog.show();
                int currentUserId = currentCityId;
                String locationString = currentLocation;
                int statusSyncValue = 0;
                float reimbursementFare = 0;
                // The timestamp uses the device's default time zone and locale, with a 24-hour
                // clock and second precision.
                String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());

                double order_ActualWeight = 0.0;
                // If reading the weight throws, 0.0 is sent and the order's stored weight is reset
                // to 0.
                try {
                    order_ActualWeight = order.getActualWeight();
                } catch (Exception e) {
                    order.setActualWeight(0.d);
                }

                // The request carries the consignment id, its current status id, the user value,
                // the order's reason, an empty string, zero fare, the weight, the location string,
                // the timestamp and a sync value of 0.
                viewModel.updateOrderStatusOnServer(order.getConsignmentId(), order.getOrderStatusId(), currentUserId, order.getReason(), "", reimbursementFare, order_ActualWeight, locationString, timeStamp, statusSyncValue, new ApiCallback() {
                    @Override
                    public void onError(Object... objects) {
                        // The error callback expects a String message as its first argument.
                        String msg = (String) objects[0];
                        progressDialog.dismiss();
                        ToastUtils.error(getActivity(), msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Object... objects) {
                        ToastUtils.success(getActivity(), "Status Updated", 100).show();
                        progressDialog.dismiss();
                    }
                });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity or this cast throws; it is set here because onAttach
        // runs before onCreate, which already calls setToolbarTitle on it.
        mainActivityHost = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        mainActivityHost.setToolbarTitle(getString(R.string.inventory_fragment));
        // viewModel, currentCityId and officeId set here are read by the observer and callbacks
        // set up in onViewCreated and by reloadItems.
        viewModel = new ViewModelProvider(this).get(SealViewModel.class);
        PrefsManager prefsManager = new PrefsManager(getActivity());
        currentCityId = prefsManager.getUserId();
        officeId = prefsManager.getUserType();
        prefsManager.getPhone();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The refresh_list item from this menu is handled in onOptionsItemSelected; the menu is
        // only requested once onViewCreated calls setHasOptionsMenu.
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_inventory, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A manual refresh shows the dialog and toasts (silent false) and is skipped while a
        // reload is running; the super result is returned either way.
        if (item.getItemId() == R.id.refresh_list)
            if (!loading) reloadItems(false);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new tracker each resume refreshes currentLocation before any later status update, and
        // the reload here is silent.
        new LocationTracker(getActivity(), this);
        if (!loading) reloadItems(true);
    }

    @Override
    public void onLatLngReceived(LatLng location) {
        // The coordinates are joined with Java's default double formatting, so 24.86 and 67.01
        // give "24.86,67.01"; with no fix, the last coordinates saved in preferences are used
        // instead.
        if (location != null) this.currentLocation = location.latitude + "," + location.longitude;
        else {
            PrefsManager prefsManager = new PrefsManager(getActivity());
            this.currentLocation = prefsManager.getLastLatitude() + "," + prefsManager.getLastLongitude();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private final String tag = InventoryFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // onRejectSubmitted and reloadItems both use this dialog, so they rely on the view having
        // been created first.
        progressDialog = new LoadingDialog(getActivity());
        new LocationTracker(getActivity(), this);
        itemsRecycler = view.findViewById(R.id.scanned_recycler);
        cancelButton = (ImageButton) view.findViewById(R.id.cancel_bag_order_button);
        selectAllCheckBox = (CheckBox) view.findViewById(R.id.select_all_checkBox);
        emptyText = (TextView) view.findViewById(R.id.scanned_no_item_textView);
        // The adapter starts with the still-empty items list; the observer below replaces it once
        // data arrives.
        adapter = new InventoryAdapter(getActivity(), items, this);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        itemsRecycler.setAdapter(adapter);

        // The observation is tied to the view's lifecycle, so it stops when the view is destroyed
        // and starts again with a new view.
        viewModel.getFilteredSeals(7, 9, 19, 20, 21, 22).observe(getViewLifecycleOwner(), new Observer<List<Consignment>>() {
            @Override
            public void onChanged(List<Consignment> dataResponse) {
                items = new ArrayList<>();
                if (dataResponse.size() > 0) {
                    for (Consignment orderDetail : dataResponse) {
                        items.add(orderDetail);
                        // Every consignment goes into the displayed list; those whose rider id
                        // differs from currentCityId are also handed to discardSeal.
                        if (orderDetail.getRiderId().intValue() != currentCityId)
                            viewModel.discardSeal(orderDetail);
                    }
                    // For a non-empty list the rows, cancel button and select-all box are shown
                    // and a fresh adapter and layout manager are bound. The return then skips the
                    // empty-state branch below.
                    if (items.size() > 0) {
                        itemsRecycler.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);
                        selectAllCheckBox.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.INVISIBLE);
                        displayedItems = new ArrayList<>();
                        displayedItems = items;
                        adapter = new InventoryAdapter(getActivity(), items, InventoryFragment.this);
                        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        itemsRecycler.setAdapter(adapter);
                        return;
                    }
                }
                // Reached for an empty reply, and this hides the list controls and shows the empty
                // text.
                itemsRecycler.setVisibility(View.INVISIBLE);
                cancelButton.setVisibility(View.INVISIBLE);
                selectAllCheckBox.setVisibility(View.INVISIBLE);
                emptyText.setVisibility(View.VISIBLE);
            }
        });

        // Collects the flagged rows from displayedItems and opens RejectReasonDialog with them.
        // The dialog reports back through onRejectSubmitted. An empty list or no flagged row gives
        // an error toast instead.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Consignment> rejectedOrders = new ArrayList<>();
                if (displayedItems.size() > 0) {
                    for (Consignment order : displayedItems) {
                        if (order.isFlagged())
                            rejectedOrders.add(order);
                    }
                    if (rejectedOrders.size() > 0)
                        new RejectReasonDialog(getActivity(), rejectedOrders, InventoryFragment.this);
                    else
                        ToastUtils.error(getActivity(), "No one item selected.", Toast.LENGTH_LONG).show();
                } else {
                    ToastUtils.error(getActivity(), "No one item in list.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The box's new checked state is copied to every cached seal, not only the rows shown, and
        // each seal is saved before the adapter is told to redraw.
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Consignment> orders = viewModel.getCachedSeals();
                List<Consignment> filteredItemList = new ArrayList<>();
                for (Consignment order : orders) {
                    order.setFlagged(selectAllCheckBox.isChecked());
                    viewModel.updateOrderStatus(order);
                    filteredItemList.add(order);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Set by reloadItems and cleared either when there is nothing to fetch or by each fetch reply.
     */
    boolean loading = false;

    /**
     * Sends fetchOrders for every cached consignment and saves each reply. silent suppresses the
     * dialog and toasts. With several orders the dialog closes on the first reply and a toast
     * follows each reply.
     */
    public void reloadItems(final boolean silent) {
        if (!silent) {
            progressDialog.show();
        }
        // Read by onOptionsItemSelected and onResume to skip starting another reload.
        loading = true;
        // The reload works on the view model's cached seals rather than on displayedItems.
        List<Consignment> orders = viewModel.getCachedSeals();
        // Each reply ends the reload; with nothing to reload it ends here.
        if (orders == null || orders.isEmpty()) loading = false;
        if (orders != null && orders.isEmpty() && !silent) progressDialog.dismiss();
        // A null cache leads to the else branch, which shows a "Record not Found" toast when not
        // silent. An empty cache only closes the dialog, with no toast.
        if (orders != null) {
            for (Consignment order : orders) {
                // One request is made per cached consignment, keyed by its id with the user value
                // and officeId.
                viewModel.fetchOrders(order.getConsignmentId(), currentCityId, officeId, new ApiCallback() {
                    @Override
                    public void onError(Object... objects) {
                        loading = false;
                        if (!silent) {
                            progressDialog.dismiss();
                            ToastUtils.error(getActivity(), "Record not Updated", 500).show();
                        }
                    }

                    @Override
                    public void onSuccess(Object... objects) {
                        try {
                            // The reply's first argument is the refreshed Consignment, which is
                            // saved locally; select-all is cleared because the list contents may
                            // have changed.
                            Consignment order = (Consignment) objects[0];
                            viewModel.updateOrderStatus(order);
                            if (selectAllCheckBox.isChecked())
                                selectAllCheckBox.setChecked(false);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The report text uses only the first stack frame and joins its file,
                            // class, method and line number with "~".
                            String message = "Message:  " + e.getMessage() +
                                    "<br>\n" +
                                    "Cause:  " + e.getCause() +
                                    "<br>\n" +
                                    "Stack Trace:  " + e.getStackTrace()[0].toString() +
                                    "<br>\n" +
                                    "Stack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~" + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~" + e.getStackTrace()[0].getLineNumber();
                            viewModel.sendErrorReport("WRDC InventoryFragment Line 435 Exception", message);
                        }
                        // Runs whether or not saving the reply threw, so a failed reply still ends
                        // the reload.
                        loading = false;
                        if (!silent) {
                            progressDialog.dismiss();
                            ToastUtils.success(getActivity(), "Record Updated", 500).show();
                        }
                    }
                });
            }
        } else if (!silent) {
            progressDialog.dismiss();
            ToastUtils.error(getActivity(), "Record not Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemChecked(Consignment seal) {
        viewModel.updateOrderStatus(seal);
        if (selectAllCheckBox.isChecked()) selectAllCheckBox.setChecked(false);
    }

}
