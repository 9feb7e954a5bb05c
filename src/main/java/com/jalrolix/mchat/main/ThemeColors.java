/*
 * Supplies a ChatTheme with colours, layout sizes and fonts taken from a MainController. Colour
 * getters pick a value by the controller's themeIndex, read afresh on each call, so a theme switch
 * shows on the next call. Layout getters derive sizes from the controller's two canvases and its
 * header and bottom bar heights. Font getters return the controller's two fonts. The class keeps
 * no state beyond the controller passed to its constructor.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ChatTheme;
import unnamed.UiFont;

/**
 * Per-theme getters select on controller.themeIndex. Their default shares case 0, so an index
 * outside 0..5 gets theme 0's value. getGradientStartColor is the exception, with its own default
 * value.
 */
final class ThemeColors extends ChatTheme
{
	/**
	 * Every getter that is not a fixed value reads through this reference, so it must be non-null
	 * by the time such a getter runs.
	 */
	private final MainController controller;

	ThemeColors(MainController controller)
	{
		this.controller = controller;
	}

	public final int getThemeColor()
	{
		// Themes 0 to 3 match getLowerGradientStartColor, but theme 4 gives 0xff8b22 here against
		// 0xfe7c00 there, and theme 5 differs too.
		switch (controller.themeIndex) {
		default:
		case 0:
			return 0x4881b8;
		case 1:
			return 0xb6ef;
		case 2:
			return 0x5c932d;
		case 3:
			return 0xbb0886;
		case 4:
			return 0xff8b22;
		case 5:
			return 0xa20027;
		}
	}

	/**
	 * For example, themeIndex 3 gives index 2 and 0x5c932d. If themeCount - 1 falls outside 0..5,
	 * the default branch yields theme 0's colour.
	 */
	public final int getPreviousThemeColor()
	{
		// Colour of the previous theme, wrapping around to the last one
		int themeIndex = this.controller.themeIndex == 0 ? MainController.themeCount - 1
				: this.controller.themeIndex - 1;
		switch (themeIndex) {
		default:
		case 0:
			return 0x4881b8;
		case 1:
			return 0xb6ef;
		case 2:
			return 0x5c932d;
		case 3:
			return 0xbb0886;
		case 4:
			return 0xff8b22;
		case 5:
			return 0xa20027;
		}
	}

	/**
	 * For example, themeIndex 2 gives index 3 and 0xbb0886. Only an index exactly equal to
	 * themeCount - 1 wraps to 0, so a larger index keeps stepping up and lands in the default
	 * branch.
	 */
	public final int getNextThemeColor()
	{
		// Colour of the next theme, wrapping around to the first one
		int themeIndex = this.controller.themeIndex == MainController.themeCount - 1 ? 0
				: this.controller.themeIndex + 1;
		switch (themeIndex) {
		default:
		case 0:
			return 0x4881b8;
		case 1:
			return 0xb6ef;
		case 2:
			return 0x5c932d;
		case 3:
			return 0xbb0886;
		case 4:
			return 0xff8b22;
		case 5:
			return 0xa20027;
		}
	}

	/**
	 * Returns the same table as getFillColor for every theme, so a change to one needs the same
	 * change to the other to keep them equal.
	 */
	public final int getHeaderGradientEndColor()
	{
		switch (this.controller.themeIndex) {
		default:
		case 0:
			return 0xa1d2e0;
		case 1:
			return 0xecf2fb;
		case 2:
			return 0xaedd99;
		case 3:
			return 0xe8c4ff;
		case 4:
			return 0xffa83f;
		case 5:
			return 0xff7493;
		}
	}

	public final int getFillColor()
	{
		switch (this.controller.themeIndex) {
		default:
		case 0:
			return 0xa1d2e0;
		case 1:
			return 0xecf2fb;
		case 2:
			return 0xaedd99;
		case 3:
			return 0xe8c4ff;
		case 4:
			return 0xffa83f;
		case 5:
			return 0xff7493;
		}
	}

	public final int getHighlightColor()
	{
		return 0xa2a6ab;
	}

	public final int getInnerBorderColor()
	{
		return 0xfefefe;
	}

	public final int getLineColor()
	{
		return 0x9e9e9e;
	}

	/**
	 * Themes 0, 1 and 2 share 0x5497c3, so only themes 3 to 5 change the selection colour.
	 */
	public final int getSelectedColor()
	{
		switch (this.controller.themeIndex) {
		default:
		case 0:
			return 0x5497c3;
		case 1:
			return 0x5497c3;
		case 2:
			return 0x5497c3;
		case 3:
			return 0xffa8ec;
		case 4:
			return 0xffa83f;
		case 5:
			return 0xda3158;
		}
	}

	public final int getBackgroundColor()
	{
		return 0x8eb3e0;
	}

