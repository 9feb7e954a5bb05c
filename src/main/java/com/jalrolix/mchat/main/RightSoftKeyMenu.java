package com.jalrolix.mchat.main;

import calrarel.CalraRel;

import unnamed.ListMenu;

/**
 * Right softkey menu of a SoftKeyDialog. The position argument is ignored and the menu is always
 * built with 1.
 */
final class RightSoftKeyMenu extends ListMenu {
   private final SoftKeyDialog owner;

   RightSoftKeyMenu(SoftKeyDialog owner, String name, int position) {
      super(name, 1);
      this.owner = owner;
   }

   /**
    * Forwards the command id to the owning screen's handleCommand. The label is not used.
    */
   public final void onItemChosen(int commandId, String label) {
      this.owner.handleCommand(commandId);
   }

   public final void onExpandedChanged(boolean state, int index) {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.a");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.a");
   }
}
