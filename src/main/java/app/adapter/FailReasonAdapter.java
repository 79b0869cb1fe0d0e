/*
 * Lists failure reasons as tappable rows and highlights the one last chosen. Each bind attaches a
 * click handler that records the tapped position, rebinds every row and then tells the listener
 * which index was picked. The bind step gives the selected row the primary color with white text,
 * and every other row a white background with black text. Each time a row view is created, the
 * context used for colors is replaced by the parent's context.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.List;

public class FailReasonAdapter extends RecyclerView.Adapter<FailReasonAdapter.FailReasonViewHolder> {
    /**
     * Selected row index; it is -1 before any tap, so no row starts highlighted.
     */
    private int selectedPosition = -1;
    List<String> acceptItem;
    Context additem;
    OnReasonSelectedListener listener;

    class FailReasonViewHolder extends RecyclerView.ViewHolder {
        private final SparseBooleanArray selectedItems = new SparseBooleanArray();
        private final TextView reasonText;
        private final LinearLayout reasonLayout;

        public FailReasonViewHolder(View itemView) {
            super(itemView);
            this.reasonText = (TextView) itemView.findViewById(R.id.picked_fail_reason_textview);
            this.reasonLayout = (LinearLayout) itemView.findViewById(R.id.picked_fail_reason_linearlayout);
        }
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(int position);
    }

    public FailReasonAdapter(Context context, List<String> reasons, OnReasonSelectedListener listener) {
        this.acceptItem = reasons;
        this.additem = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.acceptItem.size();
    }

    @Override
    public void onBindViewHolder(FailReasonViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        String reason = this.acceptItem.get(position);
        holder.reasonText.setText(reason);
        holder.reasonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A full data-set refresh is used so the previously selected row, wherever it is,
                // is rebound and loses its highlight.
                FailReasonAdapter.this.selectedPosition = position;
                FailReasonAdapter.this.notifyDataSetChanged();
                FailReasonAdapter.this.listener.onReasonSelected(position);
            }
        });
        // The early return skips the default colors below; both branches set background and text
        // color, so a recycled row never keeps the other state.
        if (this.selectedPosition == position) {
            holder.reasonLayout.setBackgroundColor(this.additem.getResources().getColor(R.color.colorPrimary));
            holder.reasonText.setTextColor(this.additem.getResources().getColor(R.color.md_white_1000));
            return;
        }
        holder.reasonLayout.setBackgroundColor(this.additem.getResources().getColor(R.color.md_white_1000));
        holder.reasonText.setTextColor(this.additem.getResources().getColor(R.color.md_black_1000));
    }

    @Override
    public FailReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.additem = parent.getContext();
        return new FailReasonViewHolder(LayoutInflater.from(this.additem).inflate(R.layout.list_item_reason, parent, false));
    }
}
