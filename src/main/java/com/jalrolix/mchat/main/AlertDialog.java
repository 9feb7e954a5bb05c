/*
 * Registers its class with CalraRel when loaded, so the suite's static state can be cleaned and
 * re-run between MIDlet runs; each subclass decides in onClose what closing the message does.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * One-button message dialog. The single soft key "Đóng" (command 0) runs onClose.
 */
public abstract class AlertDialog extends SoftKeyDialog {

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.cu");
    }

    public AlertDialog(int kind, AppScreen parent, String message) {
        super(kind, parent);
        this.setSoftKey(0, "Đóng", true);
        this.showTextBox(message, MainController.getInstance().theme.getTextFont(), 0, 1);
    }

    public final void handleCommand(int commandId) {
        // Every command id other than 0 is ignored.
        if (commandId == 0) {
            this.onClose();
        }
    }

    public abstract void onClose();

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.cu");
    }

    public static void staticSuperCleaningRoutine() {}
}
