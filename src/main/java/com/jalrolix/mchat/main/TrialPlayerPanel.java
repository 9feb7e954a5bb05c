/*
 * Player panel of TrialListenScreen, built from a label and a PlayerController, that relays state
 * changes to the screen's handleCommand.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.PlayerController;
import unnamed.PlayerPanel;

final class TrialPlayerPanel extends PlayerPanel {

    private final TrialListenScreen owner;

    static {
        // Registers with CalraRel under "bx" on load; staticClinitSuperClone repeats the call and
        // staticSuperCleaningRoutine does nothing.
        CalraRel.classLoaded("com.jalrolix.mchat.main.bx");
    }

    TrialPlayerPanel(TrialListenScreen owner, String label, PlayerController player) {
        super(label, player);
        this.owner = owner;
    }

    /**
     * Every player state change is passed to the owner unchanged, as a command.
     */
    public final void onStateChanged(int state){
        this.owner.handleCommand(state);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bx");
    }

    public static void staticSuperCleaningRoutine() {}
}
