package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Message form for the detail screen's code 16 result; onClose only closes it. The type argument
 * is ignored and the form is built with 2.
 */
final class SongInfoResultAlert extends AlertDialog {
   private final SongInfoScreen owner;

   SongInfoResultAlert(SongInfoScreen owner, int type, AppScreen screen, String message) {
      super(2, screen, message);
      this.owner = owner;
   }

   public final void onClose() {
      this.owner.dismissDialog();
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.SongInfoResultAlert");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.SongInfoResultAlert");
   }
}
