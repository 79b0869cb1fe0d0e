/*
 * Lets the user pick one city from records observed on RecordViewModel, filter them by typed text,
 * and confirm the choice. The constructor shows nothing, so showCityDialog must be called after
 * it. That method builds the dialog, subscribes to the records LiveData to fill cityNames, and
 * unsubscribes on dismiss. Adapter clicks arrive through onCityClick and set selectedIndex and
 * selectedCity. The OK button reads these to enable the chosen record and disable every other
 * record in the store, then reports the chosen id to CitySelectListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CityListAdapter;
import app.consignment.TrackingRecord;
import app.viewmodel.RecordViewModel;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

public class CityPickerDialog extends Dialog implements CityListAdapter.OnCityClickListener {

    private final Activity activity;
    private final RecordViewModel cityStore;
    private final CitySelectListener listener;
    RecyclerView cityList;
    EditText searchField;
    CityListAdapter adapter;
    /**
     * Holds all city descriptions from the latest non-empty records update; filtering reads from
     * it and never changes it.
     */
    ArrayList<String> cityNames = new ArrayList<>();
    private Button okButton;
    /**
     * -1 means nothing has been clicked yet, and the OK button refuses to proceed while it stays
     * negative.
     */
    private int selectedIndex = -1;
    private String selectedCity = "";
    private List<TrackingRecord> cities;

    public CityPickerDialog(Activity activity, CitySelectListener listener, RecordViewModel cityStore) {
        super(activity);
        this.activity = activity;
        this.cityStore = cityStore;
        this.listener = listener;
    }

    /**
     * Keeps names that contain the search text as a case-insensitive substring and hands them to
     * the adapter as a new list. For example, "ar" keeps "Karachi" and "Paris" but drops "Lima".
     * An empty search keeps every name, because every string contains "".
     */
    private void filterCities(String searchText) {
        ArrayList<String> temp = new ArrayList<>();
        for (String city : cityNames) {
            if (city.toLowerCase().contains(searchText.toLowerCase())) {
                temp.add(city);
            }
        }
        adapter.setCities(temp);
    }

    @Override
    public void onCityClick(int position, String cityName) {
        selectedIndex = position;
        selectedCity = cityName;
    }

    public void showCityDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.app_city_dialog);
        cityList = dialog.findViewById(R.id.app_city_recyclerView);
        searchField = dialog.findViewById(R.id.app_city_search_editText);
        okButton = dialog.findViewById(R.id.ok_button_app_city_dialog);

        cityList.setHasFixedSize(true);
        cityList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CityListAdapter(activity, cityNames, this);
        cityList.setAdapter(adapter);

        //for search purpose
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                filterCities(searchText);
            }
        });

        final LiveData<List<TrackingRecord>> cityRecords = cityStore.getRecords();
        final Observer<List<TrackingRecord>> cityObserver = new Observer<List<TrackingRecord>>() {
            @Override
            public void onChanged(List<TrackingRecord> recordList) {
                // Null or empty updates are skipped, so the last shown list and cities stay in
                // place.
                if (recordList != null && recordList.size() > 0) {
                    cities = recordList;
                    cityNames.clear();
                    for (TrackingRecord city : cities)
                        cityNames.add(city.getDescription());
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // The activity must implement LifecycleOwner, or this cast throws ClassCastException.
        cityRecords.observe((LifecycleOwner) activity, cityObserver);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Removing the observer on dismiss stops later record changes from reaching this
                // dialog's adapter.
                cityRecords.removeObserver(cityObserver);
            }
        });


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex < 0) {
                    ToastUtils.makeError(activity, "Please Select City First!", Toast.LENGTH_LONG).show();
                } else {
                    int destId = 0;
                    // The record returned as last is hidden first, but only when it exists and has
                    // a positive id.
                    TrackingRecord lastSelected = cityStore.getLastRecord();
                    if (lastSelected != null && lastSelected.getId() > 0) {
                        lastSelected.setVisible(false);
                        cityStore.updateRecord(lastSelected);
                    }

                    // Every city record is written back: enabled if its description equals the
                    // clicked name, disabled otherwise. For example, with A (id 3) and B (id 7)
                    // and B clicked, A is disabled, B is enabled and destId is 7. If several
                    // records share the name, each is enabled and destId holds the id of the last
                    // one. With no match, destId stays 0.
                    for (TrackingRecord city : cities) {
                        if (city.getDescription().equals(selectedCity)) {
                            city.setEnabled(true);
                            destId = city.getId();
                        } else
                            city.setEnabled(false);

                        cityStore.updateRecord(city);
                    }

                    listener.onCitySelected(destId);
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    public interface CitySelectListener {
        void onCitySelected(int enteredCityId);
    }

}
