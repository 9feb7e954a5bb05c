/*
 * Yes/no dialog of kind 1011 for SongListScreen; the int argument is ignored. The first button
 * closes the dialog and sends a request built from the owner's song info, and the second only
 * closes it.
 */
package com.jalrolix.mchat.main;

final class SongListCollectionDeleteConfirm extends TwoButtonDialog
{
  private final SongListScreen owner;

  SongListCollectionDeleteConfirm(SongListScreen paramSongListScreen, int paramInt, AppScreen paramBaseScreen, String paramString1, String paramString2, String paramString3)
  {
    super(1011, paramBaseScreen, paramString1, paramString2, paramString3);
    this.owner = paramSongListScreen;
  }

  public final void onFirstAction() {
    this.owner.dismissDialog();
    // The owner becomes the listener before the code 28 request is sent.
    this.owner.appState.dataService.setListener(this.owner);
    // With phone number 0901 and song id 42 this builds "&0901&42&DTS"; getSongInfo must return at
    // least one entry.
    String str = new StringBuffer().append("&").append(this.owner.appState.phoneNumber).append("&").append(SongListScreen.getSongInfo(this.owner)[0]).append("&DTS").toString();
    this.owner.appState.sendMessage(str, 28);
  }

  public final void onSecondAction() {
    this.owner.dismissDialog();
  }
}
