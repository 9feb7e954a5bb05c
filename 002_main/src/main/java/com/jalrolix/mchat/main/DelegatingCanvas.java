package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import unnamed.Widget;

final class DelegatingCanvas extends Widget
{
	private final MusicPreviewScreen screen;

	DelegatingCanvas(MusicPreviewScreen screen, String title, int width)
	{
		super(title, 10002);
		this.screen = screen;
	}

	/**
	 * All painting is delegated to the screen. Both key handlers return false, so keys pass
	 * through.
	 */
	public void paint(Graphics g)
	{
		screen.paint(g);
	}

	public boolean handleKeyPressed(int keyCode)
	{
		return false;
	}

	public boolean handleKeyReleased(int keyCode)
	{
		return false;
	}

	public void update(long dt)
	{
	}
}
