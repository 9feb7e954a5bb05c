package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BusyDialog extends SoftkeyScreen
{
  private Image busyIcon;
  private int frameIndex;

  public BusyDialog(int paramInt, BaseScreen paramBaseScreen, String paramString, boolean paramBoolean)
  {
    super(paramInt, paramBaseScreen);
    if (paramBoolean)
      setSoftkey(0, "Hủy", true);
    showText(paramString, this.screen.getDisplay().getFont(), 0, 1);
    try {
      this.busyIcon = Image.createImage("/busy.png");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public abstract void runAction();

  public final void onCommand(int paramInt)
  {
    if (paramInt == 0)
      runAction();
  }

  public final void paint(Graphics paramGraphics)
  {
    this.screen.paintBars(paramGraphics);
    int i = this.textBox.getX();
    int j = this.textBox.getY();
    int k = this.textBox.getWidth();
    int m = this.textBox.getHeight();
    if (this.textBox != null)
      this.textBox.paint(paramGraphics);
    if (this.busyIcon != null)
    {
      // The icon is a strip of 8 frames, 16 px each; show one frame per paint
      paramGraphics.setClip(i + (k >> 1) - 8, j + (m >> 1) - 8, 16, 16);
      paramGraphics.drawImage(this.busyIcon, i + (k >> 1) - 8 - this.frameIndex * 16, j + (m >> 1) - 8, 0);
      paramGraphics.setClip(0, 0, AppController.getInstance().handler.x(), AppController.getInstance().handler.y());
      this.frameIndex += 1;
      if (this.frameIndex == 8) {
        this.frameIndex = 0;
      }
    }
    if (this.leftSoftkey != null)
      this.leftSoftkey.paint(paramGraphics);
    if (this.rightSoftkey != null)
      this.rightSoftkey.paint(paramGraphics);
  }
}
