/*
 * Alert shown as type 2 for SongSearchScreen. Closing it only dismisses the search screen's dialog
 * and sends no request.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class SearchRingbackResultAlert extends AlertDialog {
	private final SongSearchScreen searchScreen;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dj");
	}

	SearchRingbackResultAlert(SongSearchScreen p_play_music_screen, int id, AppScreen parent,
			String pathToImage) {
		// id is not used; the superclass always gets 2 with the last argument.
		super(2, parent, pathToImage);
		this.searchScreen = p_play_music_screen;
	}

	public final void onClose() {
		searchScreen.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
