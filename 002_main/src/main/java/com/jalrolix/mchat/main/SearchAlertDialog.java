package com.jalrolix.mchat.main;

/**
 * Alert dialog whose selection only closes the owner's dialog. Type 1 is always used.
 */
final class SearchAlertDialog extends InfoDialog {
    private final SearchScreen owner;

    SearchAlertDialog(SearchScreen owner, int type, ItemScreen screen, String command) {
        super(1, screen, command);
        this.owner = owner;
    }

    public final void onSelect() {
        owner.closeDialog();
    }
}
