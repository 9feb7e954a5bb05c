package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

/**
 * Header widget of the help screen: draws the screen's title centred at the top. The int argument
 * is ignored and 10002 is always passed up.
 */
final class HelpHeader extends Overlay {
   private final HelpScreen owner;

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.HelpHeader");
   }

   HelpHeader(HelpScreen owner, String name, int id) {
      super(name, 10002);
      this.owner = owner;
   }

   public final boolean onKeyPressed(int keyCode) {
      return false;
   }

   public final boolean onKeyReleased(int keyCode) {
      return false;
   }

   public final void paint(Graphics graphics) {
      this.owner.getStyle().getTextFont().drawString(graphics, this.owner.getTitle(), MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
   }

   public final void update(long time) {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.HelpHeader");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
