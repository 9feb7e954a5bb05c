/*
 * Message form whose onClose closes the owning RingtoneListScreen's dialog. The type argument is
 * ignored and the form is built with 2.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class CollectionDeleteResultAlert extends AlertDialog {
   private final RingtoneListScreen owner;

   CollectionDeleteResultAlert(RingtoneListScreen owner, int type, AppScreen screen, String message) {
      super(2, screen, message);
      this.owner = owner;
   }

   public final void onClose() {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone() {
      // Registers the same name as the static block, and CalraRel skips a name it has already
      // recorded.
      CalraRel.classLoaded("com.jalrolix.mchat.main.ao");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ao");
   }
}
