/*
 * Handles the result of the batch submit started by SubmitClickListener, reaching the
 * ScannerFragment through it. Success closes the session: the view model session is finished, the
 * stored status and bypass flag are reset so a recreated view asks for a status again, offline
 * mode is turned off and the status dialog reopens. An error only shows the returned message.
 */
package app.scanner;

import android.view.View;
import android.widget.Toast;

import app.dialog.StatusSelectDialog;

import callback.ApiCallback;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.WRDCApplication;

import app.util.ToastUtils;

class SubmitCallback implements ApiCallback {

    final SubmitClickListener clickListener;

    SubmitCallback(SubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object... arguments) {

        clickListener.scanner.progressDialog.dismiss();
        clickListener.scanner.scanViewModel.finishSession();
        clickListener.scanner.prefs.setScannerStatus(0);
        clickListener.scanner.prefs.setScannerWeightBypass(false);
        clickListener.scanner.scannerLayout.setVisibility(View.GONE);
        clickListener.scanner.selectStatusButton.setVisibility(View.VISIBLE);

        WRDCApplication.getInstance().setOfflineMode(false);

        new StatusSelectDialog(clickListener.scanner.getActivity(), clickListener.statusOptions, clickListener.scanner);
    }

    @Override
    public void onError(Object... arguments) {

        clickListener.scanner.progressDialog.dismiss();

        // arguments[0] is cast to String for the toast.
        String message = (String) arguments[0];

        ToastUtils.makeText(clickListener.scanner.getActivity(), message, Toast.LENGTH_LONG).show();

    }
}
