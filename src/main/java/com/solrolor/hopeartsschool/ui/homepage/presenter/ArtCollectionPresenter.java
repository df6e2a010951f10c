/*
 * Backs an artwork collection screen that lists a student's works, edits them and adds comments,
 * all through AttendRepository. getWorksListResponse flattens the nested response, in which each
 * upload entry holds several content items, into one list. Each item in that list carries its
 * entry's work id, upload date and comment list. The view receives both the raw entries and the
 * flat list. The edit and comment requests only forward the response's status flag. Every request
 * dismisses the view's progress dialog in its before-response hook, although none of these methods
 * opens one itself.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddCommentParams;
import com.solrolor.hopeartsschool.data.model.params.EditStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.GetWorksListParams;
import com.solrolor.hopeartsschool.data.model.response.AddCommentResponse;
import com.solrolor.hopeartsschool.data.model.response.EditStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.IArtCollectionView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectionPresenter extends BaseRxPresenter<IArtCollectionView> {
    /**
     * The builder takes works_id, urls, del_type in that order, which differs from this method's
     * own parameter order.
     */
    public void editStudentWorks(String works_id, String del_type, List<String> urls) {
        EditStudentWorksParams params = new EditStudentWorksParams.Builder().setData(works_id, urls, del_type).build();
        AttendRepository.getInstance().editStudentWorks(params).subscribe(new RxNetworkResponseObserver<EditStudentWorksResponse>() {
            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            protected void onResponseSuccess(EditStudentWorksResponse response) {
                // Only the boolean status reaches the view, which decides how to react to success
                // or failure.
                getView().editStatus(response.status);
            }

            // Defers entirely to the base failure handling. The view gets no extra signal from
            // this request on failure.
            @Override
            public void onResponseFail(Exception e) {
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    public void getWorksListResponse(String mer_id, String upd_type, String stu_id, String cou_id) {
        GetWorksListParams params = new GetWorksListParams.Builder().setData(mer_id, upd_type, stu_id, cou_id).build();
        AttendRepository.getInstance().getWorksList(params).subscribe(new RxNetworkResponseObserver<GetWorksListResponse>() {
            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            protected void onResponseSuccess(GetWorksListResponse response) {
                // Collects every content item across all entries, in the order the response lists
                // them.
                List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> contentWorks = new ArrayList<>();
                // Null or empty data shows the empty-data page instead of refreshing the list.
                if (response.result.data != null && !response.result.data.isEmpty()) {
                    for (GetWorksListResponse.ResultBean.DataBean dataBean : response.result.data) {
                        String workId = dataBean.student_work_id;
                        String date = dataBean.upload_date;
                        List<GetWorksListResponse.ResultBean.DataBean.CommentWorkBean> commentWid = dataBean.comment_work;
                        // Each content item is stamped with its parent entry's work id, upload
                        // date and comment list, so the flat list can be shown without its parent.
                        // The comment list is assigned by reference, so items from the same entry
                        // share one list. For example, two entries with 2 and 3 content items
                        // yield 5 flat items.
                        for (GetWorksListResponse.ResultBean.DataBean.ContentWorkBean contentWid : dataBean.content_work) {
                            contentWid.workId = workId;
                            contentWid.date = date;
                            contentWid.commentWork = commentWid;
                            contentWorks.add(contentWid);
                        }
                    }
                    // The view gets both shapes at once: the grouped entries and the flattened
                    // items built above.
                    getView().refreshArtList(response.result.data, contentWorks);
                } else {
                    getView().displayEmptyPage(Configer.emptyData);
                }
            }

            @Override
            public void onResponseFail(Exception e) {
                // After the base failure handling, the list area switches to the network-error
                // empty page rather than keeping old content.
                super.onResponseFail(e);
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * The comment fields go to the builder in the same order as this method's parameters.
     */
    public void addComment(String student_work_id, String teacher_id, String student_id, String content, String admin_id) {
        AddCommentParams params = new AddCommentParams.Builder().setData(student_work_id, teacher_id, student_id, content, admin_id).build();
        AttendRepository.getInstance().addComment(params).subscribe(new RxNetworkResponseObserver<AddCommentResponse>() {
            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            protected void onResponseSuccess(AddCommentResponse response) {
                getView().addCommentStatus(response.status);
            }

            @Override
            public void onResponseFail(Exception e) {
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
