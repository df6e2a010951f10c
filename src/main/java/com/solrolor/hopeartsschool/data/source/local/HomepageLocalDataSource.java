/*
 * Gives the home page data contract a single shared local implementation. Its two queries,
 * homePageMenu and getReleaseRecords, return Observables that complete without emitting a
 * response. getInstance builds the object lazily with double-checked locking over a volatile
 * field, and neither method reads its params.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.source.HomepageDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * description ：首页local数据层，实现系列接口
 * project name：HopeArtsSchool
 */
public class HomepageLocalDataSource extends BaseLocalDataSource implements HomepageDataSource{

    private HomepageLocalDataSource(){}

    /**
     * Volatile pairs with the locked second check in getInstance so that no thread can observe a
     * half-built instance.
     */
    private static volatile HomepageLocalDataSource instance = null;

    public static HomepageLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (HomepageLocalDataSource.class) {
                if (instance == null) {
                    // Reached at most once per class loader, by the first thread to find the field
                    // still null inside the lock.
                    instance = new HomepageLocalDataSource();
                }
            }
        }
        return instance;
    }


    @Override
    public Observable<HomePageMenuResponse> homePageMenu(HomePageMenuParams params) {
        return Observable.create(new ObservableOnSubscribe<HomePageMenuResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<HomePageMenuResponse> emitter) throws Exception {
                // Empty completion for every subscriber, so a caller waiting for a
                // HomePageMenuResponse receives none from this source.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetReleaseRecordsResponse> getReleaseRecords(GetReleaseRecordsParams params) {
        return Observable.create(new ObservableOnSubscribe<GetReleaseRecordsResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetReleaseRecordsResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }
}
