package com.calrizo.calrizo.ui.module.collaboration.posts;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface CollaborationPostsComponent {
}
