/*
 * Overlay of kind 10002 that paints through the owner's paintTitle, takes no keys and does nothing
 * on update.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

final class SongListHeader extends unnamed.Overlay
{
  private final SongListScreen owner;

  SongListHeader(SongListScreen paramSongListScreen, String paramString, int paramInt)
  {
    // The int argument is ignored, and the kind is always 10002.
    super(paramString, 10002);
    this.owner = paramSongListScreen;
  }

  public final void paint(Graphics paramGraphics)
  {
    this.owner.paintTitle(paramGraphics);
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
