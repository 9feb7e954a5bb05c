package com.jalrolix.mchat.main;

final class CloseHelpCommand extends Alert {

    private final HelpScreen owner;

    CloseHelpCommand(HelpScreen owner, int command, BaseScreen uiobject, String message) {
        super(2, uiobject, message);
        this.owner = owner;
    }

    /**
     * Dismissing the alert only clears the help screen's list.
     */
    public void runAction() {
        owner.clearList();
    }
}
