package com.calrizo.calrizo.api.files;

/** Bound in NetworkModule; nothing calls a member on it. */
public interface FileApi {
}
