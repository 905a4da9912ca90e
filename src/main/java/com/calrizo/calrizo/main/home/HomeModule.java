/*
 * An empty class whose only member is the default constructor.
 */
package com.calrizo.calrizo.main.home;

public class HomeModule {
}
