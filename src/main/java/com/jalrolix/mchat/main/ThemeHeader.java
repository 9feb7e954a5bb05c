/*
 * Overlay that paints a fixed theme-setup title, centred near the top of the theme screen in the
 * screen style's text font. It then puts back the clip rectangle saved before drawing. Keys are
 * reported unhandled, and update does nothing.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import unnamed.UiFont;
import unnamed.Overlay;

final class ThemeHeader extends Overlay {
	private final ThemeScreen themeScreen;
	
	
	ThemeHeader(ThemeScreen ts, String string, int align) {
		super(string, 10002);
		this.themeScreen = ts;
	}
	
	public final void paint(Graphics g) {
		UiFont font = themeScreen.getStyle().getTextFont();
		int x = g.getClipX();
		int y = g.getClipY();
		int w = g.getClipWidth();
		int h = g.getClipHeight();

		// Centred on half the content width, with its top edge 6 pixels down.
		font.drawString(g, "Thiết lập màu nền",
				MainController.getInstance().theme.getContentWidth() >> 1,
				6, Graphics.TOP | Graphics.HCENTER);
		g.setClip(x, y, w, h);
	}
	
	public final boolean onKeyPressed(int key) {
		return false;
	}
	
	public final boolean onKeyReleased(int key) {
		return false;
	}
	
	public final void update(long gameTime) {
	}
}
