/*
 * Lets the user toggle two stored settings: the clock check that ScannerFragment applies before
 * each scan, and the barcode display value. The barcode switch, and turning the clock check on,
 * write to PrefsManager immediately. Turning the clock check off goes through PinVerifyDialog and
 * a server check via SealViewModel, and the preference changes only after a non-null response. A
 * failed, errored or cancelled check sets the switch back on.
 */
package app.scanner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.LoadingDialog;
import app.dialog.PinVerifyDialog;
import app.prefs.PrefsManager;
import app.viewmodel.SealViewModel;

import listener.ActivityHost;
import callback.ApiCallback;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import network.PincodeResponse;

import com.google.gson.JsonObject;

import app.util.ToastUtils;

public class SettingsFragment extends Fragment {

    private Switch timeCheckingSwitch, barcodeSwitch;
    private final String TAG = SettingsFragment.class.getSimpleName();
    private PrefsManager prefs;
    private ActivityHost activityCallback;
    private SealViewModel viewModel;
    private LoadingDialog progressDialog;
    private int userId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity is cast to MainActivity, so the fragment must be attached to it. The
        // callback is set here because onCreate already uses it for the toolbar title.
        activityCallback = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        activityCallback.setToolbarTitle(getString(R.string.action_settings));
        prefs = new PrefsManager(getActivity());
        viewModel = new ViewModelProvider(this).get(SealViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new LoadingDialog(getActivity());
        userId = prefs.getUserId();
        timeCheckingSwitch = view.findViewById(R.id.time_checking_switch);
        barcodeSwitch = view.findViewById(R.id.barcode_display_value_switch);

        // The switches get their stored values before the listeners are attached, so loading them
        // neither writes prefs nor opens the PIN dialog.
        timeCheckingSwitch.setChecked(prefs.isTimeChecking());
        barcodeSwitch.setChecked(prefs.isBarcodeDisplayValue());

        timeCheckingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    // Turning the check on needs no PIN and is saved at once.
                    prefs.setTimeChecking(true);
                } else {

                    // Turning time checking off requires a verified PIN
                    new PinVerifyDialog(getActivity(), new PinVerifyDialog.PinListener2() {
                        @Override
                        public void onPinEntered(String pincode) {

                            progressDialog.show();

                            // app_time is the device clock from Calendar in the default time zone,
                            // not TrueTime.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Calendar cal = Calendar.getInstance();
                            String currentTrueDate = sdf.format(cal.getTime());

                            JsonObject params = new JsonObject();

                            params.addProperty("rider_id", prefs.getUserId());
                            params.addProperty("rider_name", prefs.getUserName());
                            params.addProperty("pincode", pincode);
                            params.addProperty("app_time", currentTrueDate);
                            params.addProperty("call_origin", 201);

                            viewModel.verifyPincodeRequest(params, new ApiCallback() {

                                @Override
                                public void onSuccess(Object... arguments) {
                                    progressDialog.dismiss();
                                    try {
                                        PincodeResponse res = (PincodeResponse) arguments[0];
                                        // Any non-null response counts as a verified PIN; only
                                        // then is time checking switched off in prefs.
                                        if (res != null) {
                                            prefs.setTimeChecking(false);
                                        } else {
                                            // setChecked(true) re-enters this listener's checked
                                            // branch, which writes true back to prefs.
                                            timeCheckingSwitch.setChecked(true);
                                            ToastUtils.makeText(SettingsFragment.this.getActivity(), "Pin Verification Error Occured", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {

                                        e.printStackTrace();
                                        timeCheckingSwitch.setChecked(true);
                                        ToastUtils.makeText(SettingsFragment.this.getActivity(), "Pin Verification Error occurred." + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onError(Object... arguments) {
                                    progressDialog.dismiss();

                                    // arguments[0] is cast to String and shown as the toast text.
                                    String res = (String) arguments[0];
                                    timeCheckingSwitch.setChecked(true);
                                    ToastUtils.makeText(SettingsFragment.this.getActivity(), res, Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                        @Override
                        public void onPinCancelled() {
                            // Turning the switch off wrote nothing to prefs, so restoring from
                            // prefs turns the switch back on.
                            timeCheckingSwitch.setChecked(prefs.isTimeChecking());
                        }
                    });
                }
            }
        });

        barcodeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The barcode setting is saved on every change, with no confirmation.
                prefs.setBarcodeDisplayValue(isChecked);
            }
        });
    }
}
