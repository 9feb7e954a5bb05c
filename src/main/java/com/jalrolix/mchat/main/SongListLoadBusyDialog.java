/*
 * Cancellable busy dialog of SongListScreen linked to a SongListRequestThread. The kind is always
 * 1 and the cancel flag is always true, whatever int and boolean are passed in.
 */
package com.jalrolix.mchat.main;

final class SongListLoadBusyDialog extends ProgressDialog
{
  private final SongListRequestThread task;
  private final SongListScreen owner;

  SongListLoadBusyDialog(SongListScreen paramSongListScreen, int paramInt, AppScreen paramBaseScreen, String paramString, boolean paramBoolean, SongListRequestThread paramBackgroundTask)
  {
    super(1, paramBaseScreen, paramString, true);
    this.owner = paramSongListScreen;
    this.task = paramBackgroundTask;
  }

  public final void onCancel() {
    // Closes the dialog, then cancels through the thread's context and then the owner's appState.
    // An exception prints its trace and skips the remaining steps.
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
