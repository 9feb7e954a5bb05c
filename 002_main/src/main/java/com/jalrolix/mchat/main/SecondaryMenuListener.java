package com.jalrolix.mchat.main;

import unnamed.SoftKeyMenu;

/**
 * Soft key menu built with 2. It forwards item ids to handleAction and option events to
 * handleMenuEvent.
 */
final class SecondaryMenuListener extends SoftKeyMenu {
	private final BaseScreen parent;
	
	
	SecondaryMenuListener(BaseScreen screen, String string, int align) {
		super(string, 2);
		this.parent = screen;
	}
	
	public final void onItemAction(int id, String param) {
		parent.handleAction(id);
	}
	
	public final void setOption(boolean action, int item) {
		parent.handleMenuEvent(action, item);
	}
}
