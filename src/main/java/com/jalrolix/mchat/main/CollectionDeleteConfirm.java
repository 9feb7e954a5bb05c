package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class CollectionDeleteConfirm extends com.jalrolix.mchat.main.TwoButtonDialog {
   private final MusicListScreen screen;

   CollectionDeleteConfirm(MusicListScreen screen, int type, AppScreen parent, String text, String yesLabel, String noLabel) {
      super(1011, parent, text, yesLabel, noLabel);
      this.screen = screen;
   }

   /**
    * The list screen is made the listener before request 28 is sent, so the reply reaches it. With
    * title "abc" and song id "42", the request is "&abc&42&DTS".
    */
   public final void onFirstAction() {
      this.screen.dismissDialog();
      this.screen.appState.dataService.setListener(this.screen);
      String request = "&" + this.screen.appState.phoneNumber + "&" + MusicListScreen.getSongInfo(this.screen)[0] + "&DTS";
      this.screen.appState.sendMessage(request, 28);
   }

   public final void onSecondAction() {
      this.screen.dismissDialog();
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
