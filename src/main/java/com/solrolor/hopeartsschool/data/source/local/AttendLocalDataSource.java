/*
 * Supplies the local side of the attendance, schedule, note, comment and student-works calls, and
 * every one of them returns an Observable that completes without emitting anything. Each method
 * wraps an ObservableOnSubscribe whose only step is onComplete, so nothing runs until subscription
 * and the params argument is never read. The class is a lazily created singleton reached through
 * getInstance, guarded by double-checked locking on a volatile field.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Holds no state of its own besides the shared static instance.
 */
public class AttendLocalDataSource extends BaseLocalDataSource implements AttendDataSource {

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private AttendLocalDataSource() {

    }

    /**
     * Volatile so the unlocked read in getInstance cannot observe a half-built object.
     */
    private static volatile AttendLocalDataSource instance;
    public static AttendLocalDataSource getInstance() {
        // Unlocked check first, so after creation getInstance returns without synchronizing.
        if (instance == null) {
            synchronized (AttendLocalDataSource.class) {
                // Re-checked under the class lock: two threads that both passed the outer check
                // still create only one instance.
                if (instance == null) {
                    instance = new AttendLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * params is never read; each subscription runs the callback afresh and ends at onComplete with
     * no schedule.
     */
    @Override
    public Observable<GetScheduleResponse> getSchedule(GetScheduleParams params) {
        return Observable.create(new ObservableOnSubscribe<GetScheduleResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetScheduleResponse> e) throws Exception {
                // Completing without any onNext makes this an empty sequence, which concat passes
                // over to move on to its next source.
                e.onComplete();
            }
        });
    }

    /**
     * Like getSchedule, no date data is produced whatever params holds, including null, since it
     * is never dereferenced.
     */
    @Override
    public Observable<GetScheduleDateResponse> getScheduleDate(GetScheduleDateParams params) {
        return Observable.create(new ObservableOnSubscribe<GetScheduleDateResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetScheduleDateResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Nothing is stored or synced here; the returned Observable simply completes, so subscribers
     * see zero onNext calls.
     */
    @Override
    public Observable<SyncAttendResponse> syncAttend(SyncAttendanceParams params) {
        return Observable.create(new ObservableOnSubscribe<SyncAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SyncAttendResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Completes empty; a downstream firstOrError applied to this alone would signal
     * NoSuchElementException.
     */
    @Override
    public Observable<GetStudentAttendResponse> getStudentAttend(GetStudentAttendParams params) {
        return Observable.create(new ObservableOnSubscribe<GetStudentAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetStudentAttendResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * No local edit is made; params is dropped and the stream ends with onComplete only.
     */
    @Override
    public Observable<EditAttendResponse> editAttend(EditAttendParams params) {
        return Observable.create(new ObservableOnSubscribe<EditAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditAttendResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Its element type is SyncAttendResponse, the same as syncAttend, and it too completes with no
     * item.
     */
    @Override
    public Observable<SyncAttendResponse> confirmAttend(ConfirmAttendParams params) {
        return Observable.create(new ObservableOnSubscribe<SyncAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SyncAttendResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Emits nothing and never errors; a subscriber's onComplete is the only signal it gets.
     */
    @Override
    public Observable<AddNoteResponse> addNote(AddNoteParams params) {
        return Observable.create(new ObservableOnSubscribe<AddNoteResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddNoteResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Same empty completion for the AddQuzyNoteParams call; the params object is not inspected.
     */
    @Override
    public Observable<AddQuzyNoteResponse> addQuzyNote(AddQuzyNoteParams params) {
        return Observable.create(new ObservableOnSubscribe<AddQuzyNoteResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddQuzyNoteResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Returns no works list; an observer collecting items, for instance with toList, would receive
     * an empty list.
     */
    @Override
    public Observable<GetWorksListResponse> getWorksList(GetWorksListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetWorksListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetWorksListResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * No comment is saved here; the emitter is completed immediately on whichever thread
     * subscribes.
     */
    @Override
    public Observable<AddCommentResponse> addComment(AddCommentParams params) {
        return Observable.create(new ObservableOnSubscribe<AddCommentResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddCommentResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Completes at once without an AddStudentWorksResponse, whatever params carries.
     */
    @Override
    public Observable<AddStudentWorksResponse> addStudentWorks(AddStudentWorksParams params) {
        return Observable.create(new ObservableOnSubscribe<AddStudentWorksResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddStudentWorksResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Empty, completing source for EditStudentWorksResponse; the callback has no path that throws,
     * so onError is never reached.
     */
    @Override
    public Observable<EditStudentWorksResponse> editStudentWorks(EditStudentWorksParams params) {
        return Observable.create(new ObservableOnSubscribe<EditStudentWorksResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditStudentWorksResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }

    /**
     * Shares GetStudentAttendParams and GetStudentAttendResponse with getStudentAttend and, like
     * it, completes with no students.
     */
    @Override
    public Observable<GetStudentAttendResponse> getStudents(GetStudentAttendParams params) {
        return Observable.create(new ObservableOnSubscribe<GetStudentAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetStudentAttendResponse> e) throws Exception {
                e.onComplete();
            }
        });
    }
}
