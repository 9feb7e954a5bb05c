/*
 * Base screen for the app's scenes. It paints a shared background image and a two-band gradient
 * bottom bar, and on first use it builds softkey holders, a centered menu and a text panel as
 * scene overlays. The constructor takes the theme from MainController, loads both background
 * images and fills the static gradients if they are null. paintContent draws the background below
 * the header and then calls paintBottomBar. Subclasses supply the three abstract handlers, and
 * staticSuperCleaningRoutine clears the shared statics.
 */
package com.jalrolix.mchat.main;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import unnamed.ChatTheme;
import unnamed.CheckItem;
import unnamed.UiFont;
import unnamed.ListMenu;
import unnamed.SubMenuList;
import unnamed.Scene;
import unnamed.StyledMenu;
import unnamed.MultiTapField;
import unnamed.TextScrollPanel;

public abstract class AppScreen extends Scene
{
	/**
	 * Shared controller fetched at construction; its theme becomes style, and subclasses send
	 * server messages through it.
	 */
	protected MainController appState = MainController.getInstance();
	/**
	 * Every size and color used for layout and painting in this class is read from this theme.
	 */
	protected ChatTheme style;
	/**
	 * The three softkey holders stay null until setSoftkeyAt first targets their position;
	 * removeSoftkeyItem skips any that are still null.
	 */
	protected ListMenu leftSoftkey;
	protected ListMenu rightSoftkey;
	protected ListMenu centerSoftkey;
	protected ScreenManager screenManager;
	protected StyledMenu menu;
	protected TextScrollPanel textBox;
	/**
	 * Color rows shared by all screens: built in the constructor only while null, rebuilt on each
	 * paintBottomBar, and reset to null by staticSuperCleaningRoutine.
	 */
	private static int[] gradientTop;
	private static int[] gradientBottom;
	/**
	 * Used when the content width is at most 240 and the screen height at most 320; otherwise
	 * backgroundImage2 is drawn. Each constructor reloads both.
	 */
	private static Image backgroundImage;
	private static Image backgroundImage2;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cl");
		backgroundImage = null;
		backgroundImage2 = null;
	}

	public AppScreen(String title, ScreenManager screenManager)
	{
		this.title = title;
		try
		{
			// A failed load is swallowed, leaving the previous image in place, or null if none was
			// ever loaded.
			backgroundImage = CalraRel.createImage("/background.png",
					"com.jalrolix.mchat.main.cl");
		}
		catch (IOException ex)
		{
		}
		try
		{
			backgroundImage2 = CalraRel.createImage("/background2.png",
					"com.jalrolix.mchat.main.cl");
		}
		catch (IOException ex)
		{
		}
		AppScreen ref = this;
		// style must be set before the gradient sizes below are read from it.
		ref.style = appState.theme;
		// Gradients are built once and shared. Example: bottom bar height 20 gives (20 - 2) / 2 = 9
		// rows for the top and 20 >> 1 = 10 for the bottom.
		if (gradientTop == null)
		{
			gradientTop = ChatTheme.createGradient(ref.style
					.getGradientStartColor(), ref.style.getGradientEndColor(),
					(ref.style.getBottomBarHeight() - 2) / 2);
		}
		if (gradientBottom == null)
		{
			gradientBottom = ChatTheme.createGradient(ref.style.getLowerGradientStartColor(),
					ref.style.getLowerGradientEndColor(), ref.style.getBottomBarHeight() >> 1);
		}
		this.screenManager = screenManager;
	}

	public final ChatTheme getStyle()
	{
		return style;
	}

	/**
	 * Example with bottom bar height 20: one-pixel lines at rows 0 and 1, the top gradient over rows 2
	 * to 10, and the bottom gradient over rows 11 to 20.
	 */
	public final void paintBottomBar(Graphics g)
	{
		AppScreen ref = this;

		// Gradients are rebuilt from the current theme on every paint, so the copies made in the
		// constructor are replaced here.
		AppScreen.gradientTop = ChatTheme.createGradient(ref.style
				.getGradientStartColor(), ref.style.getGradientEndColor(),
				(ref.style.getBottomBarHeight() - 2) / 2);
		AppScreen.gradientBottom = ChatTheme.createGradient(ref.style
				.getLowerGradientStartColor(), ref.style.getLowerGradientEndColor(), ref.style
				.getBottomBarHeight() >> 1);

		// The origin is moved to the bar's top edge so the rows below are relative to it; the
		// final translate restores it.
		g.translate(0, style.getBottomBarY());
		g.setColor(style.getBottomBarLineColor());
		g.fillRect(0, 0, style.getBottomBarWidth(), 1);
		g.setColor(style.getSeparatorColor());
		g.fillRect(0, 1, style.getBottomBarWidth(), 1);
		ChatTheme.drawColorRows(g, 0, 2, style.getBottomBarWidth(), (style
				.getBottomBarHeight() - 2) / 2, gradientTop);
		// The lower band starts right after the top band. With odd height 21, the top band has (21
		// - 2) / 2 = 9 rows at 2 to 10 and the lower band 21 / 2 = 10 rows at 11 to 20.
		ChatTheme.drawColorRows(g, 0, 2 + (style.getBottomBarHeight() - 2) / 2,
				style.getBottomBarWidth(), style.getBottomBarHeight() / 2,
				gradientBottom);
		g.translate(0, -style.getBottomBarY());
	}

	public final void paintContent(Graphics g)
	{
		g.translate(0, style.getHeaderHeight());
		if (MainController.getInstance().theme.getContentWidth() <= 240 && MainController.getInstance().theme.getScreenHeight() <= 320)
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		else
			g.drawImage(backgroundImage2, 0, 0, Graphics.TOP | Graphics.LEFT);
			
		g.translate(0, -style.getHeaderHeight());
		// The bottom bar is painted last so it lies over the background image.
		paintBottomBar(g);
	}

	public final void setRightOrLeftSoftkey(int id, String text, boolean right)
	{
		// position 1 is the right softkey, 0 the left one
		setSoftkeyAt(id, text, right ? 1 : 0, null);
	}

	public final void setCenterSoftkey(int id, String text)
	{
		setSoftkeyAt(id, text, 2, null);
	}

	public abstract void handleAction(int actionId);

	public abstract void onSoftkeyMenuToggled(boolean show, int id);

	public abstract void onSoftkeyCommand(int id);

	/**
	 * The item with this id is removed from every softkey holder that exists, in the order right,
	 * left, center.
	 */
	public final void removeSoftkeyItem(int id)
	{
		if (rightSoftkey != null)
		{
			rightSoftkey.removeItem(id);
		}
		if (leftSoftkey != null)
		{
			leftSoftkey.removeItem(id);
		}
		if (centerSoftkey != null)
		{
			centerSoftkey.removeItem(id);
		}
	}

	/**
	 * Position 1 is right, 0 is left, and any other value is center. On first use the holder is
	 * created, given the softkey font and theme, shown and added as an overlay; later calls only
	 * append. The left holder takes items through addSubMenuItem with no submenu.
	 */
	public final void setSoftkeyAt(int id, String label, int position, SubMenuList items)
	{
		if (position == 1)
		{
			if (rightSoftkey == null)
			{
				rightSoftkey = new ScreenRightSoftKeyMenu(this, "right.softkey", 1);
				rightSoftkey.setFont(style.getSoftkeyFont());
				rightSoftkey.setTheme(style);
				rightSoftkey.show();
				addOverlay(rightSoftkey);
			}
			rightSoftkey.addItem(id, label);
		}
		else if (position == 0)
		{
			if (leftSoftkey == null)
			{
				leftSoftkey = new ScreenLeftSoftKeyMenu(this, "left.softkey", 0);
				leftSoftkey.setFont(style.getSoftkeyFont());
				leftSoftkey.setTheme(style);
				leftSoftkey.show();
				addOverlay(leftSoftkey);
			}
			leftSoftkey.addSubMenuItem(id, label, null);
		}
		else
		{
			if (centerSoftkey == null)
			{
				centerSoftkey = new ScreenCenterSoftKeyMenu(this, "center.softkey", 2);
				centerSoftkey.setFont(style.getSoftkeyFont());
				centerSoftkey.setTheme(style);
				centerSoftkey.show();
				addOverlay(centerSoftkey);
			}
			centerSoftkey.addItem(id, label);
		}
	}

	/**
	 * The menu is centered: with content width 240 and dialog width 200, x = (240 - 200) >> 1 =
	 * 20; y is found the same way from the screen and dialog heights.
	 */
	private void createMenu()
	{
		menu = new ScreenMenu(this, "menu");
		menu.setStyle(style);
		menu.setBoldFont(style.getBoldFont());
		menu.setTextFont(style.getTextFont());
		menu.setBounds((style.getContentWidth() - style.getDialogWidth()) >> 1,
				(style.getScreenHeight() - style.getDialogHeight()) >> 1, style
						.getDialogWidth(), style.getDialogHeight());
		menu.show();
		addOverlay(menu);
	}

	public void onMenuFocusMoved()
	{
	}

	/**
	 * Both menu adders create the menu on first call. Entries become MultiTapField items and
	 * options CheckItem items, each given the menu as owner.
	 */
	public final void addMenuEntry(int id, String text)
	{
		if (menu == null)
		{
			createMenu();
		}
		menu.addItem(new MultiTapField(id, text, menu));
	}

	public final void addMenuOption(int id, String text)
	{
		if (menu == null)
		{
			createMenu();
		}
		menu.addItem(new CheckItem(id, text, menu));
	}

	/**
	 * The panel is created and centered like the menu only once, so later calls append text to the
	 * same panel.
	 */
	public final void showTextBox(String content, UiFont font, int align, int lineBreak)
	{
		if (textBox == null)
		{
			textBox = new TextScrollPanel("text.box");
			textBox.setColors(style);
			textBox.setBounds((style.getContentWidth() - style.getDialogWidth()) >> 1, 
				(style.getScreenHeight() - style.getDialogHeight()) >> 1, style
						.getDialogWidth(), style.getDialogHeight());
			textBox.show();
			addOverlay(textBox);
		}
		textBox.addText(content, font, align, lineBreak);
	}

	/**
	 * Repeats the static initializer: reports the key to CalraRel and clears both images, leaving
	 * the gradients as they are.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cl");
		backgroundImage = null;
		backgroundImage2 = null;
	}

	/**
	 * After this, the next constructor reloads the images and rebuilds the gradients because all
	 * four fields are null.
	 */
	public static void staticSuperCleaningRoutine()
	{
		gradientTop = null;
		gradientBottom = null;
		backgroundImage = null;
		backgroundImage2 = null;
	}
}
