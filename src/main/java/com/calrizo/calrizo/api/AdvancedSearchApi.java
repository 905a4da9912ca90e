/*
 * Retrofit endpoint declarations for the advanced user search. One request runs a filtered, paged
 * search of users, and the other fetches the filters that search can use.
 */
package com.calrizo.calrizo.api;

import com.calrizo.calrizo.domain.model.community.filter.UserSearchFilter;
import com.calrizo.calrizo.network.models.CommunityWrapperResponse;
import com.calrizo.calrizo.network.models.FilterListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AdvancedSearchApi {


    /**
     * The offset and all three maps are merged into one query string. Because encoded=true, map
     * keys and values are sent exactly as given, so callers must percent-encode them first. A null
     * offset leaves the parameter out.
     */
    @GET("edu/advance-user-search")
    Call<CommunityWrapperResponse> searchAdvancedUsers(@Header("Authorization") String accessToken,
                                                       @Query("offset") Integer
                                                               offset,
                                                       @QueryMap(encoded = true) Map<String, String>
                                                               searchParams,
                                                       @QueryMap(encoded = true) Map<String, String>
                                                               selectParams
            , @QueryMap(encoded = true) UserSearchFilter
                                                               userSearchFilter);



    /**
     * Returns the filter definitions the client can offer before it builds the maps for
     * searchAdvancedUsers.
     */
    @GET("edu/advance-user-search/filter")
    Call<FilterListResponse> getSearchFilters(@Header("Authorization") String accessToken);
}
