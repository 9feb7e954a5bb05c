/*
 * Header overlay of a RingtoneListScreen that centres the screen's title near the top of the
 * content area in the theme's text font. Both key handlers return false and update does nothing,
 * so it only draws. The id argument is ignored and the overlay is built with 10002.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

import unnamed.UiFont;
import unnamed.Overlay;

final class RingtoneListHeader extends Overlay {
   private final RingtoneListScreen owner;

   RingtoneListHeader(RingtoneListScreen owner, String name, int id) {
      super(name, 10002);
      this.owner = owner;
   }

   public final void paint(Graphics graphics) {
      UiFont font = this.owner.appState.theme.getTextFont();
      int clipX = graphics.getClipX();
      int clipY = graphics.getClipY();
      int clipWidth = graphics.getClipWidth();
      int clipHeight = graphics.getClipHeight();
      // Half the content width with HCENTER anchoring centres the text, so a 240 px content area
      // puts its middle at x 120, 6 px from the top.
      font.drawString(graphics, RingtoneListScreen.titleOf(this.owner), MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
      graphics.setClip(clipX, clipY, clipWidth, clipHeight);
   }

   public final boolean onKeyPressed(int keyCode) {
      return false;
   }

   public final boolean onKeyReleased(int keyCode) {
      return false;
   }

   public final void update(long time) {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.al");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.al");
   }
}
