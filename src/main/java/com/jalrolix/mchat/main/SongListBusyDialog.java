package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Cancellable busy dialog for MusicListScreen. The commandId and backSoftkey arguments are ignored;
 * super always gets 1 and true.
 */
final class SongListBusyDialog extends ProgressDialog {
	private final MusicListScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bg");
	}

	SongListBusyDialog(MusicListScreen owner, int commandId, AppScreen parent, String title, boolean backSoftkey) {
		super(1, parent, title, true);
		this.owner = owner;
	}
	
	/**
	 * Exceptions are printed and swallowed so they never leave handleCommand.
	 */
	public final void onCancel() {
		try {
			owner.dismissDialog();
			owner.appState.cancelRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
