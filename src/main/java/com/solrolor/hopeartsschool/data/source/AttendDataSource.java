/*
 * Defines the attendance-side calls (schedules, schedule dates, student attendance, attendance
 * edits and confirmations, notes, syncing, works lists, comments and student works). Each method
 * takes one params object and returns an RxJava Observable of the matching response, and leaves
 * where the data comes from to the implementer. AttendRepository implements it by asking its local
 * source first and falling back to its remote source, so a subscriber to that implementation
 * receives one response or an error.
 */
package com.solrolor.hopeartsschool.data.source;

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

import io.reactivex.Observable;

public interface AttendDataSource {

    Observable<GetScheduleResponse> getSchedule(GetScheduleParams getScheduleParams);

    Observable<GetScheduleDateResponse> getScheduleDate(GetScheduleDateParams getScheduleDateParams);

    Observable<GetStudentAttendResponse> getStudentAttend(GetStudentAttendParams getStudentAttendParams);

    /**
     * editAttend has its own EditAttendResponse, while confirmAttend and syncAttend below both
     * answer with SyncAttendResponse, so code that handles those two results can be shared.
     */
    Observable<EditAttendResponse> editAttend(EditAttendParams editAttendParams);

    Observable<SyncAttendResponse> confirmAttend(ConfirmAttendParams confirmAttendParams);

    Observable<AddNoteResponse> addNote(AddNoteParams addNoteParams);

    /**
     * The params type is named SyncAttendanceParams rather than after its response, and the
     * response type is the same one confirmAttend returns.
     */
    Observable<SyncAttendResponse> syncAttend(SyncAttendanceParams syncAttendanceParams);

    Observable<AddQuzyNoteResponse> addQuzyNote(AddQuzyNoteParams addQuzyNoteParams);

    /**
     * getWorksList, addStudentWorks and editStudentWorks each have a distinct response type, so a
     * caller learns each outcome only by subscribing to that method's own Observable.
     */
    Observable<GetWorksListResponse> getWorksList(GetWorksListParams getWorksListParams);

    Observable<AddCommentResponse> addComment(AddCommentParams addCommentParams);

    Observable<AddStudentWorksResponse> addStudentWorks(AddStudentWorksParams addStudentWorksParams);

    Observable<EditStudentWorksResponse> editStudentWorks(EditStudentWorksParams editStudentWorksParams);

    /**
     * Reuses GetStudentAttendParams and GetStudentAttendResponse from getStudentAttend, so both
     * calls accept the same request object and yield the same response shape.
     */
    Observable<GetStudentAttendResponse> getStudents(GetStudentAttendParams getStudentsParams);
}
