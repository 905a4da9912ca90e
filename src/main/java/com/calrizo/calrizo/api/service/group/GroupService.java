package com.calrizo.calrizo.api.service.group;

/**
 * Placeholder so that NetworkModule's bindGroupService compiles. The group issue points
 * NetworkModule at groups.GroupService (the one GroupService) and removes this file.
 */
public interface GroupService {
}
