/*
 * Shows the details of one homework assignment (title, content, deadline, lesson, a grid of video
 * and image tiles, and the first audio clip), loaded by homework id. startFrom stores the id under
 * HOME_WORK_ID. onViewCreated reads it back, sets up a three-column grid and calls getHomeWork
 * with the current user's employee and merchant ids, and the empty-page refresh repeats the same
 * call. The presenter's callbacks either fill the views through showHomeWorkContext or show an
 * error or no-data state through displayEmptyPage. onPause stops audio playback and onDestroy
 * releases the player.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.DateUtils;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkInfoPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkInfoView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业详情
 */
public class HomeWorkInfoActivity extends BaseActivity<HomeWorkInfoView, HomeWorkInfoPresenter> implements HomeWorkInfoView {
    /**
     * Bundle key shared by startFrom and onViewCreated; both sides must use it for the id to
     * arrive.
     */
    private static final String HOME_WORK_ID = "homeWorkId";


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.home_work_title)
    TextView homeWorkTitle;
    @BindView(R.id.keci)
    TextView keci;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.home_work_image)
    RecyclerView homeWorkImage;
    private String homeWorkId;
    @BindView(R.id.recordReader)
    RecordReaderVoiceView recordReader;
    private String displayEmptyTip;
    HomeWorkImagesAdapter imagesAdapter;
    private User user;

    @Override
    protected HomeWorkInfoPresenter createPresenterInstance() {
        return new HomeWorkInfoPresenter();
    }

    /**
     * The context is cast to Activity, so callers must pass one.
     */
    public static void startFrom(Context context, String homeWorkId) {


        Bundle bundle = new Bundle();
        bundle.putString(HOME_WORK_ID, homeWorkId);
        LauncherManager.getLauncher().launch((Activity) context, HomeWorkInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_info;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // A missing extra leaves homeWorkId null, and that null is passed straight to the
        // presenter.
        homeWorkId = getIntent().getStringExtra(HOME_WORK_ID);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imagesAdapter = new HomeWorkImagesAdapter(visitActivity());
        imagesAdapter.setLayoutId(R.layout.item_homework_image_113);
        homeWorkImage.setLayoutManager(gridLayoutManager);
        homeWorkImage.setHasFixedSize(true);
        homeWorkImage.setAdapter(imagesAdapter);
        imagesAdapter.refreshAll(new ArrayList<>());
        initViews();
        // Argument order is employee id, merchant id, homework id. user comes from UserInfoManager
        // and must be non-null here and on every refresh.
        _presenter.getHomeWork(user.getEmployee_id(), user.getMerchantId(), homeWorkId);
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {

                _presenter.getHomeWork(user.getEmployee_id(), user.getMerchantId(), homeWorkId);

            }
        });
    }


    @Override
    public void showHomeWorkContext(GetHomeworkResponse.Result result) {
        // The empty page is hidden as soon as data arrives, which also covers a successful retry
        // from the refresh delegate.
        emptyPage.setVisibility(View.GONE);
        titleBar.setCenterTitle(result.data.name + "作业");
        homeWorkTitle.setText(result.data.content);
        time.setText("截止时间：" + result.data.deadline);
        keci.setText("课程课次：" + result.data.lesson_name);
        List<HomeWorkImagesAdapter.ImagesHomeWork> items = new ArrayList<>();
        // Each video becomes a tile with a server-side thumbnail. The seconds-to-label conversion
        // matches HomeWorkDianPingActivity: for example, 75 s becomes 75000 ms before formatting.
        if (result.data.video != null)
            for (GetHomeworkResponse.Result.Data.Video video : result.data.video) {
                HomeWorkImagesAdapter.ImagesHomeWork object = new HomeWorkImagesAdapter.ImagesHomeWork(UOSS.getInstance().getVideoImage(video.url), HomeWorkImagesAdapter.Type.VIDEO, true, false);
                object.setDuration(DateUtils.timeParse(Long.valueOf(video.duration) * 1000).replace(":", "'") + "''");
                object.setVideosrc(video.url);
                items.add(object);
            }
        // As with video, a null imgs list is skipped.
        if (result.data.imgs != null)
            for (String image : result.data.imgs) {
                HomeWorkImagesAdapter.ImagesHomeWork object = new HomeWorkImagesAdapter.ImagesHomeWork(image, HomeWorkImagesAdapter.Type.NOMERA, true, false);
                items.add(object);
            }
        imagesAdapter.refreshAll(items);
        // Only the first audio entry is played. A null or empty list hides the player.
        if (result.data.audio != null&& result.data.audio.size()>0) {
            recordReader.setLength(result.data.audio.get(0).duration);
            recordReader.setPath(result.data.audio.get(0).url, StorageType.TYPE_AUDIO, recordReader, this);
        } else {
            recordReader.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // Only network-error and empty-data types set a specific look, and empty data gets a
        // custom message. Any other value just makes the page visible with its previous type.
        if (empty == EmptyPageLayout.libNetworkError) {//网络错误
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {//空数据
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    private String getEmptyTip() {
        displayEmptyTip = "暂无";
        return displayEmptyTip;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the audio player when the screen is destroyed.
        if (recordReader != null) {
            recordReader.destory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        if (recordReader != null) {
            recordReader.stopPlay();
        }
    }

    private void initViews() {

    }
}
