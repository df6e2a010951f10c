/*
 * Serves reporting requests by passing each parameter object to the API object from
 * ApiSource.getApiVersion() and returning the resulting Observable without transformation. These
 * cover operation daily figures, health index, revenue and related lists, market briefing figures,
 * academic data, and class student and examination counts. Callers share one lazily created
 * instance obtained via getInstance(). Apart from that static reference the class keeps no state,
 * so there is no required call order. Several methods share a response type while taking different
 * parameter types, as noted on those methods.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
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
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

public class BiDataRemoteDataSource extends BaseRemoteDataSource implements BiDataDataSource {

    /**
     * Volatile so that the unsynchronized read in getInstance() never sees a reference to an
     * object whose construction is not yet visible to that thread.
     */
    private volatile static BiDataRemoteDataSource instance = null;

    /**
     * Private, leaving getInstance() as the only way to create the object.
     */
    private BiDataRemoteDataSource() {
    }

    /**
     * The same double-checked locking as the other remote data sources. Only callers that find the
     * field null take the class lock, and the second null check inside the lock keeps creation to
     * one object even when threads race on first use.
     */
    public static BiDataRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (BiDataRemoteDataSource.class) {
                if (instance == null) {
                    instance = new BiDataRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<GetOperationDailyResponse> getOperationDaily(GetOperationDailyParams params) {
        // No parameters are checked or altered here. The object goes to the API method as given,
        // and the API's Observable is returned as is. The API object is looked up afresh on each
        // call.
        return ApiSource.getApiVersion().getOperationDaily(params);
    }

    @Override
    public Observable<GetHealthIndexResponse> getHealthIndex(GetHealthIndexParams params) {
        return ApiSource.getApiVersion().getHealthIndex(params);
    }

    @Override
    public Observable<GetRevenueListResponse> getRevenueList(GetRevenueListParams params) {
        return ApiSource.getApiVersion().getRevenueList(params);
    }

    @Override
    public Observable<GetRevenueListResponse> getClassConsumptionList(GetClassConsumptionListParams params) {
        // Returns GetRevenueListResponse, the same type as getRevenueList and
        // getEnrolmentTimeList. A change to that response class therefore affects all three lists,
        // although each calls its own API method with its own parameter type.
        return ApiSource.getApiVersion().getClassConsumptionList(params);
    }

    @Override
    public Observable<GetRevenueListResponse> getEnrolmentTimeList(GetEnrolmentTimeListParams params) {
        return ApiSource.getApiVersion().getEnrolmentTimeList(params);
    }

    @Override
    public Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(GetEmpDataAuthCampusParams params) {
        return ApiSource.getApiVersion().getEmpDataAuthCampus(params);
    }

    @Override
    public Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(GetMarketBriefingTeamEmpParams params) {
        return ApiSource.getApiVersion().getMarketBriefingTeamEmp(params);
    }

    @Override
    public Observable<GetMarketBriefingResponse> getMarketBriefing(GetMarketBriefingParams params) {
        return ApiSource.getApiVersion().getMarketBriefing(params);
    }

    /**
     * This method and the next two market briefing methods all produce
     * GetMarketBriefingDispatchQuantityResponse while each calls a different API method. Editing
     * that response type changes the result of all three.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(GetMarketBriefingDispatchQuantityParams params) {
        return ApiSource.getApiVersion().getMarketBriefingDispatchQuantity(params);
    }

    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(GetMarketBriefingEffectiveCallVolumeParams params) {
        return ApiSource.getApiVersion().getMarketBriefingEffectiveCallVolume(params);
    }

    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(GetMarketBriefingVolumeParams params) {
        return ApiSource.getApiVersion().getMarketBriefingVolume(params);
    }

    @Override
    public Observable<GetAcademicResponse> getAcademic(GetAcademicParams params) {
        return ApiSource.getApiVersion().getAcademic(params);
    }

    @Override
    public Observable<ClassStudentNumListResponse> classStudentNumList(ClassStudentNumListParams params) {
        // This method and examinationNumList have no get prefix, but each still calls the API
        // method of the identical name.
        return ApiSource.getApiVersion().classStudentNumList(params);
    }

    @Override
    public Observable<ExaminationNumListResponse> examinationNumList(ExaminationNumListParams params) {
        return ApiSource.getApiVersion().examinationNumList(params);
    }
}
