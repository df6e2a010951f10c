/*
 * Provides one shared ClueDataSource whose every method returns an Observable that signals
 * completion on each subscription and never emits a response. None of the methods reads the
 * request params, so every call gives the same result. Callers get the object through getInstance,
 * which creates it lazily under a class lock. The methods share no state, and they need no
 * particular order of calls.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.AddClueParams;
import com.solrolor.hopeartsschool.data.model.params.AddRecordParams;
import com.solrolor.hopeartsschool.data.model.params.ClassFilterParams;
import com.solrolor.hopeartsschool.data.model.params.ClueDetailParams;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.EditClueParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.params.GetAreaParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetCallStatusParams;
import com.solrolor.hopeartsschool.data.model.params.GetCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetChannelParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassificationParams;
import com.solrolor.hopeartsschool.data.model.params.GetContactRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetCourseParams;
import com.solrolor.hopeartsschool.data.model.params.GetGradesParams;
import com.solrolor.hopeartsschool.data.model.params.GetLatestLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetRelationParams;
import com.solrolor.hopeartsschool.data.model.params.GetSchoolParams;
import com.solrolor.hopeartsschool.data.model.params.GetTargetParams;
import com.solrolor.hopeartsschool.data.model.params.PhotoBgParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceListParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceManageParams;
import com.solrolor.hopeartsschool.data.model.params.SaveDefaultContactParams;
import com.solrolor.hopeartsschool.data.model.params.SearchConditionParams;
import com.solrolor.hopeartsschool.data.model.response.AddClueResponse;
import com.solrolor.hopeartsschool.data.model.response.AddRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.EditClueResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAreaResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCallStatusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetChannelResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassificationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCourseResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetLatestLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSchoolResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.hopeartsschool.data.model.response.PhotoBgResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveDefaultContactResponse;
import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.hopeartsschool.data.source.ClueDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Extends the library base class and meets every ClueDataSource method with the same pattern, in
 * which the subscriber sees onComplete and nothing else. A caller that expects a response must
 * therefore handle the case where no item arrives.
 */
public class ClueLocalDataSource extends BaseLocalDataSource implements ClueDataSource {

    /**
     * Holds the lazily created singleton. Because the field is volatile, a thread that reads a
     * non-null value without taking the lock also sees the fully constructed object, not a
     * half-built one.
     */
    private static volatile ClueLocalDataSource instance;

    /**
     * Private, so getInstance is the only way to get an instance; it sets up no state.
     */
    private ClueLocalDataSource() {

    }

