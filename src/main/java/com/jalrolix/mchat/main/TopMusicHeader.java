package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

/**
 * Widget that only paints the top-music tab's title. It takes no keys, does nothing on update and
 * is always created with kind 10002.
 */
final class TopMusicHeader extends Overlay {
   private final TopMusicScreen screen;

   TopMusicHeader(TopMusicScreen screen, String name, int type) {
      super(name, 10002);
      this.screen = screen;
   }

   public final boolean onKeyPressed(int keyCode) {
      return false;
   }

   public final boolean onKeyReleased(int keyCode) {
      return false;
   }

   public final void update(long time) {
   }

   public final void paint(Graphics graphics) {
      this.screen.paintTitle(graphics);
   }

   public static void staticSuperCleaningRoutine() {
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopMusicHeader");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopMusicHeader");
   }
}
