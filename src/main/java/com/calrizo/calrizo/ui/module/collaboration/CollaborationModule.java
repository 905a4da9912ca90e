/*
 * Module class for collaboration with no members.
 */
package com.calrizo.calrizo.ui.module.collaboration;

public class CollaborationModule {
}
