package com.jalrolix.mchat.main;

final class ReloadAction extends Alert
{
  private final GiftScreen owner;

  ReloadAction(GiftScreen paramGiftScreen, int paramInt, BaseScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramGiftScreen;
  }

  public final void goBack() {
    this.owner.closeDialog();
    this.owner.createMenu();
  }
}
