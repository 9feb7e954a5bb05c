package com.jalrolix.mchat.main;

final class OpenSettingsAction extends Alert {
	private final ChangePasswordScreen settingsScreen;
	
	
	OpenSettingsAction(ChangePasswordScreen screen, int alertType, BaseScreen nextScreen, String message) {
		// always shown as alert type 2
		super(2, nextScreen, message);		
		this.settingsScreen = screen;
	}
	
	/**
	 * The alert is closed before the push and pop that change screens.
	 */
	public final void execute() {
		settingsScreen.closeAlert();
		settingsScreen.navigator.push(ChangePasswordScreen.getTitle(settingsScreen));
		settingsScreen.navigator.pop();
	}
}
