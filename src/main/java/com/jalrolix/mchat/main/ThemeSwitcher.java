package com.jalrolix.mchat.main;

import unnamed.ThemePicker;

final class ThemeSwitcher extends ThemePicker {
	private final ThemeScreen themeScreen;
	
	
	ThemeSwitcher(ThemeScreen ts, String string) {
		super(string);
		this.themeScreen = ts;
	}
	
	/**
	 * Action 1 moves to the next theme and action 2 to the previous one. Both then copy the
	 * theme's colours into the picker so it shows the values in effect.
	 */
	public final void onSelect(int action) {
		switch (action) {
		case 1:	// next
			themeScreen.appState.nextTheme();

			themeScreen.colorItem.buildGradients(themeScreen.appState.theme.getThemeColor());
			themeScreen.colorItem.setLeftColor(themeScreen.appState.theme.getPreviousThemeColor());
			themeScreen.colorItem.setRightColor(themeScreen.appState.theme.getNextThemeColor());
			return;
		case 2: // previous
			themeScreen.appState.previousTheme();
			themeScreen.colorItem.buildGradients(themeScreen.appState.theme.getThemeColor());
			themeScreen.colorItem.setLeftColor(themeScreen.appState.theme.getPreviousThemeColor());
			themeScreen.colorItem.setRightColor(themeScreen.appState.theme.getNextThemeColor());
			break;
		default:
			break;
		}
	}
}
