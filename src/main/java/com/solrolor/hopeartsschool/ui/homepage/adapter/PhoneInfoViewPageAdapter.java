/*
 * Pages a clue detail's parent entries, one CustomerRelationFragment per entry, built from that
 * entry, its position, the detail id and the whole detail. Each fragment created is recorded in
 * map by position, and setSelectFragment calls showDefault on the selected page and hideDefault on
 * the others. refresh swaps in a new parent list. Because getItemPosition answers POSITION_NONE,
 * notifyDataSetChanged makes the pager rebuild every page and not keep the old ones.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.ui.homepage.fragment.CustomerRelationFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneInfoViewPageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Activity mContext;
    FragmentManager fragmentManager;
    ClueDetailResponse.ResultBean.DataBean data;
    List<ClueDetailResponse.ResultBean.DataBean.ParentBean> list;

    public PhoneInfoViewPageAdapter(Activity mContext, FragmentManager fragmentManager, ClueDetailResponse.ResultBean.DataBean data) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.mContext = mContext;
        this.data = data;
        // data.parent must not be null, because getCount calls size() on it.
        this.list = data.parent;
        // The declaration of map further down initialises it to null. Field initialisers run
        // before this constructor body, so this assignment is the value that remains.
        map = new HashMap<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Every tab inflates the same layout, and nothing specific to the position is set on
            // it here.
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_harvest_guide_blue, container, false);
        }
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        CustomerRelationFragment demo = CustomerRelationFragment.newInstance(list.get(position), position, data.id, data);
        // A page that is built again replaces its entry at the same position, so map holds the
        // latest fragment for each index.
        map.put(position, demo);
        return demo;
    }

    public Map<Integer, CustomerRelationFragment> map = null;

    /**
     * Only pages that have already been created are in map; positions never built are skipped.
     */
    public void setSelectFragment(int position) {
        for (Map.Entry<Integer, CustomerRelationFragment> entry : map.entrySet()) {
            // The Integer key is unboxed, so this compares values and not references.
            if (entry.getKey() == position) {
                entry.getValue().showDefault();
            } else {
                entry.getValue().hideDefault();
            }
        }
    }

    /**
     * Only the parent list is replaced. The data field keeps the constructor's value, and
     * getFragmentForPage still passes it to new pages.
     */
    public void refresh(ClueDetailResponse.ResultBean.DataBean data) {

        this.list = data.parent;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Treating every page as gone makes notifyDataSetChanged rebuild all fragments from the
        // current list.
        return PagerAdapter.POSITION_NONE;
    }
}
