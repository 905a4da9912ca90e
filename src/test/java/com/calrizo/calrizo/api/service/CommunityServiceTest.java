/*
 * Tests CommunityService through StubGraph. A search map, a select map and a UserSearchFilter each
 * narrow the seeded users, an offset pages them, and the filter list comes back in a fixed order.
 * A token the backend rejects surfaces as HttpErrorException. Offline, both calls throw
 * NoNetworkException before any request is recorded.
 */
package com.calrizo.calrizo.api.service;

import com.calrizo.calrizo.community.CommunityService;
import com.calrizo.calrizo.domain.model.community.filter.UserSearchFilter;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.CommunityWrapperResponse;
import com.calrizo.calrizo.network.models.FilterListResponse;
import com.calrizo.calrizo.network.models.UserResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Community search with search/select maps and the filter, the filters, offline and HTTP errors. */
@RunWith(RobolectricTestRunner.class)
public class CommunityServiceTest {
    /**
     * Assigned at the start of each test; stop() stops its backend after every test.
     */
    private StubGraph stub;

    @After
    public void stop() {
        stub.backend.stop();
    }

    /**
     * Joins first and last name with one space so results compare as strings in response order.
     */
    private static List<String> names(CommunityWrapperResponse response) {
        List<String> names = new ArrayList<>();
        for (UserResponse user : response.getUsers()) {
            names.add(user.getFirstName() + " " + user.getLastName());
        }
        return names;
    }

    @Test
    public void searchAndFiltersComeFromTheStandIn() throws Throwable {
        stub = new StubGraph("access-ann", "refresh-ann");
        CommunityService community = stub.graph.getCommunityService();
        UserSearchFilter filter = new UserSearchFilter();
        filter.put("country", "CH");

        // Offset 0 with search ann, no select entries and country CH gives two users in the
        // backend's order.
        CommunityWrapperResponse found = community.getCommunity("access-ann", 0,
                Collections.singletonMap("search", "ann"), Collections.emptyMap(), filter);
        assertEquals(Arrays.asList("Ann Meier", "Luis Annen"), names(found));

        // Adding role=student to the select map narrows the same search to one user, so select and
        // filter both apply.
        Map<String, String> select = Collections.singletonMap("role", "student");
        assertEquals(Arrays.asList("Luis Annen"),
                names(community.getCommunity("access-ann", 0, Collections.singletonMap("search", "ann"), select, filter)));
        // No search, empty filter, offset 1: of the three students the first is skipped, leaving
        // two, while getTotal still reports 3, the count before paging.
        CommunityWrapperResponse offset = community.getCommunity("access-ann", 1, Collections.emptyMap(), select, new UserSearchFilter());
        assertEquals(Arrays.asList("Carla Rossi", "Luis Annen"), names(offset));
        assertEquals(3, offset.getTotal());

        FilterListResponse filters = community.getFilters("access-ann");
        assertEquals("role", filters.getFilters().get(0).getName());
        assertEquals(Arrays.asList("student", "teacher"), filters.getFilters().get(0).getValues());
        assertEquals(Arrays.asList("CH", "DE", "IT"), filters.getFilters().get(1).getValues());

        // Logged out, the client does not try a refresh, so the 401 for the unknown token reaches
        // the caller.
        stub.session.setLoggedIn(false);
        try {
            community.getFilters("stale-token");
            fail();
        } catch (HttpErrorException e) {
            assertEquals(401, e.getStatusCode());
        }
    }

    @Test
    public void offlineBothThrowNoNetwork() throws Throwable {
        stub = new StubGraph("access-ann", "refresh-ann");
        StubGraph.goOffline();
        CommunityService community = stub.graph.getCommunityService();
        try {
            community.getCommunity("access-ann", 0, Collections.emptyMap(), Collections.emptyMap(), new UserSearchFilter());
            fail();
        } catch (NoNetworkException expected) {
        }
        try {
            community.getFilters("access-ann");
            fail();
        } catch (NoNetworkException expected) {
        }
        // No recorded request proves both calls failed before reaching the network.
        assertEquals(0, stub.backend.requests().size());
    }
}
