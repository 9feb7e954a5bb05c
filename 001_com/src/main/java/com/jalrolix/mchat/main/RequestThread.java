package com.jalrolix.mchat.main;

import calrarel.CalraRel;

public final class RequestThread extends Thread
{
   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.p");
   }

   public RequestThread(SearchScreen param)
   {
   }

   public String message;
   public int type;
   public MainController context;
   public SearchScreen request;
   public final void run()
   {
      context.player.setSearchScreen(request);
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
