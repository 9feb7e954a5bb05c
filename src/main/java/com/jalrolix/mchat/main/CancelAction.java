package com.jalrolix.mchat.main;

final class CancelAction extends CloseableForm
{
  private final GiftScreen owner;

  CancelAction(GiftScreen paramGiftScreen, int paramInt, AppScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramGiftScreen;
  }

  public final void onClose() {
    this.owner.dismissDialog();
  }
}
