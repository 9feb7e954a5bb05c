package unnamed;

import calrarel.CalraRel;

/**
 * Registers with CalraRel under "aa" on class load and again on staticClinitSuperClone.
 */
public abstract class ButtonItem extends FocusItem {
	static {
		CalraRel.classLoaded("aa");
	}

	public ButtonItem(int id) {
		super(id);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aa");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
