package com.calrizo.calrizo.presentation.base.mvp;

/**
 * Does a screen's loading work and reports it to the registered load views. start opens it for
 * work, cancel drops the work still running.
 */
public interface BaseInteractor<V extends BaseLoadView> {
    void addLoadView(V view);

    void removeLoadView(V view);

    void start();

    void cancel();
}
