/*
 * An empty interface that declares no methods or constants.
 */
package com.calrizo.calrizo.bg.language;

public interface LanguageWorkerComponent {
}
