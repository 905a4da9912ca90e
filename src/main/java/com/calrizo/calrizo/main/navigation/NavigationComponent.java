/*
 * An empty interface that declares no methods at all.
 */
package com.calrizo.calrizo.main.navigation;

public interface NavigationComponent {
}
