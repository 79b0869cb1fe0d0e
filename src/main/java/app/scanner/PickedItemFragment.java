/*
 * Shows the rider's picking list, taken from the seal list held by SealViewModel, and runs the
 * actions the rider takes on it. onViewCreated binds the views and observes getSealStatuses. Each
 * emission replaces pickedItems, scannedItems and allItems, rebuilds the adapter and refreshes the
 * count text and button states. The remove button collects the selected items and opens a reason
 * dialog; onRemoveConfirmed then posts one bulk return request for them. Orders passed in
 * arguments in assign-bag mode, or sent back through onSendClicked, go to pickOrders.
 * LocationTracker callbacks keep latLong current, and several paths reset the route-QR flag and
 * pickup count in PrefsManager.
 */
package app.scanner;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PickedItemAdapter;
import listener.ActivityHost;
import callback.ApiCallback;
import app.consignment.ConsignmentResponse;
import app.consignment.ParcelableConsignment;
import app.dialog.CustomAlertDialog;
import app.dialog.LoadingDialog;
import app.dialog.RemoveOrdersDialog;
import app.dialog.RemovePickedItemFragment;
import app.consignment.ApiResponse;
import app.prefs.LocationTracker;
import app.prefs.PrefsManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
 * The fragment is itself the listener for the item adapter, both removal dialogs, the location
 * tracker and the alert dialog, so every reply from them lands in the overrides below.
 */
public class PickedItemFragment extends Fragment implements PickedItemAdapter.PickedItemListener, RemoveOrdersDialog.RemoveOrdersListener, RemovePickedItemFragment.RemoveItemListener, LocationTracker.LatLngCallback, CustomAlertDialog.AlertCallback {
    private SealViewModel viewModel;
    private ActivityHost activityHost;
    private RecyclerView recyclerView;
    private PickedItemAdapter adapter;
    /**
     * The observer replaces this with the view model's emitted list. An adapter keeps whichever
     * list it was built with, so the adapter is rebuilt whenever this changes.
     */
    List<ParcelableConsignment> pickedItems = new ArrayList<>();
    /**
     * Holds the subset of pickedItems whose isScanned is true; it gives the first number of the
     * "scanned/total" count text.
     */
    List<ParcelableConsignment> scannedItems = new ArrayList<>();
    private PrefsManager session;
    private Button scanPackagesButton, removeButton, cancelButton;
    /**
     * Stays null until the first emission. After that it is the emitted list when that list is
     * non-empty, and an empty list otherwise. The remove button reads it to find the selected
     * items.
     */
    List<ParcelableConsignment> allItems;
    /**
     * Built by the remove button click and read later by onRemoveConfirmed, so that click must
     * happen before the reason dialog replies.
     */
    List<ParcelableConsignment> selectedItems;
    private CheckBox selectAllCheckBox;
    private TextView noItemText, pickedCountText;
    LoadingDialog loadingDialog;
    List<ParcelableConsignment> pickedOrders;
    private int riderId, riderType;
    private String authToken,bagId;
    int orderStatusId;

    boolean pendingRefresh = false;


    /**
     * Holds the location as a "latitude,longitude" string, for example "1.5,2.25". It is null
     * until the first location callback or the fallback in pickOrders fills it.
     */
    private String latLong;
    private final String TAG = PickedItemFragment.class.getSimpleName();


    private boolean isAssignBag = false;
    private boolean isLocked = false;
    /**
     * Set by the remove click when every picked item is selected. After a bulk return succeeds, it
     * decides whether the route-QR flag and pickup count are reset.
     */
    private boolean allSelected = false;

    public PickedItemFragment() {
        // Required empty public constructor
    }



    /**
     * Assigns the given orders to bagId with the current time and location, passing status 17 as a
     * literal. pickedOrders must be non-empty, because get(0) below throws on an empty list.
     */
    public void pickOrders(List<ParcelableConsignment> pickedOrders) {
        // Constructing the tracker asks for a fresh location, which arrives later through
        // onLatLngReceived. latLong may therefore still be null when it is checked just below.
        new LocationTracker(getActivity(), this);
        Log.e("IsNotRouteQR",""+session.isRouteQr());
        Log.d("Order ID","" + pickedOrders.get(0).getConsignmentId());

        // Gives a local-time, 24-hour timestamp with seconds, which the request sends as the
        // picking time.
        String timePicked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());

