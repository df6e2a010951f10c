/*
 * Presents a filter sheet over the calling screen with grids for resource, channel and status,
 * plus trial and leader grids when type is "12". The option lists live in public static fields
 * that outlive the activity. On the first open all of them are null, so the presenter is asked and
 * its answer arrives in initConditions. Later opens rebuild the adapters from those lists and
 * reapply the selections passed in the intent. Confirm copies each adapter's data into the static
 * lists and returns RESULT_OK with no intent data, so the caller reads the choices from the static
 * fields, and cleanData forces a fresh fetch next time.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.CrmFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.CrmFilterView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.Serializable;
import java.util.List;

/**
 * 沟通详情筛选
 */

public class CrmFilterActivity extends BaseActivity<CrmFilterView, CrmFilterPresenter> implements CrmFilterView {

    @BindView(R.id.rv_resource)
    RecyclerView rvResource;
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.rv_try)
    RecyclerView rvTry;
    @BindView(R.id.rv_leader)
    RecyclerView rvLeader;
    @BindView(R.id.confirmFilter)
    TextView confirmFilter;
    @BindView(R.id.resetFilter)
    TextView resetFilter;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.ll_filter_try)
    LinearLayout llFilterTry;
    @BindView(R.id.ll_leader)
    LinearLayout llLeader;

    private User user;

    //筛选
    public static List<CrmFilterAdapter.ICrmFilter> resourceList;
    /**
     * These lists, together with resourceList above, are shared with the caller: confirm replaces
     * each with its adapter's list, and cleanData sets all of them back to null.
     */
    public static List<CrmFilterAdapter.ICrmFilter> channelList;
    public static List<CrmFilterAdapter.ICrmFilter> statusList;
    public static List<CrmFilterAdapter.ICrmFilter> filterTryList;
    public static List<CrmFilterAdapter.ICrmFilter> leaderList;

    /**
     * Selection ids read from the intent: single-choice sections hold one id, multi-choice
     * sections a list. They are applied only when restoring from the cached lists.
     */
    private String resource;
    private List<String> channels;
    private String status;
    private String filterTry;
    private List<String> leaders;

    /**
     * The try and leader adapters are built only for type "12" and stay null otherwise, which is
     * why every use of them sits behind the same type check.
     */
    private CrmFilterAdapter resourceAdapter;
    private CrmFilterAdapter channelAdapter;
    private CrmFilterAdapter statusAdapter;
    private CrmFilterAdapter tryAdapter;
    private CrmFilterAdapter leaderAdapter;

    public static final int SELECT_FUZEREN = 33;//选择负责人
    /**
     * Set by initConditions when a list has six or more entries; a fresh activity starts with both
     * flags false.
     */
    private boolean leaderMore = false;
    private boolean channelMore = false;

    private String type;

    /**
     * Dims the calling window to half brightness, launches with request code 4 and plays the sheet
     * slide animations. The two lists are stored as Serializable and read back with
     * getStringArrayList, which expects an ArrayList of strings.
     */
    public static void startFrom(Context context, String type, String title, String res, List<String> channels, String status, String filterTry, List<String> leaders) {
        Activity curActivity = (Activity) context;
        UUi.becomeDark(curActivity, 0.5f);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putString("filter_resource", res);
        bundle.putSerializable("filter_channel", (Serializable) channels);
        bundle.putString("filter_status", status);
        bundle.putString("filter_try", filterTry);
        bundle.putSerializable("filter_leader", (Serializable) leaders);
        LauncherManager.getLauncher().launchForResult(curActivity, CrmFilterActivity.class, bundle, 4);
        curActivity.overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    /**
     * Clearing all five lists makes the next open fetch the conditions from the presenter instead
     * of restoring them.
     */
    public static void cleanData() {
        resourceList = null;
        channelList = null;
        statusList = null;
        filterTryList = null;
        leaderList = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crm_filter;
    }

    @Override
    protected CrmFilterPresenter createPresenterInstance() {
        return new CrmFilterPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        initIntentDatas();
        initView();
    }

    private void initIntentDatas() {
        // Assumes extras are present, as startFrom always supplies a bundle.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        String title = extras.getString("title");
        // A title X is shown as X followed by 筛选条件:.
        titleName.setText(title + "筛选条件:");
        resource = extras.getString("filter_resource");
        channels = extras.getStringArrayList("filter_channel");
        status = extras.getString("filter_status");
        filterTry = extras.getString("filter_try");
        leaders = extras.getStringArrayList("filter_leader");
    }

    private void initView() {
        // Type "12" shows the trial and leader sections and "7" hides them; any other type keeps
        // the layout's own visibility but still skips creating their adapters.
        if ("12".equals(type)) {
            llFilterTry.setVisibility(View.VISIBLE);
            llLeader.setVisibility(View.VISIBLE);
        } else if ("7".equals(type)) {
            llFilterTry.setVisibility(View.GONE);
            llLeader.setVisibility(View.GONE);
        }
        // Every grid uses three columns.
        GridLayoutManager gridLayoutManagerResource = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager gridLayoutManagerChannel = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager gridLayoutManagerStatus = new GridLayoutManager(visitActivity(), 3);

        rvResource.setLayoutManager(gridLayoutManagerResource);
        rvChannel.setLayoutManager(gridLayoutManagerChannel);
        rvStatus.setLayoutManager(gridLayoutManagerStatus);
        if ("12".equals(type)) {
            GridLayoutManager gridLayoutManagerTry = new GridLayoutManager(visitActivity(), 3);
            GridLayoutManager gridLayoutManagerLeader = new GridLayoutManager(visitActivity(), 3);
            rvTry.setLayoutManager(gridLayoutManagerTry);
            rvLeader.setLayoutManager(gridLayoutManagerLeader);
        }
        // Tapping the root area closes the sheet the same way Back does, without setting a result.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Resource, status and trial are single-choice grids; channel and leader use the
        // multiple-choice mode with a "more" entry whose label comes from IMore.
        resourceAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);
        channelAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndMultiple);
        channelAdapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部渠道";
            }

            @Override
            public void moreOnClick() {
            }
        });
        statusAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);
        rvResource.setAdapter(resourceAdapter);
        rvChannel.setAdapter(channelAdapter);
        rvStatus.setAdapter(statusAdapter);

        if ("12".equals(type)) {
            tryAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);
            leaderAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndMultiple);
            leaderAdapter.setiMore(new CrmFilterAdapter.IMore() {
                @Override
                public String moreText() {
                    return "全部负责人";
                }

                @Override
                public void moreOnClick() {
                }
            });
            rvTry.setAdapter(tryAdapter);
            rvLeader.setAdapter(leaderAdapter);
        }

        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single-choice grids use clearCheckNoAll, the leader grid uses clearCheck,
                // and the channel grid gets both calls; nothing is stored until confirm.
                resourceAdapter.clearCheckNoAll();
                channelAdapter.clearCheckNoAll();
                statusAdapter.clearCheckNoAll();
                channelAdapter.clearCheck();
                if ("12".equals(type)) {
                    tryAdapter.clearCheckNoAll();
                    leaderAdapter.clearCheck();
                }
            }
        });

        confirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishes the adapters' lists in the static fields for the caller and for the
                // next open of this sheet.
                resourceList = resourceAdapter.getData();
                channelList = channelAdapter.getData();
                statusList = statusAdapter.getData();
                if ("12".equals(type)) {
                    filterTryList = tryAdapter.getData();
                    leaderList = leaderAdapter.getData();
                }
                // No data intent is attached, so the result is carried only by the static lists.
                setResult(Activity.RESULT_OK);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
            }
        });
        // If all five lists are null there are no cached conditions, so the presenter is asked,
        // and nothing loads when no user is stored. If any list is set, the cached lists are
        // restored instead.
        if (resourceList == null && channelList == null && statusList == null && filterTryList == null && leaderList == null) {
            if (user != null) {
                _presenter.getFilter(user.getEmployee_id(), type);
            }
        } else {
            resourceAdapter.setCrmFilterData(resourceList);
            channelAdapter.setCrmFilterData(channelList);
            channelAdapter.setMore(channelMore);
            statusAdapter.setCrmFilterData(statusList);
            // Selections are set only after each adapter already has its data.
            resourceAdapter.setSelectId(resource);
            channelAdapter.setSelectIds(channels);
            statusAdapter.setSelectId(status);
            if ("12".equals(type)) {
                tryAdapter.setCrmFilterData(filterTryList);
                leaderAdapter.setCrmFilterData(leaderList);
                leaderAdapter.setMore(leaderMore);
                tryAdapter.setSelectId(filterTry);
                leaderAdapter.setSelectIds(leaders);
            }
        }
    }

    @Override
    public void initConditions(SearchConditionResponse.ResultBean bean) {
        // Both flags start false on each answer. For example, 5 channels leave the channel grid
        // without the more toggle, while 6 or more set channelMore and call setMore(true). The
        // same rule applies to leaders for type "12".
        channelMore = false;
        leaderMore = false;
        // classification fills the resource grid and hear fills the trial grid; the single-choice
        // grids go through setCrmDataAndAll, while channel and leader use setCrmFilterData.
        resourceAdapter.setCrmDataAndAll(bean.classification);
        channelAdapter.setCrmFilterData(bean.channel);
        if (bean.channel != null && bean.channel.size() >= 6) {
            channelMore = true;
            channelAdapter.setMore(channelMore);
        }
        statusAdapter.setCrmDataAndAll(bean.status);
        if ("12".equals(type)) {
            tryAdapter.setCrmDataAndAll(bean.hear);
            leaderAdapter.setCrmFilterData(bean.liabler);
            if (bean.liabler != null && bean.liabler.size() >= 6) {
                leaderMore = true;
                leaderAdapter.setMore(leaderMore);
            }
        }
    }

    /**
     * Finishes with the sheet animation and no result, so the caller gets RESULT_CANCELED and the
     * static lists keep their earlier values.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results return here; an OK result also falls through with no further action.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
    }
}
