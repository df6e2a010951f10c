/*
 * Adapter that shows ExaminationNumListResponse items in rows inflated from item_personal_buke,
 * handing the item for a position to its PersonalBuKeViewHolder through the holder's model field.
 * The item listener is passed to the base adapter, and setListener stores a separate select
 * listener.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.PersonalBuKeViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalBukeAdapter extends BaseAdapter<PersonalBuKeViewHolder, ExaminationNumListResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;

    public PersonalBukeAdapter(Context context, BaseViewHolder.OnItemListener<ExaminationNumListResponse.ResultBean.DataBean> pClassItemOnItemListener) {
        super(context, pClassItemOnItemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(PersonalBuKeViewHolder holder, final int position) {
        // Each call repoints the holder at the item for the given position, so a reused holder
        // does not keep an old item.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public PersonalBuKeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context and attachToRoot false, leaving the attaching
        // to RecyclerView.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_buke, parent, false);
        return new PersonalBuKeViewHolder(mView);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean isCheck, ClassStudentNumListResponse.ResultBean.DataBean pBeen);
    }
}
