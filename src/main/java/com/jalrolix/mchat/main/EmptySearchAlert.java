package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Message dialog for SongSearchScreen, where closing only dismisses it. The commandId argument is
 * ignored and super always gets 2.
 */
final class EmptySearchAlert extends AlertDialog {
	private final SongSearchScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bn");
	}
	
	EmptySearchAlert(SongSearchScreen owner, int commandId, AppScreen parent, String title) {
		super(2, parent, title);
		this.owner = owner;
	}
	
	public final void onClose() {
		owner.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
