/*
 * ItemMenu that carries a theme and two fonts for subclasses to draw with, and reports each focus
 * move to onAdvanced with the id selected after the move.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class StyledMenu extends ItemMenu {

    private UiFont boldFont;
    private UiFont textFont;
    private ChatTheme style;

    static {
        CalraRel.classLoaded("e");
    }

    public StyledMenu(String stack) {
        super(stack);
    }

    public final void setStyle(ChatTheme style) {
        this.style = style;
    }

    public final ChatTheme getStyle() {
        return style;
    }

    public final void setBoldFont(UiFont font) {
        boldFont = font;
    }

    public final UiFont getBoldFont() {
        return boldFont;
    }
    public final void setTextFont(UiFont font) {
        textFont = font;
    }

    public final UiFont getTextFont() {
        return textFont;
    }

    public final int moveFocus(boolean dir) {
        // onAdvanced runs after every call whatever the base moveFocus returned, and the base's
        // result is passed back unchanged.
        int move = super.moveFocus(dir);
        onAdvanced(getSelectedId());
        return move;
    }
    public abstract void onAdvanced(int id);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("e");
    }

    public static void staticSuperCleaningRoutine() {}
}
