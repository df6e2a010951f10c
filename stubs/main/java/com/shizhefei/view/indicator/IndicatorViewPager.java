/*
 * Stand-in for com.shizhefei:ViewPagerIndicator (IndicatorViewPager): that library is served by no
 * registry here, so this small version carries just what the app calls. Pairs a FixedIndicatorView
 * with a ViewPager: the adapter gives each page's tab view and fragment, a tab tap turns the pager,
 * turning the pager selects the tab.
 */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class IndicatorViewPager {

    private final FixedIndicatorView indicatorView;
    private final ViewPager viewPager;
    private IndicatorFragmentPagerAdapter adapter;

    /**
     * Takes only a FixedIndicatorView in this stub, where the library's constructor accepts any
     * Indicator.
     */
    public IndicatorViewPager(FixedIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        indicatorView.setOnTabClickListener(new FixedIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                IndicatorViewPager.this.viewPager.setCurrentItem(position, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicatorView.select(position);
            }
        });
    }

    public void setPageOffscreenLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setIndicatorOnTransitionListener(OnTransitionTextListener listener) {
        indicatorView.setOnTransitionListener(listener);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        indicatorView.select(item);
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        viewPager.setAdapter(adapter.pagerAdapter);
        indicatorView.setTabs(adapter);
        indicatorView.select(viewPager.getCurrentItem());
    }

    /**
     * Pages are fragments; each page also gives the view of its tab.
     */
    public static abstract class IndicatorFragmentPagerAdapter {

        private IndicatorViewPager owner;
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        public void notifyDataSetChanged() {
            pagerAdapter.notifyDataSetChanged();
            if (owner != null) {
                owner.indicatorView.setTabs(this);
            }
        }
    }
}
