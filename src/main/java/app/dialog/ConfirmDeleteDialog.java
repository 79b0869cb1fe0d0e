package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.List;

import app.consignment.Consignment;
import app.seal.inbound.InboundSeal;

/**
 * A dialog to confirm whether to stop receiving transit items and discard scanned items
 */
public class ConfirmDeleteDialog extends Dialog {

    Activity activity;
    private ConfirmListener listener;
    private List<Consignment> orders;
    private List<InboundSeal> bags;
    private boolean stopFlow;

    /**
     * Constructor
     *
     * @param activity context
     * @param stopFlow whether we should stop the flow
     * @param orders list of consignment items
     * @param bags list of inbound seals
     * @param listener callback for user's confirmation or cancellation
     */
    public ConfirmDeleteDialog(Activity activity, boolean stopFlow,
                               List<Consignment> orders,
                               List<InboundSeal> bags,
                               ConfirmListener listener) {
        super(activity);
        this.activity = activity;
        // The lists are kept as given and handed back by reference to onConfirm. This dialog never
        // reads or edits them.
        this.orders = orders;
        this.bags = bags;
        this.stopFlow = stopFlow;
        this.listener = listener;
        showConfirmDialog();
    }

    /**
     * Builds the dialog UI
     */
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        // Neither a back press nor an outside touch closes it. Every close therefore goes through
        // Yes or No, and the listener always hears which one.
        dialog.setCanceledOnTouchOutside(false);
        // This reuses the assign-bag layout. Its message text is replaced below, and its yes/no
        // buttons carry the confirm and cancel actions.
        dialog.setContentView(R.layout.assign_bag_dialog_layout);

        TextView message = dialog.findViewById(R.id.message_assign_bag_dialog_textview);
        message.setText("Are you Sure you want to delete all orders and stop receive transit flow?");

        // "Yes" button => confirm
        Button droitBtn = dialog.findViewById(R.id.yes_assign_bag_button_dialog);
        droitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both branches the listener runs before the dialog is dismissed.
                listener.onConfirm(stopFlow, orders, bags);
                dialog.dismiss();
            }
        });

        // "No" button => cancel
        Button gaucheBtn = dialog.findViewById(R.id.no_assign_bag_button_dialog);
        gaucheBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Listener to handle yes/no result
     */
    public interface ConfirmListener {
        void onCancel();
        void onConfirm(boolean stopFlow, List<Consignment> orders, List<InboundSeal> bags);
    }
}
