/*
 * Supplies one shared object that answers every homework request of HomeWorkDataSource with an
 * Observable that finishes without emitting a response. getInstance creates that object lazily
 * under double-checked locking. Each of the ten methods wraps an anonymous ObservableOnSubscribe
 * whose subscribe body only calls onComplete. No method reads its params argument, so any value,
 * null included, yields the same empty sequence. Work happens only when a subscriber attaches, and
 * every subscription completes on its own.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.DelHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.EditHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkSaiXuanGoodsListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.DelHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.EditHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkSaiXuanGoodsListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * Holds no fields of its own, so the single instance carries no state from one call to the next.
 */
public class HomeWorkLocalDataSource extends BaseLocalDataSource implements HomeWorkDataSource {

    /**
     * Private, so objects can only come from getInstance, which keeps one instance per class
     * loader.
     */
    private HomeWorkLocalDataSource() {
    }

    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully constructed object; without it, that check could return a partly initialised instance.
     */
    private static volatile HomeWorkLocalDataSource instance = null;

    public static HomeWorkLocalDataSource getInstance() {
        // Fast path without locking: after the first creation, every call returns here straight
        // away.
        if (instance == null) {
            synchronized (HomeWorkLocalDataSource.class) {
                // Tested again under the lock because two threads can both pass the outer check;
                // the first one in creates the object, and the second finds it already set.
                if (instance == null) {
                    instance = new HomeWorkLocalDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<DelHomeworkResponse> delHomework(DelHomeworkParams params) {
        // Observable.create is cold: this subscribe body runs once for each subscriber when it
        // subscribes, not when delHomework is called.
        return Observable.create(new ObservableOnSubscribe<DelHomeworkResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<DelHomeworkResponse> emitter) throws Exception {
                // Completes with no onNext, so subscribers see an empty sequence. If this is
                // concatenated ahead of another source, the chain moves on to that source at once.
                // An operator that needs an item, such as firstOrError, signals
                // NoSuchElementException instead.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<EditHomeworkResponse> editHomework(EditHomeworkParams params) {
        return Observable.create(new ObservableOnSubscribe<EditHomeworkResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<EditHomeworkResponse> emitter) throws Exception {
                // The edit params are not read and nothing is written, so only completion reaches
                // the subscriber.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetHomeworksResponse> getHomeworks(GetHomeworksParams params) {
        return Observable.create(new ObservableOnSubscribe<GetHomeworksResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetHomeworksResponse> emitter) throws Exception {
                // No GetHomeworksResponse is ever produced, so callers must treat a missing item,
                // not an empty list, as the local result.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(GetHomeworkSaiXuanGoodsListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetHomeworkSaiXuanGoodsListResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetHomeworkSaiXuanGoodsListResponse> emitter) throws Exception {
                // Completes immediately for the getHomeworkSaiXuanGoodsList query, whatever params
                // holds.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetGoodsWorkListResponse> getGoodsWorkList(GetGoodsWorkListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetGoodsWorkListResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetGoodsWorkListResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetHomeworkResponse> getHomework(GetHomeworkParams params) {
        return Observable.create(new ObservableOnSubscribe<GetHomeworkResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetHomeworkResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(GetHomeWorkStudentListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetHomeWorkStudentListResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetHomeWorkStudentListResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<SaveHomeworkResponse> saveHomework(SaveHomeworkParams params) {
        return Observable.create(new ObservableOnSubscribe<SaveHomeworkResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SaveHomeworkResponse> emitter) throws Exception {
                // Saving here persists nothing; a subscriber gets completion only, so no outcome
                // can be read from a response.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetAnswerDetailResponse> getAnswerDetail(GetAnswerDetailParams params) {
        return Observable.create(new ObservableOnSubscribe<GetAnswerDetailResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetAnswerDetailResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<UpdateAnswerResponse> updateAnswer(UpdateAnswerParams params) {
        return Observable.create(new ObservableOnSubscribe<UpdateAnswerResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<UpdateAnswerResponse> emitter) throws Exception {
                // Last of the ten methods; like the others, updateAnswer emits completion alone
                // and leaves params untouched.
                emitter.onComplete();
            }
        });
    }
}
