/*
 * Backs the make-up lesson contract with a single local object whose four methods (missedList,
 * addMakeUp, getStudentFilter and makeUpHistory) each return an Observable that completes without
 * an item. The instance is created lazily under double-checked locking. params is never consulted,
 * so results do not vary with input.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.source.MakeupDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * description ：补课相关local数据层，实现系列接口
 * project name：HopeArtsSchool
 */
public class MakeupLocalDataSource extends BaseLocalDataSource implements MakeupDataSource{

    private MakeupLocalDataSource(){}

    /**
     * Stays null until the first getInstance call; volatile makes the assignment visible to
     * threads taking the unlocked path.
     */
    private static volatile MakeupLocalDataSource instance = null;

    public static MakeupLocalDataSource getInstance() {
        // After initialisation, this test is false and no lock is taken.
        if (instance == null) {
            synchronized (MakeupLocalDataSource.class) {
                if (instance == null) {
                    instance = new MakeupLocalDataSource();
                }
            }
        }
        return instance;
    }


    @Override
    public Observable<MissedListResponse> missedList(MissedListParams params) {
        return Observable.create(new ObservableOnSubscribe<MissedListResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MissedListResponse> emitter) throws Exception {
                // The missed list is never populated here; subscribers see completion only.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<AddMakeUpResponse> addMakeUp(AddMakeUpParams params) {
        return Observable.create(new ObservableOnSubscribe<AddMakeUpResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AddMakeUpResponse> emitter) throws Exception {
                // No record is added; completion is the whole result, whatever params holds.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetStudentFilterResponse> getStudentFilter(GetStudentFilterParams params) {
        return Observable.create(new ObservableOnSubscribe<GetStudentFilterResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetStudentFilterResponse> emitter) throws Exception {
                // The student filter lookup produces no GetStudentFilterResponse either.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<MakeUpHistoryResponse> makeUpHistory(MakeUpHistoryParams params) {
        return Observable.create(new ObservableOnSubscribe<MakeUpHistoryResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MakeUpHistoryResponse> emitter) throws Exception {
                // History queries end the same way, so an empty sequence is the only outcome of
                // this method.
                emitter.onComplete();
            }
        });
    }
}
