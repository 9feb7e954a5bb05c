package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ListMenu;

final class LeftSoftKeyMenu extends ListMenu {
   private final SoftKeyDialog screen;

   LeftSoftKeyMenu(SoftKeyDialog screen, String name, int type) {
      super(name, 0);
      this.screen = screen;
   }

   /**
    * The item index is used as the key code, so the menu order must match the cases in the
    * screen's handleCommand.
    */
   public final void onItemChosen(int index, String label) {
      this.screen.handleCommand(index);
   }

   public final void onExpandedChanged(boolean active, int softkey) {
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.b");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.b");
   }
}
