package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Command that only closes the ringtone list screen's dialog. The type argument is ignored, and 2
 * is always passed on.
 */
final class DialogCommand extends Command2 {
   private final RingtoneListScreen screen;

   DialogCommand(RingtoneListScreen screen, int type, BaseScreen parent, String text) {
      super(2, parent, text);
      this.screen = screen;
   }

   public final void performAction() {
      this.screen.closeDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.bb");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.bb");
   }
}
