/*
 * Gives the app one shared object for the two remote home-page calls: type counts for the menu and
 * student release records. getInstance creates it lazily with double-checked locking. Each method
 * forwards its params to the same-named method on ApiSource.getApiVersion() and returns that
 * Observable unchanged.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.source.HomepageDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * description:   首页数据
 *
 *
 */
public class HomepageRemoteDataSource extends BaseRemoteDataSource implements HomepageDataSource {



    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile HomepageRemoteDataSource instance = null;


    private HomepageRemoteDataSource() {}


    /**
     * The outer null check skips the lock once the object exists. The inner one, under the lock,
     * stops two threads from both creating it.
     */
    public static HomepageRemoteDataSource getInstance() {
        if(instance == null) {
            synchronized(HomepageRemoteDataSource.class) {
                if (instance == null)
                    instance = new HomepageRemoteDataSource();
            }
        }
        return instance;
    }


    /**
     * 相关类型数量
     *
     * @param params {@link HomePageMenuParams}
     * @return {@link HomePageMenuResponse}
     */
    @Override
    public Observable<HomePageMenuResponse> homePageMenu(HomePageMenuParams params) {
        // The API object is fetched fresh from ApiSource and not stored, and params is passed on
        // without checks.
        return ApiSource.getApiVersion().homePageMenu(params);
    }

    /**
     * 学员发布记录
     *
     * @param params {@link GetReleaseRecordsParams}
     * @return {@link GetReleaseRecordsResponse}
     */
    @Override
    public Observable<GetReleaseRecordsResponse> getReleaseRecords(GetReleaseRecordsParams params) {
        // This works like homePageMenu; the two calls are independent and can run in either order.
        return ApiSource.getApiVersion().getReleaseRecords(params);
    }
}
