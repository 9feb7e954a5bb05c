package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Command that only closes the song list screen's dialog. The type argument is ignored, and 1 is
 * always passed on.
 */
final class CancelCommand2 extends Command2 {
   private final SongListScreen screen;

   CancelCommand2(SongListScreen screen, int type, BaseScreen parent, String text) {
      super(1, parent, text);
      this.screen = screen;
   }

   public final void performAction() {
      this.screen.closeDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.as");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.as");
   }
}
