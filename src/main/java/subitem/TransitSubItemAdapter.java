/*
 * Binds each SubItem of the list the caller passes in to a row of list_item_transit_sub_item: the
 * title, then the address with any status after a dash, on a green or white background set by
 * isReceived. The list is kept by reference, so after changing it the caller must tell the adapter
 * through RecyclerView's notify methods.
 */
package subitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SubItem;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.List;

/**
 * Lists transit rows; a received row is shown green.
 */
public class TransitSubItemAdapter extends RecyclerView.Adapter<TransitSubItemAdapter.SubItemViewHolder> {
    private final List<SubItem> subItems;
    private final Context context;

    static class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView detailText;

        SubItemViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.transit_sub_item_id_textview);
            detailText = view.findViewById(R.id.transit_sub_item_detail_textview);
        }
    }

    public TransitSubItemAdapter(List<SubItem> subItems, Context context) {
        this.subItems = subItems;
        this.context = context;
    }

    @Override
    public SubItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new SubItemViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_transit_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubItemViewHolder holder, int position) {
        SubItem item = subItems.get(position);
        holder.titleText.setText(item.getTitle());
        // An empty status shows the address alone; address A with status S shows "A - S".
        holder.detailText.setText(item.getStatus().isEmpty() ? item.getAddress() : item.getAddress() + " - " + item.getStatus());
        // Both colours are set on every bind, so a recycled row never keeps the green of an
        // earlier received item.
        holder.itemView.setBackgroundColor(context.getResources().getColor(item.isReceived() ? R.color.md_green_300 : R.color.md_white_1000));
    }

    @Override
    public int getItemCount() {
        return subItems.size();
    }
}
