/*
 * Shows one work image per page of a ViewPager and passes a tapped page's file path and file type
 * to a delegate. With infinite looping on, it reports Integer.MAX_VALUE pages and maps each page
 * to a work by the position modulo the number of works, so the images repeat as the user swipes.
 * With looping off, each work appears once. Page views are built on demand, removed when the pager
 * drops them, and rebuilt after every refresh.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品轮播：每页一张作品图。无限循环时页数不设上限，页位置对作品数取余。
 */
public class HopeArtViewPagerAdapter extends PagerAdapter {

    /**
     * 点中一页：作品图地址和文件类型。
     */
    public interface BannerPageActionDelegate {
        void onClick(String url, String linkType);
    }

    private final Context context;
    private List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> works = new ArrayList<>();
    private boolean infiniteLoop;
    private BannerPageActionDelegate bannerPageActionDelegate;

    public HopeArtViewPagerAdapter(Context context, List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> works) {
        this.context = context;
        // The caller's list is kept by reference, not copied; a null list leaves the empty default
        // in place.
        if (works != null) this.works = works;
    }

    public void setBannerPageActionDelegate(BannerPageActionDelegate bannerPageActionDelegate) {
        this.bannerPageActionDelegate = bannerPageActionDelegate;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        // Switching the mode changes the page count, so the pager has to be notified.
        notifyDataSetChanged();
    }

    public boolean isLoopWithDefault() {
        return infiniteLoop;
    }

    public void refreshBanner(List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> works) {
        // Null becomes an empty list, which makes getCount return 0 instead of reaching a modulo
        // by zero.
        this.works = works == null ? new ArrayList<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean>() : works;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No works must mean no pages, because instantiateItem divides by works.size().
        if (works.isEmpty()) return 0;
        // For example, with 3 works and looping on, page 7 shows work 7 % 3 = 1, the second one.
        return infiniteLoop ? Integer.MAX_VALUE : works.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final GetWorksListResponse.ResultBean.DataBean.ContentWorkBean work = works.get(position % works.size());
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // If the image fails to load, the page shows the default logo instead of staying blank.
        UGlide.load(context, work.file_path, imageView, new RequestOptions().error(R.mipmap.ic_campus_logo_default0));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The work is captured when the page is built, so the delegate receives the work
                // that page actually shows.
                if (bannerPageActionDelegate != null) bannerPageActionDelegate.onClick(work.file_path, work.file_type);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pairs with instantiateItem, whose returned key is the page view itself; isViewFromObject
        // relies on that.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // 刷新后重建各页，换上新的作品图
        return POSITION_NONE;
    }
}
