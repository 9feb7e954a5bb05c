package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Command that only closes the song list screen's dialog. The type argument is ignored, and 2 is
 * always passed on.
 */
final class OpenCommand extends Command2 {
   private final SongListScreen screen;

   OpenCommand(SongListScreen screen, int type, BaseScreen parent, String text) {
      super(2, parent, text);
      this.screen = screen;
   }

   public final void performAction() {
      this.screen.closeDialog();
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.az");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.az");
   }
}
