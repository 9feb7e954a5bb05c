/*
 * Message form for a TrialListenScreen. The type argument is ignored and the form is built with
 * 1012, where the other alerts shown use 1 to 3.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class ListenFailedAlert extends AlertDialog {

    private final TrialListenScreen owner;

    static {
        // Records the class with CalraRel under the name it is later cleaned and re-initialised
        // by.
        CalraRel.classLoaded("com.jalrolix.mchat.main.by");
    }

    ListenFailedAlert(TrialListenScreen owner, int doorType, AppScreen parent, String id) {
        super(1012, parent, id);
        this.owner = owner;
    }

    /**
     * Closing the form closes the owner's current dialog.
     */
    public final void onClose() {
        this.owner.dismissDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.by");
    }

    public static void staticSuperCleaningRoutine() {}
}
