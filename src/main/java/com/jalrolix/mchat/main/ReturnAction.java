package com.jalrolix.mchat.main;

final class ReturnAction extends CloseableForm
{
  private final RingbackListScreen owner;

  ReturnAction(RingbackListScreen paramRingbackListScreen, int paramInt, AppScreen paramBaseScreen, String paramString)
  {
    super(2, paramBaseScreen, paramString);
    this.owner = paramRingbackListScreen;
  }

  public final void onClose() {
    this.owner.dismissDialog();
  }
}
