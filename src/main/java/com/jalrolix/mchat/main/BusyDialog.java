/*
 * Shows a modal busy dialog with a message, an animated busy icon and an optional cancel softkey.
 * Painting advances one animation frame per call. Subclasses decide what cancelling does by
 * implementing onCancel, which handleCommand calls for command 0.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BusyDialog extends SoftKeyDialog
{
  private Image busyImage;
  /**
   * Current frame of the animation strip, cycling 0 to 7 and back to 0 in paint.
   */
  private int busyFrame;

  public BusyDialog(int paramInt, AppScreen paramBaseScreen, String paramString, boolean paramBoolean)
  {
    // When paramBoolean is true, the cancel softkey is given command 0, which handleCommand routes
    // to onCancel.
    super(paramInt, paramBaseScreen);
    if (paramBoolean)
      setSoftKey(0, "Hủy", true);
    showTextBox(paramString, this.screen.getStyle().getTextFont(), 0, 1);
    try {
      // A failed load is only printed and leaves busyImage null, so paint then draws the text
      // without the animation.
      this.busyImage = Image.createImage("/busy.png");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public abstract void onCancel();

  public final void handleCommand(int paramInt)
  {
    if (paramInt == 0)
      onCancel();
  }

  public final void paint(Graphics paramGraphics)
  {
    this.screen.paintBottomBar(paramGraphics);
    int i = this.textBox.getX();
    int j = this.textBox.getY();
    int k = this.textBox.getWidth();
    int m = this.textBox.getHeight();
    if (this.textBox != null)
      this.textBox.paint(paramGraphics);
    if (this.busyImage != null)
    {
      // The icon is a strip of 8 frames, 16 px each; show one frame per paint
      paramGraphics.setClip(i + (k >> 1) - 8, j + (m >> 1) - 8, 16, 16);
      // Shifting the strip left by busyFrame*16 puts the wanted frame under the clip; for frame 3
      // the strip moves 48 px left, so its pixels 48 to 63 show.
      paramGraphics.drawImage(this.busyImage, i + (k >> 1) - 8 - this.busyFrame * 16, j + (m >> 1) - 8, 0);
      // Resets the clip to the full content area so the soft keys below are not cut off.
      paramGraphics.setClip(0, 0, MainController.getInstance().theme.getContentWidth(), MainController.getInstance().theme.getScreenHeight());
      this.busyFrame += 1;
      if (this.busyFrame == 8) {
        this.busyFrame = 0;
      }
    }
    if (this.leftSoftKey != null)
      this.leftSoftKey.paint(paramGraphics);
    if (this.rightSoftKey != null)
      this.rightSoftKey.paint(paramGraphics);
  }
}
