package com.calrizo.calrizo.api;

/**
 * The REST API that NetworkModule builds: the endpoints are those of CalriZoApi.
 */
public interface MainApi extends CalriZoApi {
}
