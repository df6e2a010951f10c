/*
 * Serves the makeup calls with a local-then-remote lookup: it concats the local and remote
 * Observables, applies RxTransformerHelper.ioToUI(), then reduces the stream to its first item.
 * The shared instance built by getInstance holds the local and remote singletons for its lifetime,
 * so all calls go through the same two sources.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.source.local.MakeupLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.MakeupRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class MakeupRepository extends BaseRepository<MakeupLocalDataSource,MakeupRemoteDataSource> implements MakeupDataSource {

    /**
     * Written only inside getInstance's lock; volatile makes that write visible to readers that
     * skip the lock.
     */
    public volatile static MakeupRepository instance = null;

    /**
     * The first call builds the repository, pulling the local and remote sources from their own
     * getInstance methods. Later calls return the same object without locking.
     */
    public static MakeupRepository getInstance() {
        if (instance == null) {
            synchronized (MakeupRepository.class) {
                if (instance == null) {
                    instance = new MakeupRepository(MakeupLocalDataSource.getInstance(),MakeupRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    protected MakeupRepository(MakeupLocalDataSource localDataSource, MakeupRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    @Override
    public Observable<MissedListResponse> missedList(MissedListParams missedListParams) {
        // The remote missedList method is invoked right here, while the chain is assembled, so its
        // Observable is created on every call. Only the subscription to it waits until the local
        // Observable completes without an item.
        return Observable.concat(
                localDataSource.missedList(missedListParams),
                remoteDataSource.missedList(missedListParams).doOnNext(new Consumer<MissedListResponse>() {
                    @Override
                    public void accept(MissedListResponse missedListResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<AddMakeUpResponse> addMakeUp(AddMakeUpParams addMakeUpParams) {
        // Example: local completes empty and remote emits one AddMakeUpResponse, so the subscriber
        // gets that response and then completion. If remote had also completed empty, the
        // subscriber would get NoSuchElementException instead.
        return Observable.concat(
                localDataSource.addMakeUp(addMakeUpParams),
                remoteDataSource.addMakeUp(addMakeUpParams).doOnNext(new Consumer<AddMakeUpResponse>() {
                    @Override
                    public void accept(AddMakeUpResponse addMakeUpResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<GetStudentFilterResponse> getStudentFilter(GetStudentFilterParams getStudentFilterParams) {
        // Each subscription to the returned Observable starts again from the local source, because
        // firstOrError and concat subscribe anew for each subscriber.
        return Observable.concat(
                localDataSource.getStudentFilter(getStudentFilterParams),
                remoteDataSource.getStudentFilter(getStudentFilterParams).doOnNext(new Consumer<GetStudentFilterResponse>() {
                    @Override
                    public void accept(GetStudentFilterResponse getStudentFilterResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<MakeUpHistoryResponse> makeUpHistory(MakeUpHistoryParams makeUpHistoryParams) {
        return Observable.concat(
                localDataSource.makeUpHistory(makeUpHistoryParams),
                remoteDataSource.makeUpHistory(makeUpHistoryParams).doOnNext(new Consumer<MakeUpHistoryResponse>() {
                    @Override
                    public void accept(MakeUpHistoryResponse makeUpHistoryResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }
}
