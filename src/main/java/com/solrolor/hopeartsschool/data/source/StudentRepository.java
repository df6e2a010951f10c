/*
 * Serves the two student calls by concatenating the local and remote sources' Observables, passing
 * them through RxTransformerHelper.ioToUI() and keeping the first item, so a local response means
 * remote is never subscribed. One lazily built shared instance holds both sources.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.source.local.StudentLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.StudentRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class StudentRepository extends BaseRepository<StudentLocalDataSource, StudentRemoteDataSource> implements StudentDataSource {

    /**
     * Volatile, so the instance written under getInstance's lock is fully visible to readers that
     * skip the lock.
     */
    public volatile static StudentRepository instance = null;

    /**
     * Creates the repository on the first call only; the re-check inside the lock keeps concurrent
     * first calls from building two.
     */
    public static StudentRepository getInstance() {
        if (instance == null) {
            synchronized (StudentRepository.class) {
                if (instance == null) {
                    instance = new StudentRepository(StudentLocalDataSource.getInstance(), StudentRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    protected StudentRepository(StudentLocalDataSource localDataSource, StudentRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    @Override
    public Observable<GetStudentListResponse> getStudentList(GetStudentListParams getStudentListParams) {
        // Example: local completes empty and remote emits a list response L, so the caller gets L
        // and then completion. If remote also completes empty, the caller gets
        // NoSuchElementException.
        return Observable.concat(
                localDataSource.getStudentList(getStudentListParams),
                remoteDataSource.getStudentList(getStudentListParams).doOnNext(new Consumer<GetStudentListResponse>() {
                    @Override
                    public void accept(GetStudentListResponse getStudentListResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<StudentConditionResponse> studentCondition(StudentConditionParams studentConditionParams) {
        // A local error reaches the caller directly, and the remote studentCondition Observable,
        // though already built, is never subscribed.
        return Observable.concat(
                localDataSource.studentCondition(studentConditionParams),
                remoteDataSource.studentCondition(studentConditionParams).doOnNext(new Consumer<StudentConditionResponse>() {
                    @Override
                    public void accept(StudentConditionResponse studentConditionResponse) throws Exception {
                        
                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }
}
