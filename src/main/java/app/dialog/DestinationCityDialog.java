/*
 * Lets the user choose a transit type (COD or Line Haul) and, for COD, a destination city from a
 * searchable list fed by RecordViewModel LiveData, then reports the choice through
 * DestinationSelectListener. The instance itself is not shown: showDialog builds a separate
 * Dialog, and this object holds the state the pieces share. The observer supplies cityNames and
 * cities, CityListAdapter taps set selectedIndex and selectedCity, and the spinner sets
 * transitType. onConfirm, wired to the OK button, turns that state into session flags, record
 * visibility updates and the listener call, so showDialog must run first.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CityListAdapter;
import app.consignment.TrackingRecord;
import app.prefs.PrefsManager;
import app.util.ToastUtils;
import app.viewmodel.RecordViewModel;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.ArrayList;
import java.util.List;

public class DestinationCityDialog extends Dialog implements CityListAdapter.OnCityClickListener{
    private final Activity activity;
    private final DestinationSelectListener selectListener;
    /**
     * Refilled in place by the observer rather than replaced, since the adapter was constructed
     * around this list.
     */
    ArrayList<String> cityNames=new ArrayList<>();
    RecyclerView cityRecyclerView;
    EditText searchEditText;
    TextView headingTextView;
    CityListAdapter cityAdapter;
    private final RecordViewModel cityViewModel;
    /**
     * Records from the latest non-null emission, which onConfirm searches by description; null
     * until the first emission arrives.
     */
    private List<TrackingRecord> cities;
    private Button okButton;
    View lineView;
    ConstraintLayout cityLayout;
    /**
     * -1 means no city has been tapped yet, and onConfirm's COD path rejects that with a toast.
     */
    private int selectedIndex=-1;
    private String selectedCity="";
    /**
     * 1 for Line Haul and 2 for COD, set by the spinner; while it is 0, onConfirm falls back on
     * the flags already stored in the session.
     */
    int transitType;
    private ArrayList<String> transitTypes;
    PrefsManager session;


    public DestinationCityDialog(Activity activity, DestinationSelectListener listener, RecordViewModel cityViewModel) {
        super(activity);
        this.activity=activity;
        session=new PrefsManager(activity);
        this.cityViewModel = cityViewModel;
        selectListener=listener;
        transitTypes=new ArrayList<>();
    }

    public interface DestinationSelectListener{
        void onDestinationSelected(String cityTitle,int cityId);
    }


    /**
     * Case-insensitive substring match over every loaded name, e.g. query "ton" keeps "Boston"; an
     * empty query keeps all names. The adapter gets a new list, so cityNames stays complete for
     * later queries.
     */
    private void filterCities(String query) {
        ArrayList<String> filteredCities = new ArrayList<>();
        for (String city : cityNames) {
            if (city.toLowerCase().contains(query.toLowerCase())) {
                filteredCities.add(city);
            }
        }
        cityAdapter.setCities(filteredCities);
    }

    /**
     * Stores the transit type as two mutually exclusive session flags, then branches on the stored
     * flags rather than on transitType. Line Haul reports "Multiple" with selectedIndex, which may
     * still be -1. COD needs a tapped city, hides the current record, then saves every city with
     * visibility set by a description match. A failed check shows a toast and returns before
     * dismiss, leaving the dialog open.
     */
    private void onConfirm(Dialog mDialog,View view) {
       if(transitType==1){
           session.setLineHaul(true);
           session.setCod(false);
       }else if(transitType==2){
           session.setCod(true);
           session.setLineHaul(false);
       }
       if(session.isLineHaul()){
           selectListener.onDestinationSelected("Multiple",selectedIndex);
       }else if(session.isCod()){
           if(selectedIndex<0){
               ToastUtils.makeError(activity,"Please Select City First!", Toast.LENGTH_LONG).show();
               return;
           }
           // Hiding the current record first means that after the loop only the chosen city is
           // visible; records with id 0 or less are skipped.
           TrackingRecord currentCity=cityViewModel.getCurrentRecord();
           if(currentCity!=null && currentCity.getId()>0) {
               currentCity.setVisible(false);
               cityViewModel.updateRecord(currentCity);
           }
           String cityTitle="";
           int cityId=0;
           // Matching uses selectedCity text, with selectedIndex serving only as a
           // chosen/not-chosen check. If several records share the description, all become visible
           // and the last one's title and id are reported; with no match the listener gets an
           // empty title and id 0.
           for(TrackingRecord city:cities){
               Log.e("City Name","Selected City Name:"+selectedCity+" City Name: "+city.getDescription());
               if(city.getDescription().equals(selectedCity)){
                   cityTitle = city.getTitle();
                   cityId = city.getId();
                   city.setVisible(true);
               }else{
                   city.setVisible(false);
               }
               cityViewModel.updateRecord(city);
           }
           selectListener.onDestinationSelected(cityTitle,cityId);
       }else {
           ToastUtils.makeError(activity,"Please Select Transit Type!",Toast.LENGTH_LONG).show();
           return;
       }
        mDialog.dismiss();
    }

    /**
     * Only records the tap; nothing is reported until OK is pressed.
     */
    @Override
    public void onCityClick(int index, String cityTitle) {
        selectedIndex=index;
        selectedCity=cityTitle;
    }

    public void showDialog() {
        final Dialog mDialog = new Dialog(activity);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.destination_city_dialog);
        AppCompatSpinner spinner=mDialog.findViewById(R.id.spinner);
        cityRecyclerView=mDialog.findViewById(R.id.destination_city_recyclerView);
        searchEditText=mDialog.findViewById(R.id.destination_city_search_editText);
        headingTextView=mDialog.findViewById(R.id.destination_city_heading_dialog_textview);
        lineView=mDialog.findViewById(R.id.lineView);
        cityLayout=mDialog.findViewById(R.id.destination_city_recyclerView_layout);
        cityRecyclerView.setHasFixedSize(true);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        cityAdapter = new CityListAdapter(activity, cityNames, this);
        cityRecyclerView.setAdapter(cityAdapter);
        // getCurrentRecord() must be non-null here, because its id selects which records the
        // LiveData loads.
        TrackingRecord currentCity=cityViewModel.getCurrentRecord();
        LiveData<List<TrackingRecord>> cityLiveData = cityViewModel.getRecordsByType(currentCity.getId());
        // The activity must be a LifecycleOwner, and the observer is removed when the dialog is
        // dismissed.
        // Each non-empty emission replaces the contents of cityNames. cities is replaced even
        // when the list is empty.
        final Observer<List<TrackingRecord>> cityObserver = new Observer<List<TrackingRecord>>() {
            @Override
            public void onChanged(List<TrackingRecord> recordList) {
                if (recordList != null) {
                    cities = recordList;
                    if(recordList.size()>0) {
                        cityNames.clear();
                        for (TrackingRecord city : recordList) {
                            cityNames.add(city.getDescription());
                        }
                        cityAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        cityLiveData.observe((LifecycleOwner) activity, cityObserver);
        // Without this the observer would stay bound to the activity's lifecycle after the dialog
        // closes and keep rewriting this dialog's lists.
        mDialog.setOnDismissListener(d -> cityLiveData.removeObserver(cityObserver));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter the city list when the EditText text changes
                filterCities(s.toString());
            }
        });
        // Both flags are cleared before the spinner is set up, so a type stored by an earlier
        // dialog does not carry over; onConfirm stores the new one.
        session.setLineHaul(false);
        session.setCod(false);
        // The order fixes the positions: 0 is COD and 1 is Line Haul, which the setSelection calls
        // below rely on.
        transitTypes.add("COD");
        transitTypes.add("Line Haul");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                R.layout.support_simple_spinner_dropdown_item, transitTypes);
        spinner.setAdapter(adapter);
        if(session.isLineHaul()){
            spinner.setSelection(1);
        }else{
            spinner.setSelection(0);
        }

        // Maps the label to transitType by substring and shows the search box and city list only
        // for COD; any other label returns without changing transitType.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Handle the selection event
                String selectedItem = parent.getItemAtPosition(position).toString();
                if (selectedItem.contains("Line Haul")){
                    transitType=1;
                    headingTextView.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    searchEditText.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.GONE);
                }else if (selectedItem.contains("COD")){
                    transitType=2;
                    headingTextView.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                    searchEditText.setVisibility(View.VISIBLE);
                    cityLayout.setVisibility(View.VISIBLE);
                }else{
                    return;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        okButton=mDialog.findViewById(R.id.ok_button_destination_city_dialog);
        // Passes mDialog so onConfirm dismisses the dialog that is actually on screen.
        okButton.setOnClickListener(v->onConfirm(mDialog,v));

        mDialog.show();
    }
}
