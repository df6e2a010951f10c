/*
 * Shows filter options in a grid and keeps each option's checked state inside the option object.
 * Because of that, getData and the static getSelectId/getSelectIds read exactly what the grid
 * draws. Callers load options with setCrmFilterData or setCrmDataAndAll, may preset a choice with
 * setSelectId/setSelectIds, and read the result back with the static helpers. Each tap goes
 * through onFilterClick, then the position listener is told. When more is on and the type is not
 * Single, one extra trailing cell shows the IMore text and passes its tap on.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件的选项格子：Single 单选；MoreAnd* 类型可在末尾加一个"更多"格子（IMore），
 * MoreAndSingle 单选，MoreAndMultiple 多选。选中状态保存在各选项自身（ICrmFilter.setCheck）。
 */
public class CrmFilterAdapter extends RecyclerView.Adapter<CrmFilterAdapter.ViewHolder> {

    public enum Type {
        Single, MoreAndSingle, MoreAndMultiple
    }

    /**
     * 一个筛选选项
     */
    public interface ICrmFilter {
        String getId();

        String getName();

        boolean isCheck();

        void setCheck(boolean check);
    }

    /**
     * "更多"格子的文字和点击
     */
    public interface IMore {
        String moreText();

        void moreOnClick();
    }

    /**
     * 单选时点中的选项
     */
    public interface SingleClick {
        void click(Object object);
    }

    public interface OnPositionClickListener {
        void onItemClick(int position);
    }

    /**
     * setCrmDataAndAll 加在最前的"全部"选项，id 为空串（不筛选）。
     */
    private static class AllFilter implements ICrmFilter {
        private final String name;
        /**
         * Starts checked, so a freshly loaded list with the "all" option returns the "all"
         * option's id from getSelectId until the user picks something else.
         */
        private boolean check = true;

        AllFilter(String name) {
            this.name = name;
        }

