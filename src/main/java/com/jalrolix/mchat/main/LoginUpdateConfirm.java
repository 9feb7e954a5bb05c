/*
 * Asks whether to install an update. The first button dismisses the dialog, opens the stored URL
 * with the MIDlet's platformRequest and then calls notifyDestroyed. If platformRequest throws
 * ConnectionNotFoundException, the trace is printed and the app keeps running. The second button
 * only dismisses. The id argument is ignored and 1010 is always used.
 */
package com.jalrolix.mchat.main;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class LoginUpdateConfirm extends TwoButtonDialog {

	private final String url;
	private final LoginScreen homeScreen;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.de");
	}

	LoginUpdateConfirm(LoginScreen mainScreen, int id, AppScreen parent,
			String title, String yesLabel, String noLabel, String url) {
		super(1010, parent, title, yesLabel, noLabel);
		homeScreen = mainScreen;
		this.url = url;
	}

	public final void onFirstAction() {
		homeScreen.dismissDialog();
		try {
			homeScreen.appState.midlet.platformRequest(url);
			homeScreen.appState.midlet.notifyDestroyed();
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}

	public final void onSecondAction() {
		homeScreen.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.de");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
