package com.jalrolix.mchat.main;

final class ReloginTask extends ProgressDialog
{
  private final BackgroundTask task;
  private final SongListScreen owner;

  ReloginTask(SongListScreen paramSongListScreen, int paramInt, AppScreen paramBaseScreen, String paramString, boolean paramBoolean, BackgroundTask paramBackgroundTask)
  {
    super(1, paramBaseScreen, paramString, true);
    this.owner = paramSongListScreen;
    this.task = paramBackgroundTask;
  }

  public final void onCancel() {
    try {
      this.owner.dismissDialog();
      this.task.context.cancelRequest();
      this.owner.appState.cancelRequest();
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
