/*
 * Shows the transit-receiving screen for one seal and date kept in the session prefs, and loads
 * its orders and seals into a grouped list. A seal entered in the dialog arrives through
 * onTransitReceived, which stores it and calls fetchOrders. fetchOrders saves the server's seals
 * and orders locally and then calls loadOrders, which observes the local orders and passes each
 * update to showOrders. showOrders updates the counts, observes the local seals and hands both
 * lists to buildItemList through showReceivedItems. The session seal number, transit date and bag
 * count decide in onResume whether to reload or show the empty state, and a forward swipe opens
 * the scanner after an optional clock check.
 */
package app.scanner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.adapter.ItemGroup;
import app.adapter.SubItem;
import listener.ActivityHost;
import callback.ApiCallback;
import app.consignment.Consignment;
import app.consignment.InboundSealResponse;
import app.dialog.DateTimeMismatchDialog;
import app.dialog.LoadingDialog;
import app.dialog.TransitReceiveDialog;
import org.joda.time.format.DateTimeFormat;
import network.TransitResponse;
import app.prefs.LocationTracker;
import app.prefs.PrefsManager;
import app.seal.inbound.InboundSeal;
import app.seal.inbound.InboundSealViewModel;
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;
import org.joda.time.DateTime;
import app.util.ToastUtils;
import app.viewmodel.SealViewModel;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.google.android.gms.maps.model.LatLng;
import com.instacart.library.truetime.TrueTime;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.text.StringsKt;

/**
 * Serves as the location callback for each LocationTracker it creates and as the listener for
 * TransitReceiveDialog results.
 */
