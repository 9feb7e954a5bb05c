/*
 * Abstract dialog that paints the parent's bottom bar, its text box, one frame of a spinner and
 * any soft keys. The spinner frame advances on every paint, so the animation speed follows the
 * repaint rate. Subclasses supply onCancel, which handleCommand calls only for command 0.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Base for busy dialogs: a text box, an animated spinner and an optional "Hủy" soft key. Command 0
 * runs onCancel.
 */
public abstract class ProgressDialog extends SoftKeyDialog {
	private Image busyImage;
	private int busyFrame;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bi");
	}
	
	public ProgressDialog(int commandId, AppScreen parent, String text,
			boolean backSoftkey) {
		super(commandId, parent);
		if (backSoftkey) {
			setSoftKey(0, "Hủy", true);
		}
		showTextBox(text, screen.getStyle().getTextFont(), 0, 1);
		try {
			busyImage = CalraRel.createImage("/busy.png", "com.jalrolix.mchat.main.bi");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void handleCommand(int commandId) {
		if (commandId == 0) {
			onCancel();
		}
	}
	
	public final void paint(Graphics g) {
		screen.paintBottomBar(g);
		int x = textBox.getX();
		int y = textBox.getY();
		int w = textBox.getWidth();
		int h = textBox.getHeight();

		if (textBox != null) textBox.paint(g);
		if (busyImage != null) {
			// busy.png is a strip of eight 16x16 frames
			g.setClip(x+(w>>1)-8, y+(h>>1)-8, 16, 16);
			g.drawImage(busyImage, x+(w>>1)-8-16*busyFrame, y+(h>>1)-8, 0);
			// The clip is reset to the full screen so that later painting is not confined to the
			// spinner square.
			g.setClip(0, 0, MainController.getInstance().theme.getContentWidth(), MainController.getInstance().theme.getScreenHeight());
			busyFrame++;
			if (busyFrame == 8) busyFrame = 0;
		}
		if (leftSoftKey != null) leftSoftKey.paint(g);
		if (rightSoftKey != null) rightSoftKey.paint(g);
	}


	public abstract void onCancel();

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bi");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
