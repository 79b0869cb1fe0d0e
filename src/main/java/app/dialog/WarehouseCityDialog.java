/*
 * Lets the user pick a destination warehouse from a searchable list and asks GroupViewModel to
 * move to it. Warehouse records arrive through LiveData keyed by sessionId; the observer fills
 * warehouses and the name list CityListAdapter shows, and adapter taps store the chosen name. On
 * OK the name is matched back to a record, its id and name are saved in the session, and moveItem
 * runs behind a LoadingDialog; only a successful call closes the dialog. The instance itself is
 * not shown: showDialog builds a separate Dialog and must be called first.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CityListAdapter;
import callback.ApiCallback;
import app.consignment.WarehouseEntity;
import app.prefs.PrefsManager;
import app.util.ToastUtils;
import app.viewmodel.GroupViewModel;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.ArrayList;
import java.util.List;

public class WarehouseCityDialog extends Dialog implements CityListAdapter.OnCityClickListener{
    private final Activity activity;
    /**
     * Refilled in place by the observer rather than replaced, since the adapter was built around
     * this list.
     */
    ArrayList<String> warehouseNames=new ArrayList<>();
    RecyclerView warehouseRecyclerView;
    EditText searchEditText;
    TextView headingTextView;
    TextView subHeadingTextView;
    CityListAdapter cityAdapter;
    /**
     * Records from the latest non-empty emission; null until one arrives.
     */
    private List<WarehouseEntity> warehouses;
    private Button okButton;
    private final String tag= WarehouseCityDialog.class.getSimpleName();
    private final GroupViewModel warehouseViewModel;
    /**
     * Group key passed to observeItemsByGroup to choose which warehouses load.
     */
    private final int sessionId;
    /**
     * -1 until a warehouse is tapped; OK refuses to continue while it is negative.
     */
    private int selectedIndex=-1;
    private int selectedWarehouseId;
    private String selectedWarehouse="";
    private final LoadingDialog loadingDialog;
    private final PrefsManager session;


    public WarehouseCityDialog(Activity activity,int sessionId, GroupViewModel warehouseViewModel) {
        super(activity);
        this.activity=activity;
        this.sessionId=sessionId;

        this.warehouseViewModel = warehouseViewModel;
        session=new PrefsManager(activity);
        // Created once per instance and reused for every move request.
        loadingDialog=new LoadingDialog(activity);
    }

    /**
     * Case-insensitive substring filter over every loaded name, where an empty query keeps all.
     * The adapter gets a fresh list, so warehouseNames stays complete for the next query.
     */
    private void filterWarehouses(String query) {
        ArrayList<String> filteredCities = new ArrayList<>();
        for (String city : warehouseNames) {
            if (city.toLowerCase().contains(query.toLowerCase())) {
                filteredCities.add(city);
            }
        }
        cityAdapter.setCities(filteredCities);
    }

    /**
     * Stores the tap only; OK later matches the name, not the index, against warehouses.
     */
    @Override
    public void onCityClick(int index, String warehouseTitle) {
        selectedIndex=index;
        selectedWarehouse=warehouseTitle;
    }

    public void showDialog() {
        final Dialog mDialog = new Dialog(activity);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.app_city_dialog);
        headingTextView=mDialog.findViewById(R.id.city_heading_dialog_textView);
        // Reuses the app_city_dialog layout and relabels both headings for warehouses.
        subHeadingTextView=mDialog.findViewById(R.id.app_city_heading_dialog_textview);
        headingTextView.setText("WRDC Warehouse");
        subHeadingTextView.setText("Select Destination Warehouse");
        warehouseRecyclerView=mDialog.findViewById(R.id.app_city_recyclerView);
        searchEditText=mDialog.findViewById(R.id.app_city_search_editText);
        okButton=mDialog.findViewById(R.id.ok_button_app_city_dialog);
        warehouseRecyclerView.setHasFixedSize(true);
        warehouseRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        cityAdapter = new CityListAdapter(activity, warehouseNames, this);
        warehouseRecyclerView.setAdapter(cityAdapter);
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
                // Filter the warehouse list when the EditText text changes
                filterWarehouses(s.toString());
            }
        });


        final LiveData<List<WarehouseEntity>> warehouseLiveData = warehouseViewModel.observeItemsByGroup(sessionId);
        final Observer<List<WarehouseEntity>> warehouseObserver = new Observer<List<WarehouseEntity>>() {
            @Override
            public void onChanged(List<WarehouseEntity> warehouseEnities) {
                // Null or empty emissions are ignored, so warehouses keeps its previous list.
                // Names replace the contents of warehouseNames.
                if (warehouseEnities != null && warehouseEnities.size()>0) {
                    warehouses=warehouseEnities;
                    warehouseNames.clear();
                    for(WarehouseEntity warehouse:warehouseEnities){
                        warehouseNames.add(warehouse.getName());
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        };
        warehouseLiveData.observe((LifecycleOwner) activity, warehouseObserver);
        // Detaches the observer on close, since it is bound to the activity's lifecycle and would
        // otherwise keep updating this dialog's lists.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                warehouseLiveData.removeObserver(warehouseObserver);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedIndex<0){
                    ToastUtils.makeError(activity,"Please Select Warehouse First!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Matches by exact name. Each matching record saves its id and name to the session
                // and starts its own moveItem request, so duplicate names send one request per
                // match and the last match wins in the session. With no match nothing is sent and
                // the dialog stays open.
                for(WarehouseEntity warehouse:warehouses){
                    if(warehouse.getName().equals(selectedWarehouse)){
                        selectedWarehouseId=warehouse.getId();
                        session.setDestWarehouseId(warehouse.getId());
                        session.setDestWarehouse(warehouse.getName());
                        loadingDialog.show();
                        // Sends the user id and type from the session with the chosen warehouse
                        // id; on error the dialog stays open so the user can retry or choose
                        // again.
                        warehouseViewModel.moveItem(session.getUserId(),warehouse.getId(), session.getUserType(), new ApiCallback() {
                            @Override
                            public void onError(Object... data) {
                                loadingDialog.dismiss();
                                // onError expects its first argument to be the message String; any
                                // other type fails this cast.
                                String message=(String) data[0];
                                ToastUtils.makeError(activity,message, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onSuccess(Object... data) {
                                loadingDialog.dismiss();
                                mDialog.dismiss();
                            }
                        });
                    }
                }

            }
        });

        mDialog.show();
    }
}
