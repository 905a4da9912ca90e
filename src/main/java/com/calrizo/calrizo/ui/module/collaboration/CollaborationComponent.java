/*
 * Component interface for collaboration that declares no members.
 */
package com.calrizo.calrizo.ui.module.collaboration;

public interface CollaborationComponent {
}
