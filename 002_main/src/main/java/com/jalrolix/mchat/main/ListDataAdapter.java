package com.jalrolix.mchat.main;

import java.util.Vector;

final class ListDataAdapter extends unnamed.ListSource
{
  private final SongListScreen owner;

  ListDataAdapter(SongListScreen paramSongListScreen, String paramString, int paramInt)
  {
    super(paramString, 0);
    this.owner = paramSongListScreen;
  }

  public final void onItemsLoaded(String[] paramArrayOfString, int paramInt, Vector paramVector) {
    this.owner.handleSongAction(paramArrayOfString, paramInt, paramVector);
  }
}
