package com.calrizo.calrizo.api.service.group;

/**
 * Placeholder; the group issue makes it implement groups.GroupService.
 */
public class GroupServiceImpl implements GroupService {
}
