package com.calrizo.calrizo.api;

import com.calrizo.calrizo.domain.model.search.filter.UserSearchFilter;
import com.calrizo.calrizo.network.models.CommunityWrapperResponse;
import com.calrizo.calrizo.network.models.FilterListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.x.f_2;
import retrofit2.x.i_2;
import retrofit2.x.t;
import retrofit2.x.u;

public interface AdvancedSearchApi {


    /**
     * offset is an Integer and may be null. The two maps and the filter object are sent alongside
     * it in the same request.
     */
    @f_2("edu/advance-user-search")
    Call<CommunityWrapperResponse> searchAdvancedUsers(@i_2("Authorization") String accessToken,
                                                       @t("offset") Integer
                                                               offset,
                                                       @u(encoded = true) Map<String, String>
                                                               searchParams,
                                                       @u(encoded = true) Map<String, String>
                                                               selectParams
            , @u(encoded = true) UserSearchFilter
                                                               userSearchFilter);



    /**
     * Same path as the search call with /filter appended. It takes only the token.
     */
    @f_2("edu/advance-user-search/filter")
    Call<FilterListResponse> getSearchFilters(@i_2("Authorization") String accessToken);
}
