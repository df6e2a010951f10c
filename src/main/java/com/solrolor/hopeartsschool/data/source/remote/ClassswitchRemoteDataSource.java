/*
 * Serves class switch requests by handing each parameter object to the API object from
 * ApiSource.getApiVersion() and returning its Observable unchanged. These cover course records,
 * switch eligibility checks, a class's students, and adding or cancelling a switch. The class
 * holds only its own lazily created singleton reference, reached through getInstance(), so its
 * methods carry no shared state between calls.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;
import com.solrolor.hopeartsschool.data.source.ClassswitchDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

public class ClassswitchRemoteDataSource extends BaseRemoteDataSource implements ClassswitchDataSource{

    private volatile static ClassswitchRemoteDataSource instance = null;

    private ClassswitchRemoteDataSource() {}

    /**
     * Double-checked locking over the volatile field. The lock is taken only while the instance is
     * still null, and the repeated test inside it ensures a single object when threads race on
     * first use.
     */
    public static ClassswitchRemoteDataSource getInstance() {
        if (instance == null){
            synchronized (ClassswitchRemoteDataSource.class){
                if (instance == null){
                    instance = new ClassswitchRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<CourseRecordResponse> courseRecord(CourseRecordParams params) {
        return ApiSource.getApiVersion().courseRecord(params);
    }

    @Override
    public Observable<CancelSwitchResponse> cancelSwitch(CancelSwitchParams params) {
        return ApiSource.getApiVersion().cancelSwitch(params);
    }

    @Override
    public Observable<IsCanSwitchResponse> isCanSwitch(IsCanSwitchParams params) {
        // Only asks the API whether a switch is allowed. Nothing here ties this call to addSwitch,
        // so any check-before-add order is up to the caller.
        return ApiSource.getApiVersion().isCanSwitch(params);
    }

    @Override
    public Observable<ClassStudentsResponse> classStudents(ClassStudentsParams params) {
        return ApiSource.getApiVersion().classStudents(params);
    }

    @Override
    public Observable<AddSwitchResponse> addSwitch(AddSwitchParams params) {
        return ApiSource.getApiVersion().addSwitch(params);
    }
}
