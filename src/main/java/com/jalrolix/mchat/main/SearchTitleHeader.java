/*
 * Overlay that paints the title "Tìm kiếm bài hát" of a SongSearchScreen, centred 6 px from the
 * top in the screen's text font. It handles no keys and does nothing on update. The width argument
 * is ignored and 10002 is passed up.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import unnamed.UiFont;
import unnamed.Overlay;

final class SearchTitleHeader extends Overlay
{
	private final SongSearchScreen controller;

	SearchTitleHeader(SongSearchScreen controller, String name, int width)
	{
		super(name, 10002);
		this.controller = controller;
	}

	public void paint(Graphics g)
	{
		Graphics g1 = g;

		SongSearchScreen songSearchScreen1 = this.controller;
		SongSearchScreen songSearchScreen = controller;
		UiFont textFont = songSearchScreen.getStyle().getTextFont();

		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		int middleX = MainController.getInstance().theme.getContentWidth() >> 1;


		textFont.drawString(g, "Tìm kiếm bài hát", middleX, 6, Graphics.TOP | Graphics.HCENTER);
		// Putting back the clip read on entry leaves the caller's clip unchanged for whatever
		// paints next.
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	public boolean onKeyPressed(int keyCode)
	{
		return false;
	}

	public boolean onKeyReleased(int keyCode)
	{
		return false;
	}

	public void update(long dt)
	{
	}
}
