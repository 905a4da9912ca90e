/*
 * Serves both community lookups with blocking Retrofit calls on the communityApi inherited from
 * BaseNetworkService. Each method checks connectivity, executes its call, passes the response to
 * checkResponse and returns the body.
 */
package com.calrizo.calrizo.community;

import com.calrizo.calrizo.api.service.BaseNetworkService;
import com.calrizo.calrizo.domain.model.community.filter.UserSearchFilter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.CommunityWrapperResponse;
import com.calrizo.calrizo.network.models.FilterListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class CommunityServiceImpl extends BaseNetworkService implements CommunityService {

    /**
     * Package-private, so only code in this package can create the service.
     */
    CommunityServiceImpl() {
    }

    @Override
    public CommunityWrapperResponse getCommunity(String authToken, int offset, Map<String, String> include, Map<String, String> availableTaxons, UserSearchFilter filter) throws Throwable {
        // Offline, the method logs and throws NoNetworkException before any request is built.
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        final Call<CommunityWrapperResponse> call = communityApi.searchAdvancedUsers(authToken,
                offset,
                include,
                availableTaxons,
                filter);
        // execute() runs the request synchronously on the calling thread and throws IOException if
        // the transport fails.
        Response<CommunityWrapperResponse> response = call.execute();
        checkResponse(response);

        // Retrofit fills body() only for successful responses, so null comes back if checkResponse
        // lets any other response through.
        return response.body();
    }

    @Override
    public FilterListResponse getFilters(String authToken) throws Throwable {
        if (!networkUtils.isNetworkAvailable()) {
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        final Call<FilterListResponse> call = communityApi.getSearchFilters(authToken);
        Response<FilterListResponse> response = call.execute();
        checkResponse(response);

        return response.body();
    }
}
