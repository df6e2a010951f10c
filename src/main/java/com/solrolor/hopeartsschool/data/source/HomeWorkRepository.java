/*
 * Serves homework, student-list, goods-list and answer requests through one shared repository
 * backed by a local and a remote source. Each method concatenates the local Observable with the
 * remote one, applies RxTransformerHelper.ioToUI() to the combined stream, and keeps only the
 * first emitted item. The local source is subscribed first, and the remote source is reached only
 * when the local one completes without emitting. Errors are not retried on the other source. Empty
 * results from both sides surface as NoSuchElementException.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.DelHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.EditHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkSaiXuanGoodsListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.DelHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.EditHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkSaiXuanGoodsListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;
import com.solrolor.hopeartsschool.data.source.local.HomeWorkLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.HomeWorkRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class HomeWorkRepository extends BaseRepository<HomeWorkLocalDataSource, HomeWorkRemoteDataSource> implements HomeWorkDataSource{

    /**
     * Holds the single shared instance. volatile makes the object assigned under the lock safely
     * visible to threads that see it non-null without locking.
     */
    public volatile static HomeWorkRepository instance = null;

    /**
     * Two null checks apply: the first avoids the lock after creation, and the second, under the
     * class lock, lets only one of several racing threads create the repository.
     */
    public static HomeWorkRepository getInstance(){
        if (instance == null){
            synchronized (HomeWorkRepository.class){
                if (instance == null){
                    instance = new HomeWorkRepository(HomeWorkLocalDataSource.getInstance(), HomeWorkRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Passes the two sources to BaseRepository, whose localDataSource and remoteDataSource fields
     * every method here reads.
     */
    protected HomeWorkRepository(HomeWorkLocalDataSource localDataSource, HomeWorkRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * The deletion result comes from the local delHomework if it emits. Only a local completion
     * with no item lets the remote delHomework be subscribed.
     */
    @Override
    public Observable<DelHomeworkResponse> delHomework(DelHomeworkParams params) {
        // concat waits for the local Observable to complete before subscribing to the remote one.
        // Combined with firstOrError, the first item from either side ends the whole chain.
        Observable<DelHomeworkResponse> observable = Observable.concat(
                localDataSource.delHomework(params),
                remoteDataSource.delHomework(params)
                        .doOnNext(new Consumer<DelHomeworkResponse>() {
                            @Override
                            public void accept(DelHomeworkResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * Traced: if the local editHomework completes empty and the remote emits a response, that
     * response is delivered and the stream completes. If the remote also completes empty,
     * NoSuchElementException is raised.
     */
    @Override
    public Observable<EditHomeworkResponse> editHomework(EditHomeworkParams params) {
        Observable<EditHomeworkResponse> observable = Observable.concat(
                localDataSource.editHomework(params),
                remoteDataSource.editHomework(params)
                        .doOnNext(new Consumer<EditHomeworkResponse>() {
                            @Override
                            public void accept(EditHomeworkResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * A homework list from the local source is returned as is, and the remote list is never
     * requested.
     */
    @Override
    public Observable<GetHomeworksResponse> getHomeworks(GetHomeworksParams params) {
        Observable<GetHomeworksResponse> observable = Observable.concat(
                localDataSource.getHomeworks(params),
                remoteDataSource.getHomeworks(params)
                        .doOnNext(new Consumer<GetHomeworksResponse>() {
                            @Override
                            public void accept(GetHomeworksResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * If the local Observable errors, the subscriber receives that error. The remote
     * getHomeworkSaiXuanGoodsList is not tried.
     */
    @Override
    public Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(GetHomeworkSaiXuanGoodsListParams params) {
        Observable<GetHomeworkSaiXuanGoodsListResponse> observable = Observable.concat(
                localDataSource.getHomeworkSaiXuanGoodsList(params),
                remoteDataSource.getHomeworkSaiXuanGoodsList(params)
                        .doOnNext(new Consumer<GetHomeworkSaiXuanGoodsListResponse>() {
                            @Override
                            public void accept(GetHomeworkSaiXuanGoodsListResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * Only the first GetGoodsWorkListResponse reaches the caller, even if the remote source would
     * emit more.
     */
    @Override
    public Observable<GetGoodsWorkListResponse> getGoodsWorkList(GetGoodsWorkListParams params) {
        Observable<GetGoodsWorkListResponse> observable = Observable.concat(
                localDataSource.getGoodsWorkList(params),
                remoteDataSource.getGoodsWorkList(params)
                        .doOnNext(new Consumer<GetGoodsWorkListResponse>() {
                            @Override
                            public void accept(GetGoodsWorkListResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * Single-homework lookups follow the same rule: the local result first, and the remote one
     * only after an empty local completion.
     */
    @Override
    public Observable<GetHomeworkResponse> getHomework(GetHomeworkParams params) {
        Observable<GetHomeworkResponse> observable = Observable.concat(
                localDataSource.getHomework(params),
                remoteDataSource.getHomework(params)
                        .doOnNext(new Consumer<GetHomeworkResponse>() {
                            @Override
                            public void accept(GetHomeworkResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * The returned Observable is cold. The student-list lookup starts only when a caller
     * subscribes, and each subscription repeats it.
     */
    @Override
    public Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(GetHomeWorkStudentListParams params) {
        Observable<GetHomeWorkStudentListResponse> observable = Observable.concat(
                localDataSource.getHomeWorkStudentList(params),
                remoteDataSource.getHomeWorkStudentList(params)
                        .doOnNext(new Consumer<GetHomeWorkStudentListResponse>() {
                            @Override
                            public void accept(GetHomeWorkStudentListResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * A local SaveHomeworkResponse ends the call, and the remote saveHomework is reached only if
     * the local one emits nothing.
     */
    @Override
    public Observable<SaveHomeworkResponse> saveHomework(SaveHomeworkParams params) {
        Observable<SaveHomeworkResponse> observable = Observable.concat(
                localDataSource.saveHomework(params),
                remoteDataSource.saveHomework(params)
                        .doOnNext(new Consumer<SaveHomeworkResponse>() {
                            @Override
                            public void accept(SaveHomeworkResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * Answer details that neither source emits end in NoSuchElementException rather than an empty
     * response.
     */
    @Override
    public Observable<GetAnswerDetailResponse> getAnswerDetail(GetAnswerDetailParams params) {
        Observable<GetAnswerDetailResponse> observable = Observable.concat(
                localDataSource.getAnswerDetail(params),
                remoteDataSource.getAnswerDetail(params)
                        .doOnNext(new Consumer<GetAnswerDetailResponse>() {
                            @Override
                            public void accept(GetAnswerDetailResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * The remote updateAnswer is subscribed only when the local one completes without an item. Its
     * first response is then the result.
     */
    @Override
    public Observable<UpdateAnswerResponse> updateAnswer(UpdateAnswerParams params) {
        Observable<UpdateAnswerResponse> observable = Observable.concat(
                localDataSource.updateAnswer(params),
                remoteDataSource.updateAnswer(params)
                        .doOnNext(new Consumer<UpdateAnswerResponse>() {
                            @Override
                            public void accept(UpdateAnswerResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}
}
