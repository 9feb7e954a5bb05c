/*
 * Read-only about screen showing a logo overlay above a text box. The constructor fills the text
 * box with a heading, a blank line, the client name, the MIDlet-Version property and a fixed line.
 * update lays out the two parts again only when the theme's content width or screen height
 * changes. The single soft key switches to whichever of the screens named "Imuzik" or "Top music"
 * is found first, then removes this screen.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.Overlay;

public final class InfoScreen extends AppScreen implements ResponseListener {
	private Image logoImage;
	private Overlay logoWidget;
	/**
	 * Zero start values make the first update run the layout, unless the theme reports 0 by 0.
	 */
	private int lastWidth = 0, lastHeight = 0;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bl");
	}
	
	public InfoScreen(ScreenManager manager) {
		super("Thông tin", manager);
		setRightOrLeftSoftkey(0, "Đóng", true);
		try {
			logoImage = CalraRel.createImage("/Imuzik_icon.png", "com.jalrolix.mchat.main.bl");
		} catch (Exception e) {
		}
		
		logoWidget = new InfoLogo(this, "imuzik.logo", 10005);
		addOverlay(logoWidget);
		logoWidget.show();

		showTextBox("Thông tin", appState.boldFont, 0, 1);
		showTextBox("", appState.boldFont, 0, 1);
		showTextBox("Imuzik Client", appState.font, 0, 1);
		showTextBox("Phiên bản: " + appState.midlet.getAppProperty("MIDlet-Version"), appState.font, 0, 1);
		showTextBox("Acme Mobile Services", appState.font, 0, 1);
	}
	
	public final void update(long delta) {
		int width = MainController.getInstance().theme.getContentWidth(), height = MainController.getInstance().theme.getScreenHeight(); 
		if (width != lastWidth || height != lastHeight) {
			lastWidth = width;
			lastHeight = height;
			logoWidget.setBounds(0, appState.theme.getHeaderHeight(), logoImage.getWidth(), logoImage.getHeight());
			// The text box starts 20 pixels below the logo and takes the rest of the content
			// height. With a 30-pixel header and a 48-pixel logo, it begins at 98 and is the
			// content height minus 68 tall.
			textBox.setBounds(0, appState.theme.getHeaderHeight() + logoImage.getHeight() + 20, appState.theme.getContentWidth(), appState.theme.getContentHeight() - logoImage.getHeight() - 20);
		}
	}
	
	public final void handleAction(int index) {
	}

	public final boolean onKeyPressed(int keyCode) {
		// Codes -3 and -4 are consumed here and never reach the base handler; all other codes go
		// to it.
		if (keyCode != -3 && keyCode != -4) return super.onKeyPressed(keyCode);
		return true;
	}
	public final void onSoftkeyCommand(int keyCode) {
		switch (keyCode) {
			case 0:
				if (screenManager.findItem("Imuzik") != null) {
					screenManager.setCurrent(screenManager.findItem("Imuzik"));
				} else if (screenManager.findItem("Top music") != null) {
					screenManager.setCurrent(screenManager.findItem("Top music"));
				}
				// Removal runs after the switch, and it runs even when neither named screen is
				// found.
				screenManager.removeItemByName("Thông tin");
				break;
		}
	}

	public final void onSoftkeyMenuToggled(boolean isLeft, int command) {
	}
	
	public final void onEnter() {
	}
	
	public final void onExit() {
	}
	
	public final void onResult(int eventId, Object data) {
	}

	// Gives helper classes access to the logo image.
	static Image getLogoImage(InfoScreen screen) {
		return screen.logoImage;
	}

	// Gives helper classes access to the logo widget.
	static Overlay getLogoWidget(InfoScreen screen) {
		return screen.logoWidget;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
