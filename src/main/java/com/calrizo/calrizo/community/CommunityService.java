/*
 * Declares the community lookups a caller can make with an auth token: a paged user search
 * narrowed by an offset, two string maps and a search filter, and a fetch of the filters that
 * search can offer. Both may throw any Throwable.
 */
package com.calrizo.calrizo.community;

import com.calrizo.calrizo.domain.model.community.filter.UserSearchFilter;
import com.calrizo.calrizo.network.models.CommunityWrapperResponse;
import com.calrizo.calrizo.network.models.FilterListResponse;

import java.util.Map;

public interface CommunityService {

    CommunityWrapperResponse getCommunity(String authToken,
                                          int offset,
                                          Map<String, String> include,
                                          Map<String, String> availableTaxons,
                                          UserSearchFilter filter) throws Throwable;

    FilterListResponse getFilters(String authToken) throws Throwable;
}
