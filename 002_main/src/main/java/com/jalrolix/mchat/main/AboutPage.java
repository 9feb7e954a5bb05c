package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Image;

import unnamed.PageListener;
import unnamed.Widget;

/**
 * About tab showing the logo above a fixed block of text lines. Softkey 0 closes it.
 */
public final class AboutPage extends BaseScreen implements PageListener
{
	private Image logoImage;
	private Widget logoItem;

	private int lastX = 0;
	private int lastY = 0;

	public AboutPage(MenuPanel tabBar)
	{
		super("Thông tin", tabBar);
		setSoftkey(0, "Đóng", true);
		try
		{
			logoImage = Image.createImage("/Imuzik_icon.png");
		}
		catch (Exception e)
		{
		}
		// The logo widget takes focus so key input starts on it.
		logoItem = new AboutScreen(this, "imuzik.logo", 10005);
		this.addItem(logoItem);
		logoItem.focus();

		showText("Thông tin", device.titleFont, 0, 1);
		showText("Imuzik Client", device.font, 0, 1);
		showText("Phiên bản: " + device.midlet.getAppProperty("MIDlet-Version"), device.font,
		         0, 1);
		showText("Phát triển: Example Labs", device.font, 0, 1);

		showText("Ý tưởng:", device.font, 0, 1);
		showText("Lê Văn An", device.font, 0, 1);
		showText("Phạm Thị Bình", device.font, 0, 1);
		showText("Lập trình:", device.font, 0, 1);
		showText("Hoàng Minh Châu", device.font, 0, 1);
		showText("Kết nối:", device.font, 0, 1);
		showText("Đỗ Thanh Hà", device.font, 0, 1);
	}

	public void updateLayout(long dt)
	{
		int width = AppController.getInstance().handler.getScreenWidth();
		int height = AppController.getInstance().handler.getScreenHeight();
		// Layout is redone only when the screen size changes. lastX and lastY start at 0, so the
		// first call lays out on any non-zero screen.
		if(lastX != width || lastY != height)
		{
			lastX = width;
			lastY = height;

			// Logo
			logoItem.setBounds(0, 49, logoImage.getWidth(),logoImage.getHeight() );
			// Text below the logo
			textBox.setBounds(0, 49+logoImage.getHeight(), device.canvas.getContentWidth(),
				device.canvas.getContentHeight() - logoImage.getHeight());


		}
	}
	public void onTick(int dt)
	{
	}

	public boolean handleKeyCode(int keyCode)
	{
		// Left/right keys are consumed here so they do not switch tabs
		switch (keyCode)
		{
			case -3:
			case -4:
				return true;
		}
		return super.handleKeyCode(keyCode);
	}

	public void onDataChanged(int operation, Object param)
	{

	}

	public void onCommand(int id)
	{
		switch (id)
		{
			case 0:
				// Another tab is made current before this one is removed. That way removeItem does
				// not run its own selectPrevious. If neither named tab exists, removeItem does
				// that step itself.
				if(navigator.findItem("Imuzik") != null)
				{
					navigator.setCurrentItem(navigator.findItem("Imuzik"));
				}
				else if(navigator.findItem("Top music") != null)
				{
					navigator.setCurrentItem(navigator.findItem("Top music"));
				}
				navigator.removeItem("Thông tin");
				break;
		}
	}
	public void handleMenuEvent(boolean isZoomingIn, int index)
	{
	}

	public void onShow()
	{
	}
	public void onHide()
	{
	}

}
