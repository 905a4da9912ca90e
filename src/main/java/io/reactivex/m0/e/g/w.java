package io.reactivex.m0.e.g;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Single that turns an upstream error into a success value. The value comes from b when b is set,
 * otherwise from the fixed c.
 */
public final class w<T> extends Single<T> {
    final SingleSource<? extends T> a_4;

    final Function<? super Throwable, ? extends T> b;

    final T c;

    public w(SingleSource<? extends T> source, Function<? super Throwable, ? extends T> valueFunction, T value) {
        this.a_4 = source;
        this.b = valueFunction;
        this.c = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.a_4.subscribe(new a(observer));
    }

    final class a implements SingleObserver<T> {

        private final SingleObserver<? super T> a_4;
        a(SingleObserver<? super T> downstream) {
            super();
            this.a_4 = downstream;
        }

        @Override
        public void onError(Throwable e) {
            Object value;
            Function<? super Throwable, ? extends T> valueFunction = w.this.b;
            // b takes precedence: c is used only when b is null, even if c is non-null.
            if (valueFunction != null) {
                try {
                    value = valueFunction.apply(e);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // When the mapping function itself throws, downstream gets both errors, the
                    // upstream one first.
                    this.a_4.onError(new CompositeException(new Throwable[] { e, ex }));
                    return;
                }
            } else {
                value = w.this.c;
            }

            // A null replacement is never emitted as a success. It becomes a NullPointerException
            // whose cause is the upstream error.
            if (value == null) {
                NullPointerException nullPointerException = new NullPointerException("Value supplied was null");
                nullPointerException.initCause(e);
                this.a_4.onError(nullPointerException);
            } else {
                this.a_4.onSuccess((T) value);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.a_4.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            this.a_4.onSuccess(t);
        }
    }

}
