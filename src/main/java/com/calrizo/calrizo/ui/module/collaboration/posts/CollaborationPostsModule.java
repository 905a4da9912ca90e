/*
 * Module class for collaboration posts with no members.
 */
package com.calrizo.calrizo.ui.module.collaboration.posts;

public class CollaborationPostsModule {
}
