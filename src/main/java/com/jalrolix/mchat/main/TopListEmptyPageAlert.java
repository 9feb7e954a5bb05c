package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * End-of-list notice (empty page reply) of the top-music tab; onClose only closes it. The type
 * argument is ignored and the form is built with 2.
 */
final class TopListEmptyPageAlert extends AlertDialog {
   private final TopMusicScreen owner;

   TopListEmptyPageAlert(TopMusicScreen owner, int type, AppScreen screen, String message) {
      super(2, screen, message);
      this.owner = owner;
   }

   public final void onClose() {
      this.owner.dismissDialog();
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopListEmptyPageAlert");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopListEmptyPageAlert");
   }
}
