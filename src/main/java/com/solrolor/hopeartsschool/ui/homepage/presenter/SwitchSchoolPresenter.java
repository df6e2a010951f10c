/*
 * Pages through transfer-school applications for one employee via ExamineApproveRepository,
 * filling SwitchSchoolView's list through BaseRecycleEmptypagePresenter. setParams must run before
 * the first request, since request reads employee_id and type. The base class calls request with a
 * page index, and onInit reports the page size, data and total back to it. Failures and empty
 * results replace the list with an empty page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetTransferToSchoolListParams;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.SwitchSchoolView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

/**
 * Form.PresenterImpl 转校列表
 *
 */
public class SwitchSchoolPresenter extends BaseRecycleEmptypagePresenter<SwitchSchoolView, GetTransferToSchoolListResponse.ResultBean.DataBean> {
    /**
     * Both stay null until setParams runs; after that type is always "1".
     */
    String employee_id,type;

    public void setParams(String employee_id) {
        this.employee_id = employee_id;
        this.type="1";//申请类型
    }


    @Override
    protected void request(int index) {
        getView().showProgressingDialog();
        // The page index and Constants.DEFAULT_PAGE_SIZE are sent as strings; e.g. index 2 is sent
        // as "2".
        GetTransferToSchoolListParams params = new GetTransferToSchoolListParams.Builder().setData(employee_id, type, String.valueOf(index), String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        ExamineApproveRepository.getInstance().getTransferToSchoolList(params).subscribe(new LoadRxNetworkResponseObserver<GetTransferToSchoolListResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                // The base class's step runs before the dialog is closed.
                super.onBeforeResponseOperation();
                getView().dismissProgressDialog();
            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(GetTransferToSchoolListResponse response) {
                if(response!=null&&response.result!=null) {
                    if (response.result.data != null) {
                        // A missing data list reports size 0 without calling setData; total is
                        // parsed either way, e.g. "35" becomes 35.
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else {
                        setResponseSize(0);
                    }
                    setTotal(Integer.valueOf(response.result.total));
                }
            }
        });
    }
}
