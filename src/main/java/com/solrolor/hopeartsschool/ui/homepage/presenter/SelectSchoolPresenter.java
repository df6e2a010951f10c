/*
 * Searches schools through ClueRepository and flattens the grouped reply into a single list of
 * AttendSchoolEntity for SelectSchoolView. Each group carries an initial and its items, and every
 * item becomes one entity tagged with its group's initial. A progress dialog is shown before the
 * request and dismissed in onBeforeResponseOperation.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetSchoolParams;
import com.solrolor.hopeartsschool.data.model.response.GetSchoolResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;
import com.solrolor.hopeartsschool.ui.homepage.view.SelectSchoolView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolPresenter extends BaseRxPresenter<SelectSchoolView> {
    /**
     * 加载学校
     */
    public void getSchool(String searchString) {
        getView().showProgressingDialog("加载中");
        GetSchoolParams.Builder builder = new GetSchoolParams.Builder();
        // A null or empty search string leaves setData uncalled, so the params carry no search
        // text.
        if (!TextUtils.isEmpty(searchString)) {
            builder.setData(searchString);
        }
        ClueRepository.getInstance().getSchool(builder.build()).subscribe(new RxNetworkResponseObserver<GetSchoolResponse>() {
            @Override
            protected void onResponseSuccess(GetSchoolResponse response) {
                // The list is created before any checks, so on success initSchool gets a list even
                // when the data is empty.
                List<AttendSchoolEntity> result = new ArrayList<>();
                if (Predictor.isNotEmpty(response.result.data)) {
                    for (GetSchoolResponse.ResultBean.DataBean schoolBean : response.result.data) {
                        if (Predictor.isNotEmpty(schoolBean.item)) {
                            for (GetSchoolResponse.ResultBean.DataBean.ItemBean itemBean : schoolBean.item) {
                                // For example, a group with initial "A" and items X and Y yields
                                // two entities, (X's name, X's id, "A") and (Y's name, Y's id,
                                // "A"), kept in the server's order.
                                result.add(new AttendSchoolEntity(itemBean.name, itemBean.id, schoolBean.initial));
                            }
                        }
                    }
                }
                getView().initSchool(result);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered through add, like the other requests in these
                // presenters.
                add(d);
            }
        });
    }
}
