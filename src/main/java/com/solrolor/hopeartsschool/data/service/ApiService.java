/*
 * Declares a remote HTTP API as a Retrofit service interface. Each method names a POST path
 * relative to the base URL and takes one parameter object, which the configured converter
 * serializes as the request body. Each returns an RxJava 2 Observable of the deserialized response
 * class. Retrofit builds the implementation at runtime from the annotations, so the interface
 * holds no state and nothing in it forces an order between calls. Paths are grouped by their first
 * segment, such as ArtAttend, ArtHomework, ArtIm, ArtBi or ArtClue. Several methods reuse one
 * parameter or response class across different paths, so editing a shared class changes every
 * request that uses it.
 */
package com.solrolor.hopeartsschool.data.service;

import com.solrolor.hopeartsschool.data.model.params.AddClueParams;
import com.solrolor.hopeartsschool.data.model.params.AddCommentParams;
import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.AddMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.AddNoteParams;
import com.solrolor.hopeartsschool.data.model.params.AddQuzyNoteParams;
import com.solrolor.hopeartsschool.data.model.params.AddRecordParams;
import com.solrolor.hopeartsschool.data.model.params.AddStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ApprovalCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.ClassFilterParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentNumListParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.params.ClueDetailParams;
import com.solrolor.hopeartsschool.data.model.params.ConfirmAttendParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.params.DelHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.EditApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.EditAttendParams;
import com.solrolor.hopeartsschool.data.model.params.EditClueParams;
import com.solrolor.hopeartsschool.data.model.params.EditHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.EditMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.EditRefundParams;
import com.solrolor.hopeartsschool.data.model.params.EditStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.ExaminationNumListParams;
import com.solrolor.hopeartsschool.data.model.params.GetAcademicParams;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetAreaParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetCallStatusParams;
import com.solrolor.hopeartsschool.data.model.params.GetCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetChannelParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassificationParams;
import com.solrolor.hopeartsschool.data.model.params.GetContactRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetCourseParams;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetEnrolmentTimeListParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.params.GetGradesParams;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHealthIndexParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkSaiXuanGoodsListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.params.GetLatestLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingDispatchQuantityParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingEffectiveCallVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetOperationDailyParams;
import com.solrolor.hopeartsschool.data.model.params.GetOrganizationParams;
import com.solrolor.hopeartsschool.data.model.params.GetRelationParams;
import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.GetRevenueListParams;
import com.solrolor.hopeartsschool.data.model.params.GetRongTokenParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleDateParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleParams;
import com.solrolor.hopeartsschool.data.model.params.GetSchoolParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentAttendParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.params.GetTargetParams;
import com.solrolor.hopeartsschool.data.model.params.GetTransferToSchoolListParams;
import com.solrolor.hopeartsschool.data.model.params.GetUnreadTotalParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetWorksListParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.params.PhotoBgParams;
import com.solrolor.hopeartsschool.data.model.params.QueryGroupUserParams;
import com.solrolor.hopeartsschool.data.model.params.RefundCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceListParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceManageParams;
import com.solrolor.hopeartsschool.data.model.params.SaveDefaultContactParams;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.SearchConditionParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.params.SynGroupUserParams;
import com.solrolor.hopeartsschool.data.model.params.SyncAttendanceParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.AddClueResponse;
import com.solrolor.hopeartsschool.data.model.response.AddCommentResponse;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.AddMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.AddNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.AddQuzyNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.AddRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.AddStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.DelHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.EditAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.EditClueResponse;
import com.solrolor.hopeartsschool.data.model.response.EditHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.EditMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.EditStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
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
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkSaiXuanGoodsListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.model.response.GetLatestLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRongTokenResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleDateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSchoolResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetUnreadTotalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.model.response.PhotoBgResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveDefaultContactResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.model.response.SynGroupUserResponse;
import com.solrolor.hopeartsschool.data.model.response.SyncAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit.create turns this interface into a proxy whose methods build requests from the
 * annotations alone. A call adapter for RxJava 2 Observable and a body converter must be
 * registered on the Retrofit builder, or Retrofit rejects a method when it parses it. Each
 * returned Observable is cold: no request goes out until subscription, and every new subscription
 * sends the request again. On a 2xx status it emits the body once and completes. On a non-2xx
 * status it signals an HttpException through onError. Disposing the subscription cancels the call
 * in flight. A null body argument fails the call rather than sending an empty body.
 */
