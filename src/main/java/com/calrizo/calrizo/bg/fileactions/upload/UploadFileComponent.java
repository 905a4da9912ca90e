package com.calrizo.calrizo.bg.fileactions.upload;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface UploadFileComponent {
}
