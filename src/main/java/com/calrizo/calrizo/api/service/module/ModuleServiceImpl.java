/*
 * Fetches a page of modules synchronously. It throws NoNetworkException early when offline, turns
 * course id -1 into no course filter, and rejects non-2xx statuses through checkResponse.
 */
package com.calrizo.calrizo.api.service.module;

import com.calrizo.calrizo.api.service.BaseNetworkService;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.GetModulesRequest;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;

import retrofit2.Response;

public class ModuleServiceImpl extends BaseNetworkService implements ModuleService {
    static final int PAGE_SIZE = 5;

    @Override
    public ModuleUserWrapper fetchModules(GetModulesRequest request) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            throw new NoNetworkException();
        }
        // Example: course -1 sends null, so no course filter applies; course 7 sends 7.
        Integer courseId = request.getCourseId() == -1 ? null : request.getCourseId();
        Response<ModuleUserWrapper> response = api.fetchModuleUsers(request.getAccessToken(), session.getUserId(),
                courseId, null, null, request.getPage(), PAGE_SIZE, null, null, null).execute();
        checkResponse(response);
        // A 2xx without a body returns null.
        return response.body();
    }
}
