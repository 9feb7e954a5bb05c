package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Message form whose onClose dismisses the owning LoginScreen. The type argument is ignored and the
 * form is built with 1.
 */
final class LoginUpToDateAlert extends AlertDialog {
   private final LoginScreen owner;

   LoginUpToDateAlert(LoginScreen owner, int type, AppScreen screen, String message) {
      super(1, screen, message);
      this.owner = owner;
   }

   public final void onClose() {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ad");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ad");
   }
}
