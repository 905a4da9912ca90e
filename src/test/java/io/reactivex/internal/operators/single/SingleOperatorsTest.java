/*
 * Exercises SingleOnErrorReturn and SingleSubscribeOn by building them directly instead of through
 * Single's operator methods. It covers error mapping by a function or a fixed value, the errors
 * raised when that gives null or throws, and the order and thread of subscription, including
 * disposal before the scheduled run.
 */
package io.reactivex.internal.operators.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class SingleOperatorsTest {
    /**
     * A single shared instance, so tests can check by identity that it is passed on as a cause or
     * inside the composite.
     */
    private final IllegalStateException upstream = new IllegalStateException("upstream");

    @Test
    public void onErrorReturnMapsTheErrorOrUsesTheFixedValue() {
        new SingleOnErrorReturn<>(Single.<String>error(upstream), e -> "mapped " + e.getMessage(), "fixed").test()
                .assertValue("mapped upstream");
        // With a null function, the fixed value is emitted.
        new SingleOnErrorReturn<>(Single.<String>error(upstream), null, "fixed").test().assertValue("fixed");
        // A success passes through untouched, and neither the function nor the fixed value is
        // used.
        new SingleOnErrorReturn<>(Single.just("ok"), e -> "mapped", "fixed").test().assertValue("ok");
    }

    @Test
    public void onErrorReturnFailsOnNullAndOnAThrowingFunction() {
        TestObserver<String> nullValue = new SingleOnErrorReturn<>(Single.<String>error(upstream), null, null).test();
        // A null value turns into a NullPointerException that carries the upstream error as its
        // cause.
        nullValue.assertError(NullPointerException.class);
        assertSame(upstream, nullValue.errors().get(0).getCause());

        IllegalArgumentException thrown = new IllegalArgumentException("function");
        TestObserver<String> throwing = new SingleOnErrorReturn<>(Single.<String>error(upstream), e -> {
            throw thrown;
        }, "fixed").test();
        // A throwing function gives a CompositeException listing the upstream error first and the
        // function's error second.
        throwing.assertError(CompositeException.class);
        List<Throwable> both = ((CompositeException) throwing.errors().get(0)).getExceptions();
        assertEquals(List.of(upstream, thrown), both);
    }

    @Test
    public void subscribeOnSubscribesUpstreamOnTheSchedulerAfterHandingOutTheDisposable() throws Exception {
        List<String> order = new ArrayList<>();
        AtomicReference<Thread> subscribedOn = new AtomicReference<>();
        Single<String> source = Single.fromCallable(() -> {
            subscribedOn.set(Thread.currentThread());
            order.add("upstream");
            return "value";
        });
        TestObserver<String> observer = new TestObserver<String>() {
            // Records the moment downstream receives its Disposable, before passing it on.
            @Override
            public void onSubscribe(Disposable d) {
                order.add("downstream");
                super.onSubscribe(d);
            }
        };
        // Schedulers.single() runs the subscription on its own thread, so the test must await the
        // value.
        new SingleSubscribeOn<>(source, Schedulers.single()).subscribe(observer);
        observer.await(5, TimeUnit.SECONDS);
        observer.assertValue("value");
        // Downstream gets its Disposable before upstream is subscribed, and upstream runs off the
        // calling thread.
        assertEquals(List.of("downstream", "upstream"), order);
        assertNotEquals(Thread.currentThread(), subscribedOn.get());
    }

    @Test
    public void subscribeOnDisposedBeforeTheRunNeverSubscribesUpstream() {
        // TestScheduler runs nothing until triggerActions, which lets the dispose below come
        // before the scheduled subscription.
        TestScheduler scheduler = new TestScheduler();
        AtomicBoolean subscribed = new AtomicBoolean();
        TestObserver<String> observer = new SingleSubscribeOn<>(Single.just("v").doOnSubscribe(d -> subscribed.set(true)), scheduler).test();
        observer.dispose();
        // The disposed task is not run, so doOnSubscribe never fires and no value arrives.
        scheduler.triggerActions();
        assertFalse(subscribed.get());
        observer.assertNoValues();
        assertTrue(observer.isDisposed());
    }
}
