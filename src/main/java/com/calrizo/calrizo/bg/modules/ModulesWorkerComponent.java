/*
 * An empty interface that declares no methods or constants.
 */
package com.calrizo.calrizo.bg.modules;

public interface ModulesWorkerComponent {
}
