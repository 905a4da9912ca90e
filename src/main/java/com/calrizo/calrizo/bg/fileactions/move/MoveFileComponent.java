/*
 * An empty interface that declares no methods or constants.
 */
package com.calrizo.calrizo.bg.fileactions.move;

public interface MoveFileComponent {
}
