/*
 * Header widget of the gift screen that hands its painting to GiftScreen.paintInfo and never
 * consumes a key press or release. The int argument is ignored and 10003 is passed up.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

final class GiftHeader extends Overlay {
   private final GiftScreen screen;

   GiftHeader(GiftScreen screen, String name, int type) {
      super(name, 10003);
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
      // The widget draws nothing itself, so what appears depends wholly on the owner.
      this.screen.paintInfo(graphics);
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.au");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.au");
   }
}
