/*
 * Draws one menu entry: a gradient-filled box that spans the content width minus xOffset on each
 * side, an accent-colored border, and the icon and bold title, both vertically centred. A plain
 * button uses two gradients, white to the tint color over the top half and the theme's gradient
 * colors below. A dialog button uses a single gradient over its full height. The gradient tables
 * live in static fields shared by every instance, are refilled on each paint and are released by
 * staticSuperCleaningRoutine.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

final class MenuButton {
    private String title;
    private Image icon;
    private int height;
    private static int[] fullGradient, upperGradient, lowerGradient;

    static {
        CalraRel.classLoaded("z");
    }

    public MenuButton(int imgId, String title, String iconPath, int height) {
        this.height = height;
        this.title = title;
        // If the image cannot be created, the exception is swallowed and icon stays null.
        try {
            if(icon == null) {
                icon = CalraRel.createImage(iconPath, "z");
            }
        } catch (Exception e) {}
    }

    public final int getHeight() {
        return height;
    }

    public final void paint(Graphics g, int xOffset, int yOffset, boolean isDialog) {
        int width = MainController.getInstance().theme.getContentWidth() - (xOffset << 1);
        if (!isDialog) {
            int tint = MainController.getInstance().theme.getTintColor();
            // createGradient rejects fewer than three steps, so a plain button needs a height of
            // at least 6 and a dialog button at least 3.
            upperGradient = ChatTheme.createGradient(0xFFFFFF, tint, height/2);
            ChatTheme.drawColorRows(g, xOffset, yOffset, width, height/2, upperGradient);

            int lowerStart = MainController.getInstance().theme.getGradientStartColor();
            int lowerEnd = MainController.getInstance().theme.getGradientEndColor();
            lowerGradient = ChatTheme.createGradient(lowerStart, lowerEnd, (height/2) + 1);
            // The lower band starts at height/2 and has height/2 + 1 rows; for height 20 that
            // covers rows 10 to 20, one row past the box, while for height 21 it ends exactly at
            // row 20.
            ChatTheme.drawColorRows(g, xOffset, yOffset + height/2, width, (height/2) + 1, lowerGradient);
        } else {
            int topColor = MainController.getInstance().theme.getLowerGradientEndColor();
            int bottomColor = MainController.getInstance().theme.getGradientEndColor();
            fullGradient = ChatTheme.createGradient(topColor, bottomColor, height);
            ChatTheme.drawColorRows(g, xOffset, yOffset, width, height, fullGradient);
        }

        g.setColor(MainController.getInstance().theme.getAccentColor());
        UiUtils.drawBorder(g, xOffset, yOffset, width, height);

        g.drawImage(icon, xOffset + 4, yOffset + (height >> 1), Graphics.VCENTER | Graphics.LEFT);

        // The title starts 4 pixels after the icon, which is itself drawn 4 pixels in from the
        // left edge.
        int x = xOffset + icon.getWidth() + 8;
        UiFont font = MainController.getInstance().theme.getBoldFont();
        font.drawString(g, title, x, yOffset + (height >> 1), Graphics.VCENTER | Graphics.LEFT);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("z");
    }

    public static void staticSuperCleaningRoutine() {
        fullGradient = null;
        upperGradient = null;
        lowerGradient = null;
    }
}
