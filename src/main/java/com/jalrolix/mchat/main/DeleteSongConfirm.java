/*
 * Yes/no dialog for a RingtoneListScreen, with the type argument ignored and 1011 passed up. Yes
 * empties the song list and sends request 31; no only closes the dialog.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class DeleteSongConfirm extends TwoButtonDialog {
   private final RingtoneListScreen owner;

   DeleteSongConfirm(RingtoneListScreen owner, int type, AppScreen screen, String message, String firstLabel, String secondLabel) {
      super(1011, screen, message, firstLabel, secondLabel);
      this.owner = owner;
   }

   public final void onFirstAction() {
      this.owner.dismissDialog();
      RingtoneListScreen.songListOf(this.owner).clearItems();
      // Three fields are joined by '&': the user's number, the owner's stored phone number and the
      // selected song's first field, so "123", "456" and "9" give "&123&456&9&DC".
      String request = "&" + this.owner.appState.phoneNumber + "&" + RingtoneListScreen.phoneNumberOf(this.owner) + "&" + RingtoneListScreen.selectedSongOf(this.owner)[0] + "&DC";
      this.owner.appState.sendMessage(request, 31);
   }

   public final void onSecondAction() {
      this.owner.dismissDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.aj");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.aj");
   }
}
