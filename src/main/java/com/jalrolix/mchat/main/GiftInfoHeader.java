/*
 * Header widget for the gift screen that paints nothing of its own: paint hands the Graphics to
 * GiftScreen.paintInfo, and both key handlers return false, so keys are never consumed.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

final class GiftInfoHeader extends unnamed.Overlay
{
  private final GiftScreen overlay;

  GiftInfoHeader(GiftScreen giftScreen, String paramString, int paramInt)
  {
    // The int argument is ignored and 10003 is always passed up.
    super(paramString, 10003);
    this.overlay = giftScreen;
  }

  public final void paint(Graphics paramGraphics)
  {
    this.overlay.paintInfo(paramGraphics);
  }

  public final boolean onKeyPressed(int paramInt) {
    return false;
  }

  public final boolean onKeyReleased(int paramInt) {
    return false;
  }

  public final void update(long paramLong)
  {
  }
}
