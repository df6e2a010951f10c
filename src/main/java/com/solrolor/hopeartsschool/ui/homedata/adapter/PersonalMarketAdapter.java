/*
 * Adapter that shows GetMarketBriefingDispatchQuantityResponse items in rows inflated from
 * item_personal_market. One title string, fixed when the adapter is built, is passed to every
 * PersonalMarketViewHolder it creates, and each holder's model is set to the item at its position.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.PersonalMarketViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class PersonalMarketAdapter extends BaseAdapter<PersonalMarketViewHolder, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;
    /**
     * Set only in the constructor, so all rows get the same title; showing a different title needs
     * a new adapter.
     */
    private String title;

    public PersonalMarketAdapter(Context context, BaseViewHolder.OnItemListener<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> pClassItemOnItemListener, String title) {
        super(context, pClassItemOnItemListener);
        this.title = title;
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(PersonalMarketViewHolder holder, final int position) {
        // Each call repoints the holder at the item for the given position, so a reused holder
        // tracks its current item.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public PersonalMarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_personal_market, parent, false);
        return new PersonalMarketViewHolder(mView, title);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean isCheck, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean pBeen);
    }
}
