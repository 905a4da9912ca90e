package com.calrizo.calrizo.bg.fileactions.move;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface MoveFileComponent {
}
