/*
 * Module class for the content activity with no members.
 */
package com.calrizo.calrizo.ui.module.content.activity;

public class ContentActivityModule {
}
