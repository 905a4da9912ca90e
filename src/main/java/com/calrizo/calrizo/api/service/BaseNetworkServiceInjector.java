/*
 * Fills the four protected fields of any BaseNetworkService subclass and returns the same object,
 * so construction and injection can be chained in one expression. It must run before the service
 * touches its APIs, its token or the connectivity check.
 */
package com.calrizo.calrizo.api.service;

import com.calrizo.calrizo.api.AdvancedSearchApi;
import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.util.NetworkUtils;

/** Sets BaseNetworkService's fields, as a generated members injector would. */
public final class BaseNetworkServiceInjector {
    private BaseNetworkServiceInjector() {
    }

    public static <T extends BaseNetworkService> T inject(T service, CalriZoApi api, AdvancedSearchApi communityApi,
                                                          NetworkUtils networkUtils, UserSession session) {
        service.api = api;
        service.communityApi = communityApi;
        service.networkUtils = networkUtils;
        service.session = session;
        return service;
    }
}
