/*
 * Overlay that PasswordScreen adds as its header; it draws the title "Đổi mật khẩu" in the
 * screen's title font and reacts to no keys.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

final class PasswordHeader extends Overlay
{
   private final PasswordScreen owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.s");
   }

   PasswordHeader(PasswordScreen p_owner, String p_name, int p_id)
   {
      // The id argument is ignored; the overlay is always built with 10002.
      super(p_name, 10002);
      this.owner = p_owner;
   }

   public final boolean onKeyPressed(int p_keyID)
   {
      // Every key press returns false, and key releases below do the same.
      return false;
   }

   public final boolean onKeyReleased(int p_keyID)
   {
      return false;
   }

   public final void paint(Graphics p_graphics)
   {
      // Centred at half the theme's content width, e.g. x = 240 >> 1 = 120 for a width of 240, and
      // 6 pixels from the top.
      this.owner.titleFont.drawString(p_graphics, "Đổi mật khẩu", MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
   }

   public final void update(long p_time)
   {
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.s");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
