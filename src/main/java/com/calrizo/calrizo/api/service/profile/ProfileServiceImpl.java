package com.calrizo.calrizo.api.service.profile;

/**
 * An empty implementation of ProfileService, which has no members.
 */
public class ProfileServiceImpl implements ProfileService {
}
