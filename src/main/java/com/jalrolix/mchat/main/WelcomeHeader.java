package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

/**
 * Header widget of the login tab: draws the tab's title
 * centred at the top. The int argument is ignored and 10002 is always passed up.
 */
final class WelcomeHeader extends Overlay
{
   private final LoginScreen owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.WelcomeHeader");
   }

   WelcomeHeader(LoginScreen p_owner, String p_name, int p_id)
   {
      super(p_name, 10002);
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
      this.owner.getStyle().getTextFont().drawString(p_graphics, this.owner.getTitle(), MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
   }

   public final void update(long p_time)
   {
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.WelcomeHeader");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