public interface ApiService {

    /**
     * Paths have no leading slash, so Retrofit appends them to the path of the base URL, which
     * Retrofit requires to end in a slash. For example, a base URL whose path ends in api/ sends
     * this request to api/ArtLogin/login. Adding a leading slash here would drop that base path
     * and aim at the host root. Whatever LoginResponse carries goes only to the subscriber, since
     * this interface keeps nothing between calls.
     */
    @POST("ArtLogin/login")
    Observable<LoginResponse> login(@Body LoginParams loginParams);

    /**
     * The method name and the path differ: homePageMenu posts to ArtMenu/menus. Only the string in
     * the annotation decides the URL, so a search for the matching server endpoint has to use that
     * string. Renaming the method changes nothing on the wire, but editing the string moves the
     * request to another endpoint.
     */
    @POST("ArtMenu/menus")
    Observable<HomePageMenuResponse> homePageMenu(@Body HomePageMenuParams homePageMenuParams);

    /**
     * Reads schedule data from ArtAttend/getSchedule. getScheduleDate below is a separate endpoint
     * with its own parameter and response classes. Changing the fields of one class therefore
     * leaves the other request unchanged, and each response is decoded on its own.
     */
    @POST("ArtAttend/getSchedule")
    Observable<GetScheduleResponse> getSchedule(@Body GetScheduleParams getScheduleParams);

    /**
     * Posts GetScheduleDateParams to ArtAttend/getScheduleDate. It differs from getSchedule only
     * by the trailing Date in the path, so a typo in either string silently routes the request to
     * the other endpoint with a body it does not expect.
     */
    @POST("ArtAttend/getScheduleDate")
    Observable<GetScheduleDateResponse> getScheduleDate(@Body GetScheduleDateParams getScheduleDateParams);

    /**
     * Sends GetStudentAttendParams to ArtAttend/getStudents. getStudents further down posts the
     * same parameter class to ArtHomework/getStudents and decodes into the same response class. A
     * field added to or renamed in either class therefore changes both requests at once.
     * ArtAdjust/getStudents is a third path with that last segment, but it uses other classes.
     */
    @POST("ArtAttend/getStudents")
    Observable<GetStudentAttendResponse> getStudentAttend(@Body GetStudentAttendParams getStudentAttendParams);

    /**
     * The path is updateAttendanceRecord although the method is syncAttend. The parameter class is
     * SyncAttendanceParams, while the response class is the shorter SyncAttendResponse. That
     * response class is also returned by confirmStudentClock, so its fields have to fit the
     * response bodies of both endpoints.
     */
    @POST("ArtAttend/updateAttendanceRecord")
    Observable<SyncAttendResponse> syncAttend(@Body SyncAttendanceParams syncAttendanceParams);

    /**
     * Posts to ArtAttend/edit, a shorter path than the method name. The attendance edit, update
     * and confirm endpoints each take a different parameter class, so one body cannot be reused
     * for another of these calls.
     */
    @POST("ArtAttend/edit")
    Observable<EditAttendResponse> editAttend(@Body EditAttendParams editAttendParams);

    /**
     * This path segment starts with a capital letter, unlike the other segments in this interface.
     * Retrofit sends the path exactly as written, so the capital must be kept. The result is
     * parsed into SyncAttendResponse, the same class syncAttend uses, even though the parameter
     * class here is ConfirmAttendParams.
     */
    @POST("ArtAttend/ConfirmStudentClock")
    Observable<SyncAttendResponse> confirmStudentClock(@Body ConfirmAttendParams confirmAttendParams);

    /**
     * ArtHomework/getHomeworks (plural) and ArtHomework/getHomework (singular, used by getHomework
     * below) are different endpoints with different parameter and response classes. One dropped
     * letter in the path string sends the request to the other endpoint with a body shaped for
     * this one.
     */
    @POST("ArtHomework/getHomeworks")
    Observable<GetHomeworksResponse> getHomeworks(@Body GetHomeworksParams getHomeworksParams);

