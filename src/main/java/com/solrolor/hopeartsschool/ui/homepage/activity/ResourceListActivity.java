/*
 * Shows a paged, pull-to-refresh list of resource records for the logged-in employee, lets the
 * user filter and search it, and starts phone calls to a record's contact. The presenter holds the
 * query. onViewCreated seeds it with only the employee id and the type, and each filter or search
 * result arriving in onActivityResult re-sends all parameters and calls refreshLast; rows come
 * back through setData. The list widget drives refresh, load-more and retry through its listener,
 * and the adapter exists only after the widget asks for the RecyclerView to be set up. A call goes
 * either to the system dialer, after a permission check and a confirmation, or to the presenter's
 * dialout, chosen in a bottom popup.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.data.pojo.CallPhonePojo;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ResourceListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceListPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceListView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.CallPopupWindow;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class ResourceListActivity extends BaseActivity<ResourceListView, ResourceListPresenter> implements ResourceListView, AppCallPhoneListener.CallPhoneListener{

    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    /**
     * Read once in onViewCreated; its employee id is the first argument of every setParams call.
     */
    private User user;
    ResourceListAdapter mAdapter;
    private AppCallPhoneListener appCallPhoneListener;
    private String title;
    /**
     * Search text from SearchActivity. It stays null until a search returns and is then sent with
     * every later query, including filter reloads.
     */
    private String studentName;
    private String type;
    /**
     * Filter selections read back from CrmFilterActivity's static lists. They are also handed back
     * to CrmFilterActivity when it opens, so it can show the current choice.
     */
    private String resource;
    private List<String> channels;
    private List<String> leaders;
    private String status;
    private String filterTry;

    @BindView(R.id.item_root)
    LinearLayout itemRoot;
    private CallPopupWindow callPopupWindow;

    /**
     * The context is cast to Activity, so this must be called from an activity. Title and type
     * travel as bundle extras and are read back in onViewCreated.
     */
    public static void startFrom(Context context,String title,String type){
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putString("type",type);
        LauncherManager.getLauncher().launch((Activity) context, ResourceListActivity.class,bundle);
    }

    @Override
    protected ResourceListPresenter createPresenterInstance() {
        return new ResourceListPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user= UserInfoManager.getUser();
        title=getIntent().getExtras().getString("title");
        appCallPhoneListener=new AppCallPhoneListener(this);
        if(!TextUtils.isEmpty(this.title)){
            titleBar.setCenterTitle(title);
        }
        // Runs before any filter page is opened from this screen. onActivityResult later reads
        // CrmFilterActivity's static lists, so that shared state must start from this call.
        CrmFilterActivity.cleanData();

        type = getIntent().getExtras().getString("type");
        // The filter button shows only for types 7 and 12. Every other type hides it, so the
        // filter path through onRightImgButton1Click is reachable only for those two.
        if (!("7".equals(type)) && !("12".equals(type))){
            titleBar.getRightImgButton1().setVisibility(View.GONE);
        }
        // Initial query with parameters in the order employee id, student name, resource, try
        // filter, type, leaders, channels, status. Here only id and type are set; the strings are
        // empty and the two lists are null.
        _presenter.setParams(user.getEmployee_id(),"","","",type,null,null, "");

        // The widget's callbacks map one-to-one onto presenter calls: retry from the error page,
        // load the next page, and refresh.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onInitRecycleview(RecyclerView recyclerview) {
                initRecycleView(recyclerview);
            }

            @Override
            public void onLoadMore() {
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }

            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // The widget can report an empty state before onInitRecycleview has run, so
                // mAdapter may still be null here.
                if(mAdapter!=null){
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_list;
    }

    @Override
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the no-data state gets the text tip from getEmptyTip; every other empty state
        // passes null.
        if(empty.equals(Configer.emptyData)){
            recycleEmptypage.displayEmptyPage(empty,getEmptyTip(),false);
        }else{
            recycleEmptypage.displayEmptyPage(empty, null,false);
        }
    }

    /**
     * reset first takes the widget out of any empty page. A refresh replaces the adapter's rows,
     * while a later page is appended. mAdapter comes from initRecycleView, so data must not arrive
     * before the widget has called onInitRecycleview.
     */
    @Override
    public void setData(List<ResourceListResponse.ResultBean.DataBean> data, boolean isRefresh) {
        recycleEmptypage.reset();
        if (isRefresh) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    private void initRecycleView(RecyclerView recyclerview) {
        // The adapter receives the presenter along with the click listener. A row tap opens the
        // detail screen with that row's id and student name.
        mAdapter = new ResourceListAdapter(_presenter, visitActivity(), new BaseViewHolder.OnItemListener<ResourceListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, ResourceListResponse.ResultBean.DataBean itemData, int position) {
               ResourceDetailActivity.startFrom(visitActivity(),itemData.id,itemData.student_name);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recyclerview.setAdapter(mAdapter);
    }

    private String displayEmptyTip;
    private String getEmptyTip() {
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
    }

    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        // Passes the current selections so the filter screen can show them. The chosen values come
        // back in onActivityResult under request code 4.
        CrmFilterActivity.startFrom(visitActivity(),type,title,resource,channels,status,filterTry,leaders);
    }

    @Override
    public void onRightImgButton2Click(View view) {
        super.onRightImgButton2Click(view);
        SearchActivity.startFrom(visitActivity(),studentName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 with RESULT_OK is a finished filter: single choices come from getSelectId and
        // multi choices from getSelectIds. Request 3 with result code 3 is a search carrying
        // search_result. Both branches re-send every parameter, so a filter keeps the search text
        // and a search keeps the filters, then reload with refreshLast.
        if(requestCode == 4 && resultCode == RESULT_OK){
            resource = CrmFilterAdapter.getSelectId(CrmFilterActivity.resourceList);
            channels = CrmFilterAdapter.getSelectIds(CrmFilterActivity.channelList);
            status = CrmFilterAdapter.getSelectId(CrmFilterActivity.statusList);
            // The try filter and leaders are read only for type 12. For type 7 they keep their
            // earlier values, which are null if never set.
            if ("12".equals(type)) {
                filterTry = CrmFilterAdapter.getSelectId(CrmFilterActivity.filterTryList);
                leaders = CrmFilterAdapter.getSelectIds(CrmFilterActivity.leaderList);
            }
            _presenter.setParams(user.getEmployee_id(),studentName,resource,filterTry,type,leaders,channels,status);
            _presenter.refreshLast();
        }else if(requestCode == 3 && resultCode == 3){
            studentName = data.getStringExtra("search_result");
            _presenter.setParams(user.getEmployee_id(),studentName,resource, filterTry,
                    type,leaders,channels,status);
            _presenter.refreshLast();
        }
    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo){

    }
    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {

    }


    /**
     * Normal call entry, also reached from the popup's normal option and from errorDialout's
     * fallback button. Without CALL_PHONE it first requests the permission and goes on to
     * callPhone only on grant. Otherwise it goes straight to callPhone.
     */
    @Override
       public void call(ResourceListResponse.ResultBean.DataBean dataBean) {
        if(!PermissionsManager.getInstance().hasPermission(visitActivity(), Manifest.permission.CALL_PHONE)){
            toCallPermission(dataBean);
        }else {
            callPhone(dataBean);
        }
    }

    private void toCallPermission(final ResourceListResponse.ResultBean.DataBean dataBean) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        callPhone(dataBean);
                    }

                    @Override
                    public void onDenied(String permission) {
                        // On denial the call is dropped and only a toast naming the permission is
                        // shown.
                        showToastMsg(permission+ "没有权限，需要用户在设置中添加权限");
                    }
                });
    }
    /**
     * The confirmation cannot be closed by touching outside it or by Back, so the user has to
     * press one of its two buttons.
     */
    private void callPhone(final ResourceListResponse.ResultBean.DataBean dataBean) {
        new SimpleTipDialog.Builder().attach(visitActivity()).layout(R.layout.dialog_simple_dianpin)
                .tipMsg("确定拨打电话？")
                .leftButtonText("取消")
                .rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // Before the dialer opens, a call record is stored on
                        // appCallPhoneListener. It holds the task code, the row's id, name and
                        // phone, and call type 1.
                        dialog.dismiss();
                        //   调起系统拨号
                        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo()
                                .setTask(getTaskCode())
                                .setCallIdTo(dataBean.id)
                                .setCallNameTo(dataBean.student_name)
                                .setCallNumberTo(dataBean.phone)
                                .setCallType("1")

                        );
                        // ACTION_DIAL opens the system dialer with the tel: number filled in, and
                        // the user places the call from there.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataBean.phone);
                        intent.setData(data);
                        startActivity(intent);
                    }


                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                     }


                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create()
                .show();
    }
    /**
     * Every call made from this screen carries the same code: the MD5 of the class's simple name,
     * which is also logged. The code changes only if the class is renamed.
     */
    public String getTaskCode() {
        String codeGet = getClass().getSimpleName();
        ULog.i(codeGet);
        return HString.makeMd5(codeGet);

    }

    /**
     * status defaults to "1" and is replaced by the statusX of each result whose name equals the
     * literal in the loop, so the last match wins. The popup must be shown first, because
     * displayCallPopupWindow creates callPopupWindow on first use, and only then do onlyStatus and
     * setTitle run.
     */
    @Override
    public void call2(List<GetApplyStateResponse.Result> results,final ResourceListResponse.ResultBean.DataBean dataBean) {
        String status="1";
        for(GetApplyStateResponse.Result result:results){
            if(result.name.equals("网络电话")){
                status = result.statusX;
            }
        }
        displayCallPopupWindow(itemRoot,dataBean);
        callPopupWindow.onlyStatus(status);
        callPopupWindow.setTitle(dataBean.student_name);
    }

    /**
     * Records the dialout with task code, id and name only; unlike the dialer path it has no
     * number or call type. It opens no dialer and only shows a connecting toast.
     */
    @Override
    public void callDialout(ResourceListResponse.ResultBean.DataBean dataBean) {
        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo()
                .setTask(getTaskCode())
                .setCallIdTo(dataBean.id)
                .setCallNameTo(dataBean.student_name));
        showToastMsg("正在连接中……");
    }

    /**
     * Shows the error message with a fallback button. That button runs call(dataBean), so it
     * passes through the permission check and the confirmation dialog again.
     */
    @Override
    public void errorDialout(ResourceListResponse.ResultBean.DataBean dataBean, String message) {
        new SimpleTipDialog.Builder().attach(visitActivity()).layout(R.layout.dialog_simple_dianpin)
                .tipMsg(message)
                .leftButtonText("取消")
                .rightButtonText("普通呼叫")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        call(dataBean);
                    }


                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);

                    }


                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create()
                .show();
    }

    /**
     * The popup is built once and reused. The delegate is replaced on every call so both options
     * act on the latest dataBean: onNormal goes through call and onOnly asks the presenter to
     * dialout. It is shown at the bottom with zero offsets, anchored to the given view's window.
     */
    private void displayCallPopupWindow(final View view, final ResourceListResponse.ResultBean.DataBean dataBean) {
        if (callPopupWindow == null) {
            callPopupWindow = new CallPopupWindow(this);
        }
        callPopupWindow.setDelegate(new CallPopupWindow.CallDelegate() {
            @Override
            public void onNormal() {
                call(dataBean);
                ULog.e("onNormal");
            }

            @Override
            public void onOnly() {
                ULog.e("onOnly");
                _presenter.dialout(dataBean);
            }
        });
        callPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
