/*
 * Shows the picked pictures and videos in a RecyclerView grid, with one extra "add" cell after
 * them while fewer than selectMax are picked. getItemCount and getItemViewType together make the
 * position just past the list the add cell. onBindViewHolder wires that cell to the add listener,
 * and wires each media cell's delete button to remove its item from the list and notify the grid.
 * The list given to setList is held by reference and shared with the caller, and neither setter
 * notifies, so the caller must refresh the grid after calling them.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频的网格，未选满时末尾有一个“添加”格；每格可删除，视频显示时长
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap: with 9 items the add cell disappears.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 列表不复制：删除一格也就从调用方的列表里删除
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // The add cell is counted only while the list is below the cap. With selectMax 9, 3 items
        // give 4 cells, the last being the add cell; 9 items give 9 cells. A list longer than the
        // cap shows all its items.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position == size is reached only when getItemCount added the add cell; when the list is
        // full, positions stop at size - 1.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Every cell uses the same layout, and this holder may have shown media before, so the
            // delete button and the duration must be hidden here.
            holder.image.setImageResource(R.mipmap.ic_add_image);
            holder.delete.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Clears the add listener a recycled add-cell holder may still carry, so tapping a picture
        // does not open the picker.
        holder.itemView.setOnClickListener(null);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because earlier deletions shift cells. The
                // check skips a holder that is no longer bound (NO_POSITION) and any index past
                // the list.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // With selectMax 9 and 9 items, deleting one leaves 8 == 9 - 1, so the add
                    // cell appears at position 8. The count stays 9: one removed, one inserted.
                    if (list.size() == selectMax - 1) {
                        // 删除前已选满：末尾的“添加”格回来了
                        notifyItemInserted(list.size());
                    }
                    // Rebinds every cell from the deleted index to the end, so their delete
                    // listeners and images match their new positions. For example, deleting index
                    // 2 with 8 cells left rebinds positions 2 to 7.
                    notifyItemRangeChanged(index, getItemCount() - index);
                }
            }
        });
        if (media.getMediaType() == PictureMimeType.ofVideo()) {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(DateUtils.timeParse(media.getDuration()));
        } else {
            holder.duration.setVisibility(View.GONE);
        }
        // The compressed file is shown when the item says it was compressed; otherwise the
        // original path is used.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        UGlide.load(context, path, holder.image, new RequestOptions().centerCrop());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView duration;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.fiv);
            delete = (ImageView) view.findViewById(R.id.iv_del);
            duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }
}
