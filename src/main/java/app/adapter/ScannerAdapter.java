/*
 * Lists scanned consignment records with merchant name, consignment id, status, merchant address
 * and, optionally, actual weight. Each row's checkbox shows the record's confirmed state. A tap
 * reports the new checked state and the consignment id to the listener but does not write it into
 * the record. What the box shows after the next bind therefore depends on the caller's data.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consignment.ConsignmentRecord;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.List;

public class ScannerAdapter extends RecyclerView.Adapter<ScannerAdapter.ScannerViewHolder> {
    List<ConsignmentRecord> items;
    /**
     * When true, binding never touches the weight layout, so its visibility is whatever the
     * inflated layout or an earlier bind left.
     */
    boolean hideWeight;
    Context context;
    OnScannerCheckedListener listener;

    class ScannerViewHolder extends RecyclerView.ViewHolder {
        protected TextView merchantNameText;
        protected CheckBox checkBox;
        private TextView consignmentNoText;
        private TextView statusText;
        private TextView addressText;
        private LinearLayout weightLayout;
        private TextView weightText;

        public ScannerViewHolder(View view) {
            super(view);
            this.merchantNameText = (TextView) view.findViewById(R.id.list_item_merchant_name_textView);
            this.checkBox = (CheckBox) view.findViewById(R.id.packet_scanner_checkbox);
            this.consignmentNoText = (TextView) view.findViewById(R.id.list_scanner_consignment_no_textView);
            this.statusText = (TextView) view.findViewById(R.id.list_scanner_order_status_textView);
            this.addressText = (TextView) view.findViewById(R.id.list_scanner_address_textView);
            this.weightLayout = (LinearLayout) view.findViewById(R.id.scanner_weight_layout);
            this.weightText = (TextView) view.findViewById(R.id.list_scanner_weight_textView);
        }
    }

    public interface OnScannerCheckedListener {
        void onCheckedChanged(boolean checked, String consignmentId);
    }

    public ScannerAdapter(Context context, boolean hideWeight, List<ConsignmentRecord> items, OnScannerCheckedListener listener) {
        this.items = items;
        this.hideWeight = hideWeight;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ScannerViewHolder holder, int position) {
        final ConsignmentRecord item = this.items.get(position);
        // Concatenating with the empty string turns each value, numbers included, into text; a
        // null value shows as the word null.
        holder.merchantNameText.setText("" + item.getMerchant());
        holder.checkBox.setChecked(item.isConfirmed());
        holder.consignmentNoText.setText("" + item.getConsignmentId());
        holder.statusText.setText("" + item.getOrderStatus());
        holder.addressText.setText("" + item.getMerchantAddress());
        // Only when weights are wanted is the layout made visible and filled with the record's
        // actual weight.
        if (!this.hideWeight) {
            holder.weightLayout.setVisibility(View.VISIBLE);
            holder.weightText.setText("" + item.getActualWeight());
        }
        // The position tag lets the handler skip the callback when it is -1; the callback also
        // needs a listener to be set.
        holder.checkBox.setTag(Integer.valueOf(position));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer pos = (Integer) holder.checkBox.getTag();
                // The state is read after the click has toggled the box, so the new state is
                // reported.
                boolean isConfirmed = holder.checkBox.isChecked();
                if (ScannerAdapter.this.listener != null && pos.intValue() != -1) {
                    ScannerAdapter.this.listener.onCheckedChanged(isConfirmed, item.getConsignmentId());
                }
            }
        });
    }

    @Override
    public ScannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context is replaced by the parent's each time a row view is created.
        this.context = parent.getContext();
        return new ScannerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_scanner, parent, false));
    }
}
