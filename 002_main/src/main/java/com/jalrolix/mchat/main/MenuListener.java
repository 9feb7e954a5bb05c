package com.jalrolix.mchat.main;

final class MenuListener extends unnamed.PopupMenu
{
  private final SoftkeyScreen owner;

  MenuListener(SoftkeyScreen paramSoftkeyScreen, String paramString, int paramInt)
  {
    super(paramString, 0);
    this.owner = paramSoftkeyScreen;
  }

  public final void onSelect(int paramInt, String paramString) {
    this.owner.onCommand(paramInt);
  }

  public final void onStateChanged(boolean paramBoolean, int paramInt)
  {
  }
}
