package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class RetryCommand2 extends CloseableForm
{
   private final bj owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.i");
   }

   RetryCommand2(bj p_owner, int p_type, cl p_screen, String p_message)
   {
      super(2, p_screen, p_message);
      this.owner = p_owner;
   }

   public final void onClose()
   {
      this.owner.pollItem();
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.i");
   }

   public static void staticSuperCleaningRoutine()
   {
   }

}
