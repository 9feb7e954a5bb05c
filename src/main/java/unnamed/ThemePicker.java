/*
 * Overlay that previews the current theme as a 60-pixel block of its upper and lower gradients,
 * centred on screen, with a 30-pixel colour swatch on each side; two key codes pick the left or
 * right swatch and report it through onSelect. The gradients are static and shared by all
 * instances: buildGradients must run before paint, and after staticSuperCleaningRoutine drops them
 * they must be rebuilt.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class ThemePicker extends Overlay {

    private static final int BTN_SIZE = 30;
    /**
     * Built by buildGradients with BTN_SIZE as the length argument and drawn as the two 30-pixel
     * halves of the preview.
     */
    private static int[] upperGradient;  
    private static int[] lowerGradient; 
    private ChatTheme theme;
    /**
     * y is still 0 here; paint recomputes buttonY on every call.
     */
    private int buttonY = y;
    private int selectedButton;
    /**
     * Swatch colours used until setLeftColor or setRightColor replace them.
     */
    private int leftColor = 0x70CEEF;
    private int rightColor = 0xF7FFB2;

    static {
        CalraRel.classLoaded("g");
    }
	
    public ThemePicker(String audio) {
        super(audio, 104);
        theme = MainController.getInstance().theme;
    }

    public final void buildGradients(int outerTextIndent) {
        upperGradient = ChatTheme.createGradient(theme.getGradientStartColor(), theme.getGradientEndColor(), BTN_SIZE);
        lowerGradient = ChatTheme.createGradient(theme.getLowerGradientStartColor(), theme.getLowerGradientEndColor(), BTN_SIZE);
    }

    public final void setLeftColor(int color) {
        leftColor = color;
    }
    public final void setRightColor(int color) {
        rightColor = color;
    }

    public final synchronized void paint(Graphics g) {
        // The caller's clip is saved and restored at the end so the overlay can clip to its own
        // bounds without affecting later drawing.
        int oX = g.getClipX();
        int oY = g.getClipY();
        int oW = g.getClipWidth();
        int oH = g.getClipHeight();
        g.setClip(x, y, width, height);
        // Shift binds looser than minus, so this is (getScreenHeight() - 60) / 2, centring the
        // 60-pixel block vertically. For example, 200 gives 70.
        buttonY = theme.getScreenHeight() - 60 >> 1;
        g.setColor(0);
		// The block's left edge is (getScreenWidth() - 60) / 2, so 240 gives 90. The outline starts
		// 2 pixels outside and is 63 wide.
		g.drawRoundRect((theme.getScreenWidth() - 60)/2 - 2, buttonY - 2, 60 + 3, 60 + 3, 5, 5);

        ChatTheme.drawColorRows(g, (theme.getScreenWidth() - 60)/2, buttonY, 60, 30, upperGradient);
        ChatTheme.drawColorRows(g, (theme.getScreenWidth() - 60)/2, buttonY + 30, 60, 30, lowerGradient);

		// Swatches sit 15 pixels down, so a 30-pixel swatch is centred on the 60-pixel block.
		buttonY += 15;

		g.setColor(0);
		// The left swatch ends 20 pixels left of the block: with a screen width of 240 the block
		// starts at 90 and this swatch at 40; the right one starts 20 past the block's right edge,
		// at 170.
		g.drawRoundRect(((theme.getScreenWidth() - 60)/2 - BTN_SIZE - 20) - 2, buttonY - 2, BTN_SIZE + 3, BTN_SIZE + 3, 5, 5);
		g.setColor(leftColor);
		g.fillRoundRect(((theme.getScreenWidth() - 60)/2 - BTN_SIZE - 20), buttonY, BTN_SIZE, BTN_SIZE, 5, 5);

		g.setColor(0);
		g.drawRoundRect(((theme.getScreenWidth() - 60)/2 + 60 + 20) - 2, buttonY - 2, BTN_SIZE + 3, BTN_SIZE + 3, 5, 5);
		g.setColor(rightColor);
		g.fillRoundRect(((theme.getScreenWidth() - 60)/2 + 60 + 20), buttonY, BTN_SIZE, BTN_SIZE, 5, 5);

        g.setClip(oX, oY, oW, oH);
    }
    public final boolean onKeyPressed(int keyCode) {
        // Code -4 picks swatch 1 and -3 picks swatch 2; any other code returns false so the scene
        // can offer it to the next overlay.
        switch (keyCode) {
            case -4:
                selectedButton = 1;
                onSelect(selectedButton);
                return true;
            case -3:
                selectedButton = 2;
                onSelect(selectedButton);
                return true;
        }
        return false;
    }
    public final boolean onKeyReleased(int keyCode) { return false; }
    public final void update(long time) { }
    public abstract void onSelect(int key);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("g");
    }

    public static void staticSuperCleaningRoutine() {
        upperGradient = null;
        lowerGradient = null;
    }
}
