package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class PasswordErrorAlert extends AlertDialog
{
	private final MainController controller;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.v");
	}

	PasswordErrorAlert(MainController controller, int cmdId, AppScreen parent, String label)
	{
		super(2, parent, label);
		this.controller = controller;
	}

	/**
	 * Closes the dialog, then changes track with false. The current screen is read again
	 * afterwards and must then be a LoginScreen, or the casts throw ClassCastException.
	 */
	public final void onClose()
	{
		this.controller.display.getCurrent().dismissDialog();
		this.controller.openLoginTab(false);
		((LoginScreen) this.controller.display.getCurrent()).setPassword(this.controller.pendingPassword);
		((LoginScreen) this.controller.display.getCurrent()).setPhoneNumber(this.controller.pendingPhoneNumber);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.v");
	}

	public static void staticSuperCleaningRoutine() {}

}
