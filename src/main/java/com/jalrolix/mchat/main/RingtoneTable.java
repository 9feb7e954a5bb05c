/*
 * Connects an editable list to a ringtone list screen, handing each selection on to that screen.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

import unnamed.EditableList;

final class RingtoneTable extends EditableList {
   private final RingtoneListScreen owner;

   RingtoneTable(RingtoneListScreen owner, int requestType) {
      super(requestType);
      this.owner = owner;
   }

   public final void onItemSelected(String[] songs, int count) {
      // The selected songs and their count are passed through unchanged.
      this.owner.onSelection(songs, count);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.aq");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.aq");
   }
}
