/*
 * Cancelable progress dialog for a MusicListScreen: cancelling closes the dialog, then cancels the
 * app state's request. The type and flag arguments are ignored, and 1 and true are passed up.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class ConnectingDialog extends ProgressDialog {
   private final MusicListScreen screen;

   ConnectingDialog(MusicListScreen screen, int type, AppScreen parent, String text, boolean cancelable) {
      super(1, parent, text, true);
      this.screen = screen;
   }

   public final void onCancel() {
      // An exception from either step is printed and not rethrown; if dismissDialog throws,
      // cancelRequest is skipped.
      try {
         this.screen.dismissDialog();
         this.screen.appState.cancelRequest();
      } catch (Exception e) {
         Exception error = e;
         e.printStackTrace();
      }

   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.be");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.be");
   }
}
