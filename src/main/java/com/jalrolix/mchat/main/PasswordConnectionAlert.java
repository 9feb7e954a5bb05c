/*
 * Alert that PasswordScreen queues when the password request gets a null reply; closing it only
 * dismisses that screen's current dialog.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class PasswordConnectionAlert extends AlertDialog {
	private final PasswordScreen changePasswordScreen;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dl");
	}

	PasswordConnectionAlert(PasswordScreen p_play_music_screen, int id,
			AppScreen parent, String pathToImage) {
		// The id argument is ignored and type 2 is always used; the last argument becomes the
		// alert's text.
		super(2, parent, pathToImage);
		this.changePasswordScreen = p_play_music_screen;
	}

	public final void onClose() {
		changePasswordScreen.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
