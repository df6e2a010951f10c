/*
 * Gives the app one shared object for the remote make-up lesson calls: missed lessons, filtering
 * students, recording make-ups and make-up history. getInstance creates the object lazily with
 * double-checked locking. Each method forwards its params unchanged to the same-named method on
 * ApiSource.getApiVersion() and returns the Observable directly. Nothing is cached or kept between
 * calls, so the class imposes no call order.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.source.MakeupDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * description:   补课
 *
 */
public class MakeupRemoteDataSource extends BaseRemoteDataSource implements MakeupDataSource {



    /**
     * volatile is needed for the double-checked locking below. It ensures a reference read outside
     * the lock points to a fully built object.
     */
    private static volatile MakeupRemoteDataSource instance = null;


    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private MakeupRemoteDataSource() {}


    public static MakeupRemoteDataSource getInstance() {
        // This check is lock-free, so the common case of an existing object avoids
        // synchronization.
        if(instance == null) {
            synchronized(MakeupRemoteDataSource.class) {
                // This second check inside the lock handles two threads that both passed the first
                // check while the field was still null.
                if (instance == null)
                    instance = new MakeupRemoteDataSource();
            }
        }
        return instance;
    }


    /**
     * 缺课列表
     *
     * @param params {@link MissedListParams}
     * @return {@link MissedListResponse}
     */
    @Override
    public Observable<MissedListResponse> missedList(MissedListParams params) {
        // ApiSource is asked for the API object on each call, not once at construction.
        return ApiSource.getApiVersion().missedList(params);
    }

    /**
     * 更新补课数据
     *
     * @param params {@link AddMakeUpParams}
     * @return {@link AddMakeUpResponse}
     */
    @Override
    public Observable<AddMakeUpResponse> addMakeUp(AddMakeUpParams params) {
        // The update is forwarded as given; this method does not check params or inspect the
        // response.
        return ApiSource.getApiVersion().addMakeUp(params);
    }

    /**
     * 缺课筛选学员
     *
     * @param params {@link GetStudentFilterParams}
     * @return {@link GetStudentFilterResponse}
     */
    @Override
    public Observable<GetStudentFilterResponse> getStudentFilter(GetStudentFilterParams params) {
        // Filtering happens on the API side. No filtering or sorting is applied to the result
        // here.
        return ApiSource.getApiVersion().getStudentFilter(params);
    }

    /**
     * 补课历史
     *
     * @param params {@link MakeUpHistoryParams}
     * @return {@link MakeUpHistoryResponse}
     */
    @Override
    public Observable<MakeUpHistoryResponse> makeUpHistory(MakeUpHistoryParams params) {
        // This is the last forward in the class; new make-up endpoints follow the same one-line
        // pattern.
        return ApiSource.getApiVersion().makeUpHistory(params);
    }
}
