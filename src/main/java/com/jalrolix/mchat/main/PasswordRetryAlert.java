/*
 * Alert whose close only dismisses its PasswordScreen's current dialog; the id argument is
 * ignored.
 */
package com.jalrolix.mchat.main;

final class PasswordRetryAlert extends AlertDialog {
	
	private final PasswordScreen owner;
	
	PasswordRetryAlert(PasswordScreen owner, int id, AppScreen parent, String content) {
		super(2, parent, content);
		this.owner = owner;
	}
	
	public final void onClose() { owner.dismissDialog(); }
}
