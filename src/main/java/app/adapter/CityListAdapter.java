/*
 * Shows a list of city names as cards in a RecyclerView and keeps at most one of them highlighted.
 * Each bind first paints the card white with black text and only then repaints the selected
 * position in the primary color, so a recycled card never keeps an old highlight. A tap stores the
 * tapped index as the selection and asks RecyclerView to rebind the old and new rows. It then
 * reports the position and name to the listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> {
    private Activity activity;
    private List<String> cities;
    private OnCityClickListener listener;
    /**
     * Index of the highlighted row; -1 means none, a value no bound position ever equals.
     */
    private int selectedPosition;

    class CityViewHolder extends RecyclerView.ViewHolder {
        TextView cityNameText;
        CardView cardView;

        CityViewHolder(View view) {
            super(view);
            this.cityNameText = (TextView) view.findViewById(R.id.list_item_city_textView);
            this.cardView = (CardView) view.findViewById(R.id.list_item_city_cardview);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(int position, String city);
    }

    public CityListAdapter(Activity activity, List<String> cities, OnCityClickListener listener) {
        this.activity = activity;
        this.cities = cities;
        this.listener = listener;
        this.selectedPosition = -1;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, final int position) {
        holder.cityNameText.setText(this.cities.get(position));
        holder.itemView.setTag(this.cities.get(position));
        holder.cardView.setCardBackgroundColor(this.activity.getResources().getColor(R.color.md_white_1000));
        holder.cityNameText.setTextColor(this.activity.getResources().getColor(R.color.md_black_1000));
        if (this.selectedPosition == position) {
            holder.cardView.setCardBackgroundColor(this.activity.getResources().getColor(R.color.colorPrimary));
            holder.cityNameText.setTextColor(this.activity.getResources().getColor(R.color.md_white_1000));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old index is saved before it is overwritten so both the previously
                // highlighted row and the tapped row get rebound, and only those two cards change
                // color.
                int oldPosition = CityListAdapter.this.selectedPosition;
                CityListAdapter.this.selectedPosition = position;
                CityListAdapter.this.notifyItemChanged(oldPosition);
                CityListAdapter.this.notifyItemChanged(position);
                CityListAdapter.this.listener.onCityClick(position, CityListAdapter.this.cities.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    /**
     * Replaces the backing list and rebinds every row; the selection index is kept, so the same
     * position stays highlighted in the new list.
     */
    public void setCities(ArrayList<String> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }
}
