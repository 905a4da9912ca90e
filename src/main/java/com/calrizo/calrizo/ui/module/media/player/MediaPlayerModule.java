/*
 * Empty class with only the implicit no-argument constructor and no members.
 */
package com.calrizo.calrizo.ui.module.media.player;

public class MediaPlayerModule {
}
