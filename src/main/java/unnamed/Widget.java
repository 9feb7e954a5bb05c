/*
 * Abstract base for drawable elements that react to keys; subclasses implement onKey and paint,
 * and the constructor ignores its argument.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Registers as "ab" with CalraRel.
 */
public abstract class Widget {
	static {
		CalraRel.classLoaded("ab");
	}

	public Widget(int dummy) {
	}

	public abstract void onKey(int key);

	public abstract void paint(Graphics g);

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ab");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
