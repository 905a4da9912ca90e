package com.calrizo.calrizo.ui.module.collaboration;

/**
 * Module of CollaborationComponent; it adds no bindings yet.
 */
public class CollaborationModule {
}
