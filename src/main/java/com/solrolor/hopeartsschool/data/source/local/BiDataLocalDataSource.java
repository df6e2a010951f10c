/*
 * Provides the local half of the BI data calls declared by BiDataDataSource, and each of them
 * returns an empty Observable. Every Observable is built with Observable.create and its subscribe
 * callback calls only onComplete, so no response object is ever created and params goes unread.
 * Several calls share a response type with another, as the interface dictates, which changes
 * nothing since no item is sent. One shared instance is created lazily by getInstance using
 * double-checked locking.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.ClassStudentNumListParams;
import com.solrolor.hopeartsschool.data.model.params.ExaminationNumListParams;
import com.solrolor.hopeartsschool.data.model.params.GetAcademicParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetEnrolmentTimeListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHealthIndexParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingDispatchQuantityParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingEffectiveCallVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetOperationDailyParams;
import com.solrolor.hopeartsschool.data.model.params.GetRevenueListParams;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.data.source.BiDataDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Keeps no fields other than the static instance; all behaviour is the empty completion each
 * override returns.
 */
public class BiDataLocalDataSource extends BaseLocalDataSource implements BiDataDataSource {

    /**
     * Private constructor, so callers must go through getInstance.
     */
    private BiDataLocalDataSource() {

    }

    /**
     * Volatile, which lets the unsynchronized first read in getInstance rely on seeing a
     * completely constructed object.
     */
    private static volatile BiDataLocalDataSource instance;

    public static BiDataLocalDataSource getInstance() {
        // Fast path: once instance is set the method returns it without taking the lock.
        if (instance == null) {
            synchronized (BiDataLocalDataSource.class) {
                // Second null test inside the lock, because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new BiDataLocalDataSource();
                }
            }
        }
        return instance;
    }


    /**
     * No daily figures are produced; each subscriber gets onComplete alone, and params may even be
     * null since it is not touched.
     */
    @Override
    public Observable<GetOperationDailyResponse> getOperationDaily(GetOperationDailyParams params) {
        return Observable.create(new ObservableOnSubscribe<GetOperationDailyResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetOperationDailyResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Emits zero GetHealthIndexResponse items and no error.
     */
    @Override
    public Observable<GetHealthIndexResponse> getHealthIndex(GetHealthIndexParams params) {
        return Observable.create(new ObservableOnSubscribe<GetHealthIndexResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetHealthIndexResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * The revenue list request ends at once with onComplete; the Observable is cold, so every new
     * subscription repeats exactly that.
     */
    @Override
    public Observable<GetRevenueListResponse> getRevenueList(GetRevenueListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetRevenueListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetRevenueListResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Uses GetRevenueListResponse as its element type, like getRevenueList and
     * getEnrolmentTimeList; here too nothing is emitted.
     */
    @Override
    public Observable<GetRevenueListResponse> getClassConsumptionList(GetClassConsumptionListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetRevenueListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetRevenueListResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * params is ignored and the stream completes without any GetRevenueListResponse.
     */
    @Override
    public Observable<GetRevenueListResponse> getEnrolmentTimeList(GetEnrolmentTimeListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetRevenueListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetRevenueListResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Yields no GetEmpDataAuthCampusResponse; the callback declares throws Exception but never
     * throws, so subscribers get completion, not an error.
     */
    @Override
    public Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(GetEmpDataAuthCampusParams params) {
        return Observable.create(new ObservableOnSubscribe<GetEmpDataAuthCampusResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetEmpDataAuthCampusResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * For getMarketBriefingTeamEmp the sequence holds zero items and then completes.
     */
    @Override
    public Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(GetMarketBriefingTeamEmpParams params) {
        return Observable.create(new ObservableOnSubscribe<GetMarketBriefingTeamEmpResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingTeamEmpResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * No GetMarketBriefingResponse is built; subscribing triggers only the completion signal.
     */
    @Override
    public Observable<GetMarketBriefingResponse> getMarketBriefing(GetMarketBriefingParams params) {
        return Observable.create(new ObservableOnSubscribe<GetMarketBriefingResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * First of three methods typed as GetMarketBriefingDispatchQuantityResponse; all three
     * complete without emitting.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(GetMarketBriefingDispatchQuantityParams params) {
        return Observable.create(new ObservableOnSubscribe<GetMarketBriefingDispatchQuantityResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingDispatchQuantityResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Takes GetMarketBriefingEffectiveCallVolumeParams yet uses the dispatch-quantity response
     * type, and sends nothing through it.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(GetMarketBriefingEffectiveCallVolumeParams params) {
        return Observable.create(new ObservableOnSubscribe<GetMarketBriefingDispatchQuantityResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingDispatchQuantityResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Same response type as the two methods above and equally empty; a toList collector downstream
     * would yield an empty list.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(GetMarketBriefingVolumeParams params) {
        return Observable.create(new ObservableOnSubscribe<GetMarketBriefingDispatchQuantityResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingDispatchQuantityResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Completes synchronously on the subscribing thread with no GetAcademicResponse.
     */
    @Override
    public Observable<GetAcademicResponse> getAcademic(GetAcademicParams params) {
        return Observable.create(new ObservableOnSubscribe<GetAcademicResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetAcademicResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * No ClassStudentNumListResponse comes from here; the emitter is closed straight away.
     */
    @Override
    public Observable<ClassStudentNumListResponse> classStudentNumList(ClassStudentNumListParams params) {
        return Observable.create(new ObservableOnSubscribe<ClassStudentNumListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ClassStudentNumListResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Last override: ExaminationNumListResponse is likewise absent, with completion as the only
     * event.
     */
    @Override
    public Observable<ExaminationNumListResponse> examinationNumList(ExaminationNumListParams params) {
        return Observable.create(new ObservableOnSubscribe<ExaminationNumListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ExaminationNumListResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }
}
