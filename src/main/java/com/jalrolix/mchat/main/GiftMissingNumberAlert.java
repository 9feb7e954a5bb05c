/*
 * Alert whose close only dismisses the owning GiftScreen's dialog; the int argument is ignored and
 * 2 is always passed up.
 */
package com.jalrolix.mchat.main;

final class GiftMissingNumberAlert extends AlertDialog
{
  private final GiftScreen owner;

  GiftMissingNumberAlert(GiftScreen paramGiftScreen, int paramInt, AppScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramGiftScreen;
  }

  public final void onClose() {
    this.owner.dismissDialog();
  }
}
