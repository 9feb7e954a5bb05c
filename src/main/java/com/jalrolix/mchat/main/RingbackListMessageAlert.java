/*
 * Alert whose close only dismisses the owning RingbackListScreen's current dialog.
 */
package com.jalrolix.mchat.main;

final class RingbackListMessageAlert extends AlertDialog
{
  private final RingbackListScreen owner;

  RingbackListMessageAlert(RingbackListScreen paramRingbackListScreen, int paramInt, AppScreen paramBaseScreen, String paramString)
  {
    // The int argument is ignored; type 2 is always used.
    super(2, paramBaseScreen, paramString);
    this.owner = paramRingbackListScreen;
  }

  public final void onClose() {
    this.owner.dismissDialog();
  }
}
