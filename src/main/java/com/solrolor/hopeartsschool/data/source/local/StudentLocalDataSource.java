/*
 * Offers the student data contract through one lazily created, shared local object. Its two
 * queries, getStudentList and studentCondition, return Observables that complete without emitting
 * anything, and both ignore params.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.source.StudentDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * description ：学员相关local数据层，实现系列接口
 * project name：HopeArtsSchool
 */
public class StudentLocalDataSource extends BaseLocalDataSource implements StudentDataSource{

    private StudentLocalDataSource(){}

    /**
     * Volatile so that the double-checked read in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile StudentLocalDataSource instance = null;

    public static StudentLocalDataSource getInstance() {
        if (instance == null) {
            // Only threads that found the field null contend for this lock, and only the first of
            // them constructs the instance.
            synchronized (StudentLocalDataSource.class) {
                if (instance == null) {
                    instance = new StudentLocalDataSource();
                }
            }
        }
        return instance;
    }


    @Override
    public Observable<GetStudentListResponse> getStudentList(GetStudentListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetStudentListResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetStudentListResponse> emitter) throws Exception {
                // Empty completion: a subscriber receives no GetStudentListResponse, so any
                // per-item callback never fires.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<StudentConditionResponse> studentCondition(StudentConditionParams params) {
        return Observable.create(new ObservableOnSubscribe<StudentConditionResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<StudentConditionResponse> emitter) throws Exception {
                // studentCondition ends the same way, with onComplete as the sole signal.
                emitter.onComplete();
            }
        });
    }
}
