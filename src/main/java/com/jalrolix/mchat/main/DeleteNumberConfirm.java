/*
 * Yes/no dialog for a RingtoneListScreen, with the type argument ignored and 1011 passed up. Yes
 * empties the song list and sends request 30; no only closes the dialog.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class DeleteNumberConfirm extends TwoButtonDialog {
   private final RingtoneListScreen owner;

   DeleteNumberConfirm(RingtoneListScreen owner, int type, AppScreen screen, String message, String firstLabel, String secondLabel) {
      super(1011, screen, message, firstLabel, secondLabel);
      this.owner = owner;
   }

   public final void onFirstAction() {
      this.owner.dismissDialog();
      RingtoneListScreen.songListOf(this.owner).clearItems();
      // The user's number and the selected song's second field are joined: number "123" and field
      // "77" give "&123&77&DAC".
      String request = "&" + this.owner.appState.phoneNumber + "&" + RingtoneListScreen.selectedSongOf(this.owner)[1] + "&DAC";
      this.owner.appState.sendMessage(request, 30);
   }

   public final void onSecondAction() {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ag");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ag");
   }
}
