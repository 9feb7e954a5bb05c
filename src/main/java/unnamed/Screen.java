package unnamed;

import calrarel.CalraRel;

/**
 * The theme and both soft-key commands stay null until their setters run.
 */
public abstract class Screen extends ItemMenu {

    private Font2 leftCommand;
    private Font2 rightCommand;
    private ChatTheme style;

    static {
        CalraRel.classLoaded("e");
    }

    public Screen(String stack) {
        super(stack);
    }

    public final void setStyle(ChatTheme style) {
        this.style = style;
    }

    public final ChatTheme getStyle() {
        return style;
    }

    public final void setLeftCommand(Font2 microME) {
        leftCommand = microME;
    }

    public final Font2 getLeftCommand() {
        return leftCommand;
    }
    public final void setRightCommand(Font2 microME) {
        rightCommand = microME;
    }

    public final Font2 getRightCommand() {
        return rightCommand;
    }

    /**
     * The base class moves focus first, so onAdvanced receives the newly selected id. The base
     * result is returned unchanged.
     */
    public final int moveFocus(boolean dir) {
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
