package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Message dialog for cg, where closing only dismisses it. The commandId argument is
 * ignored and super always gets 2.
 */
final class bh extends CloseableForm {
	private final cg owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bh");
	}

	bh(cg owner, int commandId, cl parent, String title) {
		super(2, parent, title);
		this.owner = owner;
	}
	
	public final void onClose() {
		owner.pollItem();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
