package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Login check alert of LoginScreen: closing it only closes the
 * dialog. The type argument is ignored and the form is built with 2.
 */
final class LoginNumberAlert extends AlertDialog
{
   private final LoginScreen owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.LoginNumberAlert");
   }

   LoginNumberAlert(LoginScreen p_owner, int p_type, AppScreen p_screen, String p_message)
   {
      super(2, p_screen, p_message);
      this.owner = p_owner;
   }

   public final void onClose()
   {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.LoginNumberAlert");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
