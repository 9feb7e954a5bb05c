package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Message dialog for SongSearchScreen that only dismisses itself on close. Whatever commandId is
 * passed, super receives 2.
 */
final class LastPageAlert extends AlertDialog {
	private final SongSearchScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bo");
	}

	LastPageAlert(SongSearchScreen owner, int commandId, AppScreen parent, String title) {
		super(2, parent, title);
		this.owner = owner;
	}
	
	public final void onClose() {
		owner.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