    /**
     * Shares GetStudentAttendParams and GetStudentAttendResponse with getStudentAttend, so both
     * paths are decoded by one class. Only the controller segment, ArtHomework instead of
     * ArtAttend, tells the two requests apart. The method name getStudents is also the generic
     * one, so call sites need checking when choosing between the two.
     */
    @POST("ArtHomework/getStudents")
    Observable<GetStudentAttendResponse> getStudents(@Body GetStudentAttendParams getStudentAttendParams);

    /**
     * Posts an UpdateAnswerParams body to ArtHomework/updateAnswer and yields
     * UpdateAnswerResponse. As with every method here, nothing is sent until the Observable is
     * subscribed. Subscribing twice sends the update twice.
     */
    @POST("ArtHomework/updateAnswer")
    Observable<UpdateAnswerResponse> updateAnswer(@Body UpdateAnswerParams updateAnswerParams);

    /**
     * The parameter is named getHomeWorkParams, but its type is GetAnswerDetailParams. Retrofit
     * binds it through the Body annotation and serializes it by its type, so the parameter name
     * has no effect on the request.
     */
    @POST("ArtHomework/getAnswerDetail")
    Observable<GetAnswerDetailResponse> getAnswerDetail(@Body GetAnswerDetailParams getHomeWorkParams);

    /**
     * ArtAdjust/getStudents is the third getStudents path in this interface. Unlike the ArtAttend
     * and ArtHomework paths, it uses its own ClassStudentsParams and ClassStudentsResponse, so
     * changes to those classes stay local to this endpoint.
     */
    @POST("ArtAdjust/getStudents")
    Observable<ClassStudentsResponse> classStudents(@Body ClassStudentsParams classStudentsParams);

    /**
     * Maps courseRecord to ArtAdjust/getLogs. A getLogs segment also appears under ArtClue and
     * ArtMakeup with different classes, so the controller segment alone selects the endpoint. The
     * method name gives no hint of the path.
     */
    @POST("ArtAdjust/getLogs")
    Observable<CourseRecordResponse> courseRecord(@Body CourseRecordParams courseRecordParams);

    /**
     * cancelSwitch and addSwitch post to the short paths cancel and add under ArtAdjust.
     * ArtMakeup/add and ArtClue/add are different endpoints with their own classes, so copying one
     * of these declarations means changing both the path prefix and the types.
     */
    @POST("ArtAdjust/cancel")
    Observable<CancelSwitchResponse> cancelSwitch(@Body CancelSwitchParams cancelSwitchParams);

    /**
     * Uses AddSwitchParams and AddSwitchResponse, separate from the cancel classes above, so the
     * add and cancel bodies can change independently. The request is sent again on each
     * subscription, so callers must subscribe once per intended addition.
     */
    @POST("ArtAdjust/add")
    Observable<AddSwitchResponse> addSwitch(@Body AddSwitchParams addSwitchParams);

    /**
     * isCanSwitch maps to the path isUsable. The answer arrives as IsCanSwitchResponse. Nothing in
     * this interface makes addSwitch wait for or depend on it, so any check before adding has to
     * be chained by the caller.
     */
    @POST("ArtAdjust/isUsable")
    Observable<IsCanSwitchResponse> isCanSwitch(@Body IsCanSwitchParams isCanSwitchParams);

    /**
     * Maps getStudentList to ArtStudent/getList. A getList segment also exists under ArtMsg,
     * ArtClue and ArtMakeup, each with its own parameter and response classes. The prefix must
     * match the classes used, or the body is decoded into the wrong shape.
     */
    @POST("ArtStudent/getList")
    Observable<GetStudentListResponse> getStudentList(@Body GetStudentListParams getStudentListParams);

    /**
     * studentCondition maps to ArtStudent/studentScreen. getStudentFilter further down posts to
     * ArtMakeup/studentScreen with different parameter and response classes, so the two filter
     * requests are not interchangeable despite the shared last segment.
     */
    @POST("ArtStudent/studentScreen")
    Observable<StudentConditionResponse> studentCondition(@Body StudentConditionParams studentConditionParams);

