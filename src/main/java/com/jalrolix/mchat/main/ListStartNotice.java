package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Start-of-list notice (previous page) of the top-music tab; onClose only closes it. The type
 * argument is ignored and the form is built with 2.
 */
final class ListStartNotice extends AlertDialog {
   private final TopMusicScreen owner;

   ListStartNotice(TopMusicScreen owner, int type, AppScreen screen, String message) {
      super(2, screen, message);
      this.owner = owner;
   }

   public final void onClose() {
      this.owner.dismissDialog();
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ListStartNotice");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ListStartNotice");
   }
}
