/*
 * Message form for a MusicListScreen whose onClose closes that screen's dialog. The type argument
 * is ignored and the form is built with 2.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class FirstPageStartAlert extends AlertDialog {
   private final MusicListScreen screen;

   FirstPageStartAlert(MusicListScreen screen, int type, AppScreen parent, String text) {
      super(2, parent, text);
      this.screen = screen;
   }

   public final void onClose() {
      this.screen.dismissDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      // The name given here is the one ClassManager later cleans and re-initialises the class by.
      CalraRel.classLoaded("com.jalrolix.mchat.main.az");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.az");
   }
}
