/*
 * Yes/no dialog of kind 1011 for SongListScreen, with the int argument ignored. The first button
 * closes the dialog and then calls the owner's requestRingback, and the second only closes it.
 */
package com.jalrolix.mchat.main;

final class SongListRingbackSetupConfirm extends TwoButtonDialog
{
  private final SongListScreen owner;

  SongListRingbackSetupConfirm(SongListScreen paramSongListScreen, int paramInt, AppScreen paramBaseScreen, String paramString1, String paramString2, String paramString3)
  {
    super(1011, paramBaseScreen, paramString1, paramString2, paramString3);
    this.owner = paramSongListScreen;
  }

  public final void onFirstAction() {
    this.owner.dismissDialog();
    this.owner.requestRingback();
  }

  public final void onSecondAction() {
    this.owner.dismissDialog();
  }
}
