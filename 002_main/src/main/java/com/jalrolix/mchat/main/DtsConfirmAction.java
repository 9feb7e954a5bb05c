package com.jalrolix.mchat.main;

final class DtsConfirmAction extends ConfirmForm
{
  private final SongListScreen owner;

  DtsConfirmAction(SongListScreen paramSongListScreen, int paramInt, BaseScreen paramBaseScreen, String paramString1, String paramString2, String paramString3)
  {
    super(1011, paramBaseScreen, paramString1, paramString2, paramString3);
    this.owner = paramSongListScreen;
  }

  public final void onFirstAction() {
    this.owner.closeDialog();
    SongListScreen.songListOf(this.owner).startLoading();
    String str = new StringBuffer().append("&").append(this.owner.device.userId).append("&").append(SongListScreen.songInfoOf(this.owner)[0]).append("&DTS").toString();
    this.owner.device.sendRequest(str, 28);
  }

  public final void onSecondAction() {
    this.owner.closeDialog();
  }
}
