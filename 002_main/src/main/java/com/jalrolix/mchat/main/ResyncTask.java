package com.jalrolix.mchat.main;

final class ResyncTask extends BusyDialog
{
  private final BackgroundTask task;
  private final SongListScreen owner;

  ResyncTask(SongListScreen paramSongListScreen, int paramInt, BaseScreen paramBaseScreen, String paramString, boolean paramBoolean, BackgroundTask paramBackgroundTask)
  {
    super(1, paramBaseScreen, paramString, true);
    this.owner = paramSongListScreen;
    this.task = paramBackgroundTask;
  }

  public final void runAction() {
    try {
      this.owner.closeDialog();
      this.task.owner.cancel();
      this.owner.device.cancel();
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
