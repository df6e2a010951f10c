/*
 * Serves class-switch operations through one shared singleton that pairs a local and a remote
 * source via BaseRepository. Each method concatenates the local Observable with the remote one,
 * applies RxTransformerHelper.ioToUI(), and keeps only the first emitted response through
 * firstOrError(). The remote source is subscribed only if the local one completes without an item.
 * A local error, or two empty sources, ends the call with an error.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;
import com.solrolor.hopeartsschool.data.source.local.ClassswitchLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.ClassswitchRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;

/**
 * Implements ClassswitchDataSource by forwarding each params object unchanged to the same-named
 * method on both sources.
 */
public class ClassswitchRepository
        extends BaseRepository<ClassswitchLocalDataSource, ClassswitchRemoteDataSource>
        implements ClassswitchDataSource {

    /**
     * Lazily created shared instance; volatile makes the constructed object visible to threads
     * that skip the lock in getInstance().
     */
    public static volatile ClassswitchRepository instance;

    /**
     * Double-checked locking: the second null test inside the lock stops two racing callers from
     * each creating a repository.
     */
    public static ClassswitchRepository getInstance() {
        if (instance == null) {
            synchronized (ClassswitchRepository.class) {
                if (instance == null) {
                    instance = new ClassswitchRepository(ClassswitchLocalDataSource.getInstance(), ClassswitchRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * The inherited localDataSource and remoteDataSource fields used below depend on this super
     * call; protected limits construction to subclasses and this package.
     */
    protected ClassswitchRepository(ClassswitchLocalDataSource localDataSource, ClassswitchRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    @Override
    public Observable<CourseRecordResponse> courseRecord(CourseRecordParams params) {
        // Example: a local response is delivered and remote is never subscribed; an empty local
        // completion delivers the remote response instead.
        return Observable.concat(
                localDataSource.courseRecord(params),
                remoteDataSource.courseRecord(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<CancelSwitchResponse> cancelSwitch(CancelSwitchParams params) {
        // Uses the same fallback as the queries: the remote cancelSwitch is subscribed only when
        // the local source completes without emitting.
        return Observable.concat(
                localDataSource.cancelSwitch(params),
                remoteDataSource.cancelSwitch(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<IsCanSwitchResponse> isCanSwitch(IsCanSwitchParams params) {
        // First response wins; two empty sources produce NoSuchElementException.
        return Observable.concat(
                localDataSource.isCanSwitch(params),
                remoteDataSource.isCanSwitch(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<ClassStudentsResponse> classStudents(ClassStudentsParams params) {
        // Same local-then-remote chain with firstOrError().
        return Observable.concat(
                localDataSource.classStudents(params),
                remoteDataSource.classStudents(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }

    @Override
    public Observable<AddSwitchResponse> addSwitch(AddSwitchParams params) {
        // As with cancelSwitch, the remote addSwitch runs only after an empty local completion,
        // and a local item stops it from running.
        return Observable.concat(
                localDataSource.addSwitch(params),
                remoteDataSource.addSwitch(params)
                        .doOnNext(response -> {
                        })
        )
                .compose(RxTransformerHelper.ioToUI())
                .firstOrError()
                .toObservable();
    }
}
