package unnamed;

import calrarel.CalraRel;

/**
 * Appends each symbol picked in the SymbolPicker to the owning TextField2.
 */
final class CharInputAdapter  extends SymbolPicker {
	private final TextField2 owner;

	static {
		CalraRel.classLoaded("ag");
	}

	CharInputAdapter(final TextField2 owner) {
		this.owner = owner;
	}

	public final void onSymbolSelected(final char c) {
		owner.appendChar(c);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ag");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
