package com.jalrolix.mchat.main;

import unnamed.SoftKeyMenu;

/**
 * Soft key menu built with 1. It forwards item ids to handleAction and option events to
 * handleMenuEvent.
 */
final class MainMenuListener extends SoftKeyMenu {
	private final BaseScreen parent;
	
	
	MainMenuListener(BaseScreen screen, String string, int align) {
		super(string, 1);
		this.parent = screen;
	}
	
	public final void onItemAction(int id, String param) {
		parent.handleAction(id);
	}
	
	public final void setOption(boolean action, int item) {
		parent.handleMenuEvent(action, item);
	}
}
