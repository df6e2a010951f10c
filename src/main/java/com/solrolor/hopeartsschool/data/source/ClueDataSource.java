/*
 * Declares the operations a clue data source offers: resource management and listing, clue
 * creation, editing and detail, and lookups such as channels, areas, grades, schools, campuses,
 * classes and courses. It also covers dialout, call status, contact records and audition classes
 * and lessons. Each method takes one params object and returns an Observable of a response type of
 * its own, so results arrive only when the caller subscribes.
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

import io.reactivex.Observable;

/**
 * Implementers return a stream per call; the interface sets no rule on threading or on how many
 * items a stream emits.
 */
public interface ClueDataSource {

    /**
     * The first four methods each pair a distinct params type with a distinct response type, so a
     * caller cannot mix up their inputs at compile time.
     */
    Observable<ResourceManageResponse> resourceManage(ResourceManageParams params);

    Observable<AddClueResponse> addClue(AddClueParams params);

    Observable<ResourceListResponse> resourceList(ResourceListParams params);

    Observable<EditClueResponse> editClue(EditClueParams params);

    Observable<GetApplyStateResponse> getApplyState(GetApplyStateParams params);

    Observable<GetChannelResponse> getChannel(GetChannelParams params);

    Observable<GetClassificationResponse> getClassification(GetClassificationParams params);

    Observable<GetAreaResponse> getArea(GetAreaParams params);

    Observable<GetGradesResponse> getGrades(GetGradesParams params);

    Observable<GetRelationResponse> getRelation(GetRelationParams params);

    /**
     * Takes DialoutParams and yields DialoutResponse; getCallStatus below uses separate params and
     * response types.
     */
    Observable<DialoutResponse> dialout(DialoutParams params);

    Observable<GetSchoolResponse> getSchool(GetSchoolParams params);

    Observable<GetLatestLessonResponse> getLatestLesson(GetLatestLessonParams params);

    Observable<SearchConditionResponse> searchCondition(SearchConditionParams params);

    Observable<ClueDetailResponse> clueDetail(ClueDetailParams params);

    Observable<AddRecordResponse> addRecord(AddRecordParams params);

    Observable<GetTargetResponse> getTarget(GetTargetParams params);

    Observable<GetCallStatusResponse> getCallStatus(GetCallStatusParams params);

    /**
     * The method name differs from its types: it takes PhotoBgParams and yields PhotoBgResponse.
     */
    Observable<PhotoBgResponse> getPhotoParams(PhotoBgParams params);

    Observable<GetCampusResponse> getCampus(GetCampusParams params);

    /**
     * Overloads Object.getClass() rather than overriding it, because its parameter list differs.
     * Object.getClass() is final, so a no-argument variant could not be declared here.
     */
    Observable<GetClassResponse> getClass(GetClassParams params);

    /**
     * Same one-params, one-response shape as the rest; only the parameter name differs.
     */
    Observable<GetContactRecordResponse> getContactRecord(GetContactRecordParams getContactRecordParams);

    Observable<ClassFilterResponse> classFilter(ClassFilterParams classFilterParams);

    /**
     * Declared with the same Observable shape as the lookups, so whether the save has happened is
     * known only through the subscription.
     */
    Observable<SaveDefaultContactResponse> saveDefaultContact(SaveDefaultContactParams params);

    Observable<GetAuditionClassResponse> getAuditionClass(GetAuditionClassParams params);

    Observable<GetAuditionLessonResponse> getAuditionLesson(GetAuditionLessonParams params);

    /**
     * The last member keeps the same shape, taking GetCourseParams and yielding GetCourseResponse.
     */
    Observable<GetCourseResponse> getCourse(GetCourseParams getCourseParams);
}
