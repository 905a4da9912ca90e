package com.calrizo.calrizo.api.service.profile;

/** Bound in NetworkModule; it has no members. */
public interface ProfileService {
}
