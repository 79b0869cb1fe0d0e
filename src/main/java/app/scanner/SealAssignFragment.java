/*
 * Collects a seal number, bag weight and bag number, plus origin and destination cities in line
 * haul mode, and turns a forward swipe into a transit submission. LiveData observers set up in
 * onViewCreated keep the pending orders, scanned seals and their weight totals in fields. The
 * swipe handler validates input and calls verifyPin, which reports the seal through
 * updateSealState and compares the entered weight with the order total. A gap of 20% or more needs
 * a PIN approved through a dialog; then assignSeal builds the request, sends it, clears local data
 * and session flags and pops the back stack. onAttach must set mainActivity before onCreate uses
 * it, and onCreate must create the view models before onViewCreated observes them.
 */
package app.scanner;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import listener.ActivityHost;
import callback.ApiCallback;
import app.consignment.Consignment;
import app.consignment.TrackingRecord;
import app.dialog.LoadingDialog;
import app.dialog.WeightDiscrepancyDialog;
import network.PincodeResponse;
import app.prefs.LocationTracker;
import app.prefs.PrefsManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.scanned.ScannedOrderViewModel;
import app.scanned.ScannedSeal;
import app.util.ToastUtils;
import app.viewmodel.RecordViewModel;
import app.viewmodel.SealViewModel;
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.google.android.gms.maps.model.LatLng;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SealAssignFragment extends Fragment implements LocationTracker.LatLngCallback {
    private Swipe_Button_View swipeButton;
    /**
     * Set in onAttach by casting the host activity to MainActivity, and used in onCreate to set
     * the toolbar title.
     */
    private ActivityHost mainActivity;
    private Context context;

    /**
     * Filled by the records observer; both spinner listeners search it by description to turn a
     * selected name into a city id.
     */
    private List<TrackingRecord> cityList;
    private int totalOrders = 0;
    /**
     * Sum of the actual weights of the observed orders; in line haul, verifyPin also adds
     * totalSealsWeight to it before the comparison and before it is sent as Physical_Weight.
     */
    double totalOrdersWeight = 0.0;
    private double unusedWeight = 0.0;
    /**
     * Sum of the non-null bag weights of the scanned seals, recomputed by updateSealsWeight and
     * cleared after verifyPin folds it into totalOrdersWeight.
     */
    double totalSealsWeight = 0.0;
    /**
     * Replaced by the orders observer with each non-empty list; assignSeal sends these orders and
     * discards them after a successful send.
     */
    private List<Consignment> orders = new ArrayList<>();
    private List<ScannedSeal> seals = new ArrayList<>();
    private String transitTypeName;
    /**
     * Set by assignSeal just before sendTransit, which receives it as its type argument.
     */
    private int transitTypeCode = 0;  // 1 for COD, 2 for line haul
    /**
     * Holds "latitude,longitude" from onLatLngReceived and is sent as the "latlng" property.
     */
    private String latLng;
    PrefsManager session;
    /**
     * Taken from cityViewModel in onViewCreated; in COD mode their ids are used as the origin and
     * destination of the request.
     */
    TrackingRecord originCity;
    TrackingRecord destinationCity;

    private int userId;
    /**
     * 0 means no city chosen; the spinner listeners set them, and the swipe handler refuses line
     * haul while either is still 0.
     */
    int destinationCityId = 0, originCityId = 0;
    private RecordViewModel cityViewModel;
    /**
     * Index 0 holds a prompt, so spinner position i maps to cityList index i - 1.
     */
    private ArrayList<String> originCityNames = new ArrayList<>();
    private ArrayList<String> destinationCityNames = new ArrayList<>();

    private EditText sealNumberEdit, sealWeightEdit, bagNumberEdit;

    LoadingDialog progressDialog;
    SealViewModel sealAssignViewModel;
    private ScannedOrderViewModel sealScanViewModel;

    /**
     * A null or empty list leaves seals and totalSealsWeight unchanged. For bag weights 5.0, null
     * and 3.5 the total becomes 8.5.
     */
    private void updateSealsWeight(List<ScannedSeal> mData) {
        if (mData != null && mData.size() > 0) {
            Log.e("mData", mData.size() + " My Size.");
            seals = mData;
            totalSealsWeight = 0.0;
            for (ScannedSeal item : mData) {
                if (item.getBagWeight() != null)
                    totalSealsWeight = totalSealsWeight + item.getBagWeight();
            }
            Log.e("totalSealsWeight", totalSealsWeight + "");
        }
    }

    /**
     * Returns true for text that is not a number as well as for zero or negatives: "0", "-2" and
     * "abc" give true, "12.5" gives false.
     */
    private static boolean isNotPositiveWeight(String weight) {
        try {
            return Double.parseDouble(weight) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * weight is the entered physical bag weight; ApprovedBy and approveByName are 0 and "" when no
     * PIN approval was needed, and weightDiscrpency is sent as the string "true" or "false". The
     * progress dialog shown here is dismissed in both callbacks of sendTransit.
     */
    final void assignSeal(String sealNumber, double weight, int originCityId, int destinationCityId, int ApprovedBy, String approveByName, boolean weightDiscrpency, String bagNumEdit) {
        progressDialog.show();
        String appDateTime;
        Log.e("checkInit", "  call" + orders.size());
        JsonObject weightParams = new JsonObject();
        // Line haul nests the order-level fields under "transitOrders" and adds the scanned seals
        // as a separate list. COD puts the same fields at the top level and sends no seal list.
        // The transit type code (2 or 1) picks the call made by sendTransit.
        if (session.isLineHaul()) {
            Log.e("checkInit", "line haul call");

            Integer callOrigin = 201;
            transitTypeName = "Line Haul";
            transitTypeCode = 2;
            // The timestamp uses the device's local time in the pattern yyyy-MM-dd HH:mm:ss.
            DateFormat transitOrderDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            appDateTime = transitOrderDateFormat.format(Calendar.getInstance()
                    .getTime());
            JsonObject weightBagsReq = new JsonObject();

            JsonArray consReqList = new JsonArray();
            for (Consignment order : orders) {
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("consignment_id", order.getConsignmentId());
                // Status 4 or 25 is sent as order_status_id 19 and status 22 as 20; orders with
                // any other status are sent with only consignment_id.
                if (order.getOrderStatusId() == 4 || order.getOrderStatusId() == 25) {

                    Log.e("checkInit", "line haul call");
                    requestParams.addProperty("order_status_id", 19);
                }


                if (order.getOrderStatusId() == 22) {

                    requestParams.addProperty("order_status_id", 20);
                }
                consReqList.add(requestParams);
            }

            JsonArray sealsReqList = new JsonArray();
            // With no scanned seals the seal list is still added, as an empty array.
            if (seals != null && seals.size() > 0) {
                for (ScannedSeal seal : seals) {
                    JsonObject params = new JsonObject();
                    params.addProperty("id", seal.getId());
                    params.addProperty("seal_num", seal.getSealNumber());
                    params.addProperty("bag_weight", seal.getBagWeight());
                    params.addProperty("origin_city", seal.getOriginCity());
                    params.addProperty("dest_city", seal.getDestCity());
                    params.addProperty("age", seal.getAge());
                    sealsReqList.add(params);
                }

            }

            weightBagsReq.add("AllConsIds", consReqList);
            weightBagsReq.addProperty("seal_num", sealNumber);
            weightBagsReq.addProperty("bag_weight", weight);
            // Physical_Weight carries the order total, not the entered weight, which goes in
            // bag_weight; in line haul this total already includes the scanned seal weights.
            weightBagsReq.addProperty("Physical_Weight", totalOrdersWeight);
            weightBagsReq.addProperty("orign_city", originCityId);
            weightBagsReq.addProperty("dest_city", destinationCityId);
            weightBagsReq.addProperty("approved_id", ApprovedBy);
            weightBagsReq.addProperty("approved_name", approveByName);
            weightBagsReq.addProperty("weight_descrepency", String.valueOf(weightDiscrpency));
            weightBagsReq.addProperty("user_id", userId);
            weightBagsReq.addProperty("app_datetime", appDateTime);
            weightBagsReq.addProperty("call_origin", callOrigin);
            weightBagsReq.addProperty("latlng", latLng);
            weightBagsReq.addProperty("transit_type", transitTypeName);
            weightBagsReq.addProperty("bag_num", bagNumEdit);
            // The line haul body has two keys, the nested order-level object and the seal list.
            weightParams.add("transitOrders", weightBagsReq);
            weightParams.add("scannedSealsLineHual", sealsReqList);

        } else {
            transitTypeName = "COD";
            transitTypeCode = 1;
            Log.e("checkInit", "else call");

            DateFormat transitOrderDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            appDateTime = transitOrderDateFormat.format(Calendar.getInstance()
                    .getTime());
            Integer callOrigin = 201;

            JsonArray consReqList = new JsonArray();
            // Same status mapping as in the line haul branch.
            for (Consignment order : orders) {
                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("consignment_id", order.getConsignmentId());

                if (order.getOrderStatusId() == 4 || order.getOrderStatusId() == 25) {

                    Log.e("checkInit", "line haul call");
                    requestParams.addProperty("order_status_id", 19);
                }
                if (order.getOrderStatusId() == 22) {

                    requestParams.addProperty("order_status_id", 20);
                }
                consReqList.add(requestParams);
            }

            weightParams.add("AllConsIds", consReqList);
            weightParams.addProperty("seal_num", sealNumber);
            weightParams.addProperty("bag_weight", weight);
            weightParams.addProperty("Physical_Weight", totalOrdersWeight);
            weightParams.addProperty("orign_city", originCityId);
            weightParams.addProperty("dest_city", destinationCityId);
            weightParams.addProperty("approved_id", ApprovedBy);
            weightParams.addProperty("approved_name", approveByName);
            weightParams.addProperty("weight_descrepency", String.valueOf(weightDiscrpency));
            weightParams.addProperty("user_id", userId);
            weightParams.addProperty("app_datetime", appDateTime);
            weightParams.addProperty("call_origin", callOrigin);
            weightParams.addProperty("latlng", latLng);
            weightParams.addProperty("transit_type", transitTypeName);
            weightParams.addProperty("bag_num", bagNumEdit);
        }

        sealAssignViewModel.sendTransit(weightParams, transitTypeCode, new ApiCallback() {
            @Override
            public void onError(Object... args) {
                progressDialog.dismiss();
                // onError treats args[0] as the message string and shows it.
                String error = (String) args[0];
                ToastUtils.makeText(getActivity(), error, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess(Object... args) {
                progressDialog.dismiss();
                // The sent orders and seals are deleted from their tables only when the lists
                // are non-empty.
                if (orders != null && orders.size() > 0)
                    sealAssignViewModel.discardSeals(orders);
                if (seals != null && seals.size() > 0)
                    sealScanViewModel.deleteScannedSeals(seals);
                // Clears the stored seal number and every transit mode flag, so the next flow
                // starts with no mode selected.
                session.setSealNumber(-1);
                session.setForwarding(false);
                session.setAwaitingTransit(false);
                session.setReturnToOrigin(false);
                session.setCod(false);
                session.setLineHaul(false);
                // Pop the back stack inclusively.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
    }

    /**
     * Runs only after the swipe checks pass. It sends updateSealState first, and only on success
     * compares the entered weight with the order total to choose between a direct assignSeal call
     * and PIN approval.
     */
    public void verifyPin(String sealNumber, String weight, String bagNumEdit) {
        DateFormat sealAssignDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String appDateTime = sealAssignDateFormat.format(Calendar.getInstance()
                .getTime());

        // The seal number and a timestamp in the same format as assignSeal are sent to update the
        // seal state.
        sealAssignViewModel.updateSealState(sealNumber, appDateTime, new ApiCallback() {
            @Override
            public void onError(Object... args) {
                progressDialog.dismiss();
                String error = (String) args[0];
                // An error containing "not found" in any case is replaced by a fixed message
                // before it is shown.
                if (error.toLowerCase().contains("not found"))
                    error = "Seal Number already in use.";
                ToastUtils.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object... args) {
                progressDialog.dismiss();
                // In line haul the scanned seal weights count as part of the expected weight.
                if (session.isLineHaul()) {
                    totalOrdersWeight = totalOrdersWeight + totalSealsWeight;
                    // Counted once: a second swipe (after a refused PIN) doesn't add the seals again.
                    totalSealsWeight = 0.0;
                }
                // On the swipe path the weight has already passed isNotPositiveWeight, so it
                // parses to a positive number and the division below has a non-zero divisor.
                final double totalPhysical = Double.parseDouble(weight);
                double totalOrdersPhysicalWeight = totalOrdersWeight;
                // Percentage of the entered weight not covered by the orders. Entered 100 with
                // orders 75 gives 25; with orders 90 it gives 10. In line haul, orders 60 plus
                // seals 20 against 100 gives exactly 20. If the orders weigh more than the entered
                // weight, the result is negative.
                double weightFactor = ((totalPhysical - totalOrdersPhysicalWeight) / totalPhysical) * 100.0f;


                // At 20 or more, including the exact-20 case, a PIN approval is required; below
                // it, the seal is assigned at once with no approver.
                if (weightFactor >= 20) {

                    // The dialog receives the computed percentage; the OTP it returns is checked
                    // by verifyPincode before assignSeal runs.
                    new WeightDiscrepancyDialog(getActivity(), weightFactor, new WeightDiscrepancyDialog.OtpApproveListener() {
                        @Override
                        public void onOtpEntered(String otp) {
                            progressDialog.show();
                            sealAssignViewModel.verifyPincode(otp, new ApiCallback() {
                                @Override
                                public void onError(Object... args) {
                                    progressDialog.dismiss();
                                    String error = (String) args[0];
                                    ToastUtils.makeText(getActivity(), error, Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onSuccess(Object... args) {
                                    progressDialog.dismiss();
                                    try {
                                        // The approver id and name from the response are sent as
                                        // approved_id and approved_name, with the discrepancy flag
                                        // set to true.
                                        PincodeResponse response = (PincodeResponse) args[0];
                                        if (response != null) {
                                            // Line haul uses the ids chosen in the spinners; COD
                                            // uses the ids of originCity and destinationCity from
                                            // the view model.
                                            if (session.isLineHaul())
                                                assignSeal(sealNumber, totalPhysical, originCityId, destinationCityId, response.getId(), response.getName(), true, bagNumEdit);
                                            else
                                                assignSeal(sealNumber, totalPhysical, originCity.getId(), destinationCity.getId(), response.getId(), response.getName(), true, bagNumEdit);
                                        } else {
                                            ToastUtils.makeText(getActivity(), "Pin Verification Error Occured", Toast.LENGTH_LONG).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.makeText(getActivity(), "Pin Verification Error occurred." + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // No approval is needed, so approver id 0, an empty name and false are sent.
                    if (session.isLineHaul())
                        assignSeal(sealNumber, totalPhysical, originCityId, destinationCityId, 0, "", false, bagNumEdit);
                    else
                        assignSeal(sealNumber, totalPhysical, originCity.getId(), destinationCity.getId(), 0, "", false, bagNumEdit);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        progressDialog = new LoadingDialog(getActivity());
        // ViewModelProvider(this) scopes all three view models to this fragment, so they live as
        // long as the fragment, not its view.
        sealAssignViewModel = new ViewModelProvider(this).get(SealViewModel.class);
        cityViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        sealScanViewModel = new ViewModelProvider(this).get(ScannedOrderViewModel.class);
        mainActivity.setToolbarTitle(getString(R.string.transit_forwarding_fragment));
        session = new PrefsManager(getActivity());
        // The user id is read once here and sent as user_id in every request.
        userId = session.getUserId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transit_seal_assign, container, false);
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLatLngReceived(LatLng latLng) {
        if (latLng != null) {
            this.latLng = latLng.latitude + "," + latLng.longitude;
        } else {
            PrefsManager prefs = new PrefsManager(getActivity());
            this.latLng = prefs.getLastLatitude() + "," +
                    prefs
                            .getLastLongitude();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sealNumberEdit = view.findViewById(R.id.seal_number_edittext);
        sealWeightEdit = view.findViewById(R.id.seal_weight_edittext);
        swipeButton = view.findViewById(R.id.swipe_to_assign_seal_button);
        AppCompatSpinner originTownSpinner = view.findViewById(R.id.spinner1);
        AppCompatSpinner destinationTownSpinner = view.findViewById(R.id.spinner2);
        ConstraintLayout half_layout_container = view.findViewById(R.id.spanner_From);
        ConstraintLayout half_layout_container_1 = view.findViewById(R.id.spanner_To);
        TextView textView_h1 = view.findViewById(R.id.heading_1);
        TextView textView_h2 = view.findViewById(R.id.heading_2);
        bagNumberEdit = view.findViewById(R.id.bag_number_edittext);

        // This fragment is passed as the LatLngCallback, so latLng is set when the tracker calls
        // onLatLngReceived.
        new LocationTracker(getActivity(), SealAssignFragment.this);
        originCity = cityViewModel.getCurrentRecord();
        destinationCity = cityViewModel.getLastRecord();

        // On each non-empty list the total is rebuilt from zero. If reading an order's actual
        // weight throws, that order counts as 0.0 and its weight is written back as 0.0. An empty
        // list keeps the previous orders and total.
        sealAssignViewModel.getSealsInRange(25, 22).observe(getViewLifecycleOwner(), new Observer<List<Consignment>>() {
            @Override
            public void onChanged(List<Consignment> mData) {
                if (mData != null && mData.size() > 0) {
                    orders = mData;
                    totalOrdersWeight = 0.0;
                    totalOrders = mData.size();
                    for (Consignment item : mData) {
                        double actualWeight;
                        try {
                            actualWeight = item.getActualWeight();
                        } catch (Exception e) {
                            actualWeight = 0.0;
                            item.setActualWeight(0.0);
                        }

                        totalOrdersWeight += actualWeight;
                    }
                    Log.e("totalOrdersWeight", totalOrdersWeight + "");
                }
            }
        });

        // Every change of the scanned seal list goes through updateSealsWeight, which keeps seals
        // and totalSealsWeight current.
        sealScanViewModel.getScannedSeals().observe(getViewLifecycleOwner(), mData -> {
            updateSealsWeight(mData);
        });

        // Every check runs, so all failing fields show an error at once. Because each failure
        // overwrites focusView, the last failing check gets focus: weight over bag number over
        // seal number, and in line haul destination over origin.
        swipeButton.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipeButtonView) {
                // Reset errors.
                sealNumberEdit.setError(null);
                sealWeightEdit.setError(null);
                bagNumberEdit.setError(null);

                // Store values at the time of the swipe.
                String sealNumber = sealNumberEdit.getText().toString();
                String weight = sealWeightEdit.getText().toString();
                String bagNumEdit = bagNumberEdit.getText().toString();

                boolean cancel = false;
                View focusView = null;

                // Check if seal number is provided.
                if (TextUtils.isEmpty(sealNumber)) {
                    sealNumberEdit.setError(getString(R.string.error_field_required));
                    focusView = sealNumberEdit;
                    cancel = true;
                }

                // Check if bag number is provided.
                if (TextUtils.isEmpty(bagNumEdit)) {
                    bagNumberEdit.setError(getString(R.string.error_field_required));
                    focusView = bagNumberEdit;
                    cancel = true;
                }
                // Seal number needs at least two characters.
                if (!TextUtils.isEmpty(sealNumber) && sealNumber.length() < 2) {
                    sealNumberEdit.setError(getString(R.string.seal_can_not_zero));
                    focusView = sealNumberEdit;
                    cancel = true;
                }

                // Check if weight is provided.
                if (TextUtils.isEmpty(weight)) {
                    sealWeightEdit.setError(getString(R.string.error_field_required));
                    focusView = sealWeightEdit;
                    cancel = true;
                }
                // Weight must be greater than zero.
                if (!TextUtils.isEmpty(weight) && isNotPositiveWeight(weight)) {
                    sealWeightEdit.setError(getString(R.string.weight_can_not_zero));
                    focusView = sealWeightEdit;
                    cancel = true;
                }
                // City checks apply only in line haul, the only mode where the city pickers are
                // visible; a missing city turns its container red and shows a toast.
                if (session.isLineHaul()) {
                    if (originCityId == 0) {
                        half_layout_container.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.card_red_back));
                        ToastUtils.makeText(requireContext(), "Kindly Select Origin City.", Toast.LENGTH_LONG).show();
                        focusView = half_layout_container;
                        cancel = true;
                    }
                    if (destinationCityId == 0) {
                        ToastUtils.makeText(requireContext(), "Kindly Select Destination City.", Toast.LENGTH_LONG).show();
                        half_layout_container_1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.card_red_back));
                        focusView = half_layout_container_1;
                        cancel = true;
                    }
                }
                // focusView is set whenever cancel is true, because every check that sets cancel
                // also sets it.
                if (cancel)
                    focusView.requestFocus();
                else
                    verifyPin(sealNumber, weight, bagNumEdit);
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipeButtonView) {

            }
        });

        try {
            // Catches a NullPointerException raised while setting up the observer and logs it
            // instead of failing the view setup.
            cityViewModel.getRecords().observe(getViewLifecycleOwner(), new Observer<List<TrackingRecord>>() {
                @Override
                public void onChanged(List<TrackingRecord> mData) {
                    if (mData != null && mData.size() > 0) {
                        cityList = mData;

                        // Both name lists are rebuilt on every change, with the prompt kept at
                        // index 0, so a spinner position maps one-to-one onto cityList after it.
                        originCityNames.clear();
                        destinationCityNames.clear();
                        originCityNames.add("Enter Origin City");
                        destinationCityNames.add("Enter Destination City");
                        for (TrackingRecord str : cityList) {
                            originCityNames.add(str.getDescription());
                            destinationCityNames.add(str.getDescription());
                        }


                        // Both adapters use the application context and the same item layout; each
                        // spinner gets its own list.
                        ArrayAdapter<String> originAdapter = new ArrayAdapter<>(requireContext().getApplicationContext(),
                                R.layout.spanner_item_view, originCityNames);
                        originTownSpinner.setAdapter(originAdapter);

                        // destination city binding
                        ArrayAdapter<String> destinationAdapter = new ArrayAdapter<>(requireContext().getApplicationContext(),
                                R.layout.spanner_item_view, destinationCityNames);
                        destinationTownSpinner.setAdapter(destinationAdapter);

                        Log.e("IOG" + originCityNames.size(), originCityNames.get(0) + "");

                    }
                }
            });
        } catch (NullPointerException e) {
            Log.e("Exception", e.getMessage() + "");
        }
        // Position 0 is the prompt; city names arrive later through the observer.
        originTownSpinner.setSelection(0);
        destinationTownSpinner.setSelection(0);

        originTownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectItem = adapterView.getItemAtPosition(i).toString();
                // Position 0 is the prompt and is skipped, so choosing it again keeps the previous
                // id. Matching is by description; if several cities share one, the last match in
                // cityList wins.
                if (i != 0) {
                    for (TrackingRecord c : cityList) {
                        if (c.getDescription().equals(selectItem))
                            originCityId = c.getId();
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        destinationTownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectItem = adapterView.getItemAtPosition(i).toString();
                if (i != 0) {
                    // Same lookup as the origin spinner: the prompt is skipped and the last city
                    // with a matching description sets the id.
                    for (TrackingRecord c : cityList) {
                        if (c.getDescription().equals(selectItem))
                            destinationCityId = c.getId();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Both city pickers and their headings are shown only in line haul mode and removed from
        // the layout otherwise.
        int view_visible = session.isLineHaul() ? View.VISIBLE : View.GONE;
        half_layout_container.setVisibility(view_visible);
        half_layout_container_1.setVisibility(view_visible);
        textView_h1.setVisibility(view_visible);
        textView_h2.setVisibility(view_visible);
    }
}
