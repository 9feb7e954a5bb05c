package com.jalrolix.mchat.main;

import unnamed.CommandMenu;

final class ThemeMenuListener extends CommandMenu {
	private final ThemeScreen themeScreen;
	
	
	ThemeMenuListener(ThemeScreen ts, String string) {
		super(string);
		this.themeScreen = ts;
	}
	
	/**
	 * Action 1 restores the default theme and action 2 saves it. Both then copy the device theme's
	 * colours into the picker so it shows the values in effect.
	 */
	public final void onMenuAction(int action) {
		switch (action) {
		case 1:	// default
			themeScreen.device.resetTheme();

			themeScreen.colorPicker.setRed(themeScreen.device.theme.getRed());
			themeScreen.colorPicker.setGreen(themeScreen.device.theme.getGreen());
			themeScreen.colorPicker.setBlue(themeScreen.device.theme.getBlue());
			return;
		case 2: // save
			themeScreen.device.applyTheme();
			themeScreen.colorPicker.setRed(themeScreen.device.theme.getRed());
			themeScreen.colorPicker.setGreen(themeScreen.device.theme.getGreen());
			themeScreen.colorPicker.setBlue(themeScreen.device.theme.getBlue());
			break;
		default:
			break;
		}
	}
}