    /**
     * addNote posts to ArtStudent/addNote. The other note method, addQuzyNote, posts to
     * ArtStudent/addQzyNote. That path is spelled differently from its method and class names, so
     * the annotation, not the name, must be checked against the server.
     */
    @POST("ArtStudent/addNote")
    Observable<AddNoteResponse> addNote(@Body AddNoteParams addNoteParams);

    /**
     * Both profile methods post under ArtProfile: modifyUserInfo goes to edit and modifyPhone to
     * editPhone. Each has its own parameter and response class, so the phone change is never
     * folded into the general edit body.
     */
    @POST("ArtProfile/edit")
    Observable<ModifyUserInfoResponse> modifyUserInfo(@Body ModifyUserInfoParams modifyUserInfoParams);

    /**
     * Posts ModifyPhoneParams to ArtProfile/editPhone. The verification-code requests under
     * ArtLogin are separate calls, and nothing in this interface links them to this one. Any
     * required order between getting a code and changing the phone is left to the caller.
     */
    @POST("ArtProfile/editPhone")
    Observable<ModifyPhoneResponse> modifyPhone(@Body ModifyPhoneParams modifyPhoneParams);

    /**
     * getWorksList posts to ArtStudentWorks/getStudentWorksList. As with getAnswerDetail, the
     * parameter is named getHomeWorkParams although its type is GetWorksListParams. Retrofit
     * ignores the name, so only the type decides what is serialized.
     */
    @POST("ArtStudentWorks/getStudentWorksList")
    Observable<GetWorksListResponse> getWorksList(@Body GetWorksListParams getHomeWorkParams);

    /**
     * Posts AddStudentWorksParams to ArtStudentWorks/addStudentWorks and yields
     * AddStudentWorksResponse. editStudentWorks below uses separate classes on a separate path, so
     * adding and editing a work cannot share one body object.
     */
    @POST("ArtStudentWorks/addStudentWorks")
    Observable<AddStudentWorksResponse> addStudentWorks(@Body AddStudentWorksParams addStudentWorksParams);

    /**
     * Posts AddCommentParams to ArtStudentWorks/addComment. The fields of that class, serialized
     * by the configured converter, are all the server receives. Nothing in this declaration adds
     * headers or query values.
     */
    @POST("ArtStudentWorks/addComment")
    Observable<AddCommentResponse> addComment(@Body AddCommentParams addCommentParams);

    //修改作品
    @POST("ArtStudentWorks/editStudentWorks")
    Observable<EditStudentWorksResponse> editStudentWorks(@Body EditStudentWorksParams editStudentWorksParams);

    //我要作业-保存作业
    @POST("ArtHomework/saveHomework")
    Observable<SaveHomeworkResponse> saveHomework(@Body SaveHomeworkParams saveHomeworkParams);

    //我要作业-学员列表
    @POST("ArtHomework/getStudentList")
    Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(@Body GetHomeWorkStudentListParams getHomeWorkStudentListParams);

    //我要作业-赛选商品列表
    @POST("ArtHomework/getHomeworkGoodsList")
    Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(@Body GetHomeworkSaiXuanGoodsListParams getHomeworkSaiXuanGoodsListParams);

    //我要作业-作业详情
    @POST("ArtHomework/getHomework")
    Observable<GetHomeworkResponse> getHomework(@Body GetHomeworkParams getHomeworkParams);

    //我要作业-作业详情-修改作业
    @POST("ArtHomework/editHomework")
    Observable<EditHomeworkResponse> editHomework(@Body EditHomeworkParams editHomeworkParams);

    //我要作业-作业详情-删除作业
    @POST("ArtHomework/delHomework")
    Observable<DelHomeworkResponse> delHomework(@Body DelHomeworkParams delHomeworkParams);

    //我要作业-作业详情-赛选作品列表
    @POST("ArtHomework/getGoodsList")
    Observable<GetGoodsWorkListResponse> getGoodsWorkList(@Body GetGoodsWorkListParams getGoodsWorkListParams);

    //获取作品相框
    @POST("ArtStudentWorks/getPhotoFrame")
    Observable<PhotoBgResponse> getPhotoBg(@Body PhotoBgParams photoBgParams);

    //获取融云token
    @POST("ArtIm/getToken")
    Observable<GetRongTokenResponse> getRongToken(@Body GetRongTokenParams getRongTokenParams);

