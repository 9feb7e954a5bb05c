package com.jalrolix.mchat.main;

import unnamed.ListMenu;

/**
 * Soft key menu built with 1. It forwards item ids to onSoftkeyCommand and option events to
 * onSoftkeyMenuToggled.
 */
final class ScreenRightSoftKeyMenu extends ListMenu {
	private final AppScreen parent;
	
	
	ScreenRightSoftKeyMenu(AppScreen screen, String string, int align) {
		super(string, 1);
		this.parent = screen;
	}
	
	public final void onItemChosen(int id, String param) {
		parent.onSoftkeyCommand(id);
	}
	
	public final void onExpandedChanged(boolean action, int item) {
		parent.onSoftkeyMenuToggled(action, item);
	}
}
