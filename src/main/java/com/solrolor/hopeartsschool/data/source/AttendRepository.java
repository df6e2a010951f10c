/*
 * Combines a local and a remote attendance data source behind the AttendDataSource contract and
 * exposes them as one lazily created shared instance. Every operation follows the same path. It
 * builds the local and the remote Observable for the same params and concatenates them, so the
 * remote one is subscribed only after the local one completes. It then applies the
 * RxTransformerHelper.ioToUI transformer and keeps only the first emitted item. A local response
 * therefore hides the remote one, an empty local source falls through to the remote one, and an
 * error raised before any item arrives reaches the subscriber as an error.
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
import com.solrolor.hopeartsschool.data.source.local.AttendLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.AttendRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 出勤仓库
 */
public class AttendRepository
        extends BaseRepository<AttendLocalDataSource, AttendRemoteDataSource>
        implements AttendDataSource {

    /**
     * Volatile, so the unsynchronised read in getInstance sees a fully constructed repository once
     * another thread has published it. Because the field is public and not final, any code can
     * also replace or clear it.
     */
    public static volatile AttendRepository instance = null;

    /**
     * Uses double-checked locking, so after creation the common path is a single volatile read
     * with no lock. The first call also obtains the local and remote sources through their own
     * getInstance methods.
     */
    public static AttendRepository getInstance() {
        if (instance == null) {
            synchronized (AttendRepository.class) {
                // Re-checked inside the lock because another thread may have created the instance
                // between the first check and acquiring the monitor; without this check two
                // repositories could be built.
                if (instance == null) {
                    instance = new AttendRepository(AttendLocalDataSource.getInstance(), AttendRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }


    /**
     * Protected rather than private, so subclasses can supply other sources. The parent keeps them
     * as localDataSource and remoteDataSource, the inherited fields that every method below reads.
     */
    protected AttendRepository(AttendLocalDataSource localDataSource, AttendRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }


    /**
     * Example: if the local getSchedule Observable completes without emitting, concat subscribes
     * to the remote one. Its first GetScheduleResponse R passes through doOnNext, firstOrError
     * takes R and disposes the rest, and toObservable emits R and then completes. If the local
     * source emits L first, the remote Observable is built here but never subscribed.
     */
    @Override
    public Observable<GetScheduleResponse> getSchedule(GetScheduleParams getScheduleParams) {
        return Observable.concat(localDataSource.getSchedule(getScheduleParams),
                remoteDataSource.getSchedule(getScheduleParams)
                        .doOnNext(new Consumer<GetScheduleResponse>() {
                            // The consumer body is empty, so each remote response passes through
                            // unchanged and nothing is written back to the local source at this
                            // step.
                            @Override
                            public void accept(GetScheduleResponse getScheduleResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * Same local-then-remote order as getSchedule. When both sources complete without an item,
     * firstOrError signals NoSuchElementException instead of completing silently.
     */
    @Override
    public Observable<GetScheduleDateResponse> getScheduleDate(GetScheduleDateParams getScheduleDateParams) {
        return Observable.concat(localDataSource.getScheduleDate(getScheduleDateParams),
                remoteDataSource.getScheduleDate(getScheduleDateParams)
                        .doOnNext(new Consumer<GetScheduleDateResponse>() {
                            @Override
                            public void accept(GetScheduleDateResponse getScheduleDateResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * Shares its response type with getStudents at the end of the class, but each source is asked
     * through its own getStudentAttend method.
     */
    @Override
    public Observable<GetStudentAttendResponse> getStudentAttend(GetStudentAttendParams getStudentAttendParams) {
        return Observable.concat(localDataSource.getStudentAttend(getStudentAttendParams),
                remoteDataSource.getStudentAttend(getStudentAttendParams)
                        .doOnNext(new Consumer<GetStudentAttendResponse>() {
                            @Override
                            public void accept(GetStudentAttendResponse getStudentAttendResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * Although this is an edit, the local source is still asked first; a local EditAttendResponse
     * means the remote editAttend Observable is never subscribed.
     */
    @Override
    public Observable<EditAttendResponse> editAttend(EditAttendParams editAttendParams) {
        return Observable.concat(localDataSource.editAttend(editAttendParams),
                remoteDataSource.editAttend(editAttendParams)
                        .doOnNext(new Consumer<EditAttendResponse>() {
                            @Override
                            public void accept(EditAttendResponse editAttendResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * Returns SyncAttendResponse, the same type as syncAttend, and the chain adds nothing to the
     * value to mark which source answered.
     */
    @Override
    public Observable<SyncAttendResponse> confirmAttend(ConfirmAttendParams confirmAttendParams) {
        return Observable.concat(localDataSource.confirmAttend(confirmAttendParams),
                remoteDataSource.confirmAttend(confirmAttendParams)
                        .doOnNext(new Consumer<SyncAttendResponse>() {
                            @Override
                            public void accept(SyncAttendResponse syncAttendResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * Only the first response is kept. If the local source emits several items, the later ones and
     * the whole remote Observable are dropped when firstOrError disposes the concatenation.
     */
    @Override
    public Observable<AddNoteResponse> addNote(AddNoteParams addNoteParams) {
        return Observable.concat(localDataSource.addNote(addNoteParams),
                remoteDataSource.addNote(addNoteParams)
                        .doOnNext(new Consumer<AddNoteResponse>() {
                            @Override
                            public void accept(AddNoteResponse addNoteResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * If the local syncAttend Observable errors, concat stops there and the remote one is never
     * subscribed; the error reaches the subscriber through firstOrError.
     */
    @Override
    public Observable<SyncAttendResponse> syncAttend(SyncAttendanceParams syncAttendanceParams) {
        return Observable.concat(localDataSource.syncAttend(syncAttendanceParams),
                remoteDataSource.syncAttend(syncAttendanceParams)
                        .doOnNext(new Consumer<SyncAttendResponse>() {
                            @Override
                            public void accept(SyncAttendResponse syncAttendResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * Same pattern as the methods above. Because the doOnNext consumer is empty, a remote
     * AddQuzyNoteResponse is returned to the caller without being stored locally here.
     */
    @Override
    public Observable<AddQuzyNoteResponse> addQuzyNote(AddQuzyNoteParams addQuzyNoteParams) {
        return Observable.concat(localDataSource.addQuzyNote(addQuzyNoteParams),
                remoteDataSource.addQuzyNote(addQuzyNoteParams)
                        .doOnNext(new Consumer<AddQuzyNoteResponse>() {
                            @Override
                            public void accept(AddQuzyNoteResponse addQuzyNoteResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * toObservable turns the Single from firstOrError back into an Observable to match the
     * interface signature. It emits one item and then completes, or emits one error.
     */
    @Override
    public Observable<GetWorksListResponse> getWorksList(GetWorksListParams getWorksListParams) {
        return Observable.concat(localDataSource.getWorksList(getWorksListParams),
                remoteDataSource.getWorksList(getWorksListParams)
                        .doOnNext(new Consumer<GetWorksListResponse>() {
                            @Override
                            public void accept(GetWorksListResponse getWorksListResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * The remote Observable is created when this method runs, before any subscription, because its
     * factory call is an argument to concat; only its subscription waits for the local source to
     * complete.
     */
    @Override
    public Observable<AddCommentResponse> addComment(AddCommentParams addCommentParams) {
        return Observable.concat(localDataSource.addComment(addCommentParams),
                remoteDataSource.addComment(addCommentParams)
                        .doOnNext(new Consumer<AddCommentResponse>() {
                            @Override
                            public void accept(AddCommentResponse addCommentResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * ioToUI is applied to the concatenation before firstOrError, so it wraps both sources
     * together rather than each one separately.
     */
    @Override
    public Observable<AddStudentWorksResponse> addStudentWorks(AddStudentWorksParams addStudentWorksParams) {
        return Observable.concat(localDataSource.addStudentWorks(addStudentWorksParams),
                remoteDataSource.addStudentWorks(addStudentWorksParams)
                        .doOnNext(new Consumer<AddStudentWorksResponse>() {
                            @Override
                            public void accept(AddStudentWorksResponse addStudentWorksResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * Mirrors editAttend: local first, and remote only after the local Observable completes
     * without an item.
     */
    @Override
    public Observable<EditStudentWorksResponse> editStudentWorks(EditStudentWorksParams editStudentWorksParams) {
        return Observable.concat(localDataSource.editStudentWorks(editStudentWorksParams),
                remoteDataSource.editStudentWorks(editStudentWorksParams)
                        .doOnNext(new Consumer<EditStudentWorksResponse>() {
                            @Override
                            public void accept(EditStudentWorksResponse editStudentWorksResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    /**
     * Last of the thirteen AttendDataSource operations. It reuses GetStudentAttendParams and
     * GetStudentAttendResponse but calls getStudents on each source rather than getStudentAttend.
     */
    @Override
    public Observable<GetStudentAttendResponse> getStudents(GetStudentAttendParams getStudentsParams) {
        return Observable.concat(localDataSource.getStudents(getStudentsParams),
                remoteDataSource.getStudents(getStudentsParams)
                        .doOnNext(new Consumer<GetStudentAttendResponse>() {
                            @Override
                            public void accept(GetStudentAttendResponse getStudentAttendResponse) throws Exception {

                            }
                        }))
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }
}
