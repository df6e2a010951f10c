/*
 * Serves clue requests in several groups. Lookups supply schools, relations, grades, areas,
 * channels, campuses, courses, classes and classifications. Other calls create, edit and fetch
 * clue details, handle contact records and call status, fetch audition classes and lessons, and
 * list and manage resources. Every method passes its parameter object to the API object from
 * ApiSource.getApiVersion() and returns the resulting Observable untouched, with no caching or
 * merging of results. Callers reach the single lazily created instance through getInstance(); that
 * static reference is the class's only state, so the methods may be called in any order.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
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
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

public class ClueRemoteDataSource extends BaseRemoteDataSource implements ClueDataSource {

    /**
     * Volatile so that the lock-free first read in getInstance() sees either null or a fully
     * constructed object, never a partly published one.
     */
    private volatile static ClueRemoteDataSource instance = null;

    /**
     * Private so that no code outside this class can create a second instance.
     */
    private ClueRemoteDataSource() {
    }

    /**
     * Double-checked locking. Once the instance exists, callers return it without locking. During
     * first use, the inner null check inside the synchronized block lets only the first thread to
     * enter create the object; later threads return that one.
     */
    public static ClueRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ClueRemoteDataSource.class) {
                if (instance == null) {
                    instance = new ClueRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<GetSchoolResponse> getSchool(GetSchoolParams params) {
        // The API object is obtained on each call rather than stored, so the object
        // ApiSource.getApiVersion() returns at that moment handles the request. The params object
        // is passed on without checks or changes.
        return ApiSource.getApiVersion().getSchool(params);
    }

    @Override
    public Observable<GetRelationResponse> getRelation(GetRelationParams params) {
        return ApiSource.getApiVersion().getRelation(params);
    }

    @Override
    public Observable<GetGradesResponse> getGrades(GetGradesParams params) {
        return ApiSource.getApiVersion().getGrades(params);
    }

    @Override
    public Observable<GetAreaResponse> getArea(GetAreaParams params) {
        return ApiSource.getApiVersion().getArea(params);
    }

    @Override
    public Observable<GetChannelResponse> getChannel(GetChannelParams params) {
        return ApiSource.getApiVersion().getChannel(params);
    }

    @Override
    public Observable<AddClueResponse> addClue(AddClueParams params) {
        // addClue and editClue use different parameter and response types and distinct API
        // methods. A field added to one request class is not carried by the other.
        return ApiSource.getApiVersion().addClue(params);
    }

    @Override
    public Observable<ResourceManageResponse> resourceManage(ResourceManageParams params) {
        return ApiSource.getApiVersion().resourceManage(params);
    }

    /**
     * Overloads rather than overrides Object.getClass(), which is final and takes no arguments.
     * Calls with a GetClassParams argument reach this method, while a no-argument getClass() still
     * returns the runtime Class object.
     */
    @Override
    public Observable<GetClassResponse> getClass(GetClassParams params) {
        return ApiSource.getApiVersion().getClass(params);
    }

    @Override
    public Observable<ResourceListResponse> resourceList(ResourceListParams params) {
        return ApiSource.getApiVersion().resourceList(params);
    }

    @Override
    public Observable<SearchConditionResponse> searchCondition(SearchConditionParams params) {
        return ApiSource.getApiVersion().searchCondition(params);
    }

    @Override
    public Observable<ClueDetailResponse> clueDetail(ClueDetailParams params) {
        return ApiSource.getApiVersion().clueDetail(params);
    }

    @Override
    public Observable<SaveDefaultContactResponse> saveDefaultContact(SaveDefaultContactParams params) {
        return ApiSource.getApiVersion().saveDefaultContact(params);
    }

    @Override
    public Observable<GetContactRecordResponse> getContactRecord(GetContactRecordParams params) {
        return ApiSource.getApiVersion().getContactRecord(params);
    }

    @Override
    public Observable<EditClueResponse> editClue(EditClueParams params) {
        return ApiSource.getApiVersion().editClue(params);
    }

    /**
     * This method and dialout below are independent calls here. The class keeps nothing between
     * them, so any value linking the two must travel in the callers' parameter objects.
     */
    @Override
    public Observable<GetCallStatusResponse> getCallStatus(GetCallStatusParams params) {
        return ApiSource.getApiVersion().getCallStatus(params);
    }

    @Override
    public Observable<GetTargetResponse> getTarget(GetTargetParams params) {
        return ApiSource.getApiVersion().getTarget(params);
    }

    @Override
    public Observable<GetCampusResponse> getCampus(GetCampusParams params) {
        return ApiSource.getApiVersion().getCampus(params);
    }

    @Override
    public Observable<GetAuditionClassResponse> getAuditionClass(GetAuditionClassParams params) {
        return ApiSource.getApiVersion().getAuditionClass(params);
    }

    @Override
    public Observable<GetAuditionLessonResponse> getAuditionLesson(GetAuditionLessonParams params) {
        return ApiSource.getApiVersion().getAuditionLesson(params);
    }

    @Override
    public Observable<GetLatestLessonResponse> getLatestLesson(GetLatestLessonParams params) {
        return ApiSource.getApiVersion().getLatestLesson(params);
    }

    @Override
    public Observable<AddRecordResponse> addRecord(AddRecordParams params) {
        return ApiSource.getApiVersion().addRecord(params);
    }

    @Override
    public Observable<ClassFilterResponse> classFilter(ClassFilterParams params) {
        return ApiSource.getApiVersion().classFilter(params);
    }

    @Override
    public Observable<GetCourseResponse> getCourse(GetCourseParams params) {
        return ApiSource.getApiVersion().getCourse(params);
    }

    @Override
    public Observable<GetClassificationResponse> getClassification(GetClassificationParams params) {
        return ApiSource.getApiVersion().getClassification(params);
    }

    @Override
    public Observable<GetApplyStateResponse> getApplyState(GetApplyStateParams params) {
        // Like the other lookups, this returns the API Observable directly. Any filtering or
        // mapping of the response is left to whoever subscribes.
        return ApiSource.getApiVersion().getApplyState(params);
    }

    @Override
    public Observable<DialoutResponse> dialout(DialoutParams params) {
        return ApiSource.getApiVersion().dialout(params);
    }

    @Override
    public Observable<PhotoBgResponse> getPhotoParams(PhotoBgParams params) {
        // The interface method is getPhotoParams, but the API method it calls is getPhotoBg, which
        // matches its PhotoBgParams and PhotoBgResponse types. Search for getPhotoBg when tracing
        // this request.
        return ApiSource.getApiVersion().getPhotoBg(params);
    }

}
