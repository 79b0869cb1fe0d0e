package app.scanner;

import android.view.View;
import android.widget.Toast;

import app.consignment.ConsignmentRecord;

import java.util.List;

import request.OrderDetailRequestList;
import request.RequestParams;

import util.ToastUtils;

/**
 * Sends every listed package, all with the fragment's current status, in one request.
 */
class SubmitClickListener implements View.OnClickListener {

    final ScannerFragment scanner;
    final List statusOptions;

    SubmitClickListener(ScannerFragment scanner, List statusOptions) {
        this.scanner = scanner;
        this.statusOptions = statusOptions;
    }

    @Override
    public void onClick(View view) {

        // With nothing scanned, only a toast is shown and no request is made.
        if (scanner.packages.size() > 0) {

            scanner.progressDialog.show();

            OrderDetailRequestList parameters = new OrderDetailRequestList();

            for (ConsignmentRecord cr : scanner.packages) {

                RequestParams params = new RequestParams();

                // user_id comes from prefs for every row, while merchant_id comes from each
                // record.
                params.put("user_id", scanner.prefs.getUserId());
                params.putString("consignment_id", cr.getConsignmentId());
                params.put("order_status_id", scanner.orderStatusId);

                // Weight is sent only when weight entry was not bypassed, the same case in which
                // WeightInputDialog appears on scan.
                if (!scanner.isCollected)
                    params.put("actual_weight", cr.getActualWeight());

                params.put("call_origin", 200);
                params.put("merchant_id", cr.getMerchantId());

                parameters.add(params);
            }

            scanner.scanViewModel.saveSample(parameters, new SubmitCallback(this));


        } else {
            ToastUtils.makeText(scanner.Q(), "No package Scanned", Toast.LENGTH_LONG).show();
        }
    }
}
