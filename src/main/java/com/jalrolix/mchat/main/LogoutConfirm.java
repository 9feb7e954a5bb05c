package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Log-out confirmation of the top-music tab. The first button closes the dialog and goes back to
 * a fresh login tab (no auto-login), the second only closes the dialog. The type argument is
 * ignored and the dialog is built with 1.
 */
final class LogoutConfirm extends TwoButtonDialog {
   private final TopMusicScreen owner;

   LogoutConfirm(TopMusicScreen owner, int type, AppScreen screen, String message, String yesLabel, String noLabel) {
      super(1, screen, message, yesLabel, noLabel);
      this.owner = owner;
   }

   public final void onFirstAction() {
      this.owner.dismissDialog();
      this.owner.appState.openLoginTab(false);
   }

   public final void onSecondAction() {
      this.owner.dismissDialog();
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.LogoutConfirm");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.LogoutConfirm");
   }
}
