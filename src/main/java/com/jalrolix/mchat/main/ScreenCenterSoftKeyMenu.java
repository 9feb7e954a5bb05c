package com.jalrolix.mchat.main;

import unnamed.ListMenu;

/**
 * Soft key menu built with 2. It forwards item ids to onSoftkeyCommand and option events to
 * onSoftkeyMenuToggled.
 */
final class ScreenCenterSoftKeyMenu extends ListMenu {
	private final AppScreen parent;
	
	
	ScreenCenterSoftKeyMenu(AppScreen screen, String string, int align) {
		super(string, 2);
		this.parent = screen;
	}
	
	public final void onItemChosen(int id, String param) {
		parent.onSoftkeyCommand(id);
	}
	
	public final void onExpandedChanged(boolean action, int item) {
		parent.onSoftkeyMenuToggled(action, item);
	}
}
