package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * SongSearchScreen message dialog; closing just dismisses it. The commandId parameter is unused, and
 * super is always given 2.
 */
final class FirstPageAlert extends AlertDialog {
	private final SongSearchScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bp");
	}

	FirstPageAlert(SongSearchScreen owner, int commandId, AppScreen parent, String title) {
		super(2, parent, title);
		this.owner = owner;
	}
	
	public final void onClose() {
		owner.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bp");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
