package com.calrizo.calrizo.bg.profile;

/**
 * Module of ProfileWorkerComponent; it adds no bindings yet.
 */
public class ProfileWorkerModule {
}
