/*
 * Defines an abstract font that measures text in pixels and draws strings, single characters or
 * substrings at a point given by Graphics anchor flags; subclasses supply the metrics and the
 * rendering.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class UiFont {
	static {
		CalraRel.classLoaded("ak");
	}

	public abstract int stringWidth(String text);

	/**
	 * The third argument is an end index, not a length: callers pass scrollOffset and the cursor
	 * position.
	 */
	public abstract int substringWidth(String text, int start, int end);

	public abstract int charWidth(char ch);

	public abstract int getLineSpacing();

	public abstract int getHeight();

	public abstract void drawString(Graphics g, String text, int x, int y, int anchor);

	public abstract void drawChar(Graphics g, char ch, int x, int y, int anchor);

	/**
	 * Unlike substringWidth, this takes a length, so drawing from the cursor to the end passes
	 * (cursor, length - cursor).
	 */
	public abstract void drawStringPart(Graphics g, String text, int offset, int length, int x, int y, int anchor);

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ak");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
