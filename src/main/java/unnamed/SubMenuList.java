/*
 * Key-driven cursor over a Vector of MenuItem entries that responds only while active; paint and
 * update draw and animate nothing. setActive(true) puts the cursor on the first item, and -7 or
 * the select keys -5 and 53 make it inactive again.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class SubMenuList extends Overlay 
{
	private boolean active;
	private int index;
	protected Vector items;
	
	public SubMenuList(final String stack, final int topH) {
		super(stack, topH);
		this.items = new Vector();
	}
	/**
	 * SoftKeyMenu calls this just before it activates the list.
	 */
	public abstract void prepare();
	
	protected final void setActive(final boolean active) {
		if ((this.active = active) == true) {
			this.index = 0;
		}
	}
	private int getItemId(final int position) {
		return ((MenuItem)this.items.elementAt(position)).id;
	}
	private String getItemLabel(final int position) {
		return ((MenuItem)this.items.elementAt(position)).name;
	}
	public final boolean onKeyPressed(final int keyCode) {
		if (this.active) {
			switch (keyCode) {
				case -7: {
					this.setActive(false);
					return true;
				}
				case 50:
				case -1: {
					// Up (-1 or keypad 2) stops at index 0, and down (-2 or keypad 8) stops at the
					// last index, size minus one.
					if (--this.index < 0) {
						this.index = 0;
						return true;
					}
					this.getItemId(this.index);
					this.getItemLabel(this.index);
					return true;
				}
				case 56:
				case -2: {
					if (++this.index == this.items.size()) {
						this.index = this.items.size() - 1;
					}
					else {
						this.getItemId(this.index);
						this.getItemLabel(this.index);
					}
					return true;
				}
				case 53:
				case -5: {
					this.setActive(false);
					this.getItemId(this.index);
					this.getItemLabel(this.index);
					return true;
				}
				// -6 is left to the caller, like any key not listed.
				case -6: {
					return false;
				}
			}
			return false;
		}
		return false;
	}
	public final boolean onKeyReleased(final int keyCode) {
		return false;
	}
	public final void paint(final Graphics graphics) {
	}
	public final void update(final long time) {
	}
	
	static {
		CalraRel.classLoaded("an");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("an");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