        @Override
        public String getId() {
            return "";
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isCheck() {
            return check;
        }

        @Override
        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    private final Context context;
    private final Type type;
    private OnPositionClickListener onPositionClickListener;
    /**
     * Must be set whenever the trailing cell can show, because binding and tapping that cell call
     * it without a null check.
     */
    private IMore iMore;
    private SingleClick singleClick;
    private List<ICrmFilter> data = new ArrayList<>();
    /**
     * Requests the trailing cell; the cell only appears for the MoreAnd types, as showMore
     * decides.
     */
    private boolean more;

    public CrmFilterAdapter(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public CrmFilterAdapter(Context context, Type type, OnPositionClickListener onPositionClickListener) {
        this(context, type);
        this.onPositionClickListener = onPositionClickListener;
    }

    public void setiMore(IMore iMore) {
        this.iMore = iMore;
    }

    public void setSingleClick(SingleClick singleClick) {
        this.singleClick = singleClick;
    }

    /**
     * 换一组选项（null 为空），"更多"格子随之收起。
     */
    public void setCrmFilterData(List<? extends ICrmFilter> list) {
        // The list is copied, so later additions to the caller's list don't add rows. The option
        // objects themselves are shared, though, so their check flags change for the caller too.
        data = list == null ? new ArrayList<ICrmFilter>() : new ArrayList<ICrmFilter>(list);
        more = false;
        notifyDataSetChanged();
    }

    /**
     * 选项前加一个选中的"全部"。
     */
    public void setCrmDataAndAll(List<? extends ICrmFilter> list) {
        List<ICrmFilter> all = new ArrayList<>();
        // A new "all" option is built on every call, so it comes back checked after each reload.
        all.add(new AllFilter(context.getString(R.string.crm_filter_all)));
        if (list != null) {
            all.addAll(list);
        }
        setCrmFilterData(all);
    }

    public void setMore(boolean more) {
        // Turning this on for a Single adapter shows nothing extra, because showMore also checks
        // the type.
        this.more = more;
        notifyDataSetChanged();
    }

    /**
     * 当前选项（不含"更多"格子），带着选中状态。
     */
    public List<ICrmFilter> getData() {
        // Returns the live internal list; a caller that changes it must notify the adapter itself.
        return data;
    }

    public void setSelectId(String id) {
        for (ICrmFilter filter : data) {
            // Every option is rewritten, so afterwards exactly the options whose id equals the
            // given one are checked; TextUtils.equals lets a null id match only options whose id
            // is null.
            filter.setCheck(TextUtils.equals(filter.getId(), id));
        }
        notifyDataSetChanged();
    }

    public void setSelectIds(List<String> ids) {
        for (ICrmFilter filter : data) {
            // A null ids list unchecks every option instead of throwing.
            filter.setCheck(ids != null && ids.contains(filter.getId()));
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选。
     */
    public void clearCheck() {
        for (ICrmFilter filter : data) {
            filter.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 重置：只留"全部"选中（没有"全部"时全不选）。
     */
    public void clearCheckNoAll() {
        for (ICrmFilter filter : data) {
            // Checked by class, not by id, so an ordinary option that shares the "all" option's id
            // still ends up unchecked.
            filter.setCheck(filter instanceof AllFilter);
        }
        notifyDataSetChanged();
    }

    /**
     * 第一个选中项的 id；没有选中（或没有列表）为 null。
     */
    public static String getSelectId(List<? extends ICrmFilter> list) {
        if (list == null) {
            return null;
        }
        // With several options checked, the earliest one in the list wins; for example, a checked
        // "all" at row 0 hides any later pick.
        for (ICrmFilter filter : list) {
            if (filter.isCheck()) {
                return filter.getId();
            }
        }
        return null;
    }

    /**
     * 所有选中项的 id（ArrayList，可放进 Bundle）；没有列表为 null。
     */
    public static List<String> getSelectIds(List<? extends ICrmFilter> list) {
        if (list == null) {
            return null;
        }
        // When nothing is checked, this returns an empty list rather than null, so callers can
        // tell "no option chosen" apart from "no list".
        ArrayList<String> ids = new ArrayList<>();
        for (ICrmFilter filter : list) {
            if (filter.isCheck()) {
                ids.add(filter.getId());
            }
        }
        return ids;
    }

    private boolean showMore() {
        // A Single grid never shows the trailing cell, whatever setMore says.
        return more && type != Type.Single;
    }

    @Override
    public int getItemCount() {
        // For example, five options with more on in a MoreAndSingle grid give six cells, and the
        // sixth, at position 5, is the "more" cell.
        return data.size() + (showMore() ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_crm_filter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached once per holder, so the position is looked up when
                // tapped; a holder with no position in the current data ignores the tap.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The only position past the options is the trailing cell, as getItemCount allows
                // at most one extra.
                if (position >= data.size()) {
                    iMore.moreOnClick();
                    return;
                }
                onFilterClick(position);
            }
        });
        return holder;
    }

    private void onFilterClick(int position) {
        ICrmFilter clicked = data.get(position);
        if (type == Type.MoreAndMultiple) {
            // In multiple mode only this option flips; the others keep their state and SingleClick
            // is never called.
            clicked.setCheck(!clicked.isCheck());
        } else {
            for (ICrmFilter filter : data) {
                // Options are compared by identity, so the tapped option ends up checked even if
                // it already was; a tap can therefore never leave a single-choice grid with
                // nothing checked.
                filter.setCheck(filter == clicked);
            }
            if (singleClick != null) {
                singleClick.click(clicked);
            }
        }
        // The whole grid is refreshed because, in single mode, any other row may have just lost
        // its check.
        notifyDataSetChanged();
        if (onPositionClickListener != null) {
            // Called after the state change, so the listener already sees the new checks.
            onPositionClickListener.onItemClick(position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The trailing cell always uses the unchecked background with primary-coloured text, so it
        // never looks selected.
        if (position >= data.size()) {
            holder.tvName.setText(iMore.moreText());
            holder.tvName.setBackgroundResource(R.drawable.bg_crm_filter_normal);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            return;
        }
        ICrmFilter filter = data.get(position);
        holder.tvName.setText(filter.getName());
        // Both background and text colour are set on every bind because holders are reused; a
        // checked option shows white text on the checked background.
        holder.tvName.setBackgroundResource(filter.isCheck() ? R.drawable.bg_crm_filter_checked : R.drawable.bg_crm_filter_normal);
        holder.tvName.setTextColor(context.getResources().getColor(filter.isCheck() ? android.R.color.white : R.color.text_main));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_filter_name);
        }
    }
}
