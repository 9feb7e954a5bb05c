package unnamed;

/**
 * A line element of a WrappedTextPanel: its height and width.
 */
interface Measurable {
	int getHeight();

	int getSpacing();
}
