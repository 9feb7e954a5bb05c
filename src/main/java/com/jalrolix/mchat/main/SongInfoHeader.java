package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

import unnamed.Overlay;

/**
 * Header of the detail screen: draws the owner's title centred across the screen width at y 6 in
 * the owner's font. The id argument is ignored and 10002 is always used.
 */
final class SongInfoHeader extends Overlay {
   private final SongInfoScreen owner;

   SongInfoHeader(SongInfoScreen owner, String name, int id) {
      super(name, 10002);
      this.owner = owner;
   }

   public final void paint(Graphics graphics) {
      int clipX = graphics.getClipX();
      int clipY = graphics.getClipY();
      int clipWidth = graphics.getClipWidth();
      int clipHeight = graphics.getClipHeight();
      this.owner.font.drawString(graphics, this.owner.getTitle(), MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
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

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.SongInfoHeader");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.SongInfoHeader");
   }
}
