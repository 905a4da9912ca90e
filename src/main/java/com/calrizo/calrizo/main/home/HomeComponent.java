/*
 * An empty interface with no methods, so it adds no behavior.
 */
package com.calrizo.calrizo.main.home;

public interface HomeComponent {
}
