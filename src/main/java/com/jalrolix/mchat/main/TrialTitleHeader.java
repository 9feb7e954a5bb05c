/*
 * Header overlay that leaves its drawing to the playback screen's paintTitle. It ignores keys and
 * updates, and always passes kind 10002 up, whatever width is given.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import unnamed.Overlay;

final class TrialTitleHeader extends Overlay
{
	private final TrialListenScreen screen;

	TrialTitleHeader(TrialListenScreen screen, String title, int width)
	{
		super(title, 10002);
		this.screen = screen;
	}

	public void paint(Graphics g)
	{
		screen.paintTitle(g);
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
