package unnamed;

import calrarel.CalraRel;

public final class MenuEntry {

	public String label;
	public int kind;
	public int code;

	static {
		CalraRel.classLoaded("j");
	}

	/**
	 * icon is ignored, and kind is always 101.
	 */
	public MenuEntry(String label, int icon, int actionId) {
		this.label = label;
		kind = 101;
		code = actionId;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("j");
	}

	public static void staticSuperCleaningRoutine() {}
}
