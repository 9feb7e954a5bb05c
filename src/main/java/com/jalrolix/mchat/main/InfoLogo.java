package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import unnamed.UiFont;
import unnamed.Overlay;

final class InfoLogo extends Overlay {

    private final InfoScreen owner;

    InfoLogo(InfoScreen owner, String name, int tabWidth) {
        super(name, 10005);
        this.owner = owner;
    }

    /**
     * Draws the logo centred at the logo item's y, then the title at y 6. The clip read before
     * drawString is restored afterwards.
     */
    public void paint(Graphics g) {
        g.drawImage(InfoScreen.getLogoImage(owner), owner.style.getContentWidth() >> 1,
                InfoScreen.getLogoWidget(owner).getY(), Graphics.TOP | Graphics.HCENTER);
        // tiêu đề màn hình
        UiFont painter = owner.getStyle().getTextFont();
        int x = g.getClipX(), y = g.getClipY();
        int w = g.getClipWidth(), h = g.getClipHeight();
        painter.drawString(g, "Thông tin về ứng dụng", MainController.getInstance().theme.getContentWidth() >> 1, 6,
                Graphics.TOP | Graphics.HCENTER);
        g.setClip(x, y, w, h);
    }

    /**
     * Returns false, so the key is not consumed here.
     */
    public boolean onKeyPressed(int keyCode) {
        return false;
    }

    public boolean onKeyReleased(int keyCode) {
        return false;
    }

    public void update(long tick) {
    }
}
