package com.jalrolix.mchat.main;

/**
 * Info dialog whose selection only closes the owner's dialog. Type 1 is always used.
 */
final class SearchInfoDialog extends InfoDialog {
    private final SearchScreen owner;

    SearchInfoDialog(SearchScreen owner, int type, ItemScreen screen, String command) {
        super(1, screen, command);
        this.owner = owner;
    }

    public final void onSelect() {
        owner.closeDialog();
    }
}
