package unnamed;

import calrarel.CalraRel;

/**
 * FocusItem holding editable text; getText returns a new String each call.
 */
public abstract class TextItem extends FocusItem 
{
	protected StringBuffer text;
	
	public TextItem(final int id) {
		super(id);
		this.text = new StringBuffer("");
	}
	public final String getText() {
		return this.text.toString();
	}
	
	static {
		CalraRel.classLoaded("ao");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ao");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
