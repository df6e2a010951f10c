/*
 * Process-wide event bus built on a serialized PublishSubject. Registrants receive posted objects
 * that are instances of their class, subscribed on the io scheduler and delivered on the ui
 * scheduler. Sticky events are also stored in a map keyed by their exact class, and registerSticky
 * replays the stored event to a new subscriber merged with the live stream. Each sticky map access
 * locks the map, so a lookup and its subscription happen together.
 */
package com.solrolor.www.lib.tools.rx;

import com.solrolor.www.lib.tools.rx.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息总线
 */
public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object> mBus;
    private final Map<Class<?>, Object> mStickyEventMap;

    private RxBus() {
        // toSerialized lets onNext be called from several threads at once, which a bare
        // PublishSubject does not allow.
        mBus = PublishSubject.create().toSerialized();
        mStickyEventMap = new ConcurrentHashMap<>();
    }

    public static RxBus getInstance() {
        // The volatile field and the second null check inside the lock ensure only one instance is
        // built when threads race here.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发射事件
     *
     * @param object 发布事件
     */
    public static void post(@NonNull Object object) {
        getInstance().tPost(object);
    }

    /**
     * 发射事件
     *
     * @param object 发布事件
     */
    public static void post(@NonNull List<Object> object) {
        getInstance().tPost(object);
    }

    public static <T> Disposable register(Class<T> eventType, Consumer<T> consumer) {
        return getInstance().tRegister(eventType, consumer);
    }

    /**
     * 发射事件
     */
    public void tPost(@NonNull Object object) {
        // Without observers the event is simply dropped; unlike postSticky, nothing is kept for
        // later registrants.
        if (mBus.hasObservers()) {
            mBus.onNext(object);
        }
    }

    /**
     * 发射事件
     */
    public void tPost(@NonNull List<Object> object) {
        // The list goes out as a single object, so only registrants whose class matches the list
        // itself, such as List.class, receive it.
        if (mBus.hasObservers()) {
            mBus.onNext(object);
        }
    }

    /**
     * 注册事件
     */
    public <T> Disposable tRegister(Class<T> eventType, Consumer<T> consumer) {
        Observable<T> observable = mBus.ofType(eventType)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui());
        return observable.subscribe(consumer);
    }

    public void postSticky(@NonNull Object event) {
        synchronized (mStickyEventMap) {
            // Keyed by the runtime class, so a newer sticky event of the same class replaces the
            // older one, and a lookup by a supertype does not find it.
            mStickyEventMap.put(event.getClass(), event);
        }
        mBus.onNext(event);
    }

    public <T> Disposable registerSticky(final Class<T> eventType, Consumer<T> consumer) {
        synchronized (mStickyEventMap) {
            Observable<T> observable = mBus.ofType(eventType)
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .observeOn(SchedulerProvider.getInstance().ui());
            // The stored event is emitted by an unscheduled Observable, so the consumer gets it on
            // the calling thread, not the ui scheduler; later events still come through the live
            // stream.
            final Object event = mStickyEventMap.get(eventType);
            if (event != null) {
                return Observable.merge(observable, Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                        emitter.onNext(eventType.cast(event));
                    }
                })).subscribe(consumer);
            } else {
                return observable.subscribe(consumer);
            }
        }
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        synchronized (mStickyEventMap) {
            // Returns null when nothing is stored for that exact class, since casting null gives
            // null.
            return eventType.cast(mStickyEventMap.get(eventType));
        }
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (mStickyEventMap) {
            return eventType.cast(mStickyEventMap.remove(eventType));
        }
    }

    public void removeAllStickyEvents() {
        synchronized (mStickyEventMap) {
            mStickyEventMap.clear();
        }
    }
}
