package com.calrizo.calrizo.api;

/** The auth service NetworkModule builds; nothing calls an endpoint on it. */
public interface Auth0Api {
}
