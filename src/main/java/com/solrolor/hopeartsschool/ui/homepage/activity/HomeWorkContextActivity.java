/*
 * Shows one homework: its text, deadline and lesson, a horizontal strip of video and image
 * thumbnails, an optional voice clip, and a tabbed pager of per-student pages. startFrom passes
 * the homework id and a HomeWorkListFragment.Type; onViewCreated reads both, builds the pager,
 * then asks the presenter to load the homework. The presenter answers with data through
 * showHomeWorkContext, or through displayEmptyPage, and the empty page's refresh repeats the same
 * request. Results for DIANPING_STUDENT_REFREASH are forwarded to the pager's fragments. The voice
 * view is stopped on pause and released on destroy.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.DateUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkStudentPageViewAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkContextPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkContextView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkContextActivity extends BaseActivity<HomeWorkContextView, HomeWorkContextPresenter> implements HomeWorkContextView {

    @BindView(R.id.fixedIndicatorView)
    FixedIndicatorView indicator;
    @BindView(R.id.indicatorPager)
    ViewPager indicatorPager;
    private IndicatorViewPager indicatorViewPager;
    private HomeWorkStudentPageViewAdapter homeWorkStudentPageViewAdapter;
    /**
     * Intent extra keys shared by startFrom and onViewCreated.
     */
    private static final String HOME_WORK_ID = "homeWorkId";
    private static final String TYPE = "type";
    private String homeWorkId;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.home_work_title)
    TextView homeWorkTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.keci)
    TextView keci;
    @BindView(R.id.show_info)
    TextView showInfo;
    @BindView(R.id.home_work_image)
    RecyclerView homeWorkImage;
    HomeWorkImagesAdapter imagesAdapter;
    @BindView(R.id.recordReader)
    RecordReaderVoiceView recordReader;
    private HomeWorkListFragment.Type mType;

    /**
     * context must be an Activity because of the cast; onViewCreated reads the bundle's values
     * back with the same keys.
     */
    public static void startFrom(Context context, String homeWorkId, HomeWorkListFragment.Type type) {
        Bundle bundle = new Bundle();
        bundle.putString(HOME_WORK_ID, homeWorkId);
        bundle.putSerializable(TYPE, type);
        LauncherManager.getLauncher().launch((Activity) context, HomeWorkContextActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_context;
    }

    private User user;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // UserInfoManager must return a user here, as its employee and merchant ids are read for
        // every load below.
        user = UserInfoManager.getUser();
        homeWorkId = getIntent().getStringExtra(HOME_WORK_ID);
        mType = (HomeWorkListFragment.Type) getIntent().getSerializableExtra(TYPE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imagesAdapter = new HomeWorkImagesAdapter(visitActivity(), false);
        homeWorkImage.setLayoutManager(layoutManager);
        homeWorkImage.setHasFixedSize(true);
        homeWorkImage.setAdapter(imagesAdapter);
        // The strip starts empty until showHomeWorkContext supplies the real list.
        imagesAdapter.refreshAll(new ArrayList<HomeWorkImagesAdapter.ImagesHomeWork>());
        // initViews must run after homeWorkId and mType are read, because the pager adapter
        // receives both when it is built.
        initViews();
        // Tapping the info label or any thumbnail opens HomeWorkInfoActivity for the same
        // homework.
        showInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeWorkInfoActivity.startFrom(visitActivity(), homeWorkId);
            }
        });
        imagesAdapter.setMyClickListener(new HomeWorkImagesAdapter.MyClickListener() {
            @Override
            public void onClick(View view) {
                HomeWorkInfoActivity.startFrom(visitActivity(), homeWorkId);
            }
        });
        // First load; the answer arrives later through showHomeWorkContext or displayEmptyPage.
        _presenter.getHomeWork(user.getEmployee_id(), user.getMerchantId(), homeWorkId);
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                _presenter.getHomeWork(user.getEmployee_id(), user.getMerchantId(), homeWorkId);
            }
        });
    }

    private void initViews() {
        indicatorViewPager = new IndicatorViewPager(indicator, indicatorPager);
        indicator.setScrollBar(new ColorBar(visitActivity(), Color.parseColor("#037cff"), 4));
        // Keeps up to three pages on each side of the current one instead of recreating them.
        indicatorViewPager.setPageOffscreenLimit(3);
        // Tab titles blend between two colors and two text sizes as the pager moves.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#333333"),
                getResources().getColor(R.color.color_666666))
                .setSize(14.400001f, 12));
        homeWorkStudentPageViewAdapter = new HomeWorkStudentPageViewAdapter(this, getSupportFragmentManager(), homeWorkId, mType);
        indicatorViewPager.setAdapter(homeWorkStudentPageViewAdapter);
    }

    @Override
    protected HomeWorkContextPresenter createPresenterInstance() {
        return new HomeWorkContextPresenter();
    }

    @Override
    public void showHomeWorkContext(GetHomeworkResponse.Result result) {
        // A successful load hides any error page left from an earlier failed attempt.
        emptyPage.setVisibility(View.GONE);
        homeWorkTitle.setText(result.data.content);
        time.setText("截止时间：" + result.data.deadline);
        keci.setText("课程课次：" + result.data.lesson_name);
        List<HomeWorkImagesAdapter.ImagesHomeWork> list = new ArrayList<>();
        if (result.data.video != null) {
            // Videos are listed before images. A null video or image list is skipped.
            for (GetHomeworkResponse.Result.Data.Video s : result.data.video) {
                HomeWorkImagesAdapter.ImagesHomeWork img =
                        new HomeWorkImagesAdapter.ImagesHomeWork(UOSS.getInstance().getVideoImage(s.url), HomeWorkImagesAdapter.Type.VIDEO, true, false);
                // duration is taken as seconds and scaled to millis for DateUtils.timeParse. Every
                // colon in the result becomes ' and '' is appended, so a result of 01:05 is shown
                // as 01'05''.
                img.setDuration(DateUtils.timeParse((Long.valueOf(s.duration)) * 1000L).replace(":", "'") + "''");
                list.add(img);
            }
        }
        if (result.data.imgs != null) {
            for (String s : result.data.imgs) {
                list.add(new HomeWorkImagesAdapter.ImagesHomeWork(s, HomeWorkImagesAdapter.Type.NOMERA, true, false));
            }
        }
        imagesAdapter.refreshAll(list);

        // Only the first audio entry is used; with no audio the view keeps the visibility it
        // already has.
        if (result.data.audio != null && result.data.audio.size() > 0) {
            recordReader.setVisibility(View.VISIBLE);
            recordReader.setLength(result.data.audio.get(0).duration);
            recordReader.setPath(result.data.audio.get(0).url, StorageType.TYPE_AUDIO, recordReader, this);
        }
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType) {
        emptyPage.setVisibility(View.VISIBLE);
        if (emptyType == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(emptyType);
        } else if (emptyType == Configer.emptyData) {
            emptyPage.setEmptyType(emptyType, "暂无数据");
        }
    }

    private String displayEmptyTip;

    private String getEmptyTip() {
        displayEmptyTip = "暂无";
        return displayEmptyTip;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Each fragment the pager adapter reports gets the same request code, result and data,
            // so it can react to the result itself.
            case DIANPING_STUDENT_REFREASH:
                List<Fragment> activityFragment = homeWorkStudentPageViewAdapter.getActivityFragment();
                for (Fragment f : activityFragment) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * Request code that onActivityResult forwards to the pager's fragments.
     */
    public static final int DIANPING_STUDENT_REFREASH = 16;

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground; the null check covers a
        // cleared binding.
        if (recordReader != null) {
            recordReader.stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so recordReader is checked for null before destory releases
        // it.
        super.onDestroy();
        if (recordReader != null) {
            recordReader.destory();
        }
    }
}
