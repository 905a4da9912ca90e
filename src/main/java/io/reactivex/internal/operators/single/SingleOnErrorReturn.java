/*
 * Wraps a SingleSource so that each subscription goes upstream through an inner OnErrorReturn
 * observer. onSubscribe and success pass through unchanged, and only onError is rewritten into
 * either a success or a different error.
 */
package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Single that turns an upstream error into a success value. The value comes from valueSupplier when
 * it is set, otherwise from the fixed value.
 */
public final class SingleOnErrorReturn<T> extends Single<T> {
    final SingleSource<? extends T> source;

    final Function<? super Throwable, ? extends T> valueSupplier;

    final T value;

    public SingleOnErrorReturn(SingleSource<? extends T> source, Function<? super Throwable, ? extends T> valueSupplier, T value) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own OnErrorReturn, so subscriptions share only the final
        // fields.
        this.source.subscribe(new OnErrorReturn(observer));
    }

    final class OnErrorReturn implements SingleObserver<T> {

        private final SingleObserver<? super T> observer;
        OnErrorReturn(SingleObserver<? super T> downstream) {
            this.observer = downstream;
        }

        @Override
        public void onError(Throwable e) {
            T value;
            // valueSupplier takes precedence: the fixed value is used only when valueSupplier is null,
            // even if that value is non-null.
            if (valueSupplier != null) {
                try {
                    // Example: a supplier that maps any error to 0 turns an upstream IOException
                    // into onSuccess(0).
                    value = valueSupplier.apply(e);
                } catch (Throwable ex) {
                    // Fatal errors such as VirtualMachineError are rethrown here instead of being
                    // delivered downstream.
                    Exceptions.throwIfFatal(ex);
                    // When the mapping function itself throws, downstream gets both errors, the
                    // upstream one first.
                    this.observer.onError(new CompositeException(e, ex));
                    return;
                }
            } else {
                // Reached only when there is no supplier. A null fixed value then leads to the
                // NullPointerException below.
                value = SingleOnErrorReturn.this.value;
            }

            // A null replacement is never emitted as a success. It becomes a NullPointerException
            // whose cause is the upstream error.
            if (value == null) {
                NullPointerException nullPointerException = new NullPointerException("Value supplied was null");
                nullPointerException.initCause(e);
                this.observer.onError(nullPointerException);
            } else {
                this.observer.onSuccess(value);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is handed straight down, so disposing downstream disposes
            // upstream directly.
            this.observer.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            this.observer.onSuccess(t);
        }
    }

}
