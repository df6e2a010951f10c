/*
 * Gives the app one shared object for the remote refund and course-change approval calls.
 * getInstance builds that object on first use with double-checked locking. Each of the nine
 * methods passes its params object unchanged to the same-named method on the object returned by
 * ApiSource.getApiVersion(), then hands back the resulting Observable. The class keeps no state
 * other than the singleton reference, so the methods can be called in any order. It adds no
 * threading, retries, caching or error handling of its own.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
import com.solrolor.hopeartsschool.data.model.params.ApprovalCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.EditApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.EditRefundParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetTransferToSchoolListParams;
import com.solrolor.hopeartsschool.data.model.params.RefundCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Implementing ExamineApproveDataSource lets code written against that interface be given this
 * remote implementation.
 */
public class ExamineApproveRemoteDataSource extends BaseRemoteDataSource implements ExamineApproveDataSource {



    /**
     * volatile ensures that once the reference is assigned, other threads see a fully constructed
     * object. Without it, a thread passing the unlocked check could read a reference before the
     * constructor's effects are visible.
     */
    private static volatile ExamineApproveRemoteDataSource instance = null;


    /**
     * The constructor is private, so getInstance is the only way to obtain an object and only one
     * exists per class loader.
     */
    private ExamineApproveRemoteDataSource() {}


    public static ExamineApproveRemoteDataSource getInstance() {
        // This first check runs without the lock, so once the object exists, later calls return it
        // without any synchronization cost.
        if(instance == null) {
            synchronized(ExamineApproveRemoteDataSource.class) {
                // The second check runs under the lock. If two threads both saw null above, the
                // first to enter creates the object and the second reuses it instead of replacing
                // it.
                if (instance == null)
                    instance = new ExamineApproveRemoteDataSource();
            }
        }
        return instance;
    }



    /**
     * 退课列表
     *
     * @param params {@link RefundListParams}
     * @return {@link RefundListResponse}
     */
    @Override
    public Observable<RefundListResponse> refundList(RefundListParams params) {
        // The API object is fetched from ApiSource on every call instead of being kept in a field,
        // so whatever ApiSource returns at call time is used.
        return ApiSource.getApiVersion().refundList(params);
    }

    /**
     * 退课详情
     *
     * @param params {@link RefundDetailsParams}
     * @return {@link RefundDetailsResponse}
     */
    @Override
    public Observable<RefundDetailsResponse> refundDetails(RefundDetailsParams params) {
        // params is not checked here; null or not, it reaches the API method exactly as given.
        return ApiSource.getApiVersion().refundDetails(params);
    }

    /**
     * 编辑退课列表
     *
     * @param params {@link EditRefundParams}
     * @return {@link EditRefundResponse}
     */
    @Override
    public Observable<EditRefundResponse> editRefund(EditRefundParams params) {
        // Write calls take the same route as reads. Nothing here caches or replays the Observable,
        // so each call goes back to the API object.
        return ApiSource.getApiVersion().editRefund(params);
    }

    /**
     * 退课课节展示
     *
     * @param params {@link RefundCourseDetailsParams}
     * @return {@link RefundCourseDetailsResponse}
     */
    @Override
    public Observable<RefundCourseDetailsResponse> refundCourseDetails(RefundCourseDetailsParams params) {
        // This is a direct pass-through like the others: the caller gets the Observable exactly as
        // the API object returns it.
        return ApiSource.getApiVersion().refundCourseDetails(params);
    }

    /**
     * 学员换课记录
     *
     * @param params {@link GetTransferToSchoolListParams}
     * @return {@link GetTransferToSchoolListResponse}
     */
    @Override
    public Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(GetTransferToSchoolListParams params) {
        // This maps one to one onto the API method of the same name, with the params type matching
        // that method's argument.
        return ApiSource.getApiVersion().getTransferToSchoolList(params);
    }

    /**
     * 换课列表
     *
     * @param params {@link GetApprovalParams}
     * @return {@link GetApprovalResponse}
     */
    @Override
    public Observable<GetApprovalResponse> getApproval(GetApprovalParams params) {
        // Any error from the API call reaches the caller only through the returned Observable or a
        // thrown exception; this method catches nothing.
        return ApiSource.getApiVersion().getApproval(params);
    }

    /**
     * 换课记录
     *
     * @param params {@link GetApprovalRecordParams}
     * @return {@link GetApprovalRecordResponse}
     */
    @Override
    public Observable<GetApprovalRecordResponse> getApprovalRecord(GetApprovalRecordParams params) {
        return ApiSource.getApiVersion().getApprovalRecord(params);
    }

    /**
     * 换课详情
     *
     * @param params {@link GetApprovalDetailsParams}
     * @return {@link GetApprovalDetailsResponse}
     */
    @Override
    public Observable<GetApprovalDetailsResponse> getApprovalDetails(GetApprovalDetailsParams params) {
        // Both the details and record lookups use the same API object as every other method in
        // this class, so they share its configuration.
        return ApiSource.getApiVersion().getApprovalDetails(params);
    }

    /**
     * 编辑换课审批
     *
     * @param params {@link EditApprovalParams}
     * @return {@link EditApprovalResponse}
     */
    @Override
    public Observable<EditApprovalResponse> editApproval(EditApprovalParams params) {
        return ApiSource.getApiVersion().editApproval(params);
    }

    /**
     * 换课课节展示
     *
     * @param params {@link ApprovalCourseDetailsParams}
     * @return {@link ApprovalCourseDetailsResponse}
     */
    @Override
    public Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(ApprovalCourseDetailsParams params) {
        // This is the last delegating method. A new endpoint is added the same way: a matching
        // method on the API object and the interface, then a one-line forward here.
        return ApiSource.getApiVersion().approvalCourseDetails(params);
    }
}
