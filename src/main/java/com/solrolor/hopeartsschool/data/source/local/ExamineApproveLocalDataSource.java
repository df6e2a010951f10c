/*
 * Supplies one shared ExamineApproveDataSource whose ten methods each return an Observable that
 * completes on subscription without emitting a response. The request params are never read, and
 * the methods share no state, so they can be called in any order. The instance is created lazily
 * by getInstance under a class lock.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ExamineApproveLocalDataSource extends BaseLocalDataSource implements ExamineApproveDataSource {

    /**
     * Because the field is volatile, a thread that reads a non-null value outside the lock also
     * sees the object's construction as finished.
     */
    private static volatile ExamineApproveLocalDataSource instance;

    /**
     * The private constructor keeps getInstance as the only way to get an instance.
     */
    private ExamineApproveLocalDataSource() {

    }

    /**
     * Only calls made while the field is still null enter the synchronized block; later calls
     * return the cached instance without locking.
     */
    public static ExamineApproveLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (ExamineApproveLocalDataSource.class) {
                // The second check under the lock prevents a duplicate instance when threads race
                // past the first check.
                if (instance == null) {
                    instance = new ExamineApproveLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty refund stream, so a toList() downstream would give an empty list.
     */
    @Override
    public Observable<RefundListResponse> refundList(RefundListParams params) {
        return Observable.create(new ObservableOnSubscribe<RefundListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<RefundListResponse> e) throws Exception {
                // Calling only onComplete means that onNext and onError are never delivered to the
                // subscriber.
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<RefundDetailsResponse> refundDetails(RefundDetailsParams params) {
        return Observable.create(new ObservableOnSubscribe<RefundDetailsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<RefundDetailsResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * The refund edit in params is not applied; subscribers receive only completion.
     */
    @Override
    public Observable<EditRefundResponse> editRefund(EditRefundParams params) {
        return Observable.create(new ObservableOnSubscribe<EditRefundResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditRefundResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<RefundCourseDetailsResponse> refundCourseDetails(RefundCourseDetailsParams params) {
        return Observable.create(new ObservableOnSubscribe<RefundCourseDetailsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<RefundCourseDetailsResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * The subscribe work is deferred and repeated for each subscriber, and each run completes
     * immediately.
     */
    @Override
    public Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(GetTransferToSchoolListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetTransferToSchoolListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetTransferToSchoolListResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * No approval is returned, so singleOrError() on this stream would signal
     * NoSuchElementException.
     */
    @Override
    public Observable<GetApprovalResponse> getApproval(GetApprovalParams params) {
        return Observable.create(new ObservableOnSubscribe<GetApprovalResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetApprovalResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<GetApprovalRecordResponse> getApprovalRecord(GetApprovalRecordParams params) {
        return Observable.create(new ObservableOnSubscribe<GetApprovalRecordResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetApprovalRecordResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<GetApprovalDetailsResponse> getApprovalDetails(GetApprovalDetailsParams params) {
        return Observable.create(new ObservableOnSubscribe<GetApprovalDetailsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetApprovalDetailsResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Approval changes are not recorded here, and the params object is unused.
     */
    @Override
    public Observable<EditApprovalResponse> editApproval(EditApprovalParams params) {
        return Observable.create(new ObservableOnSubscribe<EditApprovalResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditApprovalResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(ApprovalCourseDetailsParams params) {
        return Observable.create(new ObservableOnSubscribe<ApprovalCourseDetailsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ApprovalCourseDetailsResponse> e) throws Exception {
                // After onComplete the create emitter disposes itself, so the Observable has ended
                // for this subscriber.
                e.onComplete();
            }
        });
    }
}
