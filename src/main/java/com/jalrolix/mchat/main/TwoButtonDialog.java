/*
 * Shows a message with two soft keys and sends the pressed key to one of two abstract actions. The
 * constructor labels keys 0 and 1 through SoftKeyDialog and shows the message in the theme's text
 * font.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

public abstract class TwoButtonDialog extends SoftKeyDialog {

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bt");
    }

    public TwoButtonDialog(int backState, AppScreen controller, String msg, String leftLabel, String rightLabel) {
        super(backState, controller);
        this.setSoftKey(0, leftLabel, false);
        this.setSoftKey(1, rightLabel, true);
        this.showTextBox(msg, MainController.getInstance().theme.getTextFont(), 0, 1);

    }

    /**
     * Index 0 calls onFirstAction, 1 calls onSecondAction, and any other index does nothing.
     */
    public final void handleCommand(int buttonIndex) {
        switch (buttonIndex) {
            case 0:
                this.onFirstAction();
                break;
            case 1:
                this.onSecondAction();
            default:;
        }
    }

    public abstract void onFirstAction();

    public abstract void onSecondAction();

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bt");
    }

    public static void staticSuperCleaningRoutine() {}
}
