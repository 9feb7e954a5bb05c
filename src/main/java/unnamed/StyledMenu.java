package unnamed;

import calrarel.CalraRel;

/**
 * The theme and both soft-key commands stay null until their setters run.
 */
public abstract class StyledMenu extends ItemMenu {

    private UiFont leftCommand;
    private UiFont rightCommand;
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

    public final void setLeftCommand(UiFont microME) {
        leftCommand = microME;
    }

    public final UiFont getLeftCommand() {
        return leftCommand;
    }
    public final void setRightCommand(UiFont microME) {
        rightCommand = microME;
    }

    public final UiFont getRightCommand() {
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
