/*
 * Defines what a concrete chat theme must supply through abstract getters: colors, screen, content
 * and dialog sizes, and fonts. It also adds static helpers that work on packed color ints and need
 * no theme instance. darken and lighten move each channel toward black or white, createGradient
 * builds a table of colors, and drawColorRows paints such a table as one-pixel bands. A static
 * smiley code table is built when the class loads, dropped by staticSuperCleaningRoutine and
 * rebuilt by staticClinitSuperClone.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/*
 * Abstract theme: colors, metrics and fonts, plus static color and drawing helpers.
 */
public abstract class ChatTheme {

    static {
        CalraRel.classLoaded("x");
    }

    // Smiley codes
    private static String[] smileys = {
        ":)", ":/", ":o", ">:)", "o:-)", ":-&", "(:|", "@-)", ":)]", "x_x", ":(", ":x", "x-(", ":((",
        ":-b", ":-$", "=p~", ":^o", ":-c", ":!!", ";)", ":\">", ":->", ":))", "=:", "[-(", ":-?", ":-w", "~x(",
        "\\m/", ":d", ":p", "b-)", ":|", "|-)", ":o)", "#-o", ":-<", ":-h", ":-bd", ";;)", ":-*", ":-s", "/:)",
        "8-|", "8-}", "=d>", ">:p", ":-t", ":-q", ">:d<", "=((", "#:-s", "=))", "l-)", "<:p", ":-ss", "<):)",
        "8->", "^#(^"
    };

    /**
     * Each concrete theme supplies these values; the static helpers below take plain int colors
     * and never read a theme instance.
     */
    public abstract int getThemeColor();
    public abstract int getHeaderGradientEndColor();

    public abstract int getFillColor();
    public abstract int getHighlightColor();

    public abstract int getInnerBorderColor();
    public abstract int getLineColor();

    public abstract int getSelectedColor();

    public abstract int getBackgroundColor();
    public abstract int getGradientStartColor();

    public abstract int getLowerGradientStartColor();
    public abstract int getGradientEndColor();

    public abstract int getLowerGradientEndColor();
    public abstract int getSeparatorColor();

    public abstract int getBottomBarLineColor();
    public abstract int getHeaderHeight();

    public abstract int getScreenWidth();
    public abstract int getContentHeight();

    public abstract int getBottomBarY();
    public abstract int getBottomBarWidth();

    public abstract int getBottomBarHeight();
    public abstract int getTintColor();

    public abstract int getContentWidth();
    public abstract int getScreenHeight();

    public abstract int getDialogWidth();
    public abstract int getDialogHeight();

    public abstract UiFont getListFont();
    public abstract int getAccentColor();

    public abstract int getBorderColor();
    public abstract UiFont getBoldFont();

    public abstract UiFont getTextFont();
    public abstract UiFont getSoftkeyFont();

    public abstract int getPreviousThemeColor();
    public abstract int getNextThemeColor();

    // ─────────────────────────────────────────────────────────────────────────
    // Static helpers
    // ─────────────────────────────────────────────────────────────────────────

    /** Darken a color by percent (0–100). */
    public static final int darken(int color, int percent) {
        // Only the low 24 bits are read, so any alpha byte is dropped from the result; with
        // 0x804020 and 50, red 128 becomes 128 - 64 = 64, giving 0x402010.
        int r = (color >> 16) & 0xff;
        int g = (color >> 8)  & 0xff;
        int b =  color        & 0xff;
        r = r - percent * r / 100;
        g = g - percent * g / 100;
        b = b - percent * b / 100;
        return (r << 16) | (g << 8) | b;
    }

