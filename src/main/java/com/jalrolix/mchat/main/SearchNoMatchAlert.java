/*
 * Type 1 alert of a SongSearchScreen, the passed type ignored; closing it only dismisses the
 * screen's dialog.
 */
package com.jalrolix.mchat.main;

final class SearchNoMatchAlert extends AlertDialog {
    private final SongSearchScreen owner;

    SearchNoMatchAlert(SongSearchScreen owner, int type, AppScreen screen, String command) {
        super(1, screen, command);
        this.owner = owner;
    }

    public final void onClose() {
        owner.dismissDialog();
    }
}
