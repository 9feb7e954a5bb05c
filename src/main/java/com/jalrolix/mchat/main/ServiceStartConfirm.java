/*
 * Start confirm of an AccountScreen, built with 1 whatever int is passed. The first button
 * dismisses it, sets the listener, then sends "&<phoneNumber>&start" with code 21. The second
 * dismisses it through AccountScreen.getSelf and resets the data service without sending anything.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class ServiceStartConfirm extends TwoButtonDialog
{

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cc");
	}

	ServiceStartConfirm(AccountScreen settingsscreen, int i, AppScreen basescreen, String s, String s1, String s2)
	{
		super(1, basescreen, s, s1, s2);
		owner = settingsscreen;
	}

	/**
	 * The listener is set before "&<phoneNumber>&start" is sent with code 21, so the reply
	 * reaches the settings screen.
	 */
	public final void onFirstAction()
	{
		owner.dismissDialog();
		owner.appState.dataService.setListener(AccountScreen.getSelf(owner));
		owner.appState.sendMessage((new StringBuffer()).append("&").append(owner.appState.phoneNumber).append("&start").toString(), 21);
	}

	public final void onSecondAction()
	{
		AccountScreen.getSelf(owner).dismissDialog();
		owner.appState.dataService.reset();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cc");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

	/**
	 * Set once in the constructor; both actions reach the screen, its appState and its data
	 * service through it.
	 */
	private final AccountScreen owner;
}
