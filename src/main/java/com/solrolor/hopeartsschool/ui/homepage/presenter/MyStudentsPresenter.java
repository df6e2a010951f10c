/*
 * Loads an employee's students, flattens them into MyStudentEntity rows for the view, and saves
 * call-record notes. getStudentList shows a loading dialog and sends the filters and sort order.
 * It then walks each group in result.data and copies every item into an entity that also carries
 * the group's initial. addEmployeeCallRecord sends a remark for one id and calls addNoteComplete
 * only when the status is true. Every UploadSucessEvent on the bus calls uploadSucess on the view,
 * and the bus registration and each request's disposable all go through add.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddNoteParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.response.AddNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.data.source.StudentRepository;
import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.hopeartsschool.event.UploadSucessEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.MyStudentsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyStudentsPresenter extends BaseRxPresenter<MyStudentsView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Every UploadSucessEvent, whatever it carries, tells the view an upload succeeded.
        add(RxBus.register(UploadSucessEvent.class, new Consumer<UploadSucessEvent>() {
            @Override
            public void accept(UploadSucessEvent event) throws Exception {
                getView().uploadSucess();
            }
        }));
    }

    public void getStudentList(String employee_id,String start_time,String end_time,String order,String goods_id,String status,String name) {
        getView().showProgressingDialog(R.string.loading);
        GetStudentListParams params = new GetStudentListParams.Builder().setData(employee_id,start_time,end_time,order,goods_id,status,name).build();
        StudentRepository.getInstance().getStudentList(params).subscribe(new RxNetworkResponseObserver<GetStudentListResponse>() {
            @Override
            protected void onResponseSuccess(final GetStudentListResponse response) {
                // Example: group "A" with two items and group "B" with one give three entities,
                // the first two with initial A. A group with no items adds nothing.
                final List<MyStudentEntity> list = new ArrayList<>();
                // When data is empty the loop is skipped and initStudents gets an empty list, not
                // an empty page.
                if (Predictor.isNotEmpty(response.result.data)) {
                    for (GetStudentListResponse.ResultBean.DataBean data : response.result.data) {
                        if (Predictor.isNotEmpty(data.item)) {
                            for (GetStudentListResponse.ResultBean.DataBean.ItemBean itemBean : data.item) {
                                MyStudentEntity myStudentEntity;
                                // The initial comes from the enclosing group, not the item, so
                                // every item inherits its group's letter.
                                myStudentEntity = new MyStudentEntity(itemBean.id, data.initial, itemBean.name, itemBean.avatar, itemBean.birthday, itemBean.num, itemBean.phone, itemBean.goods, itemBean.works_count,itemBean.silhouette_count);
                                list.add(myStudentEntity);
                            }
                        }
                    }
                }
                getView().initStudents(list);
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


    public void addEmployeeCallRecord(String id, String remark) {
        // The builder takes the remark before the id, the reverse of this method's parameter
        // order.
        AddNoteParams params = new AddNoteParams.Builder().setData(remark, id).build();
        AttendRepository.getInstance().addNote(params).subscribe(new RxNetworkResponseObserver<AddNoteResponse>() {
            @Override
            protected void onResponseSuccess(AddNoteResponse response) {
                // A false status leaves the view untouched apart from dismissProgressDialog.
                if (response.status) {
                    getView().addNoteComplete();
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // A failure gets only the parent's handling and makes no change to the view.
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