    //获取联系人
    @POST("ArtIm/getMyAcquaintances")
    Observable<GetMyAcquaintancesResponse> getMyAcquaintances(@Body GetMyAcquaintancesParams getMyAcquaintancesParams);

    //添加熟人
    @POST("ArtIm/addMyAcquaintances")
    Observable<AddMyAcquaintancesResponse> addMyAcquaintances(@Body AddMyAcquaintancesParams addMyAcquaintancesParams);

    //编辑熟人
    @POST("ArtIm/editMyAcquaintances")
    Observable<EditMyAcquaintancesResponse> editMyAcquaintances(@Body EditMyAcquaintancesParams editMyAcquaintancesParams);

    //获取群组列表
    @POST("ArtIm/getGroupList")
    Observable<GetGroupListResponse> getGroupList(@Body GetGroupListParams getGroupListParams);

    /**
     * getOrganization posts to ArtIm/getOrganizationalStructure. The method name drops the last
     * word of the path segment, so the annotation string is the place to look when matching the
     * server endpoint. The request and response classes are used only by this method.
     */
    @POST("ArtIm/getOrganizationalStructure")
    Observable<GetOrganizationResponse> getOrganization(@Body GetOrganizationParams getOrganizationParams);

    //同步群成员
    @POST("ArtIm/synGroupUser")
    Observable<SynGroupUserResponse> synGroupUser(@Body SynGroupUserParams synGroupUserParams);

    //查询群成员
    @POST("ArtIm/queryGroupUser")
    Observable<QueryGroupUserResponse> queryGroupUser(@Body QueryGroupUserParams queryGroupUserParams);

    //排课审批-获取审批列表
    @POST("ArtApproval/getApproval")
    Observable<GetApprovalResponse> getApproval(@Body GetApprovalParams getApprovalParams);

    //排课审批-获取审批详情
    @POST("ArtApproval/getApprovalDetails")
    Observable<GetApprovalDetailsResponse> getApprovalDetails(@Body GetApprovalDetailsParams getApprovalDetailsParams);

    //排课审批-获取审批记录
    @POST("ArtApproval/getApprovalRecord")
    Observable<GetApprovalRecordResponse> getApprovalRecord(@Body GetApprovalRecordParams getApprovalRecordParams);

    //排课审批-审批课程-同意
    @POST("ArtApproval/approvalCourseDetails")
    Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(@Body ApprovalCourseDetailsParams approvalCourseDetailsParams);

    //排课审批-调入校区列表
    @POST("ArtApproval/getTransferToSchoolList")
    Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(@Body GetTransferToSchoolListParams getTransferToSchoolListParams);

    //排课审批-插班-编辑
    @POST("ArtApproval/editApproval")
    Observable<EditApprovalResponse> editApproval(@Body EditApprovalParams editApprovalParams);

    //排课审批-退班列表
    @POST("ArtApproval/refundList")
    Observable<RefundListResponse> refundList(@Body RefundListParams refundListParams);

    //排课审批-退班详情
    @POST("ArtApproval/refundDetails")
    Observable<RefundDetailsResponse> refundDetails(@Body RefundDetailsParams refundDetailsParams);

    //排课审批-退班课程详情
    @POST("ArtApproval/refundCourseDetails")
    Observable<RefundCourseDetailsResponse> refundCourseDetails(@Body RefundCourseDetailsParams refundCourseDetailsParams);

    //排课审批-编辑退班
    @POST("ArtApproval/editRefund")
    Observable<EditRefundResponse> editRefund(@Body EditRefundParams editRefundParams);

    //我的-系统消息-列表
    @POST("ArtMsg/getList")
    Observable<GetSystemMessageResponse> getSystemMessage(@Body GetSystemMessageParams getSystemMessageParams);

    //我的-系统消息-获取未阅读数
    @POST("ArtMsg/getUnreadTotal")
    Observable<GetUnreadTotalResponse> getUnreadTotal(@Body GetUnreadTotalParams getUnreadTotalParams);

    //添加备注
    @POST("ArtStudent/addQzyNote")
    Observable<AddQuzyNoteResponse> addQuzyNote(@Body AddQuzyNoteParams addQuzyNoteParams);

