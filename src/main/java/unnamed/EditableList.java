/*
 * Keeps a list of EditableRow rows under a header bar, and moves a row selection and a column
 * focus from the directional key codes. onKeyPressed changes selectedIndex, focusIndex and
 * headerFocused. paint reads them to draw the header, highlight the selected row and pass the
 * column focus to each row. getSelectedOptions and onItemSelected hand the selected row's texts to
 * the subclass, and rows are added one at a time but cleared only all together.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A header row followed by EditableRow rows. focusIndex picks a column inside the selected row, and
 * headerFocused means the selection has moved above the first row.
 */
public abstract class EditableList extends Overlay {
	private Vector items;
	private int kind;
	private int focusIndex;
	private boolean headerFocused;
	private int selectedIndex;

	static {
		CalraRel.classLoaded("ai");
	}

	public EditableList(int kind) {
		super("list.of.setting", 901);
		focusIndex = 0;
		headerFocused = false;
		items = new Vector();
		this.kind = kind;
	}

	public final boolean isHeaderFocused() {
		return headerFocused;
	}

	/**
	 * Returns null when the index is -1 (set by Up from row 0) or when the header holds the
	 * selection; otherwise it returns the selected row's texts.
	 */
	public final String[] getSelectedOptions() {
		return this.selectedIndex != -1 && !this.headerFocused ? ((EditableRow)this.items.elementAt(this.selectedIndex)).getTexts() : null;
	}

	/**
	 * With an empty list every key returns false and no state changes; the handled keys return
	 * true even when headerFocused makes them do nothing.
	 */
	public final boolean onKeyPressed(int keyCode) {
		if (items.size() == 0) return false;
		switch (keyCode) {
			case -5: // fire
				if (!headerFocused) {
					EditableRow menuRow = (EditableRow)items.elementAt(selectedIndex);
					onItemSelected(menuRow.getTexts(), focusIndex);
				}
				return true;
			case -4: // right
				if (!headerFocused) {
					// Right moves the focus from 0 to 1 and from 1 to 2, and wraps from 2 back to
					// 1, so once column 0 is left the focus only alternates between 1 and 2.
					if (focusIndex == 2) {
						focusIndex = 1;
					} else {
						++focusIndex;
					}
				}
				return true;
			case -3: // left
				if (!headerFocused) {
					// Left also ends up alternating: 0 goes to 1, 1 goes to 2, and 2 is
					// decremented to 1.
					if (focusIndex == 0) {
						focusIndex = 1;
					} else if (focusIndex == 1) {
						focusIndex = 2;
					} else {
						--focusIndex;
					}
				}
				return true;
			case -2: // down
				headerFocused = false;
				// Down wraps at the end: with 3 rows, index 2 becomes 3, which equals the size, so
				// it resets to 0.
				++selectedIndex;
				if (selectedIndex == items.size()) {
					selectedIndex = 0;
				}
				return true;
			case -1: // up
				// Up from row 0 sets headerFocused and drops the index to -1; the next Up then
				// takes the -1 branch and jumps to the last row with the header cleared.
				if (selectedIndex == 0) {
					headerFocused = !headerFocused;
					if (!headerFocused) {
						selectedIndex = items.size() - 1;
					} else {
						--selectedIndex;
					}
				} else if (selectedIndex == -1) {
					selectedIndex = items.size() - 1;
					headerFocused = false;
				} else {
					--selectedIndex;
					headerFocused = false;
				}
				return true;
			default:
				return false;
		}
	}

	public final boolean onKeyReleased(int keyCode) {
		return false;
	}

