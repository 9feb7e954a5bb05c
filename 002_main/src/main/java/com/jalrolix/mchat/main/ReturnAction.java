package com.jalrolix.mchat.main;

final class ReturnAction extends Alert
{
  private final RingbackListScreen owner;

  ReturnAction(RingbackListScreen paramRingbackListScreen, int paramInt, BaseScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramRingbackListScreen;
  }

  public final void goBack() {
    this.owner.closeDialog();
  }
}
