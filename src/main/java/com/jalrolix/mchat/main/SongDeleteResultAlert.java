/*
 * Result alert of a RingtoneListScreen, built as type 2 whatever type the caller passes; onClose
 * just calls the screen's dismissDialog, sending nothing and leaving the list unchanged.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class SongDeleteResultAlert extends AlertDialog {
   private final RingtoneListScreen screen;

   SongDeleteResultAlert(RingtoneListScreen screen, int type, AppScreen parent, String text) {
      super(2, parent, text);
      this.screen = screen;
   }

   public final void onClose() {
      this.screen.dismissDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.bb");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.bb");
   }
}
