package com.calrizo.calrizo.network.models.groups.requests.addmember;

/**
 * A paged member load or search: the group (null: the module's members), an optional user, the
 * module (-1: a plain group), the first page and the search text.
 */
public class PagingMemberRequest {
    public static final int PAGE_SIZE = 5;

    private final Integer groupId;
    private final Integer userId;
    private final int moduleId;
    private final int page;
    private final String search;

    public PagingMemberRequest(Integer groupId, Integer userId, int moduleId, int page, String search) {
        this.groupId = groupId;
        this.userId = userId;
        this.moduleId = moduleId;
        this.page = page;
        this.search = search;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getUserId() {
        return userId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getIntModuleId() {
        return moduleId;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getLimit() {
        return PAGE_SIZE;
    }

    public String getSortBy() {
        return "lastName";
    }

    public String getSortOrder() {
        return "asc";
    }

    public String getSearch() {
        return search;
    }
}
