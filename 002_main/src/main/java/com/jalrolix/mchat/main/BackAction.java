package com.jalrolix.mchat.main;

final class BackAction extends Alert
{
  private final SongListScreen owner;

  BackAction(SongListScreen paramSongListScreen, int paramInt, BaseScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramSongListScreen;
  }

  public final void goBack() {
    this.owner.closeDialog();
  }
}
