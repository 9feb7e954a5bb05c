package com.jalrolix.mchat.main;

final class CancelAction extends Alert
{
  private final GiftScreen owner;

  CancelAction(GiftScreen paramGiftScreen, int paramInt, BaseScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramGiftScreen;
  }

  public final void goBack() {
    this.owner.closeDialog();
  }
}
