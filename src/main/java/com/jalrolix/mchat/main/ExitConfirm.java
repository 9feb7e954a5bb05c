package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Exit confirmation of LoginScreen. The first button ends the MIDlet as Browser.exit does (its own
 * destroyApp, then notifyDestroyed), the second only closes the dialog. The type argument is
 * ignored and the dialog is built with 1.
 */
final class ExitConfirm extends TwoButtonDialog
{
   private final LoginScreen owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ExitConfirm");
   }

   ExitConfirm(LoginScreen p_owner, int p_type, AppScreen p_screen, String p_message, String p_yesLabel, String p_noLabel)
   {
      super(1, p_screen, p_message, p_yesLabel, p_noLabel);
      this.owner = p_owner;
   }

   public final void onFirstAction()
   {
      ((mChatMIDlet) this.owner.appState.midlet).destroyApp(false);
      this.owner.appState.midlet.notifyDestroyed();
   }

   public final void onSecondAction()
   {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ExitConfirm");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
