/*
 * An empty interface that declares no methods or constants.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public interface FileBadgeSyncComponent {
}
