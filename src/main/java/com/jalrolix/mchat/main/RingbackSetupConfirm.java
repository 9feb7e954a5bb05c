/*
 * Confirmation dialog for the song search screen. Its yes action dismisses the dialog and then
 * asks the owning screen for a ringback request. Its no action only dismisses the dialog.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Yes/no dialog for SongSearchScreen with fixed command id 1011; the commandId argument is ignored.
 */
final class RingbackSetupConfirm extends TwoButtonDialog {
	private final SongSearchScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bq");
	}
	
	RingbackSetupConfirm(SongSearchScreen owner,
			int commandId, AppScreen parent, String title,
			String yesTitle, String noTitle) {
		super(1011, parent, title, yesTitle, noTitle);
		this.owner = owner;
	}

	public final void onFirstAction() {
		owner.dismissDialog();
		owner.requestRingback();
	}
	
	public final void onSecondAction() {
		owner.dismissDialog();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
