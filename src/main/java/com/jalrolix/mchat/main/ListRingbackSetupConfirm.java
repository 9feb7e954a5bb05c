/*
 * Yes/no dialog for a MusicListScreen, with the type argument ignored and 1011 passed up. Both
 * buttons close the dialog, and yes then asks the screen to request the ringback.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class ListRingbackSetupConfirm extends com.jalrolix.mchat.main.TwoButtonDialog {
   private final MusicListScreen screen;

   ListRingbackSetupConfirm(MusicListScreen screen, int type, AppScreen parent, String text, String yesLabel, String noLabel) {
      super(1011, parent, text, yesLabel, noLabel);
      this.screen = screen;
   }

   public final void onFirstAction() {
      // The dialog is closed first, so the request starts with it already gone.
      this.screen.dismissDialog();
      this.screen.requestRingback();
   }

   public final void onSecondAction() {
      this.screen.dismissDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.bc");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.bc");
   }
}
