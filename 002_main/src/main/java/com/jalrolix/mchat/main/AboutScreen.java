package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import unnamed.BaseItem;
import unnamed.TextPainter;

final class AboutScreen extends BaseItem {

    private final AboutPage owner;

    AboutScreen(AboutPage owner, String name, int tabWidth) {
        super(name, 10005);
        this.owner = owner;
    }

    /**
     * Draws the logo centred at the logo item's y, then the title at y 6. The clip read before
     * drawText is restored afterwards.
     */
    public void paint(Graphics g) {
        g.drawImage(owner.getLogoImage(), owner.display.width() >> 1,
                owner.getLogoItem().getY(), Graphics.TOP | Graphics.HCENTER);
        // tiêu đề màn hình
        TextPainter painter = owner.getDisplay().textPainter();
        int x = g.getClipX(), y = g.getClipY();
        int w = g.getClipWidth(), h = g.getClipHeight();
        painter.drawText(g, "Thông tin về ứng dụng", AppController.getInstance().display.width() >> 1, 6,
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

    public void onTick(long tick) {
    }
}