    //获取验证码
    @POST("ArtLogin/getVerifyCode")
    Observable<GetVerifyCodeResponse> getVerifyCode(@Body GetVerifyCodeParams getVerifyCodeParams);

    //校验修改验证码
    @POST("ArtLogin/checkCode")
    Observable<CheckCodeResponse> checkCode(@Body CheckCodeParams checkCodeParams);

    //重置密码
    @POST("ArtLogin/reset")
    Observable<ResetPwdResponse> resetPwd(@Body ResetPwdParams resetPwdParams);

    //发布记录
    @POST("ArtReleaseRecords/getReleaseRecords")
    Observable<GetReleaseRecordsResponse> getReleaseRecords(@Body GetReleaseRecordsParams getReleaseRecordsParams);


    //市场简报
    @POST("ArtBi/getMarketBriefing")
    Observable<GetMarketBriefingResponse> getMarketBriefing(@Body GetMarketBriefingParams getMarketBriefingParams);

    //获取操作日报
    @POST("ArtBi/getOperationDaily")
    Observable<GetOperationDailyResponse> getOperationDaily(@Body GetOperationDailyParams getOperationDailyParams);

    //市场简报-派单量
    @POST("ArtBi/getMarketBriefingDispatchQuantity")
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(@Body GetMarketBriefingDispatchQuantityParams getMarketBriefingDispatchQuantityParams);

    //市场简报-有效通话量
    @POST("ArtBi/getMarketBriefingEffectiveCallVolume")
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(@Body GetMarketBriefingEffectiveCallVolumeParams getMarketBriefingEffectiveCallVolumeParams);

    //市场简报-数量
    @POST("ArtBi/getMarketBriefingVolume")
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(@Body GetMarketBriefingVolumeParams getMarketBriefingVolumeParams);

    //市场简报-团队员工
    @POST("ArtBi/getMarketBriefingTeamEmp")
    Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(@Body GetMarketBriefingTeamEmpParams getMarketBriefingTeamEmpParams);

    //获取考试人数列表
    @POST("ArtBi/examinationNumList")
    Observable<ExaminationNumListResponse> examinationNumList(@Body ExaminationNumListParams examinationNumListParams);

    //获取班级人数
    @POST("ArtBi/classStudentNumList")
    Observable<ClassStudentNumListResponse> classStudentNumList(@Body ClassStudentNumListParams classStudentNumListParams);

    //获取营收列表
    @POST("ArtBi/getRevenueList")
    Observable<GetRevenueListResponse> getRevenueList(@Body GetRevenueListParams getRevenueListParams);

    //获取课消列表
    @POST("ArtBi/getClassConsumptionList")
    Observable<GetRevenueListResponse> getClassConsumptionList(@Body GetClassConsumptionListParams getClassConsumptionListParams);

    //获取报名时间列表
    @POST("ArtBi/getEnrolmentTimeList")
    Observable<GetRevenueListResponse> getEnrolmentTimeList(@Body GetEnrolmentTimeListParams getEnrolmentTimeListParams);

    //获取健康指数
    @POST("ArtBi/getHealthIndex")
    Observable<GetHealthIndexResponse> getHealthIndex(@Body GetHealthIndexParams getHealthIndexParams);

    //获取教务数据
    @POST("ArtBi/getAcademic")
    Observable<GetAcademicResponse> getAcademic(@Body GetAcademicParams getAcademicParams);

    //获取数据权限（校区）列表
    @POST("ArtBi/getEmpDataAuthCampus")
    Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(@Body GetEmpDataAuthCampusParams getEmpDataAuthCampusParams);


    //获取申请状态
    @POST("ArtCall/getApplyState")
    Observable<GetApplyStateResponse> getApplyState(@Body GetApplyStateParams getApplyStateParams);

    //外呼
    @POST("ArtCall/dialout")
    Observable<DialoutResponse> dialout(@Body DialoutParams dialoutParams);

    //获取线索列表
    @POST("ArtClue/getList")
    Observable<ResourceListResponse> resourceList(@Body ResourceListParams resourceListParams);

    //获取筛选条件
    @POST("ArtClue/getClueScreen")
    Observable<SearchConditionResponse> searchCondition(@Body SearchConditionParams searchConditionParams);

