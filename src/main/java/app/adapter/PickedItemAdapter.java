/*
 * Shows picked consignments as cards with a selection checkbox, an address, a sync progress bar
 * and a send button. Two flags fixed at construction choose the row mode. Without sync state the
 * progress bar is hidden; with it, a pick list shows the send button and any other list shows the
 * progress bar instead. Scanned items get a green card. Ticking a box stores the selection in the
 * ParcelableConsignment and reports that item, while the send button hands the adapter's whole
 * list to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.consignment.ParcelableConsignment;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.List;

public class PickedItemAdapter extends RecyclerView.Adapter<PickedItemAdapter.PickedViewHolder> {
    List<ParcelableConsignment> items;
    Context context;
    /**
     * When false, rows hide the progress bar and leave the send button's visibility as inflated or
     * as last set on a recycled row.
     */
    private boolean showSyncState;
    /**
     * Read only when showSyncState is true: true shows the send button, false shows the progress
     * bar.
     */
    private boolean isPickList;
    PickedItemListener listener;

    class PickedViewHolder extends RecyclerView.ViewHolder {
        protected CheckBox checkBox;
        private TextView consignmentNoText;
        private TextView addressText;
        private CardView cardView;
        private ProgressBar syncProgressBar;
        private ImageButton sendButton;
        private RelativeLayout cardLayout;

        public PickedViewHolder(View itemView) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.packet_picked_checkbox);
            this.consignmentNoText = (TextView) itemView.findViewById(R.id.list_scanned_consignment_no_textview);
            this.addressText = (TextView) itemView.findViewById(R.id.list_scanned_address);
            this.cardView = (CardView) itemView.findViewById(R.id.list_scanned_card_view);
            this.syncProgressBar = (ProgressBar) itemView.findViewById(R.id.picked_item_sync_progressBar);
            this.sendButton = (ImageButton) itemView.findViewById(R.id.picked_item_send_button);
            this.cardLayout = (RelativeLayout) itemView.findViewById(R.id.scanned_card_linear_layout);
        }
    }

    public interface PickedItemListener {
        void onItemChecked(ParcelableConsignment parcelableConsignment);

        void onSendClicked(List<ParcelableConsignment> list);
    }

    public PickedItemAdapter(Context context, List<ParcelableConsignment> items, boolean showSyncState, boolean isPickList, PickedItemListener listener) {
        this.items = items;
        this.context = context;
        this.showSyncState = showSyncState;
        this.isPickList = isPickList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(PickedViewHolder holder, int position) {
        final ParcelableConsignment item = this.items.get(position);
        holder.checkBox.setChecked(item.isSelected());
        holder.consignmentNoText.setText(item.getConsignmentId());
        holder.addressText.setText(item.getDeliveryAddress());
        // Both branches set the card color, so a recycled card always shows the current scanned
        // state.
        if (item.isScanned()) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.md_green_300));
        } else {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.md_white_1000));
        }
        if (!this.showSyncState) {
            holder.syncProgressBar.setVisibility(View.INVISIBLE);
        } else if (this.isPickList) {
            holder.syncProgressBar.setVisibility(View.INVISIBLE);
            holder.sendButton.setVisibility(View.VISIBLE);
        } else {
            holder.syncProgressBar.setVisibility(View.VISIBLE);
            holder.sendButton.setVisibility(View.INVISIBLE);
        }
        // Both controls carry the bound position as a tag; the handlers below act only when a
        // listener exists and the tag is not -1.
        holder.checkBox.setTag(Integer.valueOf(position));
        holder.sendButton.setTag(Integer.valueOf(position));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos = (Integer) holder.checkBox.getTag();
                boolean isChecked = holder.checkBox.isChecked();
                // The selection is written into the item first, so the list later passed to
                // onSendClicked already holds it.
                item.setSelected(isChecked);
                if (PickedItemAdapter.this.listener != null && pos.intValue() != -1) {
                    PickedItemAdapter.this.listener.onItemChecked(item);
                }
            }
        });
        holder.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos = (Integer) holder.sendButton.getTag();
                if (PickedItemAdapter.this.listener != null && pos.intValue() != -1) {
                    // The whole backing list is passed, not this row's item, whichever row's
                    // button was tapped.
                    PickedItemAdapter.this.listener.onSendClicked(PickedItemAdapter.this.items);
                }
            }
        });
    }

    @Override
    public PickedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the stored one and is used for card colors in later binds.
        this.context = parent.getContext();
        return new PickedViewHolder(LayoutInflater.from(this.context).inflate(R.layout.picked_item_cardview, parent, false));
    }
}
