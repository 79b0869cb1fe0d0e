/*
 * Shows one RecyclerView row per ItemGroup, each row holding a title line and its own nested list
 * of that group's SubItems. Binding a row counts the group's received SubItems for the title and
 * gives the group's list to a new TransitSubItemAdapter. getItemCount and onBindViewHolder both
 * read the list passed to the constructor, so they always agree on its size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.seal.inbound.InboundSeal;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

import java.util.ArrayList;
import java.util.List;

import subitem.TransitSubItemAdapter;

/**
 * The transit receiving list: one block per destination city, titled with the city, the kind of
 * rows and their received count, with the rows below it.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.GroupViewHolder> {
    private final List<ItemGroup> groups;
    private final Context context;

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView subItemList;

        GroupViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.transit_group_title_textview);
            subItemList = view.findViewById(R.id.transit_group_recyclerview);
        }
    }

    /**
     * Keeps the caller's group list itself, not a copy, so later changes to it are seen by the
     * next count and bind.
     */
    public ItemAdapter(List<ItemGroup> groups, Context context, ArrayList<InboundSeal> seals) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_transit_group, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        ItemGroup group = groups.get(position);
        // Received rows are counted again on every bind rather than stored, so the title always
        // matches the SubItems as they are now.
        int received = 0;
        for (SubItem item : group.getSubItems()) {
            if (item.isReceived()) {
                received++;
            }
        }
        // Example: three SubItems with two received, city "North" and type "Seal" give the title
        // "North (Seal: 2/3)"; a group with no SubItems shows 0/0.
        holder.titleText.setText(group.getCity() + " (" + group.getType() + ": " + received + "/" + group.getSubItems().size() + ")");
        // A new layout manager and adapter are set on every bind because holders are recycled
        // across groups and would otherwise still show the previous group's rows.
        holder.subItemList.setLayoutManager(new LinearLayoutManager(context));
        holder.subItemList.setAdapter(new TransitSubItemAdapter(group.getSubItems(), context));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