    //资源管理
    @POST("ArtClue/resource")
    Observable<ResourceManageResponse> resourceManage(@Body ResourceManageParams resourceManageParams);

    //线索详情
    @POST("ArtClue/getDetail")
    Observable<ClueDetailResponse> clueDetail(@Body ClueDetailParams clueDetailParams);

    //获取校区
    @POST("ArtClue/getCampus")
    Observable<GetCampusResponse> getCampus(@Body GetCampusParams getCampusParams);

    //获取学校
    @POST("ArtClue/getSchool")
    Observable<GetSchoolResponse> getSchool(@Body GetSchoolParams getSchoolParams);

    //获取渠道
    @POST("ArtClue/getChannel")
    Observable<GetChannelResponse> getChannel(@Body GetChannelParams getChannelParams);

    //获取年级
    @POST("ArtClue/getGrades")
    Observable<GetGradesResponse> getGrades(@Body GetGradesParams getGradesParams);

    //获取班级
    @POST("ArtClue/getClasses")
    Observable<GetClassResponse> getClass(@Body GetClassParams getClassParams);

    //获取课程
    @POST("ArtClue/getCourse")
    Observable<GetCourseResponse> getCourse(@Body GetCourseParams getCourseParams);

    //获取分类
    @POST("ArtClue/getClassification")
    Observable<GetClassificationResponse> getClassification(@Body GetClassificationParams getClassificationParams);

    //获取审聽课程
    @POST("ArtClue/getLesson")
    Observable<GetAuditionLessonResponse> getAuditionLesson(@Body GetAuditionLessonParams getAuditionLessonParams);

    //获取审聽班级
    @POST("ArtClue/getClass")
    Observable<GetAuditionClassResponse> getAuditionClass(@Body GetAuditionClassParams getAuditionClassParams);

    //获取所有区域名
    @POST("ArtClue/getArea")
    Observable<GetAreaResponse> getArea(@Body GetAreaParams getAreaParams);

    //获取意向
    @POST("ArtClue/getIntention")
    Observable<GetTargetResponse> getTarget(@Body GetTargetParams getTargetParams);

    //联系人关系
    @POST("ArtClue/getRelation")
    Observable<GetRelationResponse> getRelation(@Body GetRelationParams getRelationParams);

    //获取通话状态
    @POST("ArtClue/getCallStatus")
    Observable<GetCallStatusResponse> getCallStatus(@Body GetCallStatusParams getCallStatusParams);

    //获取所有通话记录
    @POST("ArtClue/getLogs")
    Observable<GetContactRecordResponse> getContactRecord(@Body GetContactRecordParams getContactRecordParams);

    //获最近审听课程
    @POST("ArtClue/getLatestLesson")
    Observable<GetLatestLessonResponse> getLatestLesson(@Body GetLatestLessonParams getLatestLessonParams);

    //保存联系人
    @POST("ArtClue/saveDefaultContact")
    Observable<SaveDefaultContactResponse> saveDefaultContact(@Body SaveDefaultContactParams saveDefaultContactParams);

    //筛选班级
    @POST("ArtClue/classScreen")
    Observable<ClassFilterResponse> classFilter(@Body ClassFilterParams classFilterParams);

    //添加线索
    @POST("ArtClue/add")
    Observable<AddClueResponse> addClue(@Body AddClueParams addClueParams);

    //编辑线索
    @POST("ArtClue/edit")
    Observable<EditClueResponse> editClue(@Body EditClueParams editClueParams);

    //记录线索
    @POST("ArtClue/addRecord")
    Observable<AddRecordResponse> addRecord(@Body AddRecordParams addRecordParams);


    //筛选学员
    @POST("ArtMakeup/studentScreen")
    Observable<GetStudentFilterResponse> getStudentFilter(@Body GetStudentFilterParams getStudentFilterParams);

    //缺课列表
    @POST("ArtMakeup/getList")
    Observable<MissedListResponse> missedList(@Body MissedListParams params);

    //补课历史
    @POST("ArtMakeup/getLogs")
    Observable<MakeUpHistoryResponse> makeUpHistory(@Body MakeUpHistoryParams params);

    //添加补课
    @POST("ArtMakeup/add")
    Observable<AddMakeUpResponse> addMakeUp(@Body AddMakeUpParams params);
}
