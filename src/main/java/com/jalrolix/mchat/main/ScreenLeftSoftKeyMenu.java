/*
 * Soft key menu built with 0 that passes its events to the owning AppScreen. A chosen item's
 * command id goes to onSoftkeyCommand, and expand changes go to onSoftkeyMenuToggled.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ListMenu;

final class ScreenLeftSoftKeyMenu extends ListMenu
{
   private final AppScreen owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.j");
   }

   ScreenLeftSoftKeyMenu(AppScreen p_owner, String p_name, int p_id)
   {
      // p_id is not used; the superclass always gets 0.
      super(p_name, 0);
      this.owner = p_owner;
   }

   public final void onItemChosen(int p_command, String p_label)
   {
      // Only the command id is passed on, so p_label is dropped.
      this.owner.onSoftkeyCommand(p_command);
   }

   public final void onExpandedChanged(boolean p_visible, int p_index)
   {
      this.owner.onSoftkeyMenuToggled(p_visible, p_index);
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.j");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