        Log.e("Status LatLng Assign",""+latLong);
        // Uses the device's last known location when there is one. Otherwise it falls back to the
        // last coordinates stored in preferences, so the request never carries a null location.
        if(latLong==null){
            Location location = new LocationTracker(getActivity(), this).fetchLastLocation();
            if (location != null) {
                latLong = location.getLatitude() + "," + location.getLongitude();
            } else {
                PrefsManager manager = new PrefsManager(getActivity());
                latLong = manager.getLastLatitude() + "," + manager.getLastLongitude();

            }
            Log.e("Status LatLng null",""+latLong);

        }

        viewModel.assignOrdersToBag(pickedOrders,bagId,timePicked,17,riderId,latLong, new ApiCallback() {
            @Override
            public void onError(Object... args) {
                // args[0] is expected to be the error message as a String.
                String error = (String) args[0];
                // An error whose text contains "locked" shows an alert with this fragment as its
                // callback. It also restores the controls that assign-bag mode hid and rebuilds
                // the list as a normal picking list with isAssignBag set to false. Any other error
                // rebuilds the list with the adapter's fourth flag set to true, shows the count
                // (for example "3/5 Items Picked") and toasts the message.
                if (error.contains("locked")) {
                    new CustomAlertDialog(getActivity(), "Bag in Locked State", error, true, true, PickedItemFragment.this);

                    scanPackagesButton.setVisibility(View.VISIBLE);
                    removeButton.setVisibility(View.VISIBLE);
                    selectAllCheckBox.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);

                    isAssignBag = false;
                    adapter = new PickedItemAdapter(getActivity(), pickedItems, isAssignBag, false, PickedItemFragment.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(adapter);

                } else {
                    adapter = new PickedItemAdapter(getActivity(), pickedItems, isAssignBag, true, PickedItemFragment.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    pickedCountText.setText(scannedItems.size() +"/"+ pickedItems.size() + " Items Picked");
                    ToastUtils.showError(getContext(), error, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onSuccess(Object... args) {
                try {
                    // On success, each consignment the server returned is purged from the view
                    // model's seals by id. The observer then shows what is left.
                    ConsignmentResponse consignmentResponse = (ConsignmentResponse) args[0];
                    List<ConsignmentResponse.ConsignmentItem> consignments = consignmentResponse.getConsignments();
                    for (ConsignmentResponse.ConsignmentItem exportedSeal : consignments) {
                        viewModel.purgeSeal(exportedSeal.getConsignmentId());
                    }
                }catch (Exception ex) {
                    // A failure while reading the response is reported with its message, its cause
                    // and the first stack frame. It does not stop the session reset that follows.
                    ex.printStackTrace();
                    String errorInfo = "Message:  " + ex.getMessage()
                            + "<br>\nCause:  " + ex.getCause()
                            + "<br>\nStack Trace:  " + ex.getStackTrace()[0].toString()
                            + "<br>\nStack Trace Line Number:  "
                            + ex.getStackTrace()[0].getFileName()
                            + "~" + ex.getStackTrace()[0].getClassName()
                            + "~" + ex.getStackTrace()[0].getMethodName()
                            + "~" + ex.getStackTrace()[0].getLineNumber();
                    viewModel.sendErrorReport("PickedItemFragment Line 573 Exception", errorInfo);
                }

                // These run after the try block whatever happened in it, so a successful
                // assignment always clears the route-QR flag and sets the pickup count back to 1.
                session.setRouteQr(false);
                session.setPickupCount(1);
            }

        });
    }

    /**
     * Sends one removeFromManifestBag request per item. Each callback dismisses loadingDialog on
     * its own, so the first reply to arrive hides the dialog. Only a successful bulk return calls
     * this, and only when route-QR mode is off.
     */
    public void updateStatuses(List<ParcelableConsignment> selectedItems) {
        for(ParcelableConsignment item : selectedItems) {
            viewModel.removeFromManifestBag(item.getConsignmentId(), item.getLabel(), new ApiCallback() {
                @Override
                public void onError(Object... args) {
                    String error = (String) args[0];
                    loadingDialog.dismiss();
                    ToastUtils.showError(getActivity(),error,Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(Object... args) {
                    ApiResponse response = (ApiResponse) args[0];
                    ToastUtils.showSuccess(getActivity(),"Status Updated", 100).show();
                    loadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other activity makes this cast throw a
        // ClassCastException. onCreate depends on activityHost being set here, since it runs after
        // onAttach.
        activityHost = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Arguments are read only here. Assign-bag mode expects "riderBagID" and
        // "pickedOrderList", which onViewCreated then passes to pickOrders.
        if (getArguments() != null) {
            isAssignBag = getArguments().getBoolean("isAssignBag");
            Log.d("isAssign",""+isAssignBag);
            if(isAssignBag) {

                bagId = getArguments().getString("riderBagID");
                Log.d("Bag ID","" + bagId);

                pickedOrders = getArguments().getParcelableArrayList("pickedOrderList");
                if(pickedOrders!=null) {

                    Log.d("Bag ID","" + pickedOrders.size());
                }
            }
        }

        activityHost.setToolbarTitle("Picking List");
        // Scoping the view model to this fragment means the seal list and its LiveData last as
        // long as this fragment instance.
        viewModel = new ViewModelProvider(this).get(SealViewModel.class);

        // riderId, riderType and authToken are read once per creation. authToken holds the stored
        // user name value and is sent to lockBag.
        session = new PrefsManager(getActivity());
        riderId = session.getUserId();
        riderType = session.getUserType();
        authToken = session.getUserName();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_picked_item, container, false);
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
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onItemChecked(ParcelableConsignment item) {
        // Saves the item's new selection state through the view model. Unchecking select-all only
        // changes the header box: setChecked does not fire its OnClickListener, so the other items
        // keep their state.
        viewModel.updateSeal(item);
        if( selectAllCheckBox.isChecked()) {
            selectAllCheckBox.setChecked(false);
        }
    }

    @Override
    public void onRemoveConfirmed(int reasonId,String reasonText) {

        new LocationTracker(getActivity(), this);

        // Reason ids 0, 2 and 4 send status 13; any other id sends -1. For example, reasonId 3
        // sends -1.
        if(reasonId == 0 || reasonId == 2 ||  reasonId == 4) {
            orderStatusId = 13;
        } else {
            orderStatusId = -1;
        }

        if( selectAllCheckBox.isChecked()) {
            selectAllCheckBox.setChecked(false);
        }
        // The bulk request callbacks below dismiss this dialog, and so do the updateStatuses
        // callbacks when they run.
        loadingDialog.show();

        JsonArray requestList = new JsonArray();
        // One request per selected item, all sent together in a single submitBulkReturnItems call.
        // status_latlong is whatever location was received last.
        for(ParcelableConsignment item : selectedItems) {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("consignment_id", item.getConsignmentId());
            requestParams.addProperty("rider_id", riderId);
            requestParams.addProperty("order_status_id", orderStatusId);
            requestParams.addProperty("status_latlong", latLong);
            requestParams.addProperty("reason", reasonText);
            requestParams.addProperty("call_origin", 201);
            requestList.add(requestParams);
        }
        viewModel.submitBulkReturnItems(requestList, new ApiCallback() {
            @Override
            public void onError(Object... args) {
                String error = (String) args[0];
                loadingDialog.dismiss();
                ToastUtils.showError(getActivity(),error,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object... args) {

                // The returned items are dropped from the local seals, which makes the observer
                // redraw the list.
                viewModel.discardBagSeals(selectedItems);
                if(!session.isRouteQr()) {
                    updateStatuses(selectedItems);
                }

                // The session state is reset only when the whole list was returned, not for a
                // partial removal.
                if(allSelected) {
                    session.setRouteQr(false);
                    session.setPickupCount(1);
                }

                loadingDialog.dismiss();
            }
        });

    }

    @Override
    public void onConfirmed()
    {
        loadingDialog.show();

        String timePicked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        String orderID = pickedItems.get(0).getLabel();

        viewModel.lockBag(orderID,riderId,authToken,timePicked, new ApiCallback() {
            @Override
            public void onError(Object... args) {
                loadingDialog.dismiss();
                String error = (String) args[0];
                ToastUtils.showError(getActivity(),error,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object... args) {
                viewModel.clearSeals();
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a fresh location each time the fragment resumes, so latLong follows the rider
        // between screens.
        new LocationTracker(getActivity(), this);

    }

    @Override
    public void onResult(boolean isAssign) {

        // Popping with a null name and INCLUSIVE clears the whole back stack. The ScanFragment
        // that replaces this one is not added back, so Back does not return here.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment fragment = new ScanFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAssignBag", isAssign);
        bundle.putBoolean("checkBagStatus",false);

        fragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    @Override
    public void onLatLngReceived(LatLng latLng) {
        // A null fix falls back to the coordinates last stored in preferences, the same fallback
        // pickOrders uses.
        if(latLng!=null){
            latLong=latLng.latitude+","+latLng.longitude;
        } else {
            PrefsManager manager = new PrefsManager(getActivity());
            latLong = manager.getLastLatitude() + "," + manager.getLastLongitude();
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here, before any click handler can run, because onRemoveConfirmed and
        // onConfirmed show it without a null check.
        loadingDialog = new LoadingDialog(getActivity());
        new LocationTracker(getActivity(), this);

        selectAllCheckBox = view.findViewById(R.id.select_all_picked_checkBox);
        recyclerView = view.findViewById(R.id.scanned_recycler);
        noItemText = view.findViewById(R.id.scanned_no_item_textView);
        pickedCountText = view.findViewById(R.id.no_of_picked_items_textview);
        scanPackagesButton = view.findViewById(R.id.scan_packages_button);
        removeButton = view.findViewById(R.id.remove_from_list_button);
        cancelButton = view.findViewById(R.id.pick_cancel_button);

        // Assign-bag mode hides the editing controls. Only the "locked" error path in pickOrders
        // makes them visible again.
        if(isAssignBag) {
            scanPackagesButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
            selectAllCheckBox.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);


        }

        scanPackagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new PickerScanFragment();
                // When the list is empty or route-QR mode is already on, route-QR mode is switched
                // on and the next screen is told isNotRouteQR = true. A non-empty list with
                // route-QR off keeps it off and resets the pickup count to 1.
                boolean isNotRouteQr = false;
                boolean isRouteQr = session.isRouteQr();
                if(pickedItems.size() > 0 && !isRouteQr) {
                    session.setRouteQr(false);
                    session.setPickupCount(1);
                } else {
                    session.setRouteQr(true);
                    isNotRouteQr = true;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNotRouteQR", isNotRouteQr);
                bundle.putInt("maifest_order_size",pickedItems.size());
                fragment.setArguments(bundle);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, fragment );
                // The scan screen goes on the back stack, so Back returns here, and the observer
                // then redraws from the current seals.
                ft.addToBackStack("PickerScanFragment");
                ft.commit();
            }
        });

        // The adapter starts on the empty initial list and is replaced on the first emission from
        // the observer.
        adapter = new PickedItemAdapter(getActivity(), pickedItems,isAssignBag,false, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Tied to the view lifecycle, so no emission reaches views after onDestroyView. Each
        // emission starts from fresh lists, so counts are never added on top of an earlier
        // emission.
        viewModel.getSealStatuses().observe(getViewLifecycleOwner(), new Observer<List<ParcelableConsignment>>() {
            @Override
            public void onChanged(List<ParcelableConsignment> exportedSeals) {
            pickedItems = new ArrayList<>();
            scannedItems = new ArrayList<>();
                 allItems = new ArrayList<>();


                if (exportedSeals.size() > 0) {
                    // From here pickedItems is the emitted list itself, not a copy, so allItems
                    // and the adapter share it.
                    pickedItems = exportedSeals;
                    for (ParcelableConsignment seal : pickedItems) {
                         String label = seal.getLabel();
                         // Any seal whose label contains "MB" turns route-QR mode off. This
                         // happens before the cancel button state is set below, so such a list
                         // leaves cancel enabled.
                         if(label.contains("MB")) {
                             session.setRouteQr(false);
                             session.setPickupCount(1);
                         }

                        if (seal.isScanned()) {
                            scannedItems.add(seal);
                        }
                    }

                    if (pickedItems.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        selectAllCheckBox.setVisibility(View.VISIBLE);
                        noItemText.setVisibility(View.INVISIBLE);
                        allItems = pickedItems;
                        adapter = new PickedItemAdapter(getActivity(), pickedItems, isAssignBag,false, PickedItemFragment.this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                        pickedCountText.setText(scannedItems.size() + "/" + pickedItems.size() + " Items Picked");
                        // Cancel stays enabled only outside route-QR mode, which matches the
                        // cancel click handler's own check.
                        cancelButton.setEnabled(!session.isRouteQr());
                        removeButton.setEnabled(true);
                    } else {
                        recyclerView.setVisibility(View.INVISIBLE);
                        selectAllCheckBox.setVisibility(View.INVISIBLE);
                        noItemText.setVisibility(View.VISIBLE);
                        pickedCountText.setText(scannedItems.size()+ "/" + pickedItems.size() + " Items Picked");
                        cancelButton.setEnabled(false);
                        removeButton.setEnabled(false);

                    }

                } else {
                    recyclerView.setVisibility(View.INVISIBLE);
                    selectAllCheckBox.setVisibility(View.INVISIBLE);
                    noItemText.setVisibility(View.VISIBLE);
                    pickedCountText.setText(scannedItems.size()+ "/" + pickedItems.size() + " Items Picked");
                    cancelButton.setEnabled(false);
                    removeButton.setEnabled(false);
                }
            }
        });



        // Called only after the views are bound and the observer is registered, because the
        // pickOrders callbacks rebuild the adapter and change button visibility.
        if (isAssignBag) {
            pickOrders(pickedOrders);
        }

        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the header box's state to the view model's pending seals and saves each
                // one. notifyDataSetChanged then redraws the rows from the changed objects.
                List<ParcelableConsignment> sealList = viewModel.getPendingSeals();
                List<ParcelableConsignment> selectedItemList = new ArrayList<>();
                for (ParcelableConsignment pickedItem : sealList) {
                    pickedItem.setSelected(selectAllCheckBox.isChecked());
                    viewModel.updateSeal(pickedItem);
                    selectedItemList.add(pickedItem);
                }
                adapter.notifyDataSetChanged();
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click rebuilds the selection and clears allSelected. For example, with 5
                // picked items all selected, allSelected becomes true; with 2 of 5 selected, it
                // stays false.
                selectedItems = new ArrayList<>();
                allSelected = false;
                if (allItems.size() > 0) {
                    for (ParcelableConsignment allItem : allItems) {
                        boolean isSelected = allItem.isSelected();
                        if (isSelected) {
                            selectedItems.add(allItem);
                        }
                    }
                    if (selectedItems.size() > 0) {
                        if(pickedItems.size() == selectedItems.size()) {
                            allSelected = true;
                        }

                        RemovePickedItemFragment fragment = new RemovePickedItemFragment();
                        // Setting this fragment as the target, with request code 1, lets the
                        // dialog pass its reason back to this fragment's callback.
                        fragment.setTargetFragment(PickedItemFragment.this, 1);
                        fragment.show(getParentFragmentManager(), "ScannedOrderDialog");

                    } else {
                        ToastUtils.showError(getActivity(),"No Item in picking list",Toast.LENGTH_LONG).show();
                    }
                } else {
                    ToastUtils.showError(getActivity(),"No Item in picking list",Toast.LENGTH_LONG).show();

                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling is refused in route-QR mode and when the list is empty. Otherwise
                // RemoveOrdersDialog opens with this fragment as its listener.
                boolean isRouteQR = session.isRouteQr();
                if(isRouteQR) {
                    ToastUtils.showError(getActivity(),"Individual order picking is not support cancel feature.",Toast.LENGTH_LONG).show();
                } else if(pickedItems.size() > 0) {
                    new RemoveOrdersDialog(getActivity(), PickedItemFragment.this);
                } else {
                    ToastUtils.showError(getActivity(),"No Item in picking list",Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    @Override
    public void onSendClicked(List<ParcelableConsignment> pickedOrders) {

        // Takes the orders sent back by a dialog through the same assign path that the assign-bag
        // start uses.
        pickOrders(pickedOrders);
    }

}
