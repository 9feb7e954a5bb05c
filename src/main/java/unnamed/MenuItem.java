/*
 * Menu entry with an id, a name, an optional SubMenuList and a child list with its own cursor.
 * SoftKeyMenu opens the child list, moves selectedIndex over it and reads the selected child's id
 * and name.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class MenuItem {
	public int id;
	public String name;
	public SubMenuList subMenu;
	private Vector children;
	public int selectedIndex;
	private boolean childListOpen;

	/**
	 * Opening resets the cursor to the first child; closing leaves selectedIndex as it was.
	 */
	public final void setChildListOpen(boolean selected) {
		this.childListOpen = selected;
		if (this.childListOpen) {
			this.selectedIndex = 0;
		}

	}

	public MenuItem(String itemName, int itemId) {
		this.name = itemName;
		this.id = itemId;
		this.subMenu = null;
		this.children = new Vector();
	}

	public MenuItem(String itemName, int itemId, SubMenuList sub) {
		this.name = itemName;
		this.id = itemId;
		this.subMenu = sub;
		this.children = new Vector();
	}

	public final int getChildCount() {
		return this.children.size();
	}

	public final String[] getChildNames() {
		String[] names = new String[this.children.size()];
		for (int i = 0; i < this.children.size(); i++) {
			names[i] = ((MenuItem) this.children.elementAt(i)).name;
		}

		return names;
	}

	/**
	 * selectedIndex must lie within the children; with no children elementAt throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final int getSelectedId() {
		return ((MenuItem) this.children.elementAt(this.selectedIndex)).id;
	}

	public final String getSelectedName() {
		return ((MenuItem) this.children.elementAt(this.selectedIndex)).name;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("q");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("q");
	}
}
