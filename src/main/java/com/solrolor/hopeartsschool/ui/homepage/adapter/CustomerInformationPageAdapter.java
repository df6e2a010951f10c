/*
 * Supplies the two tabs of a customer detail pager: basic information and communication records.
 * Tab headers are plain text views, and pages are fragments built from the clue detail passed to
 * the constructor. Each fragment created is remembered in map by position, so refresh can later
 * push new basic data into the first page without rebuilding it.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.ui.homepage.fragment.CustomerInformationFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.TouchRecordFragment;

import java.util.HashMap;
import java.util.Map;

public class CustomerInformationPageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * getCount and the page switch both rely on exactly these two entries.
     */
    protected static final String[] TABS = new String[]{"基本信息", "沟通记录"};
    private Activity mContext;
    private ClueDetailResponse.ResultBean result;

    public CustomerInformationPageAdapter(Activity context, FragmentManager fragmentManager, ClueDetailResponse.ResultBean result) {
        super(fragmentManager);
        this.mContext = context;
        this.result = result;
        // Created here rather than at the field, whose initializer runs before the constructor
        // body and sets null.
        map = new HashMap<>();
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView tv;
        // Reuses the recycled tab view when given; otherwise it inflates one, and the layout root
        // must be a TextView for the cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_text_indicator, container, false);
        }
        tv = (TextView) convertView;
        tv.setText(TABS[position]);
        // Every tab gets this same text color.
        tv.setTextColor(mContext.getResources().getColor(R.color.color_6a6a6a));
        return tv;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // A position other than 0 or 1 returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The first page receives the whole data bean and the second only its id; both
                // need result.data to be non-null.
                fragment = CustomerInformationFragment.newInstance(result.data);
                // Replaces any earlier entry, so map holds the latest fragment made for each
                // position.
                map.put(0, fragment);
                break;
            case 1:
                fragment = TouchRecordFragment.newInstance(result.data.id);
                map.put(1, fragment);
                break;
        }
        return fragment;
    }

    public Map<Integer, Fragment> map = null;

    /**
     * 刷新基本信息
     */
    public void refresh(ClueDetailResponse.ResultBean.DataBean bean) {
        // Does nothing until the first page has been created; only page 0 can be refreshed this
        // way.
        if (map.containsKey(0)) {
            Fragment fragment = map.get(0);
            if (fragment != null)
                ((CustomerInformationFragment) fragment).refresh(bean);
        }
    }

}
