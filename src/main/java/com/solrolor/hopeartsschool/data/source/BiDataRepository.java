/*
 * Serves reporting queries through one shared singleton that pairs a local source with a remote
 * source, both handed to BaseRepository. Every query method follows the same path. The local
 * Observable is subscribed first, and the remote one only after the local one completes without an
 * item. The combined stream then goes through RxTransformerHelper.ioToUI(), and firstOrError()
 * keeps only the first response. So a local result skips the remote call, an empty local result
 * falls through to remote, and a local error ends the call without trying remote.
 */
package com.solrolor.hopeartsschool.data.source;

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
import com.solrolor.hopeartsschool.data.source.local.BiDataLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.BiDataRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;

/**
 * Implements BiDataDataSource by delegation: each method forwards the same params object,
 * unchanged, to the same-named method on the local source and then on the remote source.
 */
public class BiDataRepository
        extends BaseRepository<BiDataLocalDataSource, BiDataRemoteDataSource>
        implements BiDataDataSource {

    /**
     * Holds the lazily created shared repository; volatile makes a fully constructed instance
     * visible to threads that read it outside the synchronized block in getInstance().
     */
    public static volatile BiDataRepository instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from building two repositories. Both sources
     * are fetched through their own getInstance() methods at that moment.
     */
    public static BiDataRepository getInstance() {
        if (instance == null) {
            synchronized (BiDataRepository.class) {
                if (instance == null) {
                    instance = new BiDataRepository(BiDataLocalDataSource.getInstance(), BiDataRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Protected, so only subclasses or code in this package can build a repository around other
     * source instances. The localDataSource and remoteDataSource fields read below are not
     * assigned in this class and depend on this super call.
     */
    protected BiDataRepository(BiDataLocalDataSource localDataSource, BiDataRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    @Override
    public Observable<GetOperationDailyResponse> getOperationDaily(GetOperationDailyParams params) {
        // Example: if the local source emits a response and completes, firstOrError() takes it and
        // disposes the chain, so the remote Observable is never subscribed. If the local source
        // completes empty, the remote response is delivered. If both complete empty, the result
        // fails with NoSuchElementException. The final toObservable() emits at most one item.
        return Observable.concat(
                localDataSource.getOperationDaily(params),
                remoteDataSource.getOperationDaily(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetHealthIndexResponse> getHealthIndex(GetHealthIndexParams params) {
        // Same local-then-remote fallback as getOperationDaily; only the first health index
        // response reaches the caller.
        return Observable.concat(
                localDataSource.getHealthIndex(params),
                remoteDataSource.getHealthIndex(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetRevenueListResponse> getRevenueList(GetRevenueListParams params) {
        // Same fallback chain; the revenue list comes from remote only when the local source
        // completes with no item.
        return Observable.concat(
                localDataSource.getRevenueList(params),
                remoteDataSource.getRevenueList(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetRevenueListResponse> getClassConsumptionList(GetClassConsumptionListParams params) {
        // Typed as GetRevenueListResponse, the same response type as getRevenueList and
        // getEnrolmentTimeList; the fallback order is unchanged.
        return Observable.concat(
                localDataSource.getClassConsumptionList(params),
                remoteDataSource.getClassConsumptionList(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetRevenueListResponse> getEnrolmentTimeList(GetEnrolmentTimeListParams params) {
        // Also yields GetRevenueListResponse; local is tried first, remote second.
        return Observable.concat(
                localDataSource.getEnrolmentTimeList(params),
                remoteDataSource.getEnrolmentTimeList(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(GetEmpDataAuthCampusParams params) {
        // Same fallback chain; a local error ends this call before the remote source is tried.
        return Observable.concat(
                localDataSource.getEmpDataAuthCampus(params),
                remoteDataSource.getEmpDataAuthCampus(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(GetMarketBriefingTeamEmpParams params) {
        // Local source first, remote source second, first response only.
        return Observable.concat(
                localDataSource.getMarketBriefingTeamEmp(params),
                remoteDataSource.getMarketBriefingTeamEmp(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetMarketBriefingResponse> getMarketBriefing(GetMarketBriefingParams params) {
        // Same chain; an empty result from both sources surfaces as an error, not an empty stream.
        return Observable.concat(
                localDataSource.getMarketBriefing(params),
                remoteDataSource.getMarketBriefing(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(GetMarketBriefingDispatchQuantityParams params) {
        // Result type GetMarketBriefingDispatchQuantityResponse is shared with
        // getMarketBriefingEffectiveCallVolume and getMarketBriefingVolume.
        return Observable.concat(
                localDataSource.getMarketBriefingDispatchQuantity(params),
                remoteDataSource.getMarketBriefingDispatchQuantity(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(GetMarketBriefingEffectiveCallVolumeParams params) {
        // Reuses GetMarketBriefingDispatchQuantityResponse as its result type; fallback order
        // unchanged.
        return Observable.concat(
                localDataSource.getMarketBriefingEffectiveCallVolume(params),
                remoteDataSource.getMarketBriefingEffectiveCallVolume(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(GetMarketBriefingVolumeParams params) {
        // Also typed as GetMarketBriefingDispatchQuantityResponse; local first, remote only on an
        // empty local result.
        return Observable.concat(
                localDataSource.getMarketBriefingVolume(params),
                remoteDataSource.getMarketBriefingVolume(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<GetAcademicResponse> getAcademic(GetAcademicParams params) {
        // Same local-then-remote chain with firstOrError().
        return Observable.concat(
                localDataSource.getAcademic(params),
                remoteDataSource.getAcademic(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<ClassStudentNumListResponse> classStudentNumList(ClassStudentNumListParams params) {
        // Same chain; the params object is passed unchanged to both sources.
        return Observable.concat(
                localDataSource.classStudentNumList(params),
                remoteDataSource.classStudentNumList(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<ExaminationNumListResponse> examinationNumList(ExaminationNumListParams params) {
        // Same chain; at most one examination list response is emitted.
        return Observable.concat(
                localDataSource.examinationNumList(params),
                remoteDataSource.examinationNumList(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }
}
