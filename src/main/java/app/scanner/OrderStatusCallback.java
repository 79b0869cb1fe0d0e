/*
 * Handles the server reply to a status change started from ScanFragment, and reaches that
 * fragment's dialog, view models and scanning state through static ScanFragment accessors. On
 * success it may apply the new status to the local consignment, then shows an alert or dialog
 * chosen by the status id in the reply, followed by a toast. On both success and error it resumes
 * scanning and dismisses the progress dialog, so the scanner is released even when handling the
 * reply throws.
 */
package app.scanner;

import android.app.Dialog;
import android.widget.Toast;

import callback.ApiCallback;
import app.consignment.Consignment;
import app.consignment.TrackingRecord;
import app.dialog.CustomAlertDialog;
import app.dialog.TransitStatusDialog;
import network.StatusUpdateResult;
import org.joda.time.DateTime;
import app.util.ToastUtils;
import app.viewmodel.RecordViewModel;

import kotlin.text.StringsKt;

public final class OrderStatusCallback implements ApiCallback {
    /**
     * A value of -1 leaves the local order untouched and only acts on the server reply.
     */
    final int statusId;
    final Consignment order;
    final String orderStatus;
    final String reason;
    final ScanFragment fragment;

    OrderStatusCallback(int statusId, Consignment order, String orderStatus, String reason, ScanFragment fragment) {
        this.statusId = statusId;
        this.order = order;
        this.orderStatus = orderStatus;
        this.reason = reason;
        this.fragment = fragment;
    }

    @Override
    public void onError(Object... objects) {
        // The error callback expects a String message as its first argument.
        String msg = (String)objects[0];
        ToastUtils.error(fragment.requireActivity(), msg, Toast.LENGTH_LONG).show();
        Dialog progressDialog = ScanFragment.getProgressDialog(this.fragment);
        progressDialog.dismiss();
        ScanFragment.resumeScanning(fragment);
    }

    @Override
    public void onSuccess(Object... objects) {
        try {
            // The requested status name, id and reason are copied to the order,
            // setDestinationLocation is given the current time, and ScanFragment.refreshOrder
            // receives the updated order.
            if(statusId != -1) {
                this.order.setOrderStatus(this.orderStatus);
                this.order.setOrderStatusId(this.statusId);
                this.order.setDestinationLocation(DateTime.now());
                this.order.setReason(this.reason);
                ScanFragment.refreshOrder(this.fragment, this.order);
            }
            // The alert is chosen by the status id returned by the server, not by this.statusId;
            // for example, a reply of 9 shows the Awaiting Return alert, and ids without a branch
            // get only the toast.
            StatusUpdateResult statusResponse = (StatusUpdateResult) objects[0];
            if (statusResponse.getStatusId() == 7) {
                new CustomAlertDialog(this.fragment.getActivity(), "Order Status Change!!", "Package status updated to Awaiting Dispatch.", true, false, this.fragment);
            } else if (statusResponse.getStatusId() == 9) {
                new CustomAlertDialog(this.fragment.getActivity(), "Order Status Change!!", "Package status updated to Awaiting Return.", true, false, this.fragment);
            } else if (statusResponse.getStatusId() == 13) {
                new CustomAlertDialog(this.fragment.getActivity(), "Order Status Change!!", "Package status updated to DC Exception.", true, false, this.fragment);
            } else if (statusResponse.getStatusId() == 21) {
                // For reply 21 the dialog shows the description of the record found for the
                // order's city id; reply 22 below uses the origin city id instead.
                RecordViewModel cityViewModel = ScanFragment.getCityViewModel(this.fragment);
                Number numberCityId = this.order.getCityId();
                TrackingRecord trackingRecord = cityViewModel.getRecord(numberCityId.intValue());
                new TransitStatusDialog(this.fragment.getActivity(), "Destination City: " + trackingRecord.getDescription());
            } else if (statusResponse.getStatusId() == 22) {
                RecordViewModel cityViewModel = ScanFragment.getCityViewModel(this.fragment);
                Number numberCityId = this.order.getOriginCityId();
                TrackingRecord trackingRecord = cityViewModel.getRecord(numberCityId.intValue());
                new TransitStatusDialog(this.fragment.getActivity(), "Origin City: " + trackingRecord.getDescription());
            }

            // The toast follows any dialog; if an earlier step throws, it is skipped and the error
            // report is sent instead.
            ToastUtils.success(this.fragment.requireActivity(), "Status Updated", Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
            ex.printStackTrace();
            // The report uses the first stack frame only and is handed to sendErrorReport.
            String message = StringsKt.trimIndent("\n" +
                    "                        Message:  " + ex.getMessage() +
                    "<br>\n" +
                    "                        Cause:  " + ex.getCause() +
                    "<br>\n" +
                    "                        Stack Trace:  " + ex.getStackTrace()[0] +
                    "<br>\n" +
                    "                        Stack Trace Line Number:  " + ex.getStackTrace()[0].getFileName() + "~" + ex.getStackTrace()[0].getClassName() + "~" + ex.getStackTrace()[0].getMethodName() + "~" + ex.getStackTrace()[0].getLineNumber() +
                    "\n" +
                    "                        ");
            ScanFragment.getOrderViewModel(this.fragment).sendErrorReport("FullScreenScanFragment Line 953 Exception", message);
        }
        // Runs after both the normal path and the catch block.
        ScanFragment.resumeScanning(fragment);
        Dialog progressDialog = ScanFragment.getProgressDialog(this.fragment);
        progressDialog.dismiss();
    }
}
