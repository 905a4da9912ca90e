/*
 * Lets code outside the package create CommunityServiceImpl, whose constructor is not public; each
 * call returns a new instance.
 */
package com.calrizo.calrizo.community;

/** Creates CommunityServiceImpl through its package-private constructor, as a generated factory would. */
public final class CommunityServiceImplFactory {
    private CommunityServiceImplFactory() {
    }

    public static CommunityServiceImpl newInstance() {
        return new CommunityServiceImpl();
    }
}
