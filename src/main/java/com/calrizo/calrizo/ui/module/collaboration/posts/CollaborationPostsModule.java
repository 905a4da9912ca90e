package com.calrizo.calrizo.ui.module.collaboration.posts;

/**
 * Module of CollaborationPostsComponent; it adds no bindings yet.
 */
public class CollaborationPostsModule {
}
