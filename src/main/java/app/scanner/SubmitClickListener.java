/*
 * Submits all scanned packages in one request when the finish button is tapped, reading the
 * fragment's current packages, session status and bypass flag. Each package becomes one JSON
 * object, and the array goes to saveSample with a SubmitCallback that holds this listener, so it
 * can reach the fragment and statusOptions.
 */
package app.scanner;

import android.view.View;
import android.widget.Toast;

import app.consignment.ConsignmentRecord;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.util.ToastUtils;

class SubmitClickListener implements View.OnClickListener {

    final ScannerFragment scanner;
    /**
     * Not read here; SubmitCallback uses it to reopen the status dialog.
     */
    final List statusOptions;

    SubmitClickListener(ScannerFragment scanner, List statusOptions) {
        this.scanner = scanner;
        this.statusOptions = statusOptions;
    }

    @Override
    public void onClick(View view) {

        // An empty list is refused with a toast, and no request is sent.
        if (scanner.packages.size() > 0) {

            scanner.progressDialog.show();

            JsonArray parameters = new JsonArray();

            for (ConsignmentRecord cr : scanner.packages) {

                JsonObject params = new JsonObject();

                params.addProperty("user_id", scanner.prefs.getUserId());
                params.addProperty("consignment_id", cr.getConsignmentId());
                // Every object carries the session's status id, not the package's own status.
                params.addProperty("order_status_id", scanner.orderStatusId);

                // actual_weight is sent only when the weight step was required, that is when the
                // bypass flag is off.
                if (!scanner.isCollected)
                    params.addProperty("actual_weight", cr.getActualWeight());

                params.addProperty("call_origin", 200);
                params.addProperty("merchant_id", cr.getMerchantId());

                parameters.add(params);
            }

            scanner.scanViewModel.saveSample(parameters, new SubmitCallback(this));


        } else {
            ToastUtils.makeText(scanner.getActivity(), "No package Scanned", Toast.LENGTH_LONG).show();
        }
    }
}
