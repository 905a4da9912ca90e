package com.calrizo.calrizo.ui.module.collaboration;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface CollaborationComponent {
}
