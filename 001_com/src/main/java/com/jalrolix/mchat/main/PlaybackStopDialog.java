package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class PlaybackStopDialog extends TwoButtonDialog {

    private final SettingsScreen host;

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bw");
    }

    /**
     * backState is ignored; the superclass always gets 1.
     */
    PlaybackStopDialog(SettingsScreen host, int backState, BaseScreen controller, String msg, String leftLabel, String rightLabel) {
        super(1, controller, msg, leftLabel, rightLabel);
        this.host = host;
    }

    /**
     * This stops playback, re-attaches the listener and sends a stop message. A current title
     * "abc" sends "&abc&stop" with code 19.
     */
    public final void onFirstAction() {
        this.host.stopPlayback();
        this.host.controller.player.setListener(SettingsScreen.getSelf(this.host));
        this.host.controller.sendMessage(new StringBuffer().append("&").append(this.host.controller.currentTitle).append("&stop").toString(), 19);
    }

    /**
     * This stops playback locally only; no message is sent.
     */
    public final void onSecondAction() {
        SettingsScreen.getSelf(this.host).stopPlayback();
        this.host.controller.player.stop();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bw");
    }

    public static void staticSuperCleaningRoutine() {}
}
