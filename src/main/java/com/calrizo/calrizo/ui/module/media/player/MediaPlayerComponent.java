package com.calrizo.calrizo.ui.module.media.player;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface MediaPlayerComponent {
}
