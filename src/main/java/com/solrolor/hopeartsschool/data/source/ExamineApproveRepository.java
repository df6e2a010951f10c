/*
 * Serves refund and approval requests through one shared repository that combines a local source
 * and a remote source. Every method builds the same chain: the local Observable first and the
 * remote one second, joined by Observable.concat, passed through RxTransformerHelper.ioToUI(), and
 * cut to its first item by firstOrError(). The remote source is subscribed only when the local
 * Observable completes without emitting. A local error ends the chain without trying the remote,
 * and an empty completion from both ends in NoSuchElementException.
 */
package com.solrolor.hopeartsschool.data.source;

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
import com.solrolor.hopeartsschool.data.source.local.ExamineApproveLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.ExamineApproveRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class ExamineApproveRepository extends BaseRepository<ExamineApproveLocalDataSource, ExamineApproveRemoteDataSource> implements ExamineApproveDataSource{

    /**
     * Holds the lazily built singleton. Being volatile, the object assigned inside the
     * synchronized block is fully visible to threads that read it on the unlocked fast path of
     * getInstance.
     */
    public volatile static ExamineApproveRepository instance = null;

    /**
     * Uses double-checked locking. The outer null check skips the lock once the instance exists.
     * The inner check, made while holding the lock, stops two threads that both saw null from each
     * building a repository.
     */
    public static ExamineApproveRepository getInstance(){
        if (instance == null){
            synchronized (ExamineApproveRepository.class){
                if (instance == null){
                    instance = new ExamineApproveRepository(ExamineApproveLocalDataSource.getInstance(), ExamineApproveRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Hands both sources to BaseRepository, which supplies the localDataSource and
     * remoteDataSource fields read below. Because the constructor is protected, unrelated classes
     * outside this package reach the repository only through getInstance.
     */
    protected ExamineApproveRepository(ExamineApproveLocalDataSource localDataSource, ExamineApproveRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * The returned Observable emits exactly one RefundListResponse and completes, or it fails. If
     * the local refundList emits, firstOrError takes that item and disposes upstream, so the
     * remote one is never subscribed. If the local Observable completes empty, the remote answer
     * is delivered. If both complete empty, the subscriber's onError receives
     * NoSuchElementException.
     */
    @Override
    public Observable<RefundListResponse> refundList(RefundListParams params) {
        // Both data-source methods are called here to build their Observables. Concat subscribes
        // to the second only after the first completes, and nothing is subscribed until the caller
        // subscribes to the result.
        Observable<RefundListResponse> observable = Observable.concat(
                localDataSource.refundList(params),
                remoteDataSource.refundList(params)
                        .doOnNext(new Consumer<RefundListResponse>() {
                            @Override
                            public void accept(RefundListResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;
    }

    /**
     * Uses the same order as refundList: details held by the local source win, and the remote
     * source answers only after a local completion with no item.
     */
    @Override
    public Observable<RefundDetailsResponse> refundDetails(RefundDetailsParams params) {
        Observable<RefundDetailsResponse> observable = Observable.concat(
                localDataSource.refundDetails(params),
                remoteDataSource.refundDetails(params)
                        .doOnNext(new Consumer<RefundDetailsResponse>() {
                            @Override
                            public void accept(RefundDetailsResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * An edit follows the same first-item rule. A response from the local editRefund becomes the
     * result and the remote edit never starts. The remote editRefund is subscribed only when the
     * local one completes empty.
     */
    @Override
    public Observable<EditRefundResponse> editRefund(EditRefundParams params) {
        Observable<EditRefundResponse> observable = Observable.concat(
                localDataSource.editRefund(params),
                remoteDataSource.editRefund(params)
                        .doOnNext(new Consumer<EditRefundResponse>() {
                            @Override
                            public void accept(EditRefundResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * An error from the local refundCourseDetails reaches the subscriber directly. Concat falls
     * back to the remote source only on an empty completion, never on a failure.
     */
    @Override
    public Observable<RefundCourseDetailsResponse> refundCourseDetails(RefundCourseDetailsParams params) {
        Observable<RefundCourseDetailsResponse> observable = Observable.concat(
                localDataSource.refundCourseDetails(params),
                remoteDataSource.refundCourseDetails(params)
                        .doOnNext(new Consumer<RefundCourseDetailsResponse>() {
                            @Override
                            public void accept(RefundCourseDetailsResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * If the remote source emits several responses, firstOrError keeps the first and disposes the
     * rest. The caller still sees one response followed by completion.
     */
    @Override
    public Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(GetTransferToSchoolListParams params) {
        Observable<GetTransferToSchoolListResponse> observable = Observable.concat(
                localDataSource.getTransferToSchoolList(params),
                remoteDataSource.getTransferToSchoolList(params)
                        .doOnNext(new Consumer<GetTransferToSchoolListResponse>() {
                            @Override
                            public void accept(GetTransferToSchoolListResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * Because compose is applied after concat, the ioToUI transformer covers the whole combined
     * stream, both the local and the remote branch.
     */
    @Override
    public Observable<GetApprovalResponse> getApproval(GetApprovalParams params) {
        Observable<GetApprovalResponse> observable = Observable.concat(
                localDataSource.getApproval(params),
                remoteDataSource.getApproval(params)
                        .doOnNext(new Consumer<GetApprovalResponse>() {
                            @Override
                            public void accept(GetApprovalResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * When both sources complete empty, the subscriber gets NoSuchElementException rather than an
     * empty record response.
     */
    @Override
    public Observable<GetApprovalRecordResponse> getApprovalRecord(GetApprovalRecordParams params) {
        Observable<GetApprovalRecordResponse> observable = Observable.concat(
                localDataSource.getApprovalRecord(params),
                remoteDataSource.getApprovalRecord(params)
                        .doOnNext(new Consumer<GetApprovalRecordResponse>() {
                            @Override
                            public void accept(GetApprovalRecordResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * When both sources could supply details, the local one is returned and the remote is never
     * subscribed.
     */
    @Override
    public Observable<GetApprovalDetailsResponse> getApprovalDetails(GetApprovalDetailsParams params) {
        Observable<GetApprovalDetailsResponse> observable = Observable.concat(
                localDataSource.getApprovalDetails(params),
                remoteDataSource.getApprovalDetails(params)
                        .doOnNext(new Consumer<GetApprovalDetailsResponse>() {
                            @Override
                            public void accept(GetApprovalDetailsResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * As with editRefund, the remote editApproval runs only if the local one completes without an
     * item, and its first response is returned unchanged.
     */
    @Override
    public Observable<EditApprovalResponse> editApproval(EditApprovalParams params) {
        Observable<EditApprovalResponse> observable = Observable.concat(
                localDataSource.editApproval(params),
                remoteDataSource.editApproval(params)
                        .doOnNext(new Consumer<EditApprovalResponse>() {
                            @Override
                            public void accept(EditApprovalResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * Nothing is cached here. Subscribing twice to the returned Observable subscribes twice to the
     * local-then-remote chain.
     */
    @Override
    public Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(ApprovalCourseDetailsParams params) {
        Observable<ApprovalCourseDetailsResponse> observable = Observable.concat(
                localDataSource.approvalCourseDetails(params),
                remoteDataSource.approvalCourseDetails(params)
                        .doOnNext(new Consumer<ApprovalCourseDetailsResponse>() {
                            @Override
                            public void accept(ApprovalCourseDetailsResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}
}
