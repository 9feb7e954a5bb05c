/*
 * Base for focusable widgets. It holds an id fixed at construction, a label and a focus flag, and
 * subclasses supply the content, decoration and background painting and the preferred height.
 * onTick does nothing by default, and handleKey returns false, reporting the key as unused.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class FocusItem {
	protected String label;
	private boolean focused;
	private int id;

	public FocusItem(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public final int getId() {
		return this.id;
	}

	public final void setFocused(boolean focused) {
		this.focused = focused;
	}

	public final boolean isFocused() {
		return this.focused;
	}

	public void onTick(long elapsed) {
	}

	public abstract void paint(Graphics g, int x, int y, int anchor);

	public abstract void paintDecoration(Graphics g, int x, int y, int anchor);

	public abstract void paintBackground(Graphics g, int x, int y);

	public abstract int getPreferredHeight();

	public boolean handleKey(int keyCode) {
		return false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("t");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("t");
	}
}