    /**
     * Double-checked locking: the outer null check lets calls after initialization return without
     * taking the lock. The inner check, made under the class monitor, stops two threads that both
     * saw null from each building an object.
     */
    public static ClueLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (ClueLocalDataSource.class) {
                // Checked again inside the lock because another thread may have assigned the field
                // between the first check and getting the monitor.
                if (instance == null) {
                    instance = new ClueLocalDataSource();
                }
            }
        }
        return instance;
    }


    /**
     * The params argument is ignored. Observable.create defers the work, so nothing runs until
     * something subscribes, and each subscriber triggers its own run of subscribe.
     */
    @Override
    public Observable<GetSchoolResponse> getSchool(GetSchoolParams params) {
        return Observable.create(new ObservableOnSubscribe<GetSchoolResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetSchoolResponse> emitter) throws Exception {
                // Completing without onNext means that downstream map or flatMap operators never
                // run and onNext callbacks are never invoked; only onComplete fires.
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits nothing for any relation request, so collecting the stream with toList gives an empty
     * list rather than an error.
     */
    @Override
    public Observable<GetRelationResponse> getRelation(GetRelationParams params) {
        return Observable.create(new ObservableOnSubscribe<GetRelationResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetRelationResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * With no item, first(defaultItem) on this stream resolves to the supplied default, while
     * blockingFirst() without a default throws NoSuchElementException.
     */
    @Override
    public Observable<GetGradesResponse> getGrades(GetGradesParams params) {
        return Observable.create(new ObservableOnSubscribe<GetGradesResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetGradesResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Calling isEmpty() on this Observable would emit true, since completion arrives before any
     * item.
     */
    @Override
    public Observable<GetAreaResponse> getArea(GetAreaParams params) {
        return Observable.create(new ObservableOnSubscribe<GetAreaResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetAreaResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Because the emitter completes at once, a defaultIfEmpty or switchIfEmpty applied downstream
     * would supply its value or its fallback stream.
     */
    @Override
    public Observable<GetChannelResponse> getChannel(GetChannelParams params) {
        return Observable.create(new ObservableOnSubscribe<GetChannelResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetChannelResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }



    /**
     * No clue is stored here. The params object is dropped and the subscriber only receives
     * completion, so no item can show whether an add succeeded.
     */
    @Override
    public Observable<AddClueResponse> addClue(AddClueParams params) {
        return Observable.create(new ObservableOnSubscribe<AddClueResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddClueResponse> emitter) throws Exception {
                // No error is signalled either, so onError handlers are not reached through this
                // path.
                emitter.onComplete();
            }
        });
    }

    /**
     * Follows the same deferred, item-free contract, and each call of this method allocates a
     * fresh anonymous ObservableOnSubscribe.
     */
    @Override
    public Observable<ResourceManageResponse> resourceManage(ResourceManageParams params) {
        return Observable.create(new ObservableOnSubscribe<ResourceManageResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceManageResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }



    @Override
    public Observable<GetClassResponse> getClass(GetClassParams params) {
        return Observable.create(new ObservableOnSubscribe<GetClassResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetClassResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Paging or filter values in the params have no effect, and every subscription completes with
     * an empty sequence.
     */
    @Override
    public Observable<ResourceListResponse> resourceList(ResourceListParams params) {
        return Observable.create(new ObservableOnSubscribe<ResourceListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceListResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Subscribing twice runs subscribe twice, and each run completes at once; no result is cached
     * between subscriptions.
     */
    @Override
    public Observable<SearchConditionResponse> searchCondition(SearchConditionParams params) {
        return Observable.create(new ObservableOnSubscribe<SearchConditionResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SearchConditionResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Gives no detail for any clue, so an operator that requires exactly one item, such as
     * singleOrError(), would receive a NoSuchElementException.
     */
    @Override
    public Observable<ClueDetailResponse> clueDetail(ClueDetailParams params) {
        return Observable.create(new ObservableOnSubscribe<ClueDetailResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ClueDetailResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * The contact in params is not persisted; completion is the only signal.
     */
    @Override
    public Observable<SaveDefaultContactResponse> saveDefaultContact(SaveDefaultContactParams params) {
        return Observable.create(new ObservableOnSubscribe<SaveDefaultContactResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SaveDefaultContactResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Completes synchronously on the subscribing thread unless a subscribeOn scheduler is applied
     * downstream.
     */
    @Override
    public Observable<GetContactRecordResponse> getContactRecord(GetContactRecordParams params) {
        return Observable.create(new ObservableOnSubscribe<GetContactRecordResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetContactRecordResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * The edit is not applied anywhere in this class, and the emitter completes without reading
     * the params.
     */
    @Override
    public Observable<EditClueResponse> editClue(EditClueParams params) {
        return Observable.create(new ObservableOnSubscribe<EditClueResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditClueResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * No status value is ever produced, so a subscriber waiting for a status item only observes
     * completion.
     */
    @Override
    public Observable<GetCallStatusResponse> getCallStatus(GetCallStatusParams params) {
        return Observable.create(new ObservableOnSubscribe<GetCallStatusResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetCallStatusResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * The anonymous class never reads params, so the returned Observable does not capture it.
     */
    @Override
    public Observable<GetTargetResponse> getTarget(GetTargetParams params) {
        return Observable.create(new ObservableOnSubscribe<GetTargetResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetTargetResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Campus lookups return an empty sequence, so count() on it would emit 0.
     */
    @Override
    public Observable<GetCampusResponse> getCampus(GetCampusParams params) {
        return Observable.create(new ObservableOnSubscribe<GetCampusResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetCampusResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Completes without items whatever class the params name, so a zip with this as one source
     * would complete without emitting any pair.
     */
    @Override
    public Observable<GetAuditionClassResponse> getAuditionClass(GetAuditionClassParams params) {
        return Observable.create(new ObservableOnSubscribe<GetAuditionClassResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetAuditionClassResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * A concatWith on this stream would move straight on to the next source, because this one
     * completes first and emits nothing.
     */
    @Override
    public Observable<GetAuditionLessonResponse> getAuditionLesson(GetAuditionLessonParams params) {
        return Observable.create(new ObservableOnSubscribe<GetAuditionLessonResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetAuditionLessonResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * lastElement() on this stream gives an empty Maybe, because no item is ever emitted.
     */
    @Override
    public Observable<GetLatestLessonResponse> getLatestLesson(GetLatestLessonParams params) {
        return Observable.create(new ObservableOnSubscribe<GetLatestLessonResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetLatestLessonResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * No record is written; the only event is onComplete, delivered during subscribe.
     */
    @Override
    public Observable<AddRecordResponse> addRecord(AddRecordParams params) {
        return Observable.create(new ObservableOnSubscribe<AddRecordResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddRecordResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * The filtering criteria in params are unused, so the result stream is empty for every filter.
     */
    @Override
    public Observable<ClassFilterResponse> classFilter(ClassFilterParams params) {
        return Observable.create(new ObservableOnSubscribe<ClassFilterResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ClassFilterResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Empty for any course request, so a reduce with a seed would emit the seed unchanged.
     */
    @Override
    public Observable<GetCourseResponse> getCourse(GetCourseParams params) {
        return Observable.create(new ObservableOnSubscribe<GetCourseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetCourseResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Completes at once, so a timeout operator placed after it would never trigger.
     */
    @Override
    public Observable<GetClassificationResponse> getClassification(GetClassificationParams params) {
        return Observable.create(new ObservableOnSubscribe<GetClassificationResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetClassificationResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * No apply state is emitted, and the stream ends normally rather than with an error.
     */
    @Override
    public Observable<GetApplyStateResponse> getApplyState(GetApplyStateParams params) {
        return Observable.create(new ObservableOnSubscribe<GetApplyStateResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetApplyStateResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * No call is placed by this implementation; subscribing only completes the emitter.
     */
    @Override
    public Observable<DialoutResponse> dialout(DialoutParams params) {
        return Observable.create(new ObservableOnSubscribe<DialoutResponse>() {
            @Override
            public void subscribe(ObservableEmitter<DialoutResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    /**
     * Takes PhotoBgParams and returns a PhotoBgResponse stream that, like the others, completes
     * with no item.
     */
    @Override
    public Observable<PhotoBgResponse> getPhotoParams(PhotoBgParams params) {
        return Observable.create(new ObservableOnSubscribe<PhotoBgResponse>() {
            @Override
            public void subscribe(ObservableEmitter<PhotoBgResponse> emitter) throws Exception {
                // Once onComplete is called, the create emitter disposes itself, so this
                // Observable can emit nothing more for that subscriber.
                emitter.onComplete();
            }
        });
    }
}
