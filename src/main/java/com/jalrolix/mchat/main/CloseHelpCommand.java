package com.jalrolix.mchat.main;

final class CloseHelpCommand extends CloseableForm {

    private final HomeScreen owner;

    CloseHelpCommand(HomeScreen owner, int command, AppScreen uiobject, String message) {
        super(2, uiobject, message);
        this.owner = owner;
    }

    /**
     * Dismissing the alert only closes it on the login screen.
     */
    public void onClose() {
        owner.dismissDialog();
    }
}
