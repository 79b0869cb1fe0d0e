/*
 * Asks the rider to confirm assigning the picked orders to a bag. On Yes, it swaps the activity's
 * fragment for a PickedItemFragment that carries the bag ID and the order list. The constructor
 * stores its inputs and at once builds and shows a separate Dialog, so the window the user sees is
 * that inner dialog and not this object. No only closes it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.ArrayList;
import java.util.List;

import app.consignment.ParcelableConsignment;
import app.prefs.PrefsManager;
import app.scanner.PickedItemFragment;

public class AssignOrdersToBagDialog extends Dialog {
    Activity activity;
    String bagId;
    PrefsManager session;
    List<ParcelableConsignment> pickedOrders;

	public AssignOrdersToBagDialog(Activity activity, String riderBagId,  List<ParcelableConsignment> pickedOrders) {
        super(activity);
        this.activity = activity;
        this.bagId = riderBagId;
        session = new PrefsManager(activity);
        this.pickedOrders = pickedOrders;
        // Showing happens from the constructor, so creating the object is enough to put the prompt
        // on screen.
        showAssignBagDialog();
    }

    public void showAssignBagDialog() {

        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.assign_bag_dialog_layout);

        TextView messageTextView = dialog.findViewById(R.id.message_assign_bag_dialog_textview);
        messageTextView.setText("Are you Sure you want to Assign Orders to this Bag ?");

        Button yesButton = dialog.findViewById(R.id.yes_assign_bag_button_dialog);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // The cast requires the activity to be an AppCompatActivity. Any other Activity
                // throws ClassCastException here, after the prompt has already been dismissed.
                FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
                Fragment fragment = new PickedItemFragment();

                Bundle bundle = new Bundle();
                bundle.putBoolean("isAssignBag",true);
                bundle.putString("riderBagID",bagId);
                // The cast requires pickedOrders to be an ArrayList at runtime. Any other List
                // implementation throws ClassCastException.
                bundle.putParcelableArrayList("pickedOrderList", (ArrayList<? extends Parcelable>) pickedOrders);
                fragment.setArguments(bundle);
                // This replaces whatever fragment sits in R.id.container, so the current activity
                // layout must contain that view.
                transaction.replace(R.id.container, fragment);
                transaction.commit();


            }
        });

        Button noButton = dialog.findViewById(R.id.no_assign_bag_button_dialog);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }
}
