/*
 * Serves the home-page menu and the release records through one shared repository. Each call
 * concatenates the local source's Observable with the remote one's, applies
 * RxTransformerHelper.ioToUI(), and keeps the first item. The remote source is subscribed only
 * when the local one completes empty, and both completing empty yields NoSuchElementException.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.source.local.HomepageLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.HomepageRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class HomepageRepository extends BaseRepository<HomepageLocalDataSource, HomepageRemoteDataSource> implements HomepageDataSource{

    /**
     * volatile lets threads on the unlocked path of getInstance see the fully built repository.
     */
    public volatile static HomepageRepository instance = null;

    /**
     * Uses double-checked locking, so at most one repository is built even when several threads
     * call this at once.
     */
    public static HomepageRepository getInstance(){
        if (instance == null){
            synchronized (HomepageRepository.class){
                if (instance == null){
                    instance = new HomepageRepository(HomepageLocalDataSource.getInstance(), HomepageRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    protected HomepageRepository(HomepageLocalDataSource localDataSource, HomepageRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * A menu emitted by the local homePageMenu is returned, and the remote one is never
     * subscribed. A local error is passed straight to the subscriber.
     */
    @Override
    public Observable<HomePageMenuResponse> homePageMenu(HomePageMenuParams params) {
        Observable<HomePageMenuResponse> observable = Observable.concat(
                localDataSource.homePageMenu(params),
                remoteDataSource.homePageMenu(params)
                        .doOnNext(new Consumer<HomePageMenuResponse>() {
                            @Override
                            public void accept(HomePageMenuResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}

    /**
     * If the local getReleaseRecords completes empty, the first remote response is delivered. If
     * the remote is also empty, subscribers get NoSuchElementException.
     */
    @Override
    public Observable<GetReleaseRecordsResponse> getReleaseRecords(GetReleaseRecordsParams params) {
        Observable<GetReleaseRecordsResponse> observable = Observable.concat(
                localDataSource.getReleaseRecords(params),
                remoteDataSource.getReleaseRecords(params)
                        .doOnNext(new Consumer<GetReleaseRecordsResponse>() {
                            @Override
                            public void accept(GetReleaseRecordsResponse response) throws Exception {
                            }
                        }))
                .compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
        return observable;}
}
