/*
 * Serves clue data to callers as RxJava Observables by implementing ClueDataSource over one local
 * and one remote source passed to BaseRepository. Every method builds the same chain.
 * Observable.concat puts the local observable before the remote one, compose applies
 * RxTransformerHelper.ioToUI, and firstOrError keeps exactly one response, which is turned back
 * into an Observable. The local source therefore answers whenever it emits, and the remote
 * observable is subscribed only after the local one completes without an item. getInstance builds
 * one shared repository lazily from the local and remote singletons; apart from that instance the
 * class keeps no state of its own.
 */
package com.solrolor.hopeartsschool.data.source;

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
import com.solrolor.hopeartsschool.data.source.local.ClueLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.ClueRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * Binding the BaseRepository type parameters to ClueLocalDataSource and ClueRemoteDataSource lets
 * each method below call the same-named query on both sources, with the same params and response
 * types.
 */
public class ClueRepository extends BaseRepository<ClueLocalDataSource, ClueRemoteDataSource>
        implements ClueDataSource {

    /**
     * Declared volatile so the double-checked locking in getInstance works: a thread that reads a
     * non-null value here without the lock also sees the fully constructed repository.
     */
    public static volatile ClueRepository instance = null;

    /**
     * Returns the shared repository, building it on the first call from the local and remote
     * singletons; once it exists, calls return it without taking any lock.
     */
    public static ClueRepository getInstance() {
        // Unlocked first check, the fast path taken by every call after the repository exists.
        if (instance == null) {
            // Several threads can pass the first check while instance is still null; locking on
            // the class object lets only one of them at a time reach the construction below.
            synchronized (ClueRepository.class) {
                // Checked again under the lock, because a thread that waited here may find that
                // the thread before it already built and stored the repository; skipping this
                // check would create a second one.
                if (instance == null) {
                    // The volatile write happens only after the constructor has returned, so
                    // readers outside the lock never see a half-built repository.
                    instance = new ClueRepository(
                            ClueLocalDataSource.getInstance(),
                            ClueRemoteDataSource.getInstance()
                    );
                }
            }
        }
        return instance;
    }

    /**
     * Protected rather than private, so a subclass or a class in this package can build a
     * repository over other local and remote sources instead of the singletons getInstance uses.
     */
    protected ClueRepository(ClueLocalDataSource localDataSource, ClueRemoteDataSource remoteDataSource) {
        // Hands both sources to BaseRepository; the methods below reach them through the inherited
        // localDataSource and remoteDataSource members.
        super(localDataSource, remoteDataSource);
    }

    /**
     * 获取学校
     */
    @Override
    public Observable<GetSchoolResponse> getSchool(GetSchoolParams params) {
        // Trace of the three outcomes: if the local observable emits a school response,
        // firstOrError takes it and disposes the chain before the remote one is subscribed; if it
        // completes empty, concat subscribes to the remote and its first response is returned; if
        // both complete empty, the caller gets NoSuchElementException.
        return Observable.concat(
                localDataSource.getSchool(params)
                , remoteDataSource.getSchool(params)
                        .doOnNext(new Consumer<GetSchoolResponse>() {
                            // Runs for each remote response on its way to compose and
                            // firstOrError; a response from the local source never passes through
                            // this callback, so code placed here sees only remote data.
                            @Override
                            public void accept(@NonNull GetSchoolResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetSchoolResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 关系列表
     */
    @Override
    public Observable<GetRelationResponse> getRelation(GetRelationParams params) {
        // Both getRelation calls on the sources run right away, while the arguments to concat are
        // built; only the subscription to the remote observable waits, and it starts after the
        // local one completes.
        return Observable.concat(
                localDataSource.getRelation(params)
                , remoteDataSource.getRelation(params)
                        .doOnNext(new Consumer<GetRelationResponse>() {
                            @Override
                            public void accept(@NonNull GetRelationResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetRelationResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 获取年级列表
     */
    @Override
    public Observable<GetGradesResponse> getGrades(GetGradesParams params) {
        // An empty result is not passed on as plain completion: when neither source emits grades,
        // firstOrError turns that into an onError with NoSuchElementException.
        return Observable.concat(
                localDataSource.getGrades(params)
                , remoteDataSource.getGrades(params)
                        .doOnNext(new Consumer<GetGradesResponse>() {
                            @Override
                            public void accept(@NonNull GetGradesResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetGradesResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 获取所属区域列表
     */
    @Override
    public Observable<GetAreaResponse> getArea(GetAreaParams params) {
        // There is no fallback on failure: if the local observable errors, concat forwards that
        // error at once and the remote area observable is never subscribed.
        return Observable.concat(
                localDataSource.getArea(params)
                , remoteDataSource.getArea(params)
                        .doOnNext(new Consumer<GetAreaResponse>() {
                            @Override
                            public void accept(@NonNull GetAreaResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetAreaResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 获取渠道列表
     */
    @Override
    public Observable<GetChannelResponse> getChannel(GetChannelParams params) {
        // firstOrError yields a Single holding exactly one GetChannelResponse; toObservable wraps
        // it again so the method keeps the Observable return type of the ClueDataSource method it
        // overrides.
        return Observable.concat(
                localDataSource.getChannel(params)
                , remoteDataSource.getChannel(params)
                        .doOnNext(new Consumer<GetChannelResponse>() {
                            @Override
                            public void accept(@NonNull GetChannelResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetChannelResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 添加线索
     */
    @Override
    public Observable<AddClueResponse> addClue(AddClueParams params) {
        // For this write, a response emitted by the local source ends the call, so the remote
        // addClue observable is subscribed only when the local one completes without emitting.
        return Observable.concat(
                localDataSource.addClue(params)
                , remoteDataSource.addClue(params)
                        .doOnNext(new Consumer<AddClueResponse>() {
                            @Override
                            public void accept(@NonNull AddClueResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<AddClueResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 线索管理导航
     */
    @Override
    public Observable<ResourceManageResponse> resourceManage(ResourceManageParams params) {
        // compose sits before firstOrError and wraps the whole concatenated stream, so whatever
        // ioToUI changes applies to the local and the remote part alike.
        return Observable.concat(
                localDataSource.resourceManage(params)
                , remoteDataSource.resourceManage(params)
                        .doOnNext(new Consumer<ResourceManageResponse>() {
                            @Override
                            public void accept(@NonNull ResourceManageResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<ResourceManageResponse>ioToUI()).firstOrError().toObservable();
    }


    /**
     * 获取班级列表
     */
    @Override
    public Observable<GetClassResponse> getClass(GetClassParams params) {
        // This overload takes GetClassParams and is unrelated to Object.getClass(), which takes no
        // arguments and is final; callers must pass the params object to reach this method.
        return Observable.concat(
                localDataSource.getClass(params)
                , remoteDataSource.getClass(params)
                        .doOnNext(new Consumer<GetClassResponse>() {
                            @Override
                            public void accept(@NonNull GetClassResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetClassResponse>ioToUI()).firstOrError().toObservable();
    }


    /**
     * 线索管理列表
     */
    @Override
    public Observable<ResourceListResponse> resourceList(ResourceListParams params) {
        // Only the first response of the winning source reaches the caller; if a source emits
        // several ResourceListResponse items, firstOrError disposes the chain after the first and
        // the rest are dropped.
        return Observable.concat(
                localDataSource.resourceList(params)
                , remoteDataSource.resourceList(params)
                        .doOnNext(new Consumer<ResourceListResponse>() {
                            @Override
                            public void accept(@NonNull ResourceListResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<ResourceListResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 查询条件
     */
    @Override
    public Observable<SearchConditionResponse> searchCondition(SearchConditionParams params) {
        // The same params instance goes to both sources, so any change the local source makes to
        // it is visible to the remote call that may follow.
        return Observable.concat(
                localDataSource.searchCondition(params)
                , remoteDataSource.searchCondition(params)
                        .doOnNext(new Consumer<SearchConditionResponse>() {
                            @Override
                            public void accept(@NonNull SearchConditionResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<SearchConditionResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 线索详情
     */
    @Override
    public Observable<ClueDetailResponse> clueDetail(ClueDetailParams params) {
        // The caller sees one of three results: one ClueDetailResponse; the error of the local
        // source, or of the remote one if it was reached; or NoSuchElementException when neither
        // emitted.
        return Observable.concat(
                localDataSource.clueDetail(params)
                , remoteDataSource.clueDetail(params)
                        .doOnNext(new Consumer<ClueDetailResponse>() {
                            @Override
                            public void accept(@NonNull ClueDetailResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<ClueDetailResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 保存联系人
     */
    @Override
    public Observable<SaveDefaultContactResponse> saveDefaultContact(SaveDefaultContactParams params) {
        // A local SaveDefaultContactResponse stops the call here and the remote save observable is
        // never subscribed; the remote result reaches the caller only when the local side
        // completes empty.
        return Observable.concat(
                localDataSource.saveDefaultContact(params)
                , remoteDataSource.saveDefaultContact(params)
                        .doOnNext(new Consumer<SaveDefaultContactResponse>() {
                            @Override
                            public void accept(@NonNull SaveDefaultContactResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<SaveDefaultContactResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 获取领用记录
     */
    @Override
    public Observable<GetContactRecordResponse> getContactRecord(GetContactRecordParams params) {
        // Disposing the returned observable before a response arrives disposes the whole chain,
        // including whichever source observable is subscribed at that moment.
        return Observable.concat(
                localDataSource.getContactRecord(params)
                , remoteDataSource.getContactRecord(params)
                        .doOnNext(new Consumer<GetContactRecordResponse>() {
                            @Override
                            public void accept(@NonNull GetContactRecordResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetContactRecordResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 编辑线索
     */
    @Override
    public Observable<EditClueResponse> editClue(EditClueParams params) {
        // No retry takes place: if the remote edit fails after the local observable completed,
        // that error goes straight to the caller and this chain subscribes to neither source
        // again.
        return Observable.concat(
                localDataSource.editClue(params)
                , remoteDataSource.editClue(params)
                        .doOnNext(new Consumer<EditClueResponse>() {
                            @Override
                            public void accept(@NonNull EditClueResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<EditClueResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 获取呼叫状态
     */
    @Override
    public Observable<GetCallStatusResponse> getCallStatus(GetCallStatusParams params) {
        // The returned observable completes right after its single response, so reading the call
        // status again means calling this method again.
        return Observable.concat(
                localDataSource.getCallStatus(params)
                , remoteDataSource.getCallStatus(params)
                        .doOnNext(new Consumer<GetCallStatusResponse>() {
                            @Override
                            public void accept(@NonNull GetCallStatusResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetCallStatusResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 范围
     */
    @Override
    public Observable<GetTargetResponse> getTarget(GetTargetParams params) {
        // Resolves to one GetTargetResponse from the first source that emits, trying local before
        // remote.
        return Observable.concat(
                localDataSource.getTarget(params)
                , remoteDataSource.getTarget(params)
                        .doOnNext(new Consumer<GetTargetResponse>() {
                            @Override
                            public void accept(@NonNull GetTargetResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetTargetResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 所属校区
     */
    @Override
    public Observable<GetCampusResponse> getCampus(GetCampusParams params) {
        // A campus response already emitted by the local source keeps the remote observable from
        // being subscribed at all.
        return Observable.concat(
                localDataSource.getCampus(params)
                , remoteDataSource.getCampus(params)
                        .doOnNext(new Consumer<GetCampusResponse>() {
                            @Override
                            public void accept(@NonNull GetCampusResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetCampusResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 试听班级列表
     */
    @Override
    public Observable<GetAuditionClassResponse> getAuditionClass(GetAuditionClassParams params) {
        // Each call creates a new chain from the observables the two sources return for these
        // params; the repository caches nothing between calls.
        return Observable.concat(
                localDataSource.getAuditionClass(params)
                , remoteDataSource.getAuditionClass(params)
                        .doOnNext(new Consumer<GetAuditionClassResponse>() {
                            @Override
                            public void accept(@NonNull GetAuditionClassResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetAuditionClassResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 课中消耗下拉列表
     */
    @Override
    public Observable<GetAuditionLessonResponse> getAuditionLesson(GetAuditionLessonParams params) {
        // Subscribing to the returned observable more than once resubscribes the whole chain, so
        // the local observable, and possibly the remote one, is subscribed again for each
        // subscriber.
        return Observable.concat(
                localDataSource.getAuditionLesson(params)
                , remoteDataSource.getAuditionLesson(params)
                        .doOnNext(new Consumer<GetAuditionLessonResponse>() {
                            @Override
                            public void accept(@NonNull GetAuditionLessonResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetAuditionLessonResponse>ioToUI()).firstOrError().toObservable();
    }


    /**
     * 获取最新课中下拉框数据
     */
    @Override
    public Observable<GetLatestLessonResponse> getLatestLesson(GetLatestLessonParams params) {
        // Gives the latest-lesson response from the local source when it emits one, and otherwise
        // from the remote source.
        return Observable.concat(
                localDataSource.getLatestLesson(params)
                , remoteDataSource.getLatestLesson(params)
                        .doOnNext(new Consumer<GetLatestLessonResponse>() {
                            @Override
                            public void accept(@NonNull GetLatestLessonResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetLatestLessonResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 添加试听
     */
    @Override
    public Observable<AddRecordResponse> addRecord(AddRecordParams params) {
        // As with addClue, a response from the local source ends the call and the remote addRecord
        // observable is left unsubscribed; the remote one runs only after an empty local
        // completion.
        return Observable.concat(
                localDataSource.addRecord(params)
                , remoteDataSource.addRecord(params)
                        .doOnNext(new Consumer<AddRecordResponse>() {
                            // Sees only AddRecordResponse objects from the remote source, never
                            // one the local source supplied.
                            @Override
                            public void accept(@NonNull AddRecordResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<AddRecordResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 班级预约筛选
     */
    @Override
    public Observable<ClassFilterResponse> classFilter(ClassFilterParams params) {
        // Class filter data comes from the first source that emits, local before remote; an error
        // from the source being read is passed on without falling back.
        return Observable.concat(
                localDataSource.classFilter(params)
                , remoteDataSource.classFilter(params)
                        .doOnNext(new Consumer<ClassFilterResponse>() {
                            @Override
                            public void accept(@NonNull ClassFilterResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<ClassFilterResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 获取课程预约列表
     */
    @Override
    public Observable<GetCourseResponse> getCourse(GetCourseParams params) {
        // Course data resolves the same way; if the caller needs the remote list even when the
        // local source has one, this method will not provide it.
        return Observable.concat(
                localDataSource.getCourse(params)
                , remoteDataSource.getCourse(params)
                        .doOnNext(new Consumer<GetCourseResponse>() {
                            @Override
                            public void accept(@NonNull GetCourseResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetCourseResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 获取班级分类列表
     */
    @Override
    public Observable<GetClassificationResponse> getClassification(GetClassificationParams params) {
        // One classification response, local first; the remote observable is subscribed only after
        // the local one completes empty.
        return Observable.concat(
                localDataSource.getClassification(params)
                , remoteDataSource.getClassification(params)
                        .doOnNext(new Consumer<GetClassificationResponse>() {
                            @Override
                            public void accept(@NonNull GetClassificationResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetClassificationResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 报名状态下拉框
     */
    @Override
    public Observable<GetApplyStateResponse> getApplyState(GetApplyStateParams params) {
        // The apply-state list is taken from whichever source emits first in concat order, so a
        // local answer hides any remote one.
        return Observable.concat(
                localDataSource.getApplyState(params)
                , remoteDataSource.getApplyState(params)
                        .doOnNext(new Consumer<GetApplyStateResponse>() {
                            @Override
                            public void accept(@NonNull GetApplyStateResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<GetApplyStateResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 拨打电话
     */
    @Override
    public Observable<DialoutResponse> dialout(DialoutParams params) {
        // A DialoutResponse from the local source completes the call before the remote dialout
        // observable is subscribed, so in that case the remote side is never reached.
        return Observable.concat(
                localDataSource.dialout(params)
                , remoteDataSource.dialout(params)
                        .doOnNext(new Consumer<DialoutResponse>() {
                            @Override
                            public void accept(@NonNull DialoutResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<DialoutResponse>ioToUI()).firstOrError().toObservable();
    }

    /**
     * 证件拍摄参数
     */
    @Override
    public Observable<PhotoBgResponse> getPhotoParams(PhotoBgParams params) {
        // Named getPhotoParams but typed by PhotoBgParams and PhotoBgResponse; each source is
        // called through its own getPhotoParams under the same local-then-remote rule.
        return Observable.concat(
                localDataSource.getPhotoParams(params)
                , remoteDataSource.getPhotoParams(params)
                        .doOnNext(new Consumer<PhotoBgResponse>() {
                            @Override
                            public void accept(@NonNull PhotoBgResponse response) throws Exception {

                            }
                        })
        ).compose(RxTransformerHelper.<PhotoBgResponse>ioToUI()).firstOrError().toObservable();
    }
}
