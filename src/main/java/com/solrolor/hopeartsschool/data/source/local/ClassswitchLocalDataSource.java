/*
 * Gives the local side of the class-switch calls declared by ClassswitchDataSource, where each
 * method returns an Observable that only completes. Nothing is read from params and no response is
 * built. A single instance is created on demand by getInstance using double-checked locking on a
 * volatile field.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * No state besides the static instance.
 */
public class ClassswitchLocalDataSource extends BaseLocalDataSource implements ClassswitchDataSource {

    /**
     * Private; obtain the object through getInstance.
     */
    private ClassswitchLocalDataSource() {

    }

    private static volatile ClassswitchLocalDataSource instance;
    public static ClassswitchLocalDataSource getInstance() {
        // The outer null check avoids locking on later calls; the inner one under the class lock
        // ensures only one instance is created.
        if (instance == null) {
            synchronized (ClassswitchLocalDataSource.class) {
                if (instance == null) {
                    instance = new ClassswitchLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Completes with no CourseRecordResponse, whatever params holds.
     */
    @Override
    public Observable<CourseRecordResponse> courseRecord(CourseRecordParams params) {
        return Observable.create(new ObservableOnSubscribe<CourseRecordResponse>() {
            @Override
            public void subscribe(ObservableEmitter<CourseRecordResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * cancelSwitch changes nothing here and emits nothing before onComplete.
     */
    @Override
    public Observable<CancelSwitchResponse> cancelSwitch(CancelSwitchParams params) {
        return Observable.create(new ObservableOnSubscribe<CancelSwitchResponse>() {
            @Override
            public void subscribe(ObservableEmitter<CancelSwitchResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * An empty stream, so a subscriber gets no IsCanSwitchResponse to test.
     */
    @Override
    public Observable<IsCanSwitchResponse> isCanSwitch(IsCanSwitchParams params) {
        return Observable.create(new ObservableOnSubscribe<IsCanSwitchResponse>() {
            @Override
            public void subscribe(ObservableEmitter<IsCanSwitchResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Returns no class students; params is unused and completion is immediate.
     */
    @Override
    public Observable<ClassStudentsResponse> classStudents(ClassStudentsParams params) {
        return Observable.create(new ObservableOnSubscribe<ClassStudentsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ClassStudentsResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * addSwitch records nothing and ends the stream at once, even when params is null.
     */
    @Override
    public Observable<AddSwitchResponse> addSwitch(AddSwitchParams params) {
        return Observable.create(new ObservableOnSubscribe<AddSwitchResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddSwitchResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }
}
