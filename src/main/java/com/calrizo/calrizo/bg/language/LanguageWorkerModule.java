/*
 * An empty class: it declares no fields or methods.
 */
package com.calrizo.calrizo.bg.language;

public class LanguageWorkerModule {
}