	/**
	 * No range check is done here; paint pulls an index at or past the end back to the last row.
	 */
	public final void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public final void paint(Graphics g) {
		// The caller's clip is saved first and restored after the rows, because the clip is
		// narrowed to the theme's content area while drawing.
		synchronized (this) {
			int clipX = g.getClipX();
			int clipY = g.getClipY();
			int clipWidth = g.getClipWidth();
			int clipHeight = g.getClipHeight();
			// This uses the inherited x and y fields; the locals of the same name are declared
			// only below.
			g.setClip(x, y, MainController.getInstance().theme.getContentWidth(), MainController.getInstance().theme.getContentHeight());
			g.translate(0, 0);
			int x = this.x;
			int y = this.y;
			int height = MainController.getInstance().theme.getTextFont().getHeight();
			// The two right columns are each as wide as their header label plus 5 pixels, and the
			// first column takes what is left. Example: content width 176 and label widths 20 and
			// 18 give columns of 25 and 23, leaving 128.
			int width = MainController.getInstance().theme.getListFont().stringWidth("Sửa") + 5;
			int width2 = MainController.getInstance().theme.getListFont().stringWidth("Xóa") + 5;
			int width3 = MainController.getInstance().theme.getContentWidth() - width - width2;
			g.setColor(MainController.getInstance().theme.getSelectedColor());
			g.fillRect(x, y, MainController.getInstance().theme.getContentWidth(), height);
			// Kind 1 selects the "Tên bài hát" header; every other kind uses "Số thuê bao",
			// centred in the first column.
			if (kind == 1) {
				MainController.getInstance().theme.getListFont().drawString(g, "Tên bài hát", x + (width3 - MainController.getInstance().theme.getListFont().stringWidth("Tên bài hát") >> 1), y + (height >> 1), Graphics.LEFT | Graphics.VCENTER);
			} else {
				MainController.getInstance().theme.getListFont().drawString(g, "Số thuê bao", x + (width3 - MainController.getInstance().theme.getListFont().stringWidth("Số thuê bao") >> 1), y + (height >> 1), Graphics.LEFT | Graphics.VCENTER);
			}
			MainController.getInstance().theme.getListFont().drawString(g, "Sửa", x + width3, y + (height >> 1), Graphics.LEFT | Graphics.VCENTER);
			MainController.getInstance().theme.getListFont().drawString(g, "Xóa", x + width3 + width, y + (height >> 1), Graphics.LEFT | Graphics.VCENTER);
			g.setColor(MainController.getInstance().theme.getHighlightColor());
			// Column separators sit 3 pixels left of where the second and third columns start.
			g.drawLine(x + width3 - 3, y, x + width3 - 3, y + height);
			g.drawLine(x + width3 + width - 3, y, x + width3 + width - 3, y + height);
			int rowY = y + height;

			int rowIdx = 0;

			if (items.size() != 0 && items != null) {
				// The clamp keeps the highlight on a real row after the list shrinks below the
				// stored index.
				if (selectedIndex >= items.size()) {
					selectedIndex = items.size() - 1;
				}

				for (int i = 0; i < this.items.size(); ++i) {
					EditableRow row = (EditableRow) this.items.elementAt(i);
					// The highlight is filled before the row paints itself, so the row draws over
					// it; the row also gets the selected flag and focusIndex to mark the focused
					// column.
					if (rowIdx == this.selectedIndex) {
						g.setColor(MainController.getInstance().theme.getHighlightColor());
						g.fillRect(x, rowY, MainController.getInstance().theme.getContentWidth(), row.getRowHeight());
					}

					row.paint(g, x, rowY, rowIdx == this.selectedIndex, this.focusIndex);
					rowY += row.getRowHeight();
					++rowIdx;
				}
			}
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

	public final void update(long delta) {
	}

	public final void addItem(Image image, Image image2, Image image3, Image image4, String[] texts, int type) {
		items.addElement(new EditableRow(image, image2, image3, image4, texts, type));
	}

	public final void clearItems() {
		items.removeAllElements();
	}

	/**
	 * Called on the fire key with the selected row's texts and the current column (0, 1 or 2)
	 * while the header does not hold the selection.
	 */
	public abstract void onItemSelected(String[] texts, int column);

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ai");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
