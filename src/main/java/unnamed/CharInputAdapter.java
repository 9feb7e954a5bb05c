package unnamed;

import calrarel.CalraRel;

/**
 * Appends each symbol picked in the SymbolPicker to the owning MultiTapField.
 */
final class CharInputAdapter  extends SymbolPicker {
	private final MultiTapField owner;

	static {
		CalraRel.classLoaded("ag");
	}

	CharInputAdapter(final MultiTapField owner) {
		this.owner = owner;
	}

	public final void onSymbolSelected(final char c) {
		owner.insertSymbol(c);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ag");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
