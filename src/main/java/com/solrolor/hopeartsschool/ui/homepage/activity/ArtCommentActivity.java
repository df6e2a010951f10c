/*
 * Shows a student's art works as a paged banner, lists the comments of the selected work below it,
 * and posts new comments. Works load through the presenter, which calls back refreshArtList. That
 * method stores the list in showList, shows the work at index and fills the banner. Swiping the
 * banner updates index, workId, the date label and the comment list from showList. A committed
 * comment carries the workId of the shown work, and a successful post clears the input and reloads
 * everything.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ArtCommentAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HopeArtViewPagerAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ArtCollectionPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.IArtCollectionView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.CallbackableScrollView;
import com.solrolor.hopeartsschool.widget.autoscrollviewpager.AutoScrollViewPager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * Acts as its own view: the presenter from createPresenterInstance answers through refreshArtList,
 * displayEmptyPage, addCommentStatus and editStatus.
 */
public class ArtCommentActivity extends BaseActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {

    //自动轮播 时间间隔(单位:毫秒)
    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 2000;
    /**
     * Built on the first fillBanner call and reused afterwards, so it is null until the first list
     * arrives.
     */
    private HopeArtViewPagerAdapter autoScrollViewPagerAdapter;

    @BindView(R.id.swipe_target)
    CallbackableScrollView swipeTarget;
    @BindView(R.id.banner)
    AutoScrollViewPager banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.tvDate)
    TextView tvDate;
    /**
     * Read from the "status_id" extra written by startFrom and sent with every list request and
     * comment.
     */
    private String studentId;
    private String mode;
    private User user;
    /**
     * Works of the latest load, replaced on each refreshArtList; banner pages and index both refer
     * to this list.
     */
    private List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> showList;
    /**
     * Position in showList of the work whose date and comments are on screen; it survives reloads.
     */
    private int index;
    /**
     * Id of the shown work, sent with each new comment; it stays null until a non-empty list has
     * arrived.
     */
    private String workId;
    private ArtCommentAdapter commentAdapter;


    @Override
    public String providerArtType() {
        return null;
    }


    /**
     * The context is cast to Activity, so callers must pass an Activity; the extra keys must match
     * the ones read in onViewCreated.
     */
    public static void startFrom(@NonNull Context context, @NonNull String mode, @NonNull String studentId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", mode);
        bundle.putString("status_id", studentId);
        LauncherManager.getLauncher().launch((Activity) context, ArtCommentActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // user must be loaded before refreshData, which reads its employee and merchant ids.
        user = UserInfoManager.getUser();
        studentId = getIntent().getStringExtra("status_id");
        mode = getIntent().getStringExtra("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        banner.setCycle(false);
        banner.setDirection(1);
        banner.setInterval(AUTO_SCROLL_DELAY_TIME_IN_MS);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The banner adapter loops, so position can run past the list size and is mapped
                // back to a list index before use.
                index = getReleayPosition(position);
                workId = showList.get(index).workId;
                tvDate.setText(showList.get(index).date);
                commentAdapter.refresh(showList.get(index).commentWork);
            }
        });
        // The adapter must exist before the first list arrives, since refreshArtList and the page
        // listener both call refresh on it.
        commentAdapter = new ArtCommentAdapter(visitActivity());
        recyclerView.setAdapter(commentAdapter);
        // Starts the first load; the emptyPage retry below repeats the same request.
        refreshData();
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace alone counts as empty, so a blank entry only shows a toast; otherwise
                // the trimmed text goes out for the work currently shown, and the answer arrives
                // in addCommentStatus.
                String trim = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    showToastMsg("您还没有写评论");
                } else {
                    _presenter.addComment(user.getEmployee_id(), user.getMerchantId(), studentId, workId, trim);
                }
            }
        });
    }

    /**
     * Maps a banner position to a list index. A position below the size is returned unchanged, and
     * a larger one wraps: size 3 and position 7 give 7 % 3 = 1. showList must be non-empty when
     * this runs.
     */
    public int getReleayPosition(int position) {
        if (position < showList.size()) {
            return position;
        }
        return position % showList.size();
    }


    public void refreshData() {
        // Reloads both the banner list and the comments; the answer arrives through refreshArtList
        // or displayEmptyPage.
        _presenter.getWorksListResponse(user.getEmployee_id(), mode, user.getMerchantId(), studentId);
    }

    @Override
    public void onRightTextButtonClick(View v) {
        super.onRightTextButtonClick(v);
        // Opens ArtCollectionActivity for the same mode and student.
        ArtCollectionActivity.startFrom(visitActivity(), mode, studentId);
    }

    @Override
    public void addCommentStatus(boolean isSuccess) {
        if (isSuccess) {
            showToastMsg("评论成功");
            editComment.setText("");
            // Reloading fetches the list again so the new comment shows; index is kept, so the
            // same work stays selected while it still exists.
            refreshData();
        } else {
            showToastMsg("评论失败");
        }
    }

    @Override
    public void refreshArtList(List<GetWorksListResponse.ResultBean.DataBean> data, List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> contentWork) {
        // Hides the empty page left by an earlier failed or empty load.
        emptyPage.setVisibility(View.GONE);
        // index keeps the last selected page across reloads; if the new list is shorter than index
        // + 1, it falls back to the first page.
        showList = contentWork;
        if (index >= showList.size()) {
            index = 0;
        }
        // With an empty list, the date and comments keep their old values while the banner is
        // still refilled.
        if (!showList.isEmpty()) {
            workId = showList.get(index).workId;
            tvDate.setText(showList.get(index).date);
            commentAdapter.refresh(showList.get(index).commentWork);
        }
        fillBanner(showList);
    }

    @Override
    public void editStatus(boolean isSuccess) {

    }


    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty type) {
        emptyPage.setVisibility(View.VISIBLE);
        if (type == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(type);
        } else if (type == Configer.emptyData) {
            emptyPage.setEmptyType(type, "暂无数据");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_artcomment;
    }

    final int INDICATOR_HEIGHT = 3;
    final int INDICATOR_MAX_WIDTH = 25;
    final int INDICATOR_MAX_WIDTH_USEFUL_SIZE = 4;
    final int INDICATOR_MARGIN = 5;

    private HopeArtViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new HopeArtViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onClick(String url, String linkType) {
            if (!TextUtils.isEmpty(url)) {

            }
        }
    };

    /**
     * The first call builds the looping adapter and attaches it to the banner. Later calls refresh
     * that same adapter with the new list only when isLoopWithDefault() returns true; otherwise
     * the banner keeps its old pages.
     */
    public void fillBanner(List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> bannerList) {
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new HopeArtViewPagerAdapter(visitActivity(), bannerList);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
                autoScrollViewPagerAdapter.refreshBanner(bannerList);
                return;
            }
        }
    }

    @Override
    protected ArtCollectionPresenter createPresenterInstance() {
        return new ArtCollectionPresenter();
    }

    private void startAutoScroll() {
        if (null != autoScrollViewPagerAdapter) {
        }
    }

    private void stopAutoScroll() {

        if (null != autoScrollViewPagerAdapter) {
        }
    }
}
