/*
 * Alert for the gift screen whose close first dismisses the dialog and then calls closeScreen on
 * the owning GiftScreen.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class GiftResultAlert extends AlertDialog {
   private final GiftScreen screen;

   GiftResultAlert(GiftScreen screen, int type, AppScreen parent, String text) {
      // The type argument is ignored and 2 is always passed on.
      super(2, parent, text);
      this.screen = screen;
   }

   /**
    * The dialog is closed first, and then the gift screen's menu is rebuilt.
    */
   public final void onClose() {
      this.screen.dismissDialog();
      this.screen.closeScreen();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      // The static initializer reports the same name to CalraRel.
      CalraRel.classLoaded("com.jalrolix.mchat.main.aw");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.aw");
   }
}
