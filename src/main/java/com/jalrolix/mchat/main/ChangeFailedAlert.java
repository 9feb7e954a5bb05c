package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Message form whose onClose dismisses the owning MusicListScreen. The type argument is ignored and
 * the form is built with 2.
 */
final class ChangeFailedAlert extends AlertDialog {
   private final MusicListScreen owner;

   ChangeFailedAlert(MusicListScreen owner, int type, AppScreen screen, String message) {
      super(2, screen, message);
      this.owner = owner;
   }

   public final void onClose() {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ak");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ak");
   }
}
