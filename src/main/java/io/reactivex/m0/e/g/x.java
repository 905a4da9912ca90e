package io.reactivex.m0.e.g;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class x<T> extends Single<T> {
    final SingleSource<? extends T> a;

    final Scheduler b;

    public x(SingleSource<? extends T> source, Scheduler scheduler) {
        this.a = source;
        this.b = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Downstream receives its Disposable before the upstream subscription is even scheduled.
        // It can therefore dispose before run() executes.
        final x.a<T> localObserver = new x.a<>(observer, this.a);
        observer.onSubscribe(localObserver);
        // The scheduled task's Disposable goes into b, and dispose() disposes b together with the
        // upstream reference.
        localObserver.b.replace(this.b.scheduleDirect(localObserver));
    }

    /**
     * The atomic value holds the upstream Disposable. The subscription to c happens later, in
     * run(), on the Scheduler.
     */
    static final class a<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 7000911171163930287L;
        final SingleObserver<? super T> a;

        final SingleSource<? extends T> c;

        final SequentialDisposable b;

        a(SingleObserver<? super T> downstream, SingleSource<? extends T> source) {
            super();
            this.a = downstream;
            this.c = source;
            this.b = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            this.b.dispose();
        }

        @Override
        public boolean isDisposed() {
            // This reflects only the upstream reference; b is not consulted.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onError(Throwable e) {
            this.a.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T t) {
            this.a.onSuccess(t);
        }

        @Override
        public void run() {
            // Runs on the Scheduler, so upstream subscribe side effects happen there and not on
            // the caller's thread.
            this.c.subscribe(this);
        }
    }

}
