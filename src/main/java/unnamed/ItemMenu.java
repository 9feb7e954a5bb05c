/*
 * Items sit in a Vector in insertion order, and current tracks the one whose focused flag was last
 * set. addItem, moveFocus, onSelect and removal keep that field and the flags in step. Key presses
 * arrive through onKeyPressed, which moves the focus, hands keys to the focused item, toggles
 * checkable items or reports buttons through the subclass's onItemChosen. paint works out the
 * visible page from the items' preferred heights on every call, and update forwards each tick to
 * every item.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Vertical list of FocusItem items with one focused item. It draws the page holding the focus and a
 * scroll bar when the items overflow the height.
 */
public abstract class ItemMenu extends Overlay 
{
	private Vector items;
	/**
	 * The last item given focus; it can stay set while its own focused flag is off, which
	 * getFocused checks.
	 */
	private FocusItem current;
	
	public ItemMenu(final String str) {
		super(str, 4);
		this.items = new Vector();
	}
	public final synchronized void addItem(final FocusItem item) {
		this.items.addElement(item);
		// The first item added takes the focus, so a non-empty menu starts with one focused item;
		// later items are forced unfocused.
		if (this.items.size() == 1) {
			(this.current = item).setFocused(true);
		}
		else {
			item.setFocused(false);
		}
	}
	// Removes every item whose id is 5; the argument is not used.
	public final synchronized void setRightColor(final int value) {
		int i = 0;
		while (i < this.items.size()) {
			final FocusItem item;
			if ((item = (FocusItem)this.items.elementAt(i)).getId() == 5) {
				// Focus moves on before removal so it does not leave with the item; a focused last
				// item wraps to the first.
				if (item.isFocused()) {
					this.moveFocus(true);
				}
				this.items.removeElement(item);
			}
			else {
				// The index advances only when nothing was removed, because removeElement shifts
				// the next item into slot i.
				++i;
			}
		}
	}
	/**
	 * Requires a non-empty list, since firstElement and lastElement throw NoSuchElementException
	 * on an empty Vector. The forward search stops one short of the end so i+1 is always valid. If
	 * the focus is on the last item or on none, it falls through and wraps: with three items
	 * focused at index 2, the loop checks 0 and 1, then focus goes to index 0 and that item's id
	 * is returned.
	 */
	public int moveFocus(final boolean forward) {
		if (forward) {
			for (int i = 0; i < this.items.size() - 1; ++i) {
				final FocusItem item;
				if ((item = (FocusItem)this.items.elementAt(i)).isFocused()) {
					final FocusItem next;
					(next = (FocusItem)this.items.elementAt(i + 1)).setFocused(true);
					item.setFocused(false);
					this.current = next;
					return next.getId();
				}
			}
			final FocusItem last;
			(last = (FocusItem)this.items.lastElement()).setFocused(false);
			final FocusItem first;
			(first = (FocusItem)this.items.firstElement()).setFocused(true);
			this.current = first;
			return first.getId();
		}
		// Backward mirror of the loop above: it starts at 1 so j-1 is valid, and it wraps from the
		// first item to the last.
		for (int j = 1; j < this.items.size(); ++j) {
			final FocusItem item;
			if ((item = (FocusItem)this.items.elementAt(j)).isFocused()) {
				final FocusItem previous;
				(previous = (FocusItem)this.items.elementAt(j - 1)).setFocused(true);
				item.setFocused(false);
				this.current = previous;
				return previous.getId();
			}
		}
		final FocusItem first;
		(first = (FocusItem)this.items.firstElement()).setFocused(false);
		final FocusItem last;
		(last = (FocusItem)this.items.lastElement()).setFocused(true);
		this.current = last;
		return last.getId();
	}
	public final int getSelectedId() {
		if (this.current != null) {
			return this.current.getId();
		}
		// -1 is returned before any item has been added.
		return -1;
	}
	// Moves the focus to the item with id 11; the argument is not used.
	public final void onSelect(final int value) {
		// If no item has id 11, the old item stays current but unfocused, so getFocused then
		// returns null.
		if (this.current != null) {
			this.current.setFocused(false);
		}
		for (int i = 0; i < this.items.size(); ++i) {
			final FocusItem item;
			if ((item = (FocusItem)this.items.elementAt(i)).getId() == 11) {
				item.setFocused(true);
				this.current = item;
			}
		}
	}
	public final FocusItem getFocused() {
		// Needs at least one added item, since current is read without a null check; returns null
		// when the current item has lost its focus flag.
		if (this.current.isFocused()) {
			return this.current;
		}
		return null;
	}
	public abstract void onItemChosen(final int p0);
	public final FocusItem findById(final int id) {
		for (int i = 0; i < this.items.size(); ++i) {
			final FocusItem item;
			if ((item = (FocusItem)this.items.elementAt(i)).getId() == id) {
				return item;
			}
		}
		return null;
	}
	public final boolean onKeyPressed(final int keyCode) {
		// Keys are ignored while the menu is hidden.
		if (this.isVisible()) {
			switch (keyCode) {
				// -5 acts on the focused item by type: a cyclic list steps its selection, a text
				// item keeps the key only if it handles it, a button is reported to onItemChosen
				// and a checkable item flips its state. The key counts as consumed even when no
				// item is focused.
				case -5: {
					final FocusItem focused;
					if ((focused = this.getFocused()) != null) {
						if (focused instanceof CyclicList) {
							final CyclicList list;
							(list = (CyclicList)focused).moveSelection(false);
							list.getSelected();
						}
						else if (focused instanceof TextItem) {
							if (!focused.handleKey(keyCode)) {
								return false;
							}
						}
						else if (focused instanceof ButtonItem) {
							this.onItemChosen(focused.getId());
						}
						else if (focused instanceof CheckableItem) {
							final CheckableItem entry;
							(entry = (CheckableItem)focused).setChecked(!entry.isChecked());
						}
					}
					return true;
				}
				// -4 and -3 step a cyclic list in opposite directions or pass the key to a text
				// item; for any other item the key is left unconsumed.
				case -4: {
					final FocusItem focused2;
					if ((focused2 = this.getFocused()) != null) {
						if (focused2 instanceof CyclicList) {
							final CyclicList list2;
							(list2 = (CyclicList)focused2).moveSelection(false);
							list2.getSelected();
							return true;
						}
						if (focused2 instanceof TextItem) {
							final TextItem textItem;
							(textItem = (TextItem)focused2).handleKey(keyCode);
							return true;
						}
					}
					return false;
				}
				case -3: {
					final FocusItem focused3;
					if ((focused3 = this.getFocused()) != null) {
						if (focused3 instanceof CyclicList) {
							final CyclicList list3;
							(list3 = (CyclicList)focused3).moveSelection(true);
							list3.getSelected();
							return true;
						}
						if (focused3 instanceof TextItem) {
							final TextItem textItem2;
							(textItem2 = (TextItem)focused3).handleKey(keyCode);
							return true;
						}
					}
					return false;
				}
				// -2 moves the focus to the next item and -1 to the previous one, each wrapping at
				// the ends.
				case -2: {
					this.moveFocus(true);
					return true;
				}
				case -1: {
					this.moveFocus(false);
					return true;
				}
				default: {
					// Any other key goes to the focused item, if there is one.
					final FocusItem focused4;
					return (focused4 = this.getFocused()) != null && focused4.handleKey(keyCode);
				}
			}
		}
		return false;
	}
	public final boolean onKeyReleased(final int keyCode) {
		return false;
	}
	public final void paint(final Graphics graphics) {
		int y = this.y;
		final int x = this.x;
		final Graphics graphics2 = graphics;
		final ItemMenu itemMenu = this;
		final int clipX = graphics2.getClipX();
		final int clipY = graphics2.getClipY();
		final int clipWidth = graphics2.getClipWidth();
		final int clipHeight = graphics2.getClipHeight();
		int totalHeight = 0;
		int scrollable = 0;
		// The sum of all preferred heights decides whether a scroll bar is shown.
		for (int i = 0; i < itemMenu.items.size(); ++i) {
			totalHeight += ((FocusItem)itemMenu.items.elementAt(i)).getPreferredHeight();
		}
		if (totalHeight > itemMenu.getHeight()) {
			scrollable = 1;
		}
		// Find the first item of the page that holds the focused item.
		int pageHeight = 0;
		int j = 0;
		int firstIndex = 0;
		while (j < itemMenu.items.size()) {
			final FocusItem item;
			// Pages fill greedily, and an item that would overflow starts a new page. With height
			// 60 and 20-pixel items focused at index 4, indexes 0 to 2 fill the first page and 3
			// starts the second, so firstIndex is 3.
			if ((item = (FocusItem)itemMenu.items.elementAt(j)).getPreferredHeight() + pageHeight > itemMenu.height) {
				pageHeight = item.getPreferredHeight();
				firstIndex = j;
			}
			else {
				pageHeight += item.getPreferredHeight();
			}
			if (item.isFocused()) {
				break;
			}
			++j;
		}
		graphics2.setClip(0, y, MainController.getInstance().theme.getContentWidth(), itemMenu.height);
		final int centerX = x + (itemMenu.width >> 1);
		int itemX = 0;
		// Items are centred 5 pixels left of the middle when the scroll bar takes the right edge.
		if (scrollable != 0) {
			itemX = centerX - 5;
		}
		else {
			itemX = centerX;
		}
		int usedHeight = 0;
		int shown = 0;
		for (int k = firstIndex; k < itemMenu.items.size(); ++k) {
			final FocusItem item2;
			// Stops at the first item that would not fit, so a partly visible item is never drawn.
			if (usedHeight + (item2 = (FocusItem)itemMenu.items.elementAt(k)).getPreferredHeight() > itemMenu.height) {
				break;
			}
			usedHeight += item2.getPreferredHeight();
			++shown;
			final int centerY = y + (item2.getPreferredHeight() >> 1);
			final int anchor = 3;
			final int rowY = centerY;
			final int rowX = itemX;
			final Graphics graphics3 = graphics2;
			final FocusItem widget3 = item2;
			// Each item gets the row's centre with anchor 3, horizontal plus vertical centre, and
			// converts that back to its own top-left.
			widget3.paintBackground(graphics3, rowY, 3);
			widget3.paint(graphics3, rowX, rowY, 3);
			widget3.paintDecoration(graphics3, rowX, rowY, 3);
			y = centerY + (item2.getPreferredHeight() >> 1);
		}
		if (scrollable != 0) {
			// Thumb size and offset are percentages of the item count, not of pixel heights: 10
			// items with 3 shown from index 3 give a thumb 30% of the bar tall, starting 30% down.
			final int visiblePercent = 100 * shown / itemMenu.items.size();
			final int offsetPercent = 100 * firstIndex / itemMenu.items.size();
			final int percent = visiblePercent;
			final ItemMenu itemMenu2 = itemMenu;
			final Graphics graphics4 = graphics2;
			final int barX = MainController.getInstance().theme.getContentWidth();
			final int barY = itemMenu2.y;
			final int barHeight = itemMenu2.height;
			final int fullPercent = 100;
			// The bar is skipped when the shown count equals the item count.
			if (percent < fullPercent) {
				graphics4.setColor(ChatTheme.lighten(MainController.getInstance().theme.getLowerGradientStartColor(), 30));
				// A 3-pixel track along the right edge of the content area, lighter than the
				// theme's gradient start; the thumb drawn over it uses a darker shade.
				graphics4.fillRect(barX - 3, barY, 3, barHeight);
				final int thumbY = barY + offsetPercent * barHeight / 100;
				final int thumbHeight = percent * barHeight / 100;
				graphics4.setColor(ChatTheme.darken(MainController.getInstance().theme.getLowerGradientStartColor(), 30));
				graphics4.fillRect(barX - 3, thumbY, 3, thumbHeight);
			}
		}
		// Restoring the caller's clip keeps later drawing free of the menu's clip.
		graphics2.setClip(clipX, clipY, clipWidth, clipHeight);
	}
	public final void update(final long time) {
		for (int i = 0; i < this.items.size(); ++i) {
			((FocusItem)this.items.elementAt(i)).onTick(time);
		}
	}
	
	static {
		CalraRel.classLoaded("al");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("al");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
