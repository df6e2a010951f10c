/*
 * Serves attendance, schedule, note, student works and comment requests by handing each parameter
 * object straight to the API object returned by ApiSource.getApiVersion() and returning that
 * call's Observable unchanged. Callers use one lazily created instance, reached through
 * getInstance(). Apart from that static reference the class holds no state, so its methods need no
 * particular call order. Method names come from AttendDataSource, and all but one call the API
 * method of the same name.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
import com.solrolor.hopeartsschool.data.model.params.AddCommentParams;
import com.solrolor.hopeartsschool.data.model.params.AddNoteParams;
import com.solrolor.hopeartsschool.data.model.params.AddQuzyNoteParams;
import com.solrolor.hopeartsschool.data.model.params.AddStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.ConfirmAttendParams;
import com.solrolor.hopeartsschool.data.model.params.EditAttendParams;
import com.solrolor.hopeartsschool.data.model.params.EditStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleDateParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentAttendParams;
import com.solrolor.hopeartsschool.data.model.params.GetWorksListParams;
import com.solrolor.hopeartsschool.data.model.params.SyncAttendanceParams;
import com.solrolor.hopeartsschool.data.model.response.AddCommentResponse;
import com.solrolor.hopeartsschool.data.model.response.AddNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.AddQuzyNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.AddStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.EditAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.EditStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleDateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.data.model.response.SyncAttendResponse;
import com.solrolor.hopeartsschool.data.source.AttendDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

public class AttendRemoteDataSource extends BaseRemoteDataSource implements AttendDataSource{

    /**
     * Marked volatile so that a thread reading a non-null reference outside the lock in
     * getInstance() also sees a fully constructed object. Without it, the unsynchronized first
     * check could observe a partly published instance.
     */
    private volatile static AttendRemoteDataSource instance = null;

    /**
     * Private, so getInstance() is the only way to obtain an object and there is one instance per
     * class loader.
     */
    private AttendRemoteDataSource() {}

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test inside the synchronized block stops two threads that both passed the outer test
     * from each creating an object: the second thread finds the first one's instance and returns
     * it.
     */
    public static AttendRemoteDataSource getInstance() {
        if (instance == null){
            synchronized (AttendRemoteDataSource.class){
                if (instance == null){
                    instance = new AttendRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<GetScheduleResponse> getSchedule(final GetScheduleParams getScheduleParams) {
        // The API object is fetched on every call rather than kept in a field, so whatever
        // ApiSource.getApiVersion() returns at call time serves the request. The params object is
        // passed on as given, without checks.
        return ApiSource.getApiVersion().getSchedule(getScheduleParams);
    }

    @Override
    public Observable<GetScheduleDateResponse> getScheduleDate(final GetScheduleDateParams params) {
        return ApiSource.getApiVersion().getScheduleDate(params);
    }

    @Override
    public Observable<SyncAttendResponse> syncAttend(SyncAttendanceParams syncparams) {
        return ApiSource.getApiVersion().syncAttend(syncparams);
    }

    @Override
    public Observable<GetStudentAttendResponse> getStudentAttend(GetStudentAttendParams params) {
        return ApiSource.getApiVersion().getStudentAttend(params);
    }

    @Override
    public Observable<EditAttendResponse> editAttend(EditAttendParams params) {
        return ApiSource.getApiVersion().editAttend(params);
    }

    @Override
    public Observable<SyncAttendResponse> confirmAttend(ConfirmAttendParams confirmAttendParams) {
        // The interface name and the API name differ here: confirmAttend is served by
        // confirmStudentClock. Its result uses the same SyncAttendResponse type as syncAttend, so
        // changing that class affects both calls.
        return ApiSource.getApiVersion().confirmStudentClock(confirmAttendParams);
    }

    @Override
    public Observable<AddNoteResponse> addNote(AddNoteParams params) {
        return ApiSource.getApiVersion().addNote(params);
    }

    @Override
    public Observable<AddQuzyNoteResponse> addQuzyNote(AddQuzyNoteParams params) {
        return ApiSource.getApiVersion().addQuzyNote(params);
    }

    @Override
    public Observable<GetWorksListResponse> getWorksList(GetWorksListParams params) {
        return ApiSource.getApiVersion().getWorksList(params);
    }

    @Override
    public Observable<AddCommentResponse> addComment(AddCommentParams params) {
        return ApiSource.getApiVersion().addComment(params);
    }

    @Override
    public Observable<AddStudentWorksResponse> addStudentWorks(AddStudentWorksParams params) {
        return ApiSource.getApiVersion().addStudentWorks(params);
    }

    @Override
    public Observable<EditStudentWorksResponse> editStudentWorks(EditStudentWorksParams params) {
        return ApiSource.getApiVersion().editStudentWorks(params);
    }

    @Override
    public Observable<GetStudentAttendResponse> getStudents(GetStudentAttendParams params) {
        // Takes the same parameter type and yields the same response type as getStudentAttend, but
        // goes to a separate API method, getStudents. The two are not interchangeable even though
        // their signatures match.
        return ApiSource.getApiVersion().getStudents(params);
    }
}
