/*
 * Message form of the top-music tab, always built with kind 2 whatever id is passed. onClose only
 * closes the owner's dialog.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class TopListStartAlert extends AlertDialog {
	private final TopMusicScreen topMusicScreen;

	static {
		// Registers this class with CalraRel on load; staticClinitSuperClone repeats the same
		// call.
		CalraRel.classLoaded("com.jalrolix.mchat.main.dg");
	}

	TopListStartAlert(TopMusicScreen p_play_music_screen, int id, AppScreen parent,
			String pathToImage) {
		super(2, parent, pathToImage);
		this.topMusicScreen = p_play_music_screen;
	}

	public final void onClose() {
		topMusicScreen.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
