/*
 * Header overlay of TrialListenScreen that hands all painting to the owner and lets every key and
 * update pass by untouched.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

final class TrialListenHeader extends Overlay {

    private final TrialListenScreen owner;

    static {
        // Registers with CalraRel under "bv"; staticClinitSuperClone repeats the same call.
        CalraRel.classLoaded("com.jalrolix.mchat.main.bv");
    }

    TrialListenHeader(TrialListenScreen owner, String label, int doorType) {
        // doorType is ignored and 10002 is always passed up.
        super(label, 10002);
        this.owner = owner;
    }

    /**
     * Painting is left entirely to the owner's paintTitle.
     */
    public final void paint(Graphics graphics) {
        this.owner.paintTitle(graphics);
    }

    /**
     * Keys are never consumed here.
     */
    public final boolean onKeyPressed(int keyCode) {
        return false;
    }

    /**
     * Key releases pass through too.
     */
    public final boolean onKeyReleased(int keyCode) {
        return false;
    }

    public final void update(long updateInterval) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bv");
    }

    public static void staticSuperCleaningRoutine() {}
}
