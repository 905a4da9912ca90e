/*
 * An empty class: it declares no fields or methods.
 */
package com.calrizo.calrizo.bg.fileactions.rename;

public class RenameFileModule {
}
