package com.calrizo.calrizo.ui.module.tabs.members;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface MembersTabComponent {
}
