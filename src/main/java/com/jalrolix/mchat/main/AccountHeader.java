/*
 * Overlay that paints one fixed heading for an AccountScreen, centred across the theme's content
 * width in the owner's text font. It handles no keys, since both key handlers return false, and
 * update does nothing. The owner is kept only so paint can reach its style.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.UiFont;
import unnamed.Overlay;

final class AccountHeader extends Overlay
{

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ca");
	}

	AccountHeader(AccountScreen settingsscreen, String s, int i)
	{
		super(s, 10002);
		owner = settingsscreen;
	}

	public final boolean onKeyPressed(int i)
	{
		return false;
	}

	public final boolean onKeyReleased(int i)
	{
		return false;
	}

	public final void update(long l)
	{
	}

	public final void paint(Graphics graphics)
	{
		UiFont font2 = owner.getStyle().getTextFont();
		int i = graphics.getClipX();
		int j = graphics.getClipY();
		int k = graphics.getClipWidth();
		int l = graphics.getClipHeight();
		// The x position is half the content width, so a 240 px width gives x = 120; y is a fixed
		// 6 px and does not depend on the clip read above.
		font2.drawString(graphics, "C\u00E0i \u0111\u1EB7t t\u00E0i kho\u1EA3n", MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
		// Puts back the clip rectangle read on entry, so painting after this call starts from the
		// same clip.
		graphics.setClip(i, j, k, l);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ca");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

	private final AccountScreen owner;
}
