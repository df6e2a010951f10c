/*
 * Gives the app one shared object for two remote student calls: the paged student list and the
 * available filter conditions. getInstance creates it lazily with double-checked locking. Each
 * method forwards its params unchanged to the same-named method on ApiSource.getApiVersion() and
 * returns that Observable.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.source.StudentDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * description:   学员
 *
 */
public class StudentRemoteDataSource extends BaseRemoteDataSource implements StudentDataSource {



    /**
     * volatile ensures that a reference read without the lock in getInstance points to a fully
     * built object.
     */
    private static volatile StudentRemoteDataSource instance = null;


    private StudentRemoteDataSource() {}


    /**
     * This is double-checked locking: the lock is taken only while the field is still null, and
     * the inner check keeps the object unique.
     */
    public static StudentRemoteDataSource getInstance() {
        if(instance == null) {
            synchronized(StudentRemoteDataSource.class) {
                if (instance == null)
                    instance = new StudentRemoteDataSource();
            }
        }
        return instance;
    }


    /**
     * 学员列表-分页
     *
     * @param params {@link GetStudentListParams}
     * @return {@link GetStudentListResponse}
     */
    @Override
    public Observable<GetStudentListResponse> getStudentList(GetStudentListParams params) {
        // Paging values travel inside params; this method does not read or change them.
        return ApiSource.getApiVersion().getStudentList(params);
    }

    /**
     * 学员筛选条件
     *
     * @param params {@link StudentConditionParams}
     * @return {@link StudentConditionResponse}
     */
    @Override
    public Observable<StudentConditionResponse> studentCondition(StudentConditionParams params) {
        // Filter conditions are fetched separately from the list. Nothing here links the two calls
        // or fixes their order.
        return ApiSource.getApiVersion().studentCondition(params);
    }
}
