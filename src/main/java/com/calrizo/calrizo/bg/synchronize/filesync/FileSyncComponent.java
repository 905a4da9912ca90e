/*
 * An empty interface that declares no methods or constants.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

public interface FileSyncComponent {
}
