/*
 * Acts as the app entry point. startApp copies the URL and MIDlet-Version properties into
 * MainController statics and shows a controller. Pausing destroys that controller, so each later
 * start builds a new one.
 */
package com.jalrolix.mchat.main;

import calrarel.FakeMIDlet;
import calrarel.CalraRel;

public class mChatMIDlet extends FakeMIDlet
{
   public MainController mContext;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.mChatMIDlet");
   }

   public void startApp()
   {
      // The properties are read again on every start, before any controller exists.
      MainController.waitUrl = getAppProperty("URL");
      MainController.appVersion = getAppProperty("MIDlet-Version");
      if (mContext == null)
         mContext = new MainController(this);
      mContext.show();

   }

   public void pauseApp()
   {
      if (mContext != null)
         mContext.pause();
      destroyApp(false);
   }

   public void destroyApp(boolean unconditional)
   {
      if (mContext != null)
      {
         mContext.suspend();
         // Dropping the reference lets gc reclaim the controller and makes startApp create a new
         // one.
         mContext = null;
         System.gc();
      }
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.mChatMIDlet");
   }

   public static void staticSuperCleaningRoutine()
   {
   }

}
