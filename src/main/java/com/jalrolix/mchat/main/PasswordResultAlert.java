package com.jalrolix.mchat.main;

final class PasswordResultAlert extends AlertDialog {
	private final PasswordScreen owner;
	
	
	PasswordResultAlert(PasswordScreen screen, int alertType, AppScreen nextScreen, String message) {
		// always shown as alert type 2
		super(2, nextScreen, message);		
		this.owner = screen;
	}
	
	/**
	 * The alert is closed before this screen is removed by name and the manager steps back.
	 */
	public final void onClose() {
		owner.dismissDialog();
		owner.screenManager.removeItemByName(PasswordScreen.titleOf(owner));
		owner.screenManager.selectPrevious();
	}
}
