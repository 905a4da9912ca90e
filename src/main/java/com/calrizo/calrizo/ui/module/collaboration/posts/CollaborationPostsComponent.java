/*
 * Component interface for collaboration posts that declares no members.
 */
package com.calrizo.calrizo.ui.module.collaboration.posts;

public interface CollaborationPostsComponent {
}
