/*
 * Adapter that shows ClassStudentNumListResponse items in rows inflated from
 * item_personal_edu_class, giving a PersonalEduClassViewHolder the item for its position through
 * the holder's model field. The item listener is passed to the base adapter, and setListener
 * stores a select listener.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.PersonalEduClassViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalEduClassAdapter extends BaseAdapter<PersonalEduClassViewHolder, ClassStudentNumListResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;

    public PersonalEduClassAdapter(Context context, BaseViewHolder.OnItemListener<ClassStudentNumListResponse.ResultBean.DataBean> pClassItemOnItemListener) {
        super(context, pClassItemOnItemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(PersonalEduClassViewHolder holder, final int position) {
        // Each call repoints the holder at the item for the given position, so a reused holder
        // does not show an old item.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public PersonalEduClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_edu_class, parent, false);
        return new PersonalEduClassViewHolder(mView);
    }

    public interface DealWithSelectDataListener {
        /**
         * Callback taking the new check state and the class item it applies to.
         */
        void dealWithData(boolean isCheck, ClassStudentNumListResponse.ResultBean.DataBean pBeen);
    }
}
