/*
 * Message form of SongListScreen whose onClose only closes the dialog; the int argument is ignored
 * and super always gets 2.
 */
package com.jalrolix.mchat.main;

final class SongListMessageAlert extends AlertDialog
{
  private final SongListScreen owner;

  SongListMessageAlert(SongListScreen paramSongListScreen, int paramInt, AppScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramSongListScreen;
  }

  public final void onClose() {
    this.owner.dismissDialog();
  }
}
