package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Command that only closes the gift screen's dialog. The type argument is ignored, and 2 is always
 * passed on.
 */
final class CloseCommand2 extends Command2 {
   private final GiftScreen screen;

   CloseCommand2(GiftScreen screen, int type, BaseScreen parent, String text) {
      super(2, parent, text);
      this.screen = screen;
   }

   public final void performAction() {
      this.screen.closeDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.av");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.av");
   }
}
