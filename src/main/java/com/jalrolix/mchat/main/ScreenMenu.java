/*
 * Styled menu that passes its events to the owning AppScreen. A chosen item's command goes to
 * handleAction, and each advance calls onMenuFocusMoved.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.StyledMenu;

final class ScreenMenu extends StyledMenu
{
   private final AppScreen owner;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.m");
   }

   ScreenMenu(AppScreen p_owner, String p_name)
   {
      super(p_name);
      this.owner = p_owner;
   }

   public final void onItemChosen(int p_command)
   {
      this.owner.handleAction(p_command);
   }

   public final void onAdvanced(int p_index)
   {
      // p_index is dropped, so the owner learns only that focus moved, not where to.
      this.owner.onMenuFocusMoved();
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.m");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
