/*
 * Shows consignments as cards with a checkbox, consignment id, status and delivery address.
 * Binding reads each Consignment and colors the status text from the consignment's CSS class
 * value. It picks a red card shape when the status mentions a rejection, failure or exception.
 * Ticking a box writes the flag back into that Consignment and then hands it to the listener, so
 * the list itself carries the checked state across rebinds.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.consignment.Consignment;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.List;

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.InventoryViewHolder> {
    Context context;
    List<Consignment> items;
    OnItemCheckedListener listener;

    class InventoryViewHolder extends RecyclerView.ViewHolder {
        protected CheckBox checkBox;
        private TextView consignmentNoText;
        private TextView statusText;
        private TextView addressText;
        private CardView cardView;
        private LinearLayout cardLayout;

        public InventoryViewHolder(View view) {
            super(view);
            this.checkBox = (CheckBox) view.findViewById(R.id.packet_scan_checkbox);
            this.consignmentNoText = (TextView) view.findViewById(R.id.list_scanned_consignment_no_textview);
            this.statusText = (TextView) view.findViewById(R.id.list_scanned_order_status_textview);
            this.addressText = (TextView) view.findViewById(R.id.list_scanned_address);
            this.cardView = (CardView) view.findViewById(R.id.list_scanned_card_view);
            this.cardLayout = (LinearLayout) view.findViewById(R.id.scanned_card_linear_layout);
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(Consignment consignment);
    }

    public InventoryAdapter(Context context, List<Consignment> items, OnItemCheckedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(InventoryViewHolder holder, int position) {
        final Consignment item = this.items.get(position);
        // The checkbox shows the stored flag; setChecked does not fire the click listener, so
        // restoring state on a recycled row reports nothing.
        holder.checkBox.setChecked(item.isFlagged());
        holder.consignmentNoText.setText(item.getConsignmentId());
        holder.statusText.setText(item.getOrderStatus());
        // The CSS class holds an "rgb(r, g, b)" value, converted here to a hex color
        String[] cssStringSplits = item.getCssClass().replaceAll("[rgb( )]", "").split(",");
        // For "rgb(12, 200, 5)", removing the letters r, g, b, the parentheses and the spaces
        // leaves "12,200,5", which formats to "#0cc805"; a value without three integer parts
        // throws from parseInt or from the array index.
        String hexColor = String.format("#%02x%02x%02x", new Object[]{Integer.valueOf(Integer.parseInt(cssStringSplits[0])), Integer.valueOf(Integer.parseInt(cssStringSplits[1])), Integer.valueOf(Integer.parseInt(cssStringSplits[2]))});
        holder.statusText.setTextColor(Color.parseColor(hexColor));
        // The substring checks are case-sensitive, so only statuses containing these exact words
        // get the red shape; every other status resets to the normal shape, which a recycled card
        // needs.
        if (item.getOrderStatus().contains("Rejected") || item.getOrderStatus().contains("Failed") || item.getOrderStatus().contains("Exception")) {
            holder.cardLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.card_shape_red));
        } else {
            holder.cardLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.card_shape));
        }
        holder.addressText.setText(item.getDeliveryAddress());
        // The row's position is kept on the checkbox; the listener is called only when one is set
        // and this tag is not -1.
        holder.checkBox.setTag(Integer.valueOf(position));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos = (Integer) holder.checkBox.getTag();
                boolean isChecked = holder.checkBox.isChecked();
                // The flag is written to the Consignment before the listener runs, so the listener
                // already sees the new state.
                item.setFlagged(isChecked);
                if (InventoryAdapter.this.listener != null && pos.intValue() != -1) {
                    InventoryAdapter.this.listener.onItemChecked(item);
                }
            }
        });
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row view replaces the stored context with the parent's, and later binds use it
        // for drawables.
        this.context = parent.getContext();
        return new InventoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.lit_item_inventory, parent, false));
    }
}
