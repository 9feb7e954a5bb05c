/*
 * Splash screen that fills the screen white and draws one image centred and a second near the
 * bottom edge. Each update subtracts the elapsed time from a 2000 ms budget. Once the budget is
 * used up, a new RootScreenManager is created, stored as the controller's display and made the
 * current screen. If loading an image fails, the stack trace is printed and that image field stays
 * null.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class LogoSplash extends ScreenManager
{

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cf");
	}

	public LogoSplash()
	{
		timeLeft = 2000L;
		try
		{
			logoImage = CalraRel.createImage("/Imuzik_icon.png", "com.jalrolix.mchat.main.cf");
			titleImage = CalraRel.createImage("/title.png", "com.jalrolix.mchat.main.cf");
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public final void update(long l)
	{
		timeLeft -= l;
		// At zero or below, a new RootScreenManager replaces this screen, and the logo reference is
		// then released.
		if(timeLeft <= 0L)
		{
			MainController.getInstance().display = new RootScreenManager();
			MainController.getInstance().setScreen(MainController.getInstance().display, false);
			logoImage = null;
		}
	}

	public final void paint(Graphics graphics)
	{
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, MainController.getInstance().theme.getContentWidth(), MainController.getInstance().theme.getScreenHeight());
		graphics.drawImage(logoImage, MainController.getInstance().theme.getContentWidth() >> 1, MainController.getInstance().theme.getScreenHeight() >> 1, Graphics.HCENTER | Graphics.VCENTER);
		// The title is centred half its own height above the bottom, so its lower edge meets the
		// screen bottom: a 320 px screen and a 40 px image give y = 300.
		graphics.drawImage(titleImage, MainController.getInstance().theme.getContentWidth() >> 1, MainController.getInstance().theme.getScreenHeight() - (titleImage.getHeight() >> 1), Graphics.HCENTER | Graphics.VCENTER);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

	private Image logoImage;
	private Image titleImage;
	private long timeLeft;
}