	public final int getGradientStartColor()
	{
		// An index outside 0..5 gets 0xafd7e4 here, not theme 0's 0xbbd6eb.
		switch (this.controller.themeIndex) {
		case 0:
			return 0xbbd6eb;
		case 1:
			return 0xb2e2f6;
		case 2:
			return 0xc9e35e;
		case 3:
			return 0xf9a0e4;
		case 4:
			return 0xffc990;
		case 5:
			return 0xfa698a;
		default:
			return 0xafd7e4;
		}
	}

	public final int getGradientEndColor()
	{
		switch (this.controller.themeIndex) {
		default:
		case 0:
			return 0x6698c9;
		case 1:
			return 0x74cef0;
		case 2:
			return 0xabca2e;
		case 3:
			return 0xca54ac;
		case 4:
			return 0xffa83f;
		case 5:
			return 0xba012b;
		}
	}

	public final int getLowerGradientStartColor()
	{
		switch (this.controller.themeIndex) {
		default:
		case 0:
			return 0x4881b8;
		case 1:
			return 0xb6ef;
		case 2:
			return 0x5c932d;
		case 3:
			return 0xbb0886;
		case 4:
			return 0xfe7c00;
		case 5:
			return 0x7d001e;
		}
	}

	public final int getLowerGradientEndColor()
	{
		switch (this.controller.themeIndex) {
		default:
		case 0:
			return 0x5b8dbe;
		case 1:
			return 0x63c9ef;
		case 2:
			return 0x85a61b;
		case 3:
			return 0xb94f97;
		case 4:
			return 0xfe7c00;
		case 5:
			return 0xa10127;
		}
	}

	public final int getSeparatorColor()
	{
		return 0xe0efff;
	}

	public final int getBottomBarLineColor()
	{
		return 0x83c2d5;
	}

	public final int getTintColor()
	{
		switch (this.controller.themeIndex) {
		default:
		case 0:
			return 0xc8ddf0;
		case 1:
			return 0xbce5f7;
		case 2:
			return 0xcce766;
		case 3:
			return 0xffa8ec;
		case 4:
			return 0xffcd9a;
		case 5:
			return 0xff7493;
		}
	}

	public final int getAccentColor()
	{
		return 0x8eb3e0;
	}

	public final int getBorderColor()
	{
		return 0x6c6c6c;
	}

	public final int getHeaderHeight()
	{
		return MainController.headerHeightOf(this.controller);
	}

	/**
	 * Gives the same value as getContentWidth and getBottomBarWidth, the width of the controller's
	 * canvas.
	 */
	public final int getScreenWidth()
	{
		return getContentWidth();
	}

	/**
	 * Screen height less header height and bottom bar height. For example, 320 - 30 - 20 = 270.
	 */
	public final int getContentHeight()
	{
		return getScreenHeight() - MainController.headerHeightOf(this.controller)
				- MainController.bottomBarHeightOf(this.controller);
	}

	/**
	 * This is the top edge of the bottom bar. With a 320-pixel screen and a 20-pixel bar it is
	 * 300, where the area measured by getContentHeight ends.
	 */
	public final int getBottomBarY()
	{
		return getScreenHeight() - MainController.bottomBarHeightOf(this.controller);
	}

	public final int getBottomBarWidth()
	{
		return getContentWidth();
	}

	public final int getBottomBarHeight()
	{
		return MainController.bottomBarHeightOf(this.controller);
	}

	public final int getContentWidth()
	{
		return MainController.canvasOf(this.controller).getWidth();
	}

	/**
	 * This is the height of MainController.displayCanvasOf, while getContentWidth is the width
	 * of MainController.canvasOf.
	 */
	public final int getScreenHeight()
	{
		return MainController.displayCanvasOf(this.controller).getHeight();
	}

	public final int getDialogWidth()
	{
		// Integer arithmetic truncates, so a 176-pixel width gives 14080 / 100 = 140.
		return getContentWidth() * 80 / 100;
	}

	public final int getDialogHeight()
	{
		// Uses the display canvas height, not the canvas that getDialogWidth measures.
		return getScreenHeight() * 80 / 100;
	}

	/**
	 * Bold and softkey use boldFont, while text and list use font.
	 */
	public final UiFont getBoldFont()
	{
		return this.controller.boldFont;
	}

	public final UiFont getTextFont()
	{
		return this.controller.font;
	}

	public final UiFont getSoftkeyFont()
	{
		return this.controller.boldFont;
	}

	public final UiFont getListFont()
	{
		return this.controller.font;
	}

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.y");
	}

	/**
	 * Makes the same CalraRel.classLoaded call, with the same string, as the static initializer,
	 * so the call can be repeated outside class loading.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.y");
	}

	public static void staticSuperCleaningRoutine() {}
}
