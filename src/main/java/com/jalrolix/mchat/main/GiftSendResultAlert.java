/*
 * Alert whose close dismisses the owning GiftScreen's dialog and then calls closeScreen; the int
 * argument is ignored and 2 is passed up.
 */
package com.jalrolix.mchat.main;

final class GiftSendResultAlert extends AlertDialog
{
  private final GiftScreen owner;

  GiftSendResultAlert(GiftScreen paramGiftScreen, int paramInt, AppScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramGiftScreen;
  }

  public final void onClose() {
    this.owner.dismissDialog();
    this.owner.closeScreen();
  }
}
