package com.jalrolix.mchat.main;

final class LoginMissingNumberAlert extends AlertDialog {

    private final LoginScreen owner;

    LoginMissingNumberAlert(LoginScreen owner, int command, AppScreen uiobject, String message) {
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
