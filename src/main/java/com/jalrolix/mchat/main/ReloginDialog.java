/*
 * Two-button dialog owned by MainController; both buttons close it and then return to the login
 * tab through openLoginTab.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class ReloginDialog extends TwoButtonDialog
{
	private final MainController controller;

	ReloginDialog(MainController controller, int cmdId, AppScreen parent, String message, String leftCmdText,
	        String rightCmdText)
	{
		// The cmdId argument is ignored; command id 1 is always used, and the message and both
		// labels are passed on.
		super(1, parent, message, leftCmdText, rightCmdText);
		this.controller = controller;
	}

	/**
	 * Both actions close the dialog before changing track. This one passes true and the second
	 * action passes false.
	 */
	public final void onFirstAction()
	{
		// The dialog is dismissed on whichever screen the controller's display shows now, before
		// openLoginTab runs.
		this.controller.display.getCurrent().dismissDialog();
		this.controller.openLoginTab(true);
	}

	public final void onSecondAction()
	{
		this.controller.display.getCurrent().dismissDialog();
		this.controller.openLoginTab(false);
	}

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.z");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.z");
	}

	public static void staticSuperCleaningRoutine() {}
}
