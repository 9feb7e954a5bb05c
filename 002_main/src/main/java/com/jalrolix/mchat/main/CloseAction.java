package com.jalrolix.mchat.main;

final class CloseAction extends Alert
{
  private final SongListScreen owner;

  CloseAction(SongListScreen paramSongListScreen, int paramInt, BaseScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramSongListScreen;
  }

  public final void goBack() {
    this.owner.closeDialog();
  }
}
