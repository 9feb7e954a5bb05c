/*
 * Runs one message send off the calling thread. The caller fills message, type, context and
 * listener, then starts it; run installs the listener on the data service and sends.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

public final class RequestThread extends Thread
{
   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.p");
   }

   public RequestThread(SongSearchScreen param)
   {
   }

   public String message;
   public int type;
   public MainController context;
   public SongSearchScreen listener;
   /**
    * Every public field must be assigned before start(), because run dereferences context and
    * passes the others on without checks.
    */
   public final void run()
   {
      context.dataService.setListener(listener);
      context.sendMessage(message, type);
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.p");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
