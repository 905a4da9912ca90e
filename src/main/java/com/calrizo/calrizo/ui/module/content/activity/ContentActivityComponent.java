/*
 * Component interface for the content activity that declares no members.
 */
package com.calrizo.calrizo.ui.module.content.activity;

public interface ContentActivityComponent {
}
