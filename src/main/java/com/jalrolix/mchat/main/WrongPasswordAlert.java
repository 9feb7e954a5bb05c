/*
 * Alert of PasswordScreen that only dismisses the owner's dialog when closed.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class WrongPasswordAlert extends AlertDialog
{
   private final PasswordScreen owner;

   static
   {
      // Registers with CalraRel under "n", as staticClinitSuperClone does again.
      CalraRel.classLoaded("com.jalrolix.mchat.main.n");
   }

   WrongPasswordAlert(PasswordScreen p_owner, int p_type, AppScreen p_screen, String p_message)
   {
      // p_type is ignored; the alert is always built with type 2.
      super(2, p_screen, p_message);
      this.owner = p_owner;
   }

   public final void onClose()
   {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.n");
   }

   public static void staticSuperCleaningRoutine()
   {
   }

}
