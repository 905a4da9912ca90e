package com.calrizo.calrizo.presentation.base.mvp;

/** Receives the loading state of an interactor's work. */
public interface BaseLoadView {
}
