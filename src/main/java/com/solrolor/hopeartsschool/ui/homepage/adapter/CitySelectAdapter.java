/*
 * Lists one level of areas by name and passes a tap on a row to the registered click listener,
 * together with the area and its current position. The caller switches levels through updateItems.
 * The adapter keeps its own copy of each list, so the caller can refill its lists without changing
 * the rows on screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.CityEntity;
import com.solrolor.hopeartsschool.ui.base.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The areas of one level of the area picker; a tap reports the area and its row.
 */
public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.Holder> {
    private Context mContext;
    private List<CityEntity> items = new ArrayList<>();
    private RecyclerViewItemClickListener listener;

    public CitySelectAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows another level; the list is copied, since the caller refills its own lists.
     */
    public void updateItems(List<CityEntity> list) {
        // The list must not be null, because the ArrayList copy constructor throws on null; an
        // empty list shows no rows.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_city_select, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final Holder holder, int position) {
        final CityEntity entity = items.get(position);
        holder.tvName.setText(entity.getName());
        // The click listener is rebuilt on every bind, so it always captures the area now shown in
        // this reused row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so it stays correct after
                // rows move; with no listener set, a tap does nothing.
                if (listener != null) listener.onItemClick(v, entity, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
