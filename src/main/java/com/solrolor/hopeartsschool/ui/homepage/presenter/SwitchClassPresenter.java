/*
 * Drives the class-transfer form through ClassswitchRepository: getClassStudents loads one class's
 * students into SwitchClassView, and addSwitch submits the transfer request. Each call shows a
 * progress dialog, registers its Disposable with add and closes the dialog in
 * onBeforeResponseOperation. Errors are left to RxNetworkResponseObserver's own handling, since
 * neither observer overrides the failure callbacks.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.source.ClassswitchRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.SwitchClassView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Form.PresenterImpl 调班增加
 */
public class SwitchClassPresenter extends BaseRxPresenter<SwitchClassView> {

    /**
     * 返回某一个班级下面的所有学生
     *
     * @param goods_id
     */
    public void getClassStudents(String goods_id) {
        getView().showProgressingDialog(R.string.loading);
        ClassStudentsParams params = new ClassStudentsParams.Builder().setData(goods_id).build();
        ClassswitchRepository.getInstance().classStudents(params).subscribe(new RxNetworkResponseObserver<ClassStudentsResponse>() {
            @Override
            protected void onResponseSuccess(ClassStudentsResponse response) {
                // A null result makes no view call, so whatever student list the view already
                // shows stays as it is.
                if (response.result != null) getView().initStudent(response.result);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * 提交调班
     *
     * @param transfer_out_id  调出班级id
     * @param apply_arr        学生id
     * @param transfer_in_id   调入班级id
     * @param application_text 申请说明
     */
    public void addSwitch(String transfer_out_id, List<String> apply_arr, String transfer_in_id, String application_text) {
        getView().showProgressingDialog(R.string.managing);
        // apply_arr goes to the builder as a list of ids, not joined into one string, next to the
        // source class, target class and the application text.
        AddSwitchParams params = new AddSwitchParams.Builder().setData(transfer_out_id, apply_arr, transfer_in_id, application_text).build();
        ClassswitchRepository.getInstance().addSwitch(params).subscribe(new RxNetworkResponseObserver<AddSwitchResponse>() {
            @Override
            protected void onResponseSuccess(AddSwitchResponse response) {
                // Only status true reaches addComplete; a false status makes no view call here,
                // though the dialog is still closed.
                if (response.status) {
                    getView().addComplete();
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
