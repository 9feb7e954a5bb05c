/*
 * Soft-key menu overlay built from MenuItems. Its type picks the key that opens it: type 1 answers
 * key code -7, type 0 key code -6 and type 2 key code -5. With more than one item that key expands
 * the list; with one item it chooses that item at once. In the expanded list the cursor moves and
 * wraps and an item's child list can be opened. Choosing an item either opens its SubMenuList,
 * which then takes the keys, or reports it through onItemChosen; subclasses paint the label, list
 * and child list.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class SoftKeyMenu extends Overlay {
	private boolean expanded;
	private int type;
	private Vector items;
	protected int selectedIndex;
	private MenuItem activeItem;
	private SubMenuList activeSubMenu;

	public SoftKeyMenu(String title, int type) {
		super(title, 1);
		this.type = type;
		this.items = new Vector();
		this.expanded = false;
	}

	public final int getType() {
		return this.type;
	}

	public final void addItem(int id, String text) {
		MenuItem item = new MenuItem(text, id);
		this.items.addElement(item);
		if (this.items.size() == 1 && text.indexOf(" ") > -1 && text.indexOf(" ") < text.length() - 1) {
			String buildString = new StringBuffer().append(text.charAt(0)).append(".").append(new StringBuffer().append(text.charAt(text.indexOf(" ") + 1)).append("").toString().toUpperCase()).append(text.substring(text.indexOf(" ") + 2)).toString();
		}

	}

	public final void addSubMenuItem(int id, String text, SubMenuList subMenu) {
		MenuItem item = new MenuItem(text, id, subMenu);
		this.items.addElement(item);
		if (this.items.size() == 1 && text.indexOf(" ") > -1 && text.indexOf(" ") < text.length() - 1) {
			String buildString = new StringBuffer().append(text.charAt(0)).append(".").append(new StringBuffer().append(text.charAt(text.indexOf(" ") + 1)).append("").toString().toUpperCase()).append(text.substring(text.indexOf(" ") + 2)).toString();
		}

	}

	/**
	 * Removes only the first item with a matching id and resets the cursor to 0; an unknown id
	 * changes nothing.
	 */
	public final void removeItem(int id) {
		for (int i = 0; i < this.items.size(); ++i) {
			MenuItem item = (MenuItem) this.items.elementAt(i);
			if (item.id == id) {
				this.items.removeElement(item);
				this.selectedIndex = 0;
				return;
			}
		}

	}

	public final void clearItems() {
		this.items.removeAllElements();
	}

	/**
	 * Expanding moves the cursor to the first item. Collapsing clears every child selection and
	 * drops the open child list. onExpandedChanged runs in both cases.
	 */
	public void setExpanded(boolean open) {
		this.expanded = open;
		if (this.expanded) {
			this.selectedIndex = 0;
		} else {
			for (int i = 0; i < this.items.size(); ++i) {
				((MenuItem) this.items.elementAt(i)).setChildListOpen(false);
			}

			this.activeItem = null;
		}

		this.onExpandedChanged(open, this.type);
	}

	public abstract void onExpandedChanged(boolean open, int menuType);

	public final int getItemCount() {
		return this.items.size();
	}

	private int getItemId(int index) {
		return ((MenuItem) this.items.elementAt(index)).id;
	}

	public final String getItemName(int index) {
		return ((MenuItem) this.items.elementAt(index)).name;
	}

	private SubMenuList getItemSubMenu(int index) {
		return ((MenuItem) this.items.elementAt(index)).subMenu;
	}

	/**
	 * Key handling has four states, checked in order: an open SubMenuList, a collapsed menu, an
	 * expanded list with no child list open, and an open child list. The result tells whether the
	 * menu used the key.
	 */
	public boolean onKeyPressed(int keyCode) {
		if (this.activeSubMenu != null) {
			// Key code -7 closes the submenu without passing the key on; key code -5 is passed to
			// it first and then closes it; other keys stay with it.
			if (keyCode == -7) {
				this.activeSubMenu = null;
				return true;
			} else if (keyCode == -5) {
				this.activeSubMenu.onKeyPressed(keyCode);
				this.activeSubMenu = null;
				return true;
			} else {
				return this.activeSubMenu.onKeyPressed(keyCode);
			}
		} else if (!this.expanded) {
			// Collapsed: only the key matching this menu's type is taken, and with no items it is
			// still consumed.
			switch (keyCode) {
				case -7:
					if (this.type == 1) {
						if (this.items.size() > 1) {
							this.setExpanded(true);
						} else if (this.items.size() > 0) {
							this.onItemChosen(this.getItemId(0), this.getItemName(0));
						}

						return true;
					}

					return false;
				case -6:
					if (this.type == 0) {
						if (this.items.size() > 1) {
							this.setExpanded(true);
						} else if (this.items.size() > 0) {
							this.onItemChosen(this.getItemId(0), this.getItemName(0));
						}

						return true;
					}

					return false;
				case -5:
					if (this.type == 2) {
						if (this.items.size() > 1) {
							this.setExpanded(true);
						} else if (this.items.size() > 0) {
							this.onItemChosen(this.getItemId(0), this.getItemName(0));
						}

						return true;
					}

					return false;
				default:
					return false;
			}
		} else if (this.activeItem == null) {
			switch (keyCode) {
				case -7:
					if (this.type == 1) {
						this.setExpanded(false);
						this.activeSubMenu = this.getItemSubMenu(this.selectedIndex);
						if (this.activeSubMenu != null) {
							this.activeSubMenu.prepare();
							this.activeSubMenu.setActive(true);
						} else {
							this.onItemChosen(this.getItemId(this.selectedIndex), this.getItemName(this.selectedIndex));
						}

						return true;
					}

					return false;
				case -6:
					if (this.type == 0) {
						this.setExpanded(false);
						this.activeSubMenu = this.getItemSubMenu(this.selectedIndex);
						if (this.activeSubMenu != null) {
							this.activeSubMenu.prepare();
							this.activeSubMenu.setActive(true);
						} else {
							this.onItemChosen(this.getItemId(this.selectedIndex), this.getItemName(this.selectedIndex));
						}

						return true;
					}

					return false;
				// Key code -5 opens the child list when the item has children and otherwise acts
				// like the type's own key.
				case -5:
					if (((MenuItem) this.items.elementAt(this.selectedIndex)).getChildCount() > 0) {
						this.activeItem = (MenuItem) this.items.elementAt(this.selectedIndex);
						this.activeItem.setChildListOpen(true);
					} else {
						this.setExpanded(false);
						this.activeSubMenu = this.getItemSubMenu(this.selectedIndex);
						if (this.activeSubMenu != null) {
							this.activeSubMenu.prepare();
							this.activeSubMenu.setActive(true);
						} else {
							this.onItemChosen(this.getItemId(this.selectedIndex), this.getItemName(this.selectedIndex));
						}
					}

					return true;
				// Key code -4 only opens a child list; with no children it is consumed and nothing
				// changes.
				case -4:
					if (((MenuItem) this.items.elementAt(this.selectedIndex)).getChildCount() > 0) {
						this.activeItem = (MenuItem) this.items.elementAt(this.selectedIndex);
						this.activeItem.setChildListOpen(true);
					}

					return true;
				case -3:
					return true;
				// With three items, moving from index 2 gives 3, which equals the size and wraps
				// to 0.
				case -2:
					++this.selectedIndex;
					if (this.selectedIndex == this.items.size()) {
						this.selectedIndex = 0;
					} else {
						this.getItemId(this.selectedIndex);
						this.getItemName(this.selectedIndex);
					}

					return true;
				// Moving up from 0 gives -1, which wraps to the last index, size - 1.
				case -1:
					--this.selectedIndex;
					if (this.selectedIndex < 0) {
						this.selectedIndex = this.items.size() - 1;
					} else {
						this.getItemId(this.selectedIndex);
						this.getItemName(this.selectedIndex);
					}

					return true;
				default:
					return false;
			}
		} else {
			switch (keyCode) {
				case -5:
				case -4:
					this.onItemChosen(this.activeItem.getSelectedId(), this.activeItem.getSelectedName());
					this.setExpanded(false);
					return true;
				// Key code -3 closes only the child list and returns to the item list.
				case -3:
					this.activeItem.setChildListOpen(false);
					this.activeItem = null;
					return true;
				// The child cursor wraps at both ends like the item cursor.
				case -2:
					++this.activeItem.selectedIndex;
					if (this.activeItem.selectedIndex > this.activeItem.getChildCount() - 1) {
						this.activeItem.selectedIndex = 0;
					}

					return true;
				case -1:
					--this.activeItem.selectedIndex;
					if (this.activeItem.selectedIndex < 0) {
						this.activeItem.selectedIndex = this.activeItem.getChildCount() - 1;
					}

					return true;
				default:
					return false;
			}
		}
	}

	public final boolean onKeyReleased(int key) {
		return false;
	}

	public abstract void onItemChosen(int id, String name);

	protected abstract void paintSoftKeyLabel(Graphics g);

	protected abstract void paintItemList(Graphics g);

	protected abstract void paintChildList(Graphics g);

	/**
	 * The soft-key label is hidden while a submenu is open. The child list is drawn over the item
	 * list, and the submenu last, over everything.
	 */
	public final void paint(Graphics g) {
		if (this.activeSubMenu == null) {
			this.paintSoftKeyLabel(g);
		}

		if (this.expanded) {
			this.paintItemList(g);
			if (this.activeItem != null) {
				this.paintChildList(g);
			}
		}

		if (this.activeSubMenu != null) {
			this.activeSubMenu.paint(g);
		}

	}

	public final void update(long deltaMillis) {
	}

	public final String[] getItemNames() {
		String[] names = new String[this.items.size()];
		for (int i = 0; i < this.items.size(); ++i) {
			names[i] = ((MenuItem) this.items.elementAt(i)).name;
		}

		return names;
	}

	/**
	 * Valid only while a child list is open; otherwise activeItem is null.
	 */
	public final String[] getActiveItemNames() {
		return this.activeItem.getChildNames();
	}

	public final int getActiveIndex() {
		return this.activeItem.selectedIndex;
	}

	/**
	 * Matches the first item whose name equals name; the name must exist, because the found item
	 * is dereferenced.
	 */
	public boolean hasSubItems(String name) {
		Object foundItem = null;

		for (int i = 0; i < this.items.size(); ++i) {
			MenuItem item = (MenuItem) this.items.elementAt(i);
			if (item.name.equals(name)) {
				foundItem = item;
				break;
			}
		}

		if (((MenuItem) foundItem).getChildCount() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("w");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("w");
	}
}
