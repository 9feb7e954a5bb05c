package com.jalrolix.mchat.main;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

/**
 * Install-update prompt of the top-music tab (kind 1010; the type argument is ignored). The first
 * button closes the dialog, opens url and ends the MIDlet, the second only closes the dialog.
 */
final class TopUpdateConfirm extends TwoButtonDialog {
   private final String url;
   private final TopMusicScreen owner;

   TopUpdateConfirm(TopMusicScreen owner, int type, AppScreen screen, String message, String yesLabel, String noLabel, String url) {
      super(1010, screen, message, yesLabel, noLabel);
      this.owner = owner;
      this.url = url;
   }

   public final void onFirstAction() {
      this.owner.dismissDialog();
      try {
         this.owner.appState.midlet.platformRequest(this.url);
         this.owner.appState.midlet.notifyDestroyed();
      } catch (ConnectionNotFoundException e) {
         e.printStackTrace();
      }
   }

   public final void onSecondAction() {
      this.owner.dismissDialog();
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopUpdateConfirm");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopUpdateConfirm");
   }
}
