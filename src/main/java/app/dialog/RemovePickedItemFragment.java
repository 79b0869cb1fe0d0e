/*
 * Lets the rider pick a removal reason for a picked item from a string-array resource, or type
 * one, and confirm it by swiping. The adapter reports a tapped row to onReasonSelected, which
 * records selectedIndex and selectedReason and shows the text field only for index 4. The swipe
 * handler reads those two fields, with the typed text taking the place of the entry for index 4,
 * and passes them to listener before dismissing.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.agik.AGIKSwipeButton.View.Swipe_Button_View;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.FailReasonAdapter;
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener;
import app.util.ToastUtils;

/**
 * Dialog for choosing why a picked item is removed; the choice goes to the listener, which comes
 * from the object returned by getTargetFragment().
 */
public class RemovePickedItemFragment extends DialogFragment implements FailReasonAdapter.OnReasonSelectedListener {

    private RecyclerView reasonList;
    private EditText otherReasonEdit;
    List<String> reasons = new ArrayList<>();
    private FailReasonAdapter reasonAdapter;
    private Swipe_Button_View swipeButton;

    public RemoveItemListener listener;
    private String selectedReason = "";
    /**
     * Starts at 0 while selectedReason starts empty, so a swipe before any tap is refused with a
     * toast.
     */
    private int selectedIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The target fragment must implement RemoveItemListener. If it doesn't, the
            // ClassCastException is caught here and listener is not assigned.
            this.listener = (RemoveItemListener) getTargetFragment();
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.picked_item_remove_dialog, container, false);
        // The feature request has to come before the dialog's content is set, which DialogFragment
        // does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        reasonList = view.findViewById(R.id.remove_reason_recycler);
        otherReasonEdit = view.findViewById(R.id.other_reason_edittext);
        // Arrays.asList gives a fixed-size list backed by the array. Both the adapter and
        // onReasonSelected index into this list.
        reasons = Arrays.asList(getResources().getStringArray(R.array.picked_cancel_reasons));
        reasonAdapter = new FailReasonAdapter(getActivity(), reasons, this);
        reasonList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        reasonList.addItemDecoration(dividerItemDecoration);
        reasonList.setAdapter(reasonAdapter);

        swipeButton = view.findViewById(R.id.swipe_button_to_conform_remove);
        swipeButton.setOnSwipeCompleteListener_forward_reverse(new OnSwipeCompleteListener() {
            @Override
            public void onSwipe_Forward(Swipe_Button_View swipeButtonView) {
                // For index 4 the typed text replaces the list entry, so an empty field blocks the
                // swipe even though a row was chosen.
                if (selectedIndex == 4) {
                    selectedReason = otherReasonEdit.getText().toString();
                }
                if (selectedReason.equals("")) {

                    ToastUtils.make(getActivity(), "Please write/select reason first").show();

                    return;
                }

                // The position passed is the list index. For example, choosing index 4 and typing
                // text sends 4 with that text as the reason.
                listener.onRemoveConfirmed(selectedIndex, selectedReason);
                getDialog().dismiss();
            }

            @Override
            public void onSwipe_Reverse(Swipe_Button_View swipeButtonView) {

            }
        });


        return view;
    }

    @Override
    public void onReasonSelected(int index) {
        selectedIndex = index;
        selectedReason = reasons.get(index);
        // Moving away from index 4 hides the field but keeps its text, which is read again only if
        // index 4 is chosen once more.
        otherReasonEdit.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
    }

    public interface RemoveItemListener {
        void onRemoveConfirmed(int position, String reason);
    }
}
