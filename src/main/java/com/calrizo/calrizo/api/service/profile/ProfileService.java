package com.calrizo.calrizo.api.service.profile;

/** Bound in NetworkModule; its members come with the screens that call them. */
public interface ProfileService {
}
