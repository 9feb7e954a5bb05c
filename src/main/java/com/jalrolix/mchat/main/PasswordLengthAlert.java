/*
 * Alert that PasswordScreen queues when the new password or its repeat is not six characters long;
 * closing it only dismisses the screen's dialog.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class PasswordLengthAlert extends AlertDialog
{
   private final PasswordScreen owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.k");
   }

   PasswordLengthAlert(PasswordScreen p_owner, int p_type, AppScreen p_screen, String p_message)
   {
      // The type argument is ignored; type 2 is always used.
      super(2, p_screen, p_message);
      this.owner = p_owner;
   }

   public final void onClose()
   {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.k");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
