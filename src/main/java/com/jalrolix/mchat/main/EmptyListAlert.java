/*
 * Message form for a MusicListScreen whose onClose closes that screen's dialog. The type argument
 * is ignored and the form is built with 1.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class EmptyListAlert extends AlertDialog {
   private final MusicListScreen screen;

   EmptyListAlert(MusicListScreen screen, int type, AppScreen parent, String text) {
      super(1, parent, text);
      this.screen = screen;
   }

   public final void onClose() {
      this.screen.dismissDialog();
   }

   /**
    * Empty, because the class keeps no static fields to reset.
    */
   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.as");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.as");
   }
}
