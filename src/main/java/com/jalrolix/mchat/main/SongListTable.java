/*
 * Song table for SongListScreen that passes each performAction call, with its arguments unchanged,
 * to the owner's onSongAction.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

final class SongListTable extends unnamed.SongTable
{
  private final SongListScreen owner;

  SongListTable(SongListScreen paramSongListScreen, String paramString, int paramInt)
  {
    // The int argument is ignored, and kind 0 is always used.
    super(paramString, 0);
    this.owner = paramSongListScreen;
  }

  public final void performAction(String[] paramArrayOfString, int paramInt, Vector paramVector) {
    this.owner.onSongAction(paramArrayOfString, paramInt, paramVector);
  }
}
