package com.calrizo.calrizo.ui.module.content.activity;

/**
 * Module of ContentActivityComponent; it adds no bindings yet.
 */
public class ContentActivityModule {
}
