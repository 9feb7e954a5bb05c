package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class CommandAction extends CloseableForm {
	private final ChangePasswordScreen changePasswordScreen;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dl");
	}

	CommandAction(ChangePasswordScreen p_play_music_screen, int id,
			BaseScreen parent, String pathToImage) {
		super(2, parent, pathToImage);
		this.changePasswordScreen = p_play_music_screen;
	}

	public final void onClose() {
		changePasswordScreen.closeDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
