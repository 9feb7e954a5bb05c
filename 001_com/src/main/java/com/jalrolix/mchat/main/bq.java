package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Yes/no dialog for SearchScreen with fixed command id 1011; the commandId argument is ignored.
 */
final class bq extends TwoButtonDialog {
	private final SearchScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bq");
	}
	
	bq(SearchScreen owner,
			int commandId, BaseScreen parent, String title,
			String yesTitle, String noTitle) {
		super(1011, parent, title, yesTitle, noTitle);
		this.owner = owner;
	}

	/**
	 * Yes dismisses the dialog and then calls createMenu; No only dismisses.
	 */
	public final void onFirstAction() {
		owner.dismissDialog();
		owner.createMenu();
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
