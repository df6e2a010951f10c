/*
 * Supplies the two pages of the homework list pager. Each page gets a tab label and a
 * HomeWorkListFragment of type JinXing or JieSu. Each fragment built is also stored in map by
 * position, replacing any earlier one, and getActivityFragment returns the stored non-null
 * fragments.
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
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkListPageViewAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * Tab labels; getCount returns their number, so only pages 0 and 1 exist.
     */
    protected static final String[] TABS = new String[]{"进行中", "已结束"};

    private Activity mContext;
    private Map<Integer, Fragment> map;

    public HomeWorkListPageViewAdapter(Activity context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mContext = context;
        map = new HashMap<>();
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView textView = (TextView) convertView;
        // Reuses a recycled tab view, which must be the TextView inflated here; every tab gets the
        // same unselected text color.
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.widget_text_indicator, container, false);
        }
        textView.setText(TABS[position]);
        textView.setTextColor(mContext.getResources().getColor(R.color.hungerMarketingNavBarUnSelectedTextViewColor));
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        HomeWorkListFragment fragment = null;
        // Any position other than 0 or 1 returns null and stores nothing in map.
        switch (position) {
            case 0:
                fragment = HomeWorkListFragment.newInstance(HomeWorkListFragment.Type.JinXing);
                map.put(0, fragment);
                break;

            case 1:
                fragment = HomeWorkListFragment.newInstance(HomeWorkListFragment.Type.JieSu);
                map.put(1, fragment);
                break;
        }

        return fragment;
    }

    /**
     * Returns only the fragments built so far, so a page not yet requested is absent.
     */
    public List<Fragment> getActivityFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (Map.Entry<Integer, Fragment> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                fragmentList.add(entry.getValue());
            }
        }
        return fragmentList;
    }
}
