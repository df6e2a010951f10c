/*
 * Full-screen pager over a list of image URLs, opened through startFrom with the list and a start
 * index as intent extras. onViewCreated reads those extras, installs a PagerAdapter that inflates
 * one page per URL, and keeps the "n/total" counter in pointTips in step with the selected page. A
 * URL carrying the video snapshot processing parameter is shown as a still that cannot be zoomed,
 * with a play button that opens the external video player on the URL with that parameter removed.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.PictureSelector;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.ArrayList;

public class WorkPhotoViewActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {


    /**
     * Both are filled from the extras in onViewCreated and read by the adapter; photoList must be
     * set before the adapter is attached, since getCount calls size on it.
     */
    private int   selectIndex;
    private ArrayList<String> photoList;
    @BindView(R.id.pointTips)
    TextView   pointTips;

    @BindView(R.id.pager)
    ViewPager  mPager;
    @BindView(R.id.photoLayout)
    RelativeLayout photoLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;


    /**
     * context is cast to Activity for the launcher, so it must be one; the keys "date" and "index"
     * must match the ones onViewCreated reads.
     */
    public static void startFrom(Context context, ArrayList<String> list, int index) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("date", list);
        bundle.putInt("index", index);
        LauncherManager.getLauncher().launch((Activity) context, WorkPhotoViewActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Bundle extras = getIntent().getExtras();
        photoList = extras.getStringArrayList("date");
        // A missing index defaults to 0, the first page.
        selectIndex = extras.getInt("index", 0);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A 15dp gap between pages, converted to pixels: at density 2.0 this gives 30 pixels.
        int pageMargin = (int) (getResources().getDisplayMetrics().density * 15f);
        mPager.setPageMargin(pageMargin);


        mPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = View.inflate(visitActivity(), R.layout.item_photo_view, null);
                PhotoView photoView = view.findViewById(R.id.photoView);
                ImageView ivPlay = view.findViewById(R.id.ivPlay);
                // A URL with the snapshot query is a video cover: the play overlay is shown and
                // zoom is off; any other URL is a zoomable photo. Both branches use FIT_CENTER.
                if(photoList.get(position).contains("x-oss-process=video/snapshot")){
                    ivPlay.setVisibility(View.VISIBLE);
                    photoView.setZoomable(false);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }else{
                    ivPlay.setVisibility(View.GONE);
                    photoView.setZoomable(true);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The [?] matches a literal question mark, so
                        // "a/b.mp4?x-oss-process=video/snapshot,t_0" splits into "a/b.mp4", the
                        // video URL to play.
                        String url=  photoList.get(position).split("[?]x-oss-process=video/snapshot")[0];
                        //播放视频
                        PictureSelector.create(visitActivity())
                                .externalPictureVideo(url);
                    }
                });

                photoView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        // Both branches return false, so a long press is never consumed and falls
                        // through to default handling.
                        if (photoList.get(position).contains("x-oss-process=video/snapshot")){
                            return false;
                        }
                        return false;
                    }
                });

                // When the image fails to load, the default campus logo is shown instead.
                UGlide.load(visitActivity(), photoList.get(position), photoView, new RequestOptions()
                        .error(R.mipmap.ic_campus_logo_default0));
                // The page view is added to the container and returned as the page key;
                // isViewFromObject matches it by identity and destroyItem removes the same object.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageScrollStateChanged(int state) {

            }

            public void onPageSelected(int position) {
                // Positions are zero-based, so the third page shows "3/N".
                pointTips.setText((position + 1) + "/" + photoList.size());
            }
        });
        // When selectIndex is 0 the pager is already on that page and onPageSelected does not
        // fire, so the counter for the first shown page is set here.
        pointTips.setText((selectIndex + 1) + "/" + photoList.size());
        mPager.setCurrentItem(selectIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_photoview;
    }

    @Override
    protected BaseRxPresenter<IBaseView> createPresenterInstance() {
        // The screen needs no presenter logic, so an empty anonymous BaseRxPresenter satisfies the
        // base class.
        return new BaseRxPresenter<IBaseView>() {
        };
    }


}
