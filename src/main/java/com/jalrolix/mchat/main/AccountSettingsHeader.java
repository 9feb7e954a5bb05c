/*
 * Header widget of the account settings screen: it paints a fixed title centred at the top in the
 * owner's text font and never consumes a key. The int argument is ignored and 10002 is passed up.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

final class AccountSettingsHeader extends unnamed.Overlay {
    private final AccountScreen owner;

    AccountSettingsHeader(AccountScreen owner, String title
            , int icon) {
        super(title, 10002);
        this.owner = owner;
    }

    public final void update(long delta) {
    }

    public final void paint(Graphics grphcs) {
        unnamed.UiFont font = owner.getStyle().getTextFont();
        // The clip rectangle is saved before drawing and set back afterwards, so a clip change
        // made while drawing does not reach later painting.
        int xOld = grphcs.getClipX();
        int yOld = grphcs.getClipY();
        int wOld = grphcs.getClipWidth();
        int hOld = grphcs.getClipHeight();
        font.drawString(grphcs, "C\u00e0i \u0111\u1eb7t t\u00e0i kho\u1ea3n",
                MainController.getInstance().theme.getContentWidth() >> 1,
                6, Graphics.HCENTER | Graphics.TOP);
        grphcs.setClip(xOld, yOld, wOld, hOld);
    }

    /**
     * Returns false for every key, so the header never consumes a press or a release.
     */
    public final boolean onKeyPressed(int action) {
        return false;
    }

    public final boolean onKeyReleased(int action) {
        return false;
    }
}
