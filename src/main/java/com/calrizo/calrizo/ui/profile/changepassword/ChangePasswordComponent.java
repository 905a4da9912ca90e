/*
 * An interface with no members, so it requires nothing of implementers.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

public interface ChangePasswordComponent {
}
