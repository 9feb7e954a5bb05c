/*
 * Base for layers drawn over a scene: it keeps a visibility flag, false until show is called, and
 * the bounds given to setBounds, while subclasses supply painting, key handling and per-tick
 * updates. Scene consults isVisible to decide which overlays it paints, feeds keys to and updates.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Overlay {

    private boolean visible;

    protected int x;
    protected int y;
    protected int width;
    protected int height;

    static {
        CalraRel.classLoaded("c");
    }

    /**
     * Both arguments are ignored; bounds stay zero until setBounds is called.
     */
    public Overlay(String stack, int topH) {

    }

    public final boolean isVisible() {
        return visible;
    }

    public final void show() {
        visible = true;
    }

    public final void hide() {
        visible = false;
    }

    public final void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public abstract void paint(Graphics g);

    public abstract boolean onKeyPressed(int keyCode);

    public abstract boolean onKeyReleased(int keyCode);

    public abstract void update(long dt);

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("c");
    }

    public static void staticSuperCleaningRoutine() {}
}
