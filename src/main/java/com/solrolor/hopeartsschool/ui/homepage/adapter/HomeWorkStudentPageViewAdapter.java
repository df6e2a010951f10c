/*
 * Supplies the pages of a homework's student pager, two in all, matching the TABS length. Page 0
 * is a HomeWorkStudentFragment of type Tijiao. Page 1's fragment type and tab label both depend on
 * the HomeWorkListFragment.Type given to the constructor: JinXing gives WeiTijiao and JieSu gives
 * WeiWanCheng. Each fragment built is kept in map by position so getActivityFragment can return
 * them.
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
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkStudentPageViewAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * The second entry holds two comma-separated labels; getViewForTab shows the first for JinXing
     * and the second for JieSu.
     */
    protected static final String[] TABS = new String[]{"已提交", "未提交,未完成"};

    private Activity mContext;
    private Map<Integer, Fragment> map;

    private String mHomeWorkId;

    private HomeWorkListFragment.Type mType;

    /**
     * homeworkId is passed to every fragment; type selects the second page's label and fragment.
     */
    public HomeWorkStudentPageViewAdapter(Activity context, FragmentManager fragmentManager, String homeworkId, HomeWorkListFragment.Type type) {
        super(fragmentManager);
        this.mContext = context;
        this.mHomeWorkId = homeworkId;
        map = new HashMap<>();
        this.mType = type;
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.widget_text_indicator, container, false);
        }
        // Splitting the second entry on its comma gives two parts. Any other type sets no text
        // here, so a recycled view keeps its old label.
        if (position == 1) {
            String[] tits = TABS[position].split(",");
            switch (mType) {
                case JinXing:
                    textView.setText(tits[0]);
                    break;
                case JieSu:
                    textView.setText(tits[1]);
                    break;
                default:
                    break;
            }
        } else {
            textView.setText(TABS[position]);
        }
        textView.setTextColor(mContext.getResources().getColor(R.color.hungerMarketingNavBarUnSelectedTextViewColor));
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        HomeWorkStudentFragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeWorkStudentFragment.newInstance(HomeWorkStudentFragment.Type.Tijiao, mHomeWorkId);
                map.put(0, fragment);
                break;

            case 1:
                // A type other than JinXing or JieSu leaves fragment null; it is stored anyway and
                // filtered out by getActivityFragment.
                switch (mType) {
                    case JinXing:
                        fragment = HomeWorkStudentFragment.newInstance(HomeWorkStudentFragment.Type.WeiTijiao, mHomeWorkId);
                        break;
                    case JieSu:
                        fragment = HomeWorkStudentFragment.newInstance(HomeWorkStudentFragment.Type.WeiWanCheng, mHomeWorkId);
                        break;
                    default:
                        break;
                }
                map.put(1, fragment);
                break;

            case 2:
                fragment = HomeWorkStudentFragment.newInstance(HomeWorkStudentFragment.Type.DianPing, mHomeWorkId);
                map.put(2, fragment);
                break;
        }

        return fragment;
    }

    /**
     * Skips null entries, such as page 1 when mType matched neither case.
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