    /** Lighten a color by percent (0–100). */
    public static final int lighten(int color, int percent) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8)  & 0xff;
        int b =  color        & 0xff;
        // Each channel moves the given share of its distance to 255; red 128 at 50 percent becomes
        // 128 + 50*127/100 = 191.
        r = r + percent * (255 - r) / 100;
        g = g + percent * (255 - g) / 100;
        b = b + percent * (255 - b) / 100;
        return (r << 16) | (g << 8) | b;
    }

    /** Linear-interpolate between two 0xAARRGGBB colors over N steps. */
    public static int[] createGradient(int argb1, int argb2, int steps) {
        // At least three steps are needed, since the first entry is argb1 itself and the rest are
        // stepped from it.
        if (steps <= 2) {
            throw new IllegalArgumentException("Length of the gradient must be greater than two.");
        }
        int[] scale = new int[steps];
        int a1 = (argb1 >>> 24);
        int r1 = (argb1 >>> 16) & 0xFF;
        int g1 = (argb1 >>> 8)  & 0xFF;
        int b1 =  argb1 & 0xFF;
        int a2 = (argb2 >>> 24);
        int r2 = (argb2 >>> 16) & 0xFF;
        int g2 = (argb2 >>> 8)  & 0xFF;
        int b2 =  argb2 & 0xFF;
        scale[0] = argb1;
        int steps2 = steps - 1;
        // Channels are stepped in 8.8 fixed point: the shift applies to the whole difference, and
        // dividing by steps-1 gives the per-entry increment, truncated toward zero.
        int a = (a2 - a1 << 8) / steps2;
        int r = (r2 - r1 << 8) / steps2;
        int g = (g2 - g1 << 8) / steps2;
        int b = (b2 - b1 << 8) / steps2;
        a1 <<= 8; r1 <<= 8; g1 <<= 8; b1 <<= 8;
        // Because of that truncation the last entry can fall short of argb2; red 0 to 100 over 4
        // steps adds 8533 three times to reach 25599, which shifts back to 99.
        for (int i = 0; i < steps2; ++i) {
            r1 += r; g1 += g; b1 += b; a1 += a;
            // Each masked shift moves the integer part of one fixed-point channel back into its
            // own byte of the ARGB word.
            scale[i + 1] = ((a1 << 16) & 0xFF000000) |
                           ((r1 << 8)  & 0x00FF0000) |
                            (g1        & 0x0000FF00) |
                            (b1 >>> 8);
        }
        return scale;
    }

    /** Fill one-pixel horizontal bands using a pre-computed color array. */
    public static final void drawColorRows(Graphics g, int startX, int startY, int width, int height, int colors[]) {
        // colors needs at least height entries; row y of the rectangle is filled with colors[y].
        for (int y = 0; y < height; ++y) {
            g.setColor(colors[y]);
            g.fillRect(startX, startY + y, width, 1);
        }
    }

    /** Draw a small right-pointing filled arrow at (x, y). */
    public static final void drawArrowRight(Graphics g, int x, int y, int color) {
        g.setColor(color);
        // Columns x-1, x and x+1 are five, three and one pixels tall, all centred on y, so the tip
        // points right at x+1.
        g.fillRect(x - 1, y - 2, 1, 5);
        g.fillRect(x, y - 1, 1, 3);
        g.fillRect(x + 1, y, 1, 1);
    }

    /** Draw a small left-pointing filled arrow at a fixed x (6..8) and the given y. */
    public static final void drawArrowLeft(Graphics g, int x, int y, int color) {
        g.setColor(color);
        // Mirrors drawArrowRight: the tip is the single pixel at column 6 and the five-pixel base
        // is at column 8.
        g.fillRect(6, y, 1, 1);
        g.fillRect(7, y - 1, 1, 3);
        g.fillRect(8, y - 2, 1, 5);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("x");
        // Rebuilds the same table as the static initializer, restoring the state that
        // staticSuperCleaningRoutine clears.
        smileys = new String[]{
            ":)", ":/", ":o", ">:)", "o:-)", ":-&", "(:|", "@-)", ":)]", "x_x", ":(", ":x", "x-(", ":((",
            ":-b", ":-$", "=p~", ":^o", ":-c", ":!!", ";)", ":\">", ":->", ":))", "=:", "[-(", ":-?", ":-w", "~x(",
            "\\m/", ":d", ":p", "b-)", ":|", "|-)", ":o)", "#-o", ":-<", ":-h", ":-bd", ";;)", ":-*", ":-s", "/:)",
            "8-|", "8-}", "=d>", ">:p", ":-t", ":-q", ">:d<", "=((", "#:-s", "=))", "l-)", "<:p", ":-ss", "<):)",
            "8->", "^#(^"
        };
    }

    public static void staticSuperCleaningRoutine() {
        // Afterwards the table stays null until staticClinitSuperClone runs again.
        smileys = null;
    }
}
