/*
 * Header overlay for the ringback setup screen. Each paint has the screen draw itself first, then
 * centres a fixed title near the top using the screen's text font. Keys pass through unhandled,
 * and update does nothing.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import unnamed.UiFont;
import unnamed.Overlay;

final class RingbackSetupHeader extends Overlay {
	private final RingbackSetupScreen target;
	
	
	RingbackSetupHeader(RingbackSetupScreen t, String string, int align) {
		super(string, 10003);
		this.target = t;
	}
	
	public final void paint(Graphics g) {
		// Drawing the screen first keeps the title on top of it.
		target.draw(g);

		UiFont font = target.getStyle().getTextFont();
		int x = g.getClipX();
		int y = g.getClipY();
		int w = g.getClipWidth();
		int h = g.getClipHeight();

		font.drawString(g, "Cài đặt bài hát làm nhạc chờ",
				MainController.getInstance().theme.getContentWidth() >> 1,
				6, Graphics.TOP | Graphics.HCENTER);
		// Restores the clip saved before drawing.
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
