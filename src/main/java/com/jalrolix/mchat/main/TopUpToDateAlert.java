package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Up-to-date notice of the top-music tab; onClose only closes it. The type argument is ignored and
 * the form is built with 1.
 */
final class TopUpToDateAlert extends AlertDialog {
   private final TopMusicScreen owner;

   TopUpToDateAlert(TopMusicScreen owner, int type, AppScreen screen, String message) {
      super(1, screen, message);
      this.owner = owner;
   }

   public final void onClose() {
      this.owner.dismissDialog();
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopUpToDateAlert");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopUpToDateAlert");
   }
}