public final class ReceiveTransitFragment extends Fragment
    implements LocationTracker.LatLngCallback, TransitReceiveDialog.TransitReceiveListener {
    /**
     * Scratch lists that buildItemList and buildSubItems replace on every call; buildSubItems
     * reassigns subItemList, so each order group keeps the list that call returned.
     */
    private List<SubItem> subItemList;
    private List<ItemGroup> itemList;
    /**
     * Keeps the size of the last non-empty seal list; an empty or null update leaves the old value
     * in place.
     */
    private int sealsCount;
    private int ordersCount;
    private final String tag = ReceiveTransitFragment.class.getSimpleName();
    /**
     * Seal list handed to the adapter; showOrders resets it to an empty list and replaces it only
     * when the observed seal list is non-empty.
     */
    private List<InboundSeal> inboundSealDataClasses;
    private InboundSealViewModel inboundSealViewModel;
    private List<TransitResponse> receivingResponses = new ArrayList<>();
    /**
     * The LiveData that loadOrders currently observes, kept so its observer can be detached before
     * a new query.
     */
    private LiveData<List<Consignment>> ordersSource;
    /**
     * bagCount is first set from the server total in fetchOrders, then overwritten with the local
     * order count in showOrders, and onPrepareOptionsMenu shows it; bagLimit is read from prefs in
     * onCreate.
     */
    private int bagCount, bagLimit;
    public ActivityHost mainInterface;
    public LoadingDialog progressDialog;
    /**
     * Holds "latitude,longitude" text written only by onLatLngReceived.
     */
    public String location;
    public SealViewModel orderDetailViewModel;
    public ItemAdapter itemAdapter;
    public Menu menu;

    public PrefsManager sessionManager;
    public RecyclerView recyclerView;
    public TextView receiveSealsCountTextView;
    public TextView receiveOrdersCountTextView;
    public TextView noItemFoundTextView;
    public Button enterSealNumberButton;
    public Swipe_Button_View swipeToScanButton;
    /**
     * Emptied in onDestroyView through clearViewCache.
     */
    public Map<Integer, View> viewsById = new LinkedHashMap<>();
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        MainActivity activity = (MainActivity) getActivity();
        Objects.requireNonNull(activity);
        setMainInterface((ActivityHost) activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getMainInterface().setToolbarTitle(getString(R.string.transit_receiving_fragment));
        setOrderDetailViewModel((SealViewModel)new ViewModelProvider(this).get(SealViewModel.class));
        inboundSealViewModel = (InboundSealViewModel)new ViewModelProvider(this).get(InboundSealViewModel.class);
        setSessionManager(new PrefsManager(getActivity()));
        bagLimit = getSessionManager().getBagLimit();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.counter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_receive_transit, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Creates the seal dialog with this fragment as its listener, so a confirmed seal and date
     * come back through onTransitReceived.
     */
    private static final void openEnterSealDialog(ReceiveTransitFragment fragment, View it) {
        new TransitReceiveDialog(fragment.getActivity(), fragment.requireActivity(), "Receive_Transit", fragment);
    }

    /**
     * Needs the progress dialog from onViewCreated; the dialog is shown and dismissed only while
     * the fragment has an activity.
     */
    private final void fetchOrders(final int seal, final String date) {
        if (getActivity() != null) {
            getProgressDialog().show();
        }
        getOrderDetailViewModel().receiveTransitBySeal(seal, date, new ApiCallback() {
            @Override
            public void onSuccess(Object... objects) {
                if (getActivity() != null) {
                    getProgressDialog().dismiss();
                }
                // Any exception while processing the response clears the seal to -1, the date to
                // "" and the bag count to 0. With those values, the check in onResume shows the empty
                // state instead of reloading.
                try {
                    // The first callback argument must be a TransitResponse; a missing element or
                    // another type throws and lands in the catch below.
                    TransitResponse receivingResponse = (TransitResponse)objects[0];
                    // A null total makes intValue throw, which also takes the catch path and
                    // clears the session.
                    bagCount = receivingResponse.getTotalOrder().intValue();
                    getSessionManager().setBagCount(bagCount);
                    List<Consignment> orders = receivingResponse.getOrders();
                    // Seals are optional in the response; when absent, nothing is inserted and the
                    // seal count shows whatever the local seal store already holds.
                    if (receivingResponse.getSeals() != null) {
                        List<InboundSealResponse> sealResponse = receivingResponse.getSeals();
                        Log.e("Update Response Call", sealResponse.toString());
                        Iterator<InboundSealResponse> sealIterator = sealResponse.iterator();

                        while(sealIterator.hasNext()) {
                            InboundSealResponse seals = sealIterator.next();
                            // Each server seal is inserted through inboundSealViewModel, whose
                            // getSeals LiveData is what showOrders observes for the seal count and
                            // groups.
                            inboundSealViewModel.insert(new InboundSeal(0L, seals.getSealId(), seals.getSealNum(), seals.getBagWeight(), seals.getOriginCityId(), seals.getDestCityId(), seals.getOriginCityDesc(), seals.getDestCityDesc(), seals.getOriginCity(), seals.getDestCity(), seals.getAge(), seals.getSealStatus()));
                        }
                    }

                    Log.e("Update Response Call:1", orders.toString());

                    // The date must match yyyy-MM-dd; any other format throws
                    // IllegalArgumentException, which the catch turns into a cleared session.
                    DateTime dateTimeValue = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date);
                    Iterator<Consignment> orderIterator = orders.iterator();
                    while(orderIterator.hasNext()) {
                        Consignment order = orderIterator.next();
                        // Each order is saved with the same parsed DateTime that loadOrders later
                        // passes to getOrders for this seal.
                        order.setOriginLocation(dateTimeValue);
                        getOrderDetailViewModel().saveOrder(order);
                    }

                    // loadOrders uses getViewLifecycleOwner, which throws when there is no view,
                    // so the reload is skipped if the view was destroyed while the request ran.
                    if (getView() != null) {
                        loadOrders(seal,date);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getSessionManager().setSealNumber(-1);
                    getSessionManager().setTransitDate("");
                    getSessionManager().setBagCount(0);
                    ToastUtils.makeText(requireContext(), "Transit Receiving Data not load from server. " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Object... objects) {
                // Dismisses the progress dialog, then clears the session seal, date and bag count
                // just as the success path does when it fails.
                if (getActivity() != null) {
                    getProgressDialog().dismiss();
                }
                try {
                    // The error payload must be a String; any other type raises ClassCastException
                    // and reaches the generic catch below.
                    String errorMessage = (String)objects[0];
                    Log.e("Failed Receive", "errorMessage");
                    Log.e("Failed Receive", errorMessage);
                    getSessionManager().setSealNumber(-1);
                    getSessionManager().setTransitDate("");
                    getSessionManager().setBagCount(0);
                    ToastUtils.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    // Builds a report from the exception's message, cause and first stack frame,
                    // with the frame's file, class, method and line joined by "~" and sections
                    // separated by "<br>"; trimIndent removes the shared leading indentation
                    // before the report is sent.
                    String errorSubject = StringsKt.trimIndent("\n                        Message:  " + e.getMessage() + "<br>\n                        Cause:  " + e.getCause() + "<br>\n                        Stack Trace:  " + e.getStackTrace()[0] + "<br>\n                        Stack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~" + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~" + e.getStackTrace()[0].getLineNumber() + "\n                        ");
                    getOrderDetailViewModel().sendErrorReport("ACME NullPointerException On Receive Transit Failure", errorSubject);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Same report layout as the NullPointerException branch, sent with its own
                    // subject.
                    String errorSubject = StringsKt.trimIndent("\n                        Message:  " + e.getMessage() + "<br>\n                        Cause:  " + e.getCause() + "<br>\n                        Stack Trace:  " + e.getStackTrace()[0] + "<br>\n                        Stack Trace Line Number:  " + e.getStackTrace()[0].getFileName() + "~" + e.getStackTrace()[0].getClassName() + "~" + e.getStackTrace()[0].getMethodName() + "~" + e.getStackTrace()[0].getLineNumber() + "\n                        ");
                    getOrderDetailViewModel().sendErrorReport("ACME Exception On Receive Transit Failure", errorSubject);
                }

            }
        });
    }

    /**
     * Each emission from the orders query calls showOrders, so the list redraws whenever saved
     * orders for this seal and date change.
     */
    private final void loadOrders(final int seal, final String date) {
        DateTime dateTimeValue = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(date);
        // Each call is a new query LiveData, so the previous one's observer is removed first.
        if (ordersSource != null) {
            ordersSource.removeObservers(getViewLifecycleOwner());
        }
        ordersSource = this.getOrderDetailViewModel().getOrders(seal,dateTimeValue);
        ordersSource.observe(this.getViewLifecycleOwner(), orders -> showOrders(orders));
    }

    /**
     * Builds one "Order" group per order city and then one "Seal" group per seal destination city
     * that no order used. For example, order cities A, A, B and seal cities B, C, C give groups A
     * and B (Order) and C (Seal), and the C group holds only the first C seal.
     */
    private final List<ItemGroup> buildItemList(ArrayList<Consignment> orders, ArrayList<InboundSeal> seals) {
        subItemList = new ArrayList<>();
        itemList = new ArrayList<>();

        String beforeCity = "null";
        // Collects every city met in both loops, repeats included, so a seal city that already has
        // an order group gets no seal group.
        List<String> cities = new ArrayList<>();

        for (Consignment i : orders) {
            if (!Objects.equals(i.getCity(), beforeCity) && !cities.contains(i.getCity())) {
                // buildSubItems rescans the whole order list for this city, so each new city costs
                // one full pass.
                ItemGroup itemsPerDestinationCity = new ItemGroup(i.getCity(), "Order", buildSubItems(i.getCity(), orders));
                itemList.add(itemsPerDestinationCity);
                beforeCity = i.getCity();
            }
            cities.add(i.getCity());
        }

        for (InboundSeal s : seals) {
            if (!Objects.equals(s.getDestCity(), beforeCity) && !cities.contains(s.getDestCity())) {
                // Starts a fresh list so this seal group does not share a list with any earlier
                // group.
                subItemList = new ArrayList<>();
                SubItem subItem;
                // A status of exactly "Received" sets the sub-item flag to true; any other status,
                // null included, sets it to false.
                if (Objects.equals(s.getSealStatus(), "Received")) {
                    subItem = new SubItem(String.valueOf(s.getSealNum()), s.getDestCity(), "", true);
                } else {
                    subItem = new SubItem(String.valueOf(s.getSealNum()), s.getDestCity(), "", false);
                }
                subItemList.add(subItem);
                ItemGroup itemsPerDestinationCity = new ItemGroup(s.getDestCity(), "Seal", subItemList);
                itemList.add(itemsPerDestinationCity);
                beforeCity = s.getDestCity();
            }
            cities.add(s.getDestCity());
        }
        Log.e("Item", String.valueOf(itemList.size()));
        return itemList;
    }

    /**
     * Uses Objects.equals, so a null name matches orders whose city is null; each item carries the
     * consignment id, delivery address, status and signed flag.
     */
    private final List<SubItem> buildSubItems(String name, ArrayList<Consignment> orders) {
        subItemList = new ArrayList<>();
        for (Consignment i : orders) {
            if (Objects.equals(i.getCity(), name)) {

                SubItem item = new SubItem(i.getConsignmentId(), i.getDeliveryAddress(), i.getOrderStatus(), (i.isSigned()));
                subItemList.add(item);
            }
        }
        return subItemList;
    }

    private final void showOrders(final List<Consignment> orders) {
        Activity activity = getActivity();
        if (activity != null) {
            // Requests a menu refresh so the counter title picks up the bagCount set below.
            activity.invalidateOptionsMenu();
        }

        itemList = new ArrayList<>();
        subItemList = new ArrayList<>();
        inboundSealDataClasses = new ArrayList<>();
        Log.e("Orders Size", "" + orders.size());
        // The local list size replaces the server total from fetchOrders as the bag count shown in
        // the menu.
        bagCount = orders.size();
        // Shows the list and counters and hides the empty-state views, the reverse of the else
        // branch in onResume.
        getRecyclerView().setVisibility(View.VISIBLE);
        getReceiveOrdersCountTextView().setVisibility(View.VISIBLE);
        getReceiveSealsCountTextView().setVisibility(View.VISIBLE);
        getSwipeToScanButton().setVisibility(View.VISIBLE);
        getNoItemFoundTextView().setVisibility(View.INVISIBLE);

        getEnterSealNumberButton().setVisibility(View.INVISIBLE);
        int receivedOrders = 0;

        // Counts signed orders for the numerator; for example 5 orders with 2 signed show "Orders
        // Count : 2/5".
        for (Consignment order : (orders)) {
            if (order.isSigned()) {
                ++receivedOrders;
            }
        }

        ordersCount = orders.size();
        getReceiveOrdersCountTextView().setText("Orders Count : " + receivedOrders + "/" + ordersCount);
        // Removes observers this view owner already registered on the seal LiveData, so repeated
        // order updates do not stack seal observers.
        inboundSealViewModel.getSeals().removeObservers(getViewLifecycleOwner());
        inboundSealViewModel.getSeals().observe(getViewLifecycleOwner(), bookItems -> {
            // A null or empty seal list keeps the empty list set above and the previous
            // sealsCount.
            if (bookItems != null && !bookItems.isEmpty()) {
                inboundSealDataClasses = bookItems;
                Log.e("QQ", String.valueOf(bookItems));
                sealsCount = inboundSealDataClasses.size();
                Log.e("Size", String.valueOf(inboundSealDataClasses.size()));
            }

            getReceiveSealsCountTextView().setText("Seals Count : " + sealsCount);
            // An empty order list clears the session seal, date and bag count, so the next check
            // in onResume falls back to the empty state.
            if (orders.isEmpty()) {
                getSessionManager().setSealNumber(-1);
                getSessionManager().setTransitDate("");
                getSessionManager().setBagCount(0);
            } else {
                if (orders.size() < 1) {
                    List<InboundSeal> seals = inboundSealDataClasses;
                    if (seals.isEmpty()) {
                        getSessionManager().setSealNumber(-1);
                        getSessionManager().setTransitDate("");
                        getSessionManager().setBagCount(0);
                        return;
                    }
                }

                // Both casts need the lists to be ArrayList instances; when no seals were
                // observed, the empty ArrayList created above is passed.
                showReceivedItems((ArrayList<Consignment>) orders, (ArrayList<InboundSeal>) inboundSealDataClasses);
            }

        });

    }

    @Override
    public void onTransitReceived(int seal, String date) {
        getSessionManager().setSealNumber(seal);
        getSessionManager().setTransitDate(date);
        fetchOrders(seal, date);
    }

    /**
     * Builds a new adapter and layout manager on every call, replacing whatever the list showed
     * before.
     */
    public final void showReceivedItems(ArrayList<Consignment> receivingResponse, ArrayList<InboundSeal> mInboundSealDataClasses) {
        setItemAdapter(new ItemAdapter(buildItemList(receivingResponse, mInboundSealDataClasses), this.requireContext(), mInboundSealDataClasses));
        Log.e("Size", String.valueOf(receivingResponse.size()));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL ,false));
        getRecyclerView().setAdapter(getItemAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        new LocationTracker(getActivity(), this);
        // -1 and the empty date are the values written on every failure or empty result, so either
        // one shows the empty state instead of querying local orders.
        if (!TextUtils.isEmpty(getSessionManager().getTransitDate())  &&  getSessionManager().getSealNumber()!=-1) {
            loadOrders(getSessionManager().getSealNumber(), getSessionManager().getTransitDate());
        } else {
            getRecyclerView().setVisibility(View.INVISIBLE);
            getReceiveOrdersCountTextView().setVisibility(View.INVISIBLE);
            getReceiveSealsCountTextView().setVisibility(View.INVISIBLE);
            getSwipeToScanButton().setVisibility(View.INVISIBLE);
            getNoItemFoundTextView().setVisibility(View.VISIBLE);
            getEnterSealNumberButton().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLatLngReceived(LatLng latLng) {
        setLocation(latLng.latitude + "," + latLng.longitude);
    }

    public void clearViewCache() {
        viewsById.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setProgressDialog(new LoadingDialog(getActivity()));
        new LocationTracker(getActivity(), this);

        // Each cast must match the view type declared in fragment_receive_transit, or it throws
        // ClassCastException.
        View findViewById = view.findViewById(R.id.receive_transit_recyclerview);
        setRecyclerView((RecyclerView)findViewById);
        View noItemView = view.findViewById(R.id.receive_transit_no_item_tectview);
        setNoItemFoundTextView((TextView)noItemView);
        View sealButtonView = view.findViewById(R.id.enter_seal_number_button);
        setEnterSealNumberButton((Button)sealButtonView);
        View ordersCountView = view.findViewById(R.id.receive_transit_order_count_textview);
        setReceiveOrdersCountTextView((TextView)ordersCountView);
        View sealsCountView = view.findViewById(R.id.receive_transit_seal_count_textview);
        setReceiveSealsCountTextView((TextView)sealsCountView);
        View swipeButtonView = view.findViewById(R.id.receive_transit_swipe_to_scan_button);

        setSwipeToScanButton((Swipe_Button_View)swipeButtonView);

        getEnterSealNumberButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openEnterSealDialog(ReceiveTransitFragment.this, it);
            }
        });

        // Only a forward swipe acts; a reverse swipe does nothing.
        getSwipeToScanButton().setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipe_button_view) {


                    Fragment transitScannerFragment;
                    boolean isNetworkTime=TrueTime.isInitialized();
                    // The clock check runs only when TrueTime has initialized and prefs enable
                    // time checking; otherwise the scanner opens without any check.
                    if (isNetworkTime  && getSessionManager().isTimeChecking()) {

                        // Both times are formatted in GMT+05:00 only for the mismatch dialog text;
                        // the comparison below uses epoch milliseconds, so the zone has no effect
                        // on it.
                        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:00"));
                        Date localDateTime = Calendar.getInstance().getTime();
                        String localTime=dateFormat.format(localDateTime);
                        Date networkDateTime;
                        String actualDateTimeInTimeZone;

                        networkDateTime = TrueTime.now();
                        actualDateTimeInTimeZone = dateFormat.format(networkDateTime);

                        // Device clock must be within an hour of network time before scanning
                        long diff = localDateTime.getTime() - networkDateTime.getTime();

                        // Integer division truncates toward zero, so the device clock passes while
                        // it differs by less than an hour either way: -3,000,000 ms gives -50
                        // minutes and 0 hours, while 3,700,000 ms gives 1 hour and opens the
                        // mismatch dialog.
                        long seconds = diff / 1000;
                        long minutes = seconds / 60;
                        long hours = minutes / 60;
                        long days = hours / 24;

                        if (days != 0 || hours != 0){
                            new DateTimeMismatchDialog(getActivity(), localTime,actualDateTimeInTimeZone); }
                        else {
                            // Tells the scanner it is receiving rather than forwarding, with
                            // isRalvoLix set to false.
                            transitScannerFragment = new TransitScannerFragment();
                            Bundle data = new Bundle();
                            data.putBoolean("isForwarding", false);
                            data.putBoolean("isReceiving", true);
                            data.putBoolean("isRalvoLix", false);
                            transitScannerFragment.setArguments(data);



                            FragmentManager fragmentManager = getActivity() != null ? getActivity().getSupportFragmentManager() : null;
                            assert fragmentManager != null;
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // Replaces the container and adds the transaction to the back stack,
                            // so going back returns here and onResume reloads from the session.
                            fragmentTransaction.replace(R.id.container, transitScannerFragment);
                            fragmentTransaction.addToBackStack("TransitScannerFragment");
                            fragmentTransaction.commit(); }

                         }
                    else {
                        // Same scanner arguments and transaction as the checked path, used when no
                        // time check applies.
                        transitScannerFragment = new TransitScannerFragment();
                        Bundle data = new Bundle();
                        data.putBoolean("isForwarding", false);
                        data.putBoolean("isReceiving", true);
                        data.putBoolean("isRalvoLix", false);
                        transitScannerFragment.setArguments(data);



                        FragmentManager fragmentManager = getActivity() != null ? getActivity().getSupportFragmentManager() : null;
                        assert fragmentManager != null;
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, transitScannerFragment);
                        fragmentTransaction.addToBackStack("TransitScannerFragment");
                        fragmentTransaction.commit();
                    }
                    }

                @Override
                public void onSwipe_Reverse(Swipe_Button_View swipe_button_view) {
                }
            }
        );

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        this.setMenu(menu);
        MenuItem counterItem = menu.findItem(R.id.counter);
        counterItem.setTitle("Bag Count " + this.bagCount);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Plain accessors; the view fields stay null until onViewCreated binds them, and onDestroyView
     * does not reset them.
     */
    public final Button getEnterSealNumberButton() {
        return this.enterSealNumberButton;
    }

    public final ItemAdapter getItemAdapter() {
        return this.itemAdapter;
    }

    public final ActivityHost getMainInterface() {
        return this.mainInterface;
    }

    public final TextView getNoItemFoundTextView() {
        return this.noItemFoundTextView;
    }

    public final SealViewModel getOrderDetailViewModel() {
        return this.orderDetailViewModel;
    }

    public final LoadingDialog getProgressDialog() {
        return this.progressDialog;
    }

    public final TextView getReceiveOrdersCountTextView() {
        return this.receiveOrdersCountTextView;
    }

    public final TextView getReceiveSealsCountTextView() {
        return this.receiveSealsCountTextView;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final PrefsManager getSessionManager() {
        return this.sessionManager;
    }

    public final Swipe_Button_View getSwipeToScanButton() {
        return this.swipeToScanButton;
    }

    public final void setEnterSealNumberButton(Button enterSealNumberButton) {
        this.enterSealNumberButton = enterSealNumberButton;
    }

    public final void setItemAdapter(ItemAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    public final void setMainInterface(ActivityHost mainInterface) {
        this.mainInterface = mainInterface;
    }

    public final void setMenu(Menu menu) {
        this.menu = menu;
    }

    public final void setNoItemFoundTextView(TextView noItemFoundTextView) {
        this.noItemFoundTextView = noItemFoundTextView;
    }

    public final void setOrderDetailViewModel(SealViewModel orderDetailViewModel) {
        this.orderDetailViewModel = orderDetailViewModel;
    }

    /**
     * Called only from onLatLngReceived.
     */
    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setProgressDialog(LoadingDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public final void setReceiveOrdersCountTextView(TextView receiveOrdersCountTextView) {
        this.receiveOrdersCountTextView = receiveOrdersCountTextView;
    }

    public final void setReceiveSealsCountTextView(TextView receiveSealsCountTextView) {
        this.receiveSealsCountTextView = receiveSealsCountTextView;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Set once in onCreate; every read and write of the seal number, transit date and bag count
     * goes through this PrefsManager.
     */
    public final void setSessionManager(PrefsManager prefsManager) {
        this.sessionManager = prefsManager;
    }

    public final void setSwipeToScanButton(Swipe_Button_View swipe_Button_View) {
        this.swipeToScanButton = swipe_Button_View;
    }

}
