/*
 * Song detail screen that, at construction, adds three overlays and two softkeys: a header, an
 * info view and a three-entry action menu. Softkey 1 passes a key -5 press to the action menu.
 * Softkey 3 goes back and removes the item carrying this screen's title. requestRingback sends a
 * code 16 request through the shared app state, and onResult turns the reply text into a message
 * shown in a result dialog.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.ItemList;
import unnamed.Overlay;

/**
 * Detail screen for one song. details needs at least four entries, read by index 0 to 3 in
 * drawDetails, and index 0 is also the song id sent by requestRingback.
 */
public final class SongInfoScreen extends AppScreen
	implements ResponseListener
{

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.c");
	}

	public SongInfoScreen(ScreenManager screenmanager, String as[], Vector vector)
	{
		super("Chi ti\u1EBFt", screenmanager);
		// actionLabels and actionIcons are parallel arrays: entry i of each describes the same
		// menu item, so both must keep the same length and order.
		actionLabels = (new String[] {
			"Nghe", "T\u1EA3i", "T\u1EB7ng"
		});
		actionIcons = (new String[] {
			"/listening_big.png", "/download_big.png", "/sendgift_big.png"
		});
		details = as;
		items = vector;
		font = getStyle().getTextFont();
		setRightOrLeftSoftkey(1, "Ch\u1ECDn", false);
		setRightOrLeftSoftkey(3, "\u0110\u00F3ng", true);
		adView = new SongInfoHeader(this, "adv", 10002);
		adView.show();
		addOverlay(adView);
		songInfoView = new SongInfoView(this, "songInfo", 10003);
		songInfoView.show();
		addOverlay(songInfoView);
		actionMenu = new SongActionMenu(this, "100", actionLabels, actionIcons, 80);
		actionMenu.setBounds(0, 0, 0, 0);
		actionMenu.show();
		addOverlay(actionMenu);
	}

	public final void drawDetails(Graphics graphics)
	{
		UiFont font2 = getStyle().getTextFont();
		int j = graphics.getClipX();
		int k = graphics.getClipY();
		int l = graphics.getClipWidth();
		int i1 = graphics.getClipHeight();
		// Rows start 3 px below the header. Each row moves down by the font height and then draws
		// a separator with a 2 px gap after it. With a 30 px header and a 16 px font, the first
		// row is at y = 33, its line at 49 and the next row at 51.
		int i = MainController.getInstance().theme.getHeaderHeight() + 3;
		int j1 = MainController.getInstance().theme.getContentWidth();
		font2.drawString(graphics, (new StringBuffer()).append("M\u00E3 s\u1ED1: ").append(details[0]).toString(), 15, i, Graphics.TOP | Graphics.LEFT);
		i += font2.getHeight();
		graphics.drawLine(15, i, j1 - 15, i);
		i += 2;
		font2.drawString(graphics, (new StringBuffer()).append("T\u00EAn b\u00E0i h\u00E1t: ").append(details[1]).toString(), 15, i, Graphics.TOP | Graphics.LEFT);
		i += font2.getHeight();
		graphics.drawLine(15, i, j1 - 15, i);
		i += 2;
		font2.drawString(graphics, (new StringBuffer()).append("Ca s\u0129 th\u1EC3 hi\u1EC7n: ").append(details[2]).toString(), 15, i, Graphics.TOP | Graphics.LEFT);
		i += font2.getHeight();
		graphics.drawLine(15, i, j1 - 15, i);
		i += 2;
		font2.drawString(graphics, (new StringBuffer()).append("Gi\u00E1: ").append(details[3]).toString(), 15, i, Graphics.TOP | Graphics.LEFT);
		i += font2.getHeight();
		// The closing line uses the line colour and a 10 px margin instead of 15, and that colour
		// stays set on graphics.
		graphics.setColor(MainController.getInstance().theme.getLineColor());
		graphics.drawLine(10, i, MainController.getInstance().theme.getContentWidth() - 10, i);
		graphics.setClip(j, k, l, i1);
	}

	public final void requestRingback()
	{
		// Builds "&<phoneNumber>&<details[0]>&tai". The listener is set before sending so that
		// the code 16 reply reaches onResult here.
		String s = (new StringBuffer()).append("&").append(appState.phoneNumber).append("&").append(details[0]).append("&tai").toString();
		appState.dataService.setListener(this);
		appState.sendMessage(s, 16);
	}

	public final void onSoftkeyMenuToggled(boolean flag, int i)
	{
	}

	/**
	 * The title string passed to removeItemByName must match the one given to super in the
	 * constructor, or this screen's entry is not removed.
	 */
	public final void onSoftkeyCommand(int i)
	{
		switch (i)
		{
		case 1: // '\001'
			if (actionMenu != null)
				actionMenu.onKeyPressed(-5);
			break;
		case 3: // '\003'
			screenManager.selectPrevious();
			screenManager.removeItemByName("Chi ti\u1EBFt");
			return;
		}
	}

	public final void onEnter()
	{
		// Entering this screen drops every timer still queued on the screen manager.
		screenManager.pendingTimers.removeAllElements();
	}

	public final void onExit()
	{
		if (leftSoftkey != null)
			leftSoftkey.setExpanded(false);
	}

	public final void handleAction(int i)
	{
	}

	public final boolean onKeyPressed(int i)
	{
		// Keys -3 and -4 are consumed here with true, so the superclass never handles them.
		if (i == -3 || i == -4)
			return true;
		else
			return super.onKeyPressed(i);
	}

	/**
	 * For code 16, obj must be a String. Its prefix is checked against four known replies in
	 * order, and any reply that matches none gets the same message as the fourth branch. The
	 * chosen text is then queued in a SongInfoResultAlert. Any other code only dismisses the
	 * current dialog.
	 */
	public final void onResult(int i, Object obj)
	{
		String s = null;
		switch (i)
		{
		case 16: // '\020'
			dismissDialog();
			String s1 = (String)obj;
			if (s1.startsWith("The RBT exists.") || s1.startsWith("RBT \u0111\u00E3 t\u1ED3n t\u1EA1i."))
				s = "B\u00E0i h\u00E1t n\u00E0y hi\u1EC7n \u0111ang l\u00E0 nh\u1EA1c ch\u1EDD.";
			else
			if (s1.startsWith("Th\u1EF1c hi\u1EC7n th\u00E0nh c\u00F4ng"))
				s = "Th\u1EF1c hi\u1EC7n th\u00E0nh c\u00F4ng.";
			else
			if (s1.startsWith("FULL"))
				s = "Thu\u00EA bao c\u1EE7a b\u1EA1n \u0111\u00E3 \u0111\u1EA7y";
			else
			if (s1.startsWith("Sai \u0111\u1ECBnh d\u1EA1ng tham s\u1ED1 v\u00E0o."))
				s = "Th\u1EF1c hi\u1EC7n kh\u00F4ng th\u00E0nh c\u00F4ng";
			else
				s = "Th\u1EF1c hi\u1EC7n kh\u00F4ng th\u00E0nh c\u00F4ng";
			queueDialog(new SongInfoResultAlert(this, 2, this, s));
			return;
		}
		dismissDialog();
	}

	/**
	 * Lets other classes in the package read the details array, which is stored as passed in.
	 */
	static String[] getDetails(SongInfoScreen screen)
	{
		return screen.details;
	}

	static Vector getItems(SongInfoScreen screen)
	{
		return screen.items;
	}

	// Re-registers this class with the CalraRel runtime.
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.c");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

	private Overlay songInfoView;
	private Overlay adView;
	private ItemList actionMenu;
	private Vector items;
	private String actionIcons[];
	private String actionLabels[];
	private String details[];
	UiFont font;
}
