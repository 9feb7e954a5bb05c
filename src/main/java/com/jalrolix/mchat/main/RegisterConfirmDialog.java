/*
 * A two-button dialog for an AccountScreen. The first action dismisses the dialog, makes that
 * screen the data service's listener and sends a start request as message type 21. The second
 * action dismisses the dialog and resets the data service.
 */
package com.jalrolix.mchat.main;

final class RegisterConfirmDialog extends TwoButtonDialog {
    private final AccountScreen owner;

    RegisterConfirmDialog(AccountScreen owner, int type, AppScreen screen, String title,
            String firstAction, String secondAction) {
        super(1, screen, title, firstAction, secondAction);
        this.owner = owner;
    }

    public final void onFirstAction() {
        owner.dismissDialog();
        // The listener is set before the send, so the reply to this type 21 request goes to the
        // owner screen.
        owner.appState.dataService.setListener(AccountScreen.getSelf(owner));
        owner.appState.sendMessage("&" + owner.appState.phoneNumber + "&" + "start", 21);

    }

    public final void onSecondAction() {
        AccountScreen.getSelf(owner).dismissDialog();
        owner.appState.dataService.reset();
    }
}
