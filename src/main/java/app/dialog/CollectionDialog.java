/*
 * Shows a non-cancelable confirmation popup whose OK button resets the activity's fragment
 * navigation to a fresh PickedItemFragment. The constructor builds and shows it at once. The popup
 * on screen is a separately created Dialog, not the instance made by super.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import app.scanner.PickedItemFragment;

/**
 * A dialog shown for a collection.
 * On OK, clears the back stack and navigates to the PickedItemFragment.
 */
public class CollectionDialog extends Dialog {

    FragmentActivity activity;

    /**
     * Constructor
     *
     * @param activity context
     */
    public CollectionDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        showCollectionDialog();
    }

    /**
     * Builds and shows the dialog
     */
    public void showCollectionDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.collection_dialog_layout);

        TextView message = (TextView) dialog.findViewById(R.id.message_collection_dialog_textview);
        ImageView checkImage = (ImageView) dialog.findViewById(R.id.check_mark_imageview);

        // Dismiss, clear back stack + navigate to PickedItemFragment
        Button okButton = (Button) dialog.findViewById(R.id.btn_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack
                // entry, so Back will not return to screens opened before this point.
                activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

                Fragment fragment = new PickedItemFragment();
                Bundle args = new Bundle();
                // isAssignBag is always false when the fragment is opened from this dialog.
                args.putBoolean("isAssignBag", false);
                fragment.setArguments(args);

                // replace swaps whatever is in R.id.container for the new fragment. The
                // transaction is not added to the back stack, so after the pop above it becomes
                // the root screen.
                transaction.replace(R.id.container, fragment);
                transaction.commit();
            }
        });

        dialog.show();
    }
}
