/*
 * Builds a settings screen that shows a header overlay and a colour switcher overlay, seeded with
 * the current, previous and next theme colours. update lays the switcher out below the header each
 * time the content width or screen height changes. Soft key 2 ("Chọn") or key -5 removes this
 * screen, shows "Cài đặt" if it exists or else the previous screen, and saves state. Soft key 1
 * ("Hủy") does the same but restores state instead.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ThemePicker;
import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.Overlay;

public final class ThemeScreen extends AppScreen implements ResponseListener
{
	
	private Overlay advItem;
	
	/**
	 * Both start at 0, so the first update sets the switcher's bounds unless both measured sizes
	 * are 0.
	 */
	private int lastWidth = 0;
	private int lastHeight = 0;
	UiFont textFont = getStyle().getTextFont();


	ThemePicker colorItem;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.u");
	}

	public ThemeScreen(ScreenManager screen) 
	{
		super("Thiết lập", screen);
		
		advItem = new ThemeHeader(this, "adv", 10002);
		advItem.show();
		addOverlay(advItem);


		colorItem = new ThemeSwitcher(this,"Change_color");
		colorItem.buildGradients(appState.theme.getThemeColor());
		colorItem.setLeftColor(appState.theme.getPreviousThemeColor());
		colorItem.setRightColor(appState.theme.getNextThemeColor());
		colorItem.show();

		addOverlay(colorItem);


		setRightOrLeftSoftkey(2, "Chọn", false);
		setRightOrLeftSoftkey(1, "Hủy", true);
	}
	
	public final void update(long timeMillis) 
	{
		int currentWidth = MainController.getInstance().theme.getContentWidth();
		int currentHeight = MainController.getInstance().theme.getScreenHeight();
		// Re-layout the colour bar only when the screen size has changed
		if (currentWidth != this.lastWidth || currentHeight != this.lastHeight) 
		{
			this.lastWidth = currentWidth;
			this.lastHeight = currentHeight;
			colorItem.setBounds(0, this.appState.theme.getHeaderHeight(), this.appState.theme.getScreenWidth(), this.appState.theme.getContentHeight());
	}
	}

	public final void onSoftkeyMenuToggled(boolean focused, int index) {}

	public final void handleAction(int key)
	{
	}

	public final void onSoftkeyCommand(int key) 
	{
		switch (key) {
		case 1:
			screenManager.removeItemByName(title);
			if (screenManager.findItem("Cài đặt") != null){
				screenManager.setCurrent(screenManager.findItem("Cài đặt"));
			} else{
				screenManager.selectPrevious();
			}
			appState.restoreState();
			break;
		case 2:
			screenManager.removeItemByName(title); 
			if (screenManager.findItem("Cài đặt") != null){ 
				screenManager.setCurrent(screenManager.findItem("Cài đặt")); 
			} else{ 
				screenManager.selectPrevious(); 
			}
			appState.saveState();
		}
	}

	public final void onEnter() 
	{
		// Entering this screen drops every timer queued on the screen manager.
		this.screenManager.pendingTimers.removeAllElements();
	}

	public final void onExit()
	{
		if (this.leftSoftkey != null) {
			this.leftSoftkey.setExpanded(false);
		}
	}
	
	public final boolean onKeyPressed(int keyCode) 
	{
		// The base class sees the key first; key -5 then also runs the soft key 2 path and is
		// always reported as handled.
		boolean handled = super.onKeyPressed(keyCode);
		if (keyCode == -5) {
			onSoftkeyCommand(2);
			handled = true;
		}
		return handled;
	}
	
	public final void onResult(int eventType, Object eventData) {}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.u");
	}

	public static void staticSuperCleaningRoutine() {}

}
