/*
 * Builds a closable information tab. The constructor loads a logo image and adds it as an overlay.
 * It then fills the text box with fixed lines, one of them the version read from the
 * MIDlet-Version application property. update lays out the logo and the text box below the
 * 49-pixel header only when the screen size changes. onKeyPressed swallows left/right keys, and
 * softkey 0 moves focus to another tab and removes this one.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Image;

import unnamed.ResponseListener;
import unnamed.Overlay;

public final class AboutPage extends AppScreen implements ResponseListener
{
	private Image logoImage;
	private Overlay logoItem;

	/**
	 * Last laid-out content width and screen height; starting both at 0 makes the first update do
	 * the layout.
	 */
	private int lastX = 0;
	private int lastY = 0;

	public AboutPage(ScreenManager tabBar)
	{
		super("Thông tin", tabBar);
		// Softkey id 0 is labelled "Đóng"; onSoftkeyCommand closes the page for that id.
		setRightOrLeftSoftkey(0, "Đóng", true);
		try
		{
			logoImage = Image.createImage("/Imuzik_icon.png");
		}
		catch (Exception e)
		{
		}
		logoItem = new InfoLogo((InfoScreen) (AppScreen) this, "imuzik.logo", 10005);
		this.addOverlay(logoItem);
		logoItem.show();

		showTextBox("Thông tin", appState.boldFont, 0, 1);
		showTextBox("Imuzik Client", appState.font, 0, 1);
		showTextBox("Phiên bản: " + appState.midlet.getAppProperty("MIDlet-Version"), appState.font,
		         0, 1);
		showTextBox("Phát triển: Example Labs", appState.font, 0, 1);

		showTextBox("Ý tưởng:", appState.font, 0, 1);
		showTextBox("Lê Văn An", appState.font, 0, 1);
		showTextBox("Phạm Thị Bình", appState.font, 0, 1);
		showTextBox("Lập trình:", appState.font, 0, 1);
		showTextBox("Hoàng Minh Châu", appState.font, 0, 1);
		showTextBox("Kết nối:", appState.font, 0, 1);
		showTextBox("Đỗ Thanh Hà", appState.font, 0, 1);
	}

	public void update(long dt)
	{
		int width = MainController.getInstance().theme.getContentWidth();
		int height = MainController.getInstance().theme.getScreenHeight();
		// Example: a logo 40 pixels high puts the text box at y 89 with contentHeight - 40 as its
		// height; y 49 is the header height that MenuPanel.paint draws.
		if(lastX != width || lastY != height)
		{
			lastX = width;
			lastY = height;

			// Logo
			logoItem.setBounds(0, 49, logoImage.getWidth(),logoImage.getHeight() );
			// Text below the logo
			textBox.setBounds(0, 49+logoImage.getHeight(), appState.theme.getContentWidth(),
				appState.theme.getContentHeight() - logoImage.getHeight());


		}
	}
	public void handleAction(int dt)
	{
	}

	public boolean onKeyPressed(int keyCode)
	{
		// Left/right keys are consumed here so they do not switch tabs
		switch (keyCode)
		{
			case -3:
			case -4:
				return true;
		}
		return super.onKeyPressed(keyCode);
	}

	public void onResult(int operation, Object param)
	{

	}

	public void onSoftkeyCommand(int id)
	{
		switch (id)
		{
			case 0:
				// Another tab is made current before this one is removed. That way removeItemByName does
				// not run its own selectPrevious. If neither named tab exists, removeItemByName does
				// that step itself.
				if(screenManager.findItem("Imuzik") != null)
				{
					screenManager.setCurrent(screenManager.findItem("Imuzik"));
				}
				else if(screenManager.findItem("Top music") != null)
				{
					screenManager.setCurrent(screenManager.findItem("Top music"));
				}
				// Removes every tab titled "Thông tin", the title this page passes to its
				// superclass, so the page closes itself.
				screenManager.removeItemByName("Thông tin");
				break;
		}
	}
	public void onSoftkeyMenuToggled(boolean isZoomingIn, int index)
	{
	}

	public void onEnter()
	{
	}
	public void onExit()
	{
	}

}
