package com.calrizo.calrizo.ui.module.media.player;

/**
 * Module of MediaPlayerComponent; it adds no bindings yet.
 */
public class MediaPlayerModule {
}
