package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

/**
 * Logo widget of the login tab: draws the LoginScreen logo image centred at the widget's y. The
 * int argument is ignored and 10001 is always passed up.
 */
final class LoginLogo extends Overlay
{
   private final LoginScreen owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.LoginLogo");
   }

   LoginLogo(LoginScreen p_owner, String p_name, int p_id)
   {
      super(p_name, 10001);
      this.owner = p_owner;
   }

   public final boolean onKeyPressed(int p_keyID)
   {
      return false;
   }

   public final boolean onKeyReleased(int p_keyID)
   {
      return false;
   }

   public final void paint(Graphics p_graphics)
   {
      p_graphics.drawImage(LoginScreen.getLogoImage(this.owner), MainController.getInstance().theme.getContentWidth() >> 1, this.getY(), Graphics.HCENTER | Graphics.TOP);
   }

   public final void update(long p_time)
   {
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.LoginLogo");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
