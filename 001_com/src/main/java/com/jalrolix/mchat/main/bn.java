package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Message dialog for SearchScreen, where closing only dismisses it. The commandId argument is
 * ignored and super always gets 2.
 */
final class bn extends CloseableForm {
	private final SearchScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bn");
	}
	
	bn(SearchScreen owner, int commandId, BaseScreen parent, String title) {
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
