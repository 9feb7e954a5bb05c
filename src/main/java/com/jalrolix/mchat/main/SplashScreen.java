/*
 * A startup screen that lowers a countdown by each update's delta and paints a logo and a title
 * image on a white background. When the countdown reaches zero, update builds a RootScreenManager,
 * stores it as the controller's display and shows it.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the logo and title image until about 3000 ms of update time has passed. It then installs a
 * RootScreenManager.
 */
public final class SplashScreen extends ScreenManager {
    private Image logoImage;
    private Image titleImage;
    /**
     * Uses the same units as the update deltas. For example, deltas of 50 reach zero after 60
     * updates.
     */
    private long timeLeft = 3000;

    public SplashScreen() {
        try {
            logoImage = Image.createImage("/Imuzik_icon.png");
            titleImage = Image.createImage("/title.png");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void update(long delta) {
        timeLeft -= delta;
        if (timeLeft <= 0) {
            MainController.getInstance().display = new RootScreenManager();
            MainController.getInstance().setScreen(MainController.getInstance().display, false);
            // Only the logo reference is cleared after the switch.
            logoImage = null;
        }
    }

    public final void paint(Graphics g) {
        g.setColor(0x00FFFFFF);
        g.fillRect(0, 0, MainController.getInstance().theme.getContentWidth(), MainController.getInstance().theme.getScreenHeight());
        g.drawImage(logoImage, MainController.getInstance().theme.getContentWidth() >> 1,
                MainController.getInstance().theme.getScreenHeight() >> 1, Graphics.HCENTER | Graphics.VCENTER);
        
        // The title is centered at half its height above the bottom edge, so it sits flush with
        // the bottom. A 40-pixel title on a 320-pixel screen spans y 280 to 320.
        g.drawImage(titleImage, MainController.getInstance().theme.getContentWidth() >> 1, 
                MainController.getInstance().theme.getScreenHeight() - (titleImage.getHeight() >> 1)
                , Graphics.HCENTER | Graphics.VCENTER);
    }
}
