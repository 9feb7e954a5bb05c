/*
 * Title overlay of a SongSearchScreen that draws the fixed text "Tìm kiếm bài hát" centred at the
 * top in the screen's style text font. Both key handlers return false and update does nothing, so
 * it only paints. The doorType argument is ignored and the overlay is built with 10002.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

final class SearchHeader extends Overlay {

    private final SongSearchScreen owner;

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bu");
    }

    SearchHeader(SongSearchScreen owner, String label, int doorType) {
        super(label, 10002);
        this.owner = owner;
    }

    public final void paint(Graphics graphics) {
        SongSearchScreen owner1 = this.owner;
        int clipX = graphics.getClipX();
        int clipY = graphics.getClipY();
        int clipWidth = graphics.getClipWidth();
        int clipHeight = graphics.getClipHeight();
        // Half the content width with HCENTER centres the text; with a 176 px content area its
        // middle sits at x 88, 6 px down.
        owner1.getStyle().getTextFont().drawString(graphics, "Tìm kiếm bài hát", MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public final boolean onKeyPressed(int keyCode) {
        return false;
    }

    public final boolean onKeyReleased(int keyCode) {
        return false;
    }

    public final void update(long updateInterval) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bu");
    }

    public static void staticSuperCleaningRoutine() {}
}
