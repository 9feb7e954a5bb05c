package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class DownloadTrackCommand extends com.jalrolix.mchat.main.TwoButtonDialog {
   private final SongListScreen screen;

   DownloadTrackCommand(SongListScreen screen, int type, BaseScreen parent, String text, String yesLabel, String noLabel) {
      super(1011, parent, text, yesLabel, noLabel);
      this.screen = screen;
   }

   /**
    * Playback is stopped before request 28 is sent. With title "abc" and song id "42", the request
    * is "&abc&42&DTS".
    */
   public final void onFirstAction() {
      this.screen.closeDialog();
      this.screen.getSongList().stop();
      String request = "&" + this.screen.appState.currentTitle + "&" + this.screen.getSongInfo()[0] + "&DTS";
      this.screen.appState.sendMessage(request, 28);
   }

   public final void onSecondAction() {
      this.screen.closeDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.bd");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.bd");
   }
}
