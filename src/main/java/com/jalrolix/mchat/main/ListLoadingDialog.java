package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Busy dialog that is always built with 1 and false. The owner, type and flag arguments are
 * ignored, and onCancel does nothing.
 */
final class ListLoadingDialog extends ProgressDialog {
   ListLoadingDialog(RingtoneListScreen owner, int type, AppScreen screen, String message, boolean flag) {
      super(1, screen, message, false);
   }

   public final void onCancel() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ae");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ae");
   }
}
