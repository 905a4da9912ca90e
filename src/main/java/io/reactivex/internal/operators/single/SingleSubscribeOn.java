/*
 * Moves the subscription to a Single's source onto a Scheduler. subscribeActual gives downstream a
 * SubscribeOnObserver and schedules that same object as a Runnable, and run then subscribes it to
 * the source. Results are forwarded unchanged on whatever thread the source signals from.
 */
package io.reactivex.internal.operators.single;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {
    final SingleSource<? extends T> source;

    final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Downstream receives its Disposable before the upstream subscription is even scheduled.
        // It can therefore dispose before run() executes.
        final SubscribeOnObserver<T> localObserver = new SubscribeOnObserver<>(observer, this.source);
        observer.onSubscribe(localObserver);
        // The scheduled task's Disposable goes into task, and dispose() disposes task together with
        // the upstream reference.
        localObserver.task.replace(this.scheduler.scheduleDirect(localObserver));
    }

    /**
     * The atomic value holds the upstream Disposable. The subscription to source happens later, in
     * run(), on the Scheduler.
     */
    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 7000911171163930287L;
        final SingleObserver<? super T> downstream;

        final SingleSource<? extends T> source;

        /**
         * Holds the scheduled task's Disposable, so dispose can cancel a run that has not started
         * yet.
         */
        final SequentialDisposable task;

        SubscribeOnObserver(SingleObserver<? super T> downstream, SingleSource<? extends T> source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            // The upstream reference is marked disposed first. If run subscribes afterwards,
            // setOnce finds it disposed and disposes the incoming Disposable at once.
            DisposableHelper.dispose(this);
            this.task.dispose();
        }

        @Override
        public boolean isDisposed() {
            // This reflects only the upstream reference; task is not consulted.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only one upstream Disposable. A second one is disposed and reported
            // as a protocol error.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void run() {
            // Runs on the Scheduler, so upstream subscribe side effects happen there and not on
            // the caller's thread.
            this.source.subscribe(this);
        }
    }

}
