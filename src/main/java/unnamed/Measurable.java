package unnamed;

/**
 * A line element of a WrappedTextPanel: its height and the spacing below it.
 */
interface Measurable {
	int getHeight();

	int getSpacing();
}
