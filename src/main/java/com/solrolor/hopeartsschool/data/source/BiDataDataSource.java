/*
 * Declares the reporting queries a caller can issue. Each takes one params object and returns an
 * RxJava Observable of a response. They cover market briefing figures and team data, operation
 * daily data, the EmpDataAuthCampus lookup, revenue, class consumption and enrolment time lists,
 * the health index, class student and examination counts, and academic data. Several queries share
 * one response type, so a single handler can process their results.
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

import io.reactivex.Observable;

public interface BiDataDataSource {

    Observable<GetMarketBriefingResponse> getMarketBriefing(GetMarketBriefingParams getMarketBriefingParams);

    /**
     * getMarketBriefingVolume, getMarketBriefingDispatchQuantity and
     * getMarketBriefingEffectiveCallVolume all return GetMarketBriefingDispatchQuantityResponse.
     * Their signatures differ only in the params type sent.
     */
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(GetMarketBriefingVolumeParams getMarketBriefingVolumeParams);

    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(GetMarketBriefingDispatchQuantityParams getMarketBriefingDispatchQuantityParams);

    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(GetMarketBriefingEffectiveCallVolumeParams getMarketBriefingEffectiveCallVolumeParams);

    Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(GetMarketBriefingTeamEmpParams getMarketBriefingTeamEmpParams);

    Observable<GetOperationDailyResponse> getOperationDaily(GetOperationDailyParams operationDailyParams);

    Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(GetEmpDataAuthCampusParams getEmpDataAuthCampusParams);

    /**
     * getRevenueList, getClassConsumptionList and getEnrolmentTimeList likewise share
     * GetRevenueListResponse, so a change to that type affects all three queries.
     */
    Observable<GetRevenueListResponse> getRevenueList(GetRevenueListParams getRevenueListParams);

    Observable<GetRevenueListResponse> getClassConsumptionList(GetClassConsumptionListParams getClassConsumptionListParams);

    Observable<GetRevenueListResponse> getEnrolmentTimeList(GetEnrolmentTimeListParams getEnrolmentTimeListParams);

    Observable<GetHealthIndexResponse> getHealthIndex(GetHealthIndexParams getHealthIndexParams);

    /**
     * classStudentNumList and examinationNumList drop the get prefix used elsewhere but keep the
     * same shape of one params object in and one Observable out.
     */
    Observable<ClassStudentNumListResponse> classStudentNumList(ClassStudentNumListParams classStudentNumListParams);

    Observable<ExaminationNumListResponse> examinationNumList(ExaminationNumListParams examinationNumListParams);

    /**
     * An implementation must supply all fourteen methods declared here, this one included.
     */
    Observable<GetAcademicResponse> getAcademic(GetAcademicParams getAcademicParams);
}
