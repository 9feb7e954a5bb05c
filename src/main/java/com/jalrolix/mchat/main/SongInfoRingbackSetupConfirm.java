package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Yes/no dialog of kind 1011 from the detail screen's action menu; the type argument is ignored.
 * The first button closes the dialog and sends the "tai" request, the second only closes it.
 */
final class SongInfoRingbackSetupConfirm extends TwoButtonDialog {
   private final SongInfoScreen owner;

   SongInfoRingbackSetupConfirm(SongInfoScreen owner, int type, AppScreen screen, String message, String firstLabel, String secondLabel) {
      super(1011, screen, message, firstLabel, secondLabel);
      this.owner = owner;
   }

   public final void onFirstAction() {
      this.owner.dismissDialog();
      this.owner.requestRingback();
   }

   public final void onSecondAction() {
      this.owner.dismissDialog();
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.SongInfoRingbackSetupConfirm");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.SongInfoRingbackSetupConfirm");
   }
}
