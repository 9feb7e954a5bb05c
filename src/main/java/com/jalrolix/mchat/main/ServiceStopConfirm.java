package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class ServiceStopConfirm extends TwoButtonDialog {

    private final AccountScreen host;

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bw");
    }

    /**
     * backState is ignored; the superclass always gets 1.
     */
    ServiceStopConfirm(AccountScreen host, int backState, AppScreen controller, String msg, String leftLabel, String rightLabel) {
        super(1, controller, msg, leftLabel, rightLabel);
        this.host = host;
    }

    /**
     * This closes the dialog, re-attaches the listener and sends a stop message. A current title
     * "abc" sends "&abc&stop" with code 19.
     */
    public final void onFirstAction() {
        this.host.dismissDialog();
        this.host.appState.dataService.setListener(AccountScreen.getSelf(this.host));
        this.host.appState.sendMessage(new StringBuffer().append("&").append(this.host.appState.phoneNumber).append("&stop").toString(), 19);
    }

    /**
     * This closes the dialog and resets the request queue only; no message is sent.
     */
    public final void onSecondAction() {
        AccountScreen.getSelf(this.host).dismissDialog();
        this.host.appState.dataService.reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bw");
    }

    public static void staticSuperCleaningRoutine() {}
}
