package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Message dialog for MusicListScreen, where closing only dismisses it. The commandId argument is
 * ignored and super always gets 2.
 */
final class EndOfListAlert extends AlertDialog {
	private final MusicListScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bh");
	}

	EndOfListAlert(MusicListScreen owner, int commandId, AppScreen parent, String title) {
		super(2, parent, title);
		this.owner = owner;
	}
	
	public final void onClose() {
		owner.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
