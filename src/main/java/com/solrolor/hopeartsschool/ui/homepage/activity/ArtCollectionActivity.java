/*
 * Screen that lists a student's artworks in a sectioned four-column grid and lets the user delete
 * chosen works. The launch bundle supplies a type and a student id, and refreshData sends both,
 * with the user's employee and merchant ids, to the presenter, which answers through
 * refreshArtList or displayEmptyPage. The title bar's right button toggles edit mode. While
 * editing, taps toggle a work's check flag, and the delete button sends the checked ids to the
 * presenter, whose editStatus(true) reloads the list. Outside edit mode, a tap opens the photo
 * viewer.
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

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ArtCollectAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ArtCommentAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ArtCollectionPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.IArtCollectionView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.adapter.SectionedSpanSizeLookup;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectionActivity extends BaseActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    
    private ArtCollectAdapter mAdapter;

    /**
     * Edit-mode flag; only the title bar's right button flips it, and the item click handler and
     * delete button depend on it.
     */
    private boolean edit = false;
    /**
     * Type string from the launch intent, sent with every list request and returned by
     * providerArtType.
     */
    private String mActivityType;
    private String studentId;
    private User user;
    private ArtCommentAdapter commentAdapter;
    /**
     * The status id is stored under "status_id" and read back in onViewCreated as the student id.
     */
    public static void startFrom(Context context, String type , String statusId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status_id", statusId);
        LauncherManager.getLauncher()
                .launch((Activity) context, ArtCollectionActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_artcollection;
    }

    @Override
    protected ArtCollectionPresenter createPresenterInstance() {
        return new ArtCollectionPresenter();
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        studentId = getIntent().getStringExtra("status_id");
        mActivityType = getIntent().getStringExtra("type");
        mAdapter = new ArtCollectAdapter(this);
        GridLayoutManager manager =  new GridLayoutManager(this, 4);
        // Span sizes come from the adapter through SectionedSpanSizeLookup, so one grid row holds
        // up to four spans.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(mAdapter, manager));
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ArtCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GetWorksListResponse.ResultBean.DataBean.ContentWorkBean contentWorkBean, int i, int childPosition, ArrayList<String> list) {
                if (edit) {
                    // i indexes the section and childPosition indexes the work inside it; the flag
                    // is toggled in place on the adapter's own list, so the full redraw is what
                    // makes the change show.
                    mAdapter.getMyLiveList().get(i).content_work.get(childPosition).ischeck = !mAdapter.getMyLiveList().get(i).content_work.get(childPosition).ischeck;
                    mAdapter.notifyDataSetChanged();
                } else {
                    WorkPhotoViewActivity.startFrom(visitActivity(),list,childPosition);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the ids of every checked work across all sections; the list is sent even
                // when it is empty.
                List<String> list = new ArrayList<>();
                for (GetWorksListResponse.ResultBean.DataBean bean : mAdapter.getMyLiveList()) {
                    for (GetWorksListResponse.ResultBean.DataBean.ContentWorkBean bean1 : bean.content_work) {
                        if (bean1.ischeck) {
                            list.add(bean1.id);
                        }
                    }
                }
                _presenter.editStudentWorks(user.getEmployee_id(),user.getMerchantId(),list);
            }
        });

        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        
        // Loads the list once on creation; the empty page's refresh delegate repeats the same
        // request.
        refreshData();
    }

    public void refreshData(){
        _presenter.getWorksListResponse(user.getEmployee_id(),mActivityType,user.getMerchantId(),studentId);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // A network error keeps the library's default text, Configer.emptyData gets the "no data"
        // text, and any other value only makes the empty page visible with its current type.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override
    public void addCommentStatus(boolean b) {
    }

    @Override
    public void editStatus(boolean b) {
        // Only a successful edit triggers a reload.
        if (b){
            refreshData();
        }
    }

    @Override
    public void refreshArtList(List<GetWorksListResponse.ResultBean.DataBean> result,List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> works) {
        // Hides the empty page and hands the sections to the adapter.
        emptyPage.setVisibility(View.GONE);
        mAdapter.setData(result);
    }
    
    @Override
    public void onRightTextButtonClick(View v) {
        super.onRightTextButtonClick(v);
        // The label is set from the old flag before the flag is flipped, so it names the action of
        // the next tap: "cancel" while editing and "edit" otherwise. The adapter and the delete
        // button then follow the new flag.
        if (edit){
            titleBar.setRightTextButtonText("编辑");
        }else {
            titleBar.setRightTextButtonText("取消");
        }
        edit = !edit;
        mAdapter.notifyEditStatus(edit);
        delete.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    /**
     * 艺术类型
     */
    public enum ArtCollectionEnum{
        /**
         * Each constant carries a fixed string code, which getValue returns.
         */
        art("1"), cut("2");
        private String value;
        public String getValue(){
            return value;
        }
        ArtCollectionEnum(String value){
            this.value = value;
        }
    }

    @Override
    public String providerArtType() {
        // Null until onViewCreated reads the intent.
        return mActivityType;
    }
}
