/*
 * Message form for a MusicListScreen whose onClose closes that screen's dialog. The type argument
 * is ignored and the form is built with 2.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class ListStartAlert extends AlertDialog {
   private final MusicListScreen screen;

   ListStartAlert(MusicListScreen screen, int type, AppScreen parent, String text) {
      super(2, parent, text);
      this.screen = screen;
   }

   public final void onClose() {
      this.screen.dismissDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      // Re-registers the same name, which CalraRel records only once.
      CalraRel.classLoaded("com.jalrolix.mchat.main.ba");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ba");
   }
}
