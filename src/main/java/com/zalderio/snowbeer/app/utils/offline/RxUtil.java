/*
 * Wraps an observable so that its work runs on a fresh thread for each subscription while its
 * callbacks run on the Android main thread, then subscribes it with one of four callback shapes.
 */
package com.zalderio.snowbeer.app.utils.offline;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the observable's work on a new thread and delivers its results on the main thread.
 */
public class RxUtil {

    /**
     * subscribeOn picks where the source runs and observeOn picks where callbacks run;
     * Schedulers.newThread starts a new thread per subscription instead of drawing from a pool.
     */
    private static <T> Observable<T> onNewThread(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Disposable newThreadSubscribe(Observable<T> observable) {
        // Values and completion are ignored and errors are only printed, so the caller gets
        // nothing back but the Disposable.
        return onNewThread(observable).subscribe(t -> { }, Throwable::printStackTrace);
    }

    public static <T> Disposable newThreadSubscribe(Observable<T> observable, Consumer<? super T> onNext) {
        return onNewThread(observable).subscribe(onNext, Throwable::printStackTrace);
    }

    public static <T> Disposable newThreadSubscribe(Observable<T> observable, Consumer<? super T> onNext,
                                                    Consumer<? super Throwable> onError, Action onComplete) {
        return onNewThread(observable).subscribe(onNext, onError, onComplete);
    }

    /**
     * Returns nothing; the observer receives its Disposable in onSubscribe and disposes through
     * that.
     */
    public static <T> void newThreadSubscribe(Observable<T> observable, Observer<? super T> observer) {
        onNewThread(observable).subscribe(observer);
    }
}
