/*
 * An empty class: it declares no fields or methods.
 */
package com.calrizo.calrizo.bg.fileactions.delete;

public class DeleteFileModule {
}
