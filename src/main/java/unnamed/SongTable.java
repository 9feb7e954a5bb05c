/*
 * Shows a list of SongRow items under a fixed column header and routes key presses to row and
 * column focus. Up and down move selectedIndex through the rows, with one extra stop above row 0
 * where headerFocused is set. Left and right cycle focusedAction through three action columns.
 * Fire passes the selected row's texts, focusedAction and all row texts to performAction, which
 * subclasses implement. paint recomputes column widths from the list font on every call and
 * highlights the selected row.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A table of SongRow items under a header row. selectedIndex -1 together with headerFocused
 * means focus sits above the first row, not on an item.
 */
public abstract class SongTable extends Overlay {

	private Vector items = new Vector();
	private String title;
	private Vector rowTexts = new Vector();
	/**
	 * 0 until left or right is first pressed, then 1 to 3 for the highlighted action column.
	 */
	private int focusedAction = 0;
	private boolean headerFocused = false;
	private int topOffset;
	/**
	 * Starts at 0, the first row.
	 */
	private int selectedIndex;

	static {
		CalraRel.classLoaded("a");
	}

	public SongTable(String title, int topOffset) {
		super("list.of.item", 900);
		this.title = title;
		this.topOffset = topOffset;
	}

	public final boolean isHeaderFocused() {
		return headerFocused;
	}

	/**
	 * Returns the selected row's texts, or null while focus is above the rows or there are none.
	 */
	public final String[] getSelectedOptions() {
		if (selectedIndex == -1 || items.size() == 0) {
			return null;
		} else if (!headerFocused) {
			return ((SongRow) items.elementAt(selectedIndex)).getTexts();
		}
		return null;
	}

	public final Vector getRowTexts() {
		return rowTexts;
	}

	public final boolean onKeyPressed(int keyCode) {
		// An empty table consumes no keys, so callers can handle them.
		if (items.size() == 0)
			return false;
		switch (keyCode) {
		case -5:
			// While the header stop is focused, fire is consumed without acting.
			if (!headerFocused)
				performAction(((SongRow) items.elementAt(selectedIndex))
						.getTexts(), focusedAction, rowTexts);
			return true;
		// Cycles focusedAction 1→2→3→1. The initial 0 moves to 1.
		case -4: // right
			if (!headerFocused) {
				if (focusedAction == 3)
					focusedAction = 1;
				else {
					focusedAction += 1;
				}
			}
			return true;
		// Cycles focusedAction 1→3→2→1. The initial 0 also moves to 1.
		case -3: // left
			if (!headerFocused) {
				if (focusedAction == 0)
					focusedAction = 1;
				else if (focusedAction == 1)
					focusedAction = 3;
				else {
					focusedAction -= 1;
				}
			}
			return true;
		case -2: // down
			headerFocused = false;
			// From -1 above the rows this lands on row 0; moving past the last row wraps to 0.
			selectedIndex += 1;
			if (selectedIndex == items.size()) {
				selectedIndex = 0;
			}
			return true;
		case -1: // up
			// From row 0, up moves to the header stop (-1 with headerFocused set), and from there
			// up returns to row 0. Row 0 with headerFocused already set wraps to the last row
			// instead.
			if (selectedIndex == 0) {
				headerFocused = !headerFocused;
				if (!headerFocused) {
					selectedIndex = items.size() - 1;
				} else {
					selectedIndex -= 1;
				}

			} else if (selectedIndex == -1) {
				selectedIndex = 0;
				headerFocused = false;
			} else {
				selectedIndex -= 1;
				headerFocused = false;
			}
			return true;

		}
		return false;
	}

	public final boolean onKeyReleased(int keyCode) {
		return false;
	}

	public final int getItemCount() {
		return items.size();
	}

	public final void setSelectedIndex(int itemIndex) {
		selectedIndex = itemIndex;
	}

	public final synchronized void paint(Graphics g) {
		int clippingX = g.getClipX();
		int clippingY = g.getClipY();
		int clippingWidth = g.getClipWidth();
		int clippingHeight = g.getClipHeight();
		// x and y here are inherited position fields; the local y declared below shadows y only
		// from that point on.
		g.setClip(x, y, MainController.getInstance().theme.getContentWidth(),
				MainController.getInstance().theme.getScreenHeight());

		boolean onlineMusic = true;

		// The title Sưu tập swaps the last two column labels from Tải and Tặng to Tặng and Xóa.
		if (title.equals("Sưu tập"))
			onlineMusic = false;
		int top_bar_y = MainController.getInstance().theme.getHeaderHeight() + topOffset;
		int rowHeight = MainController.getInstance().theme.getTextFont().getHeight();
		UiFont font = MainController.getInstance().theme.getListFont();
		// Each label column is its label width plus 5 pixels, and the song-name column takes what
		// remains: with width 240 and label columns of 30, 32 and 31, names get 147.
		int singerWidth = font.stringWidth("Nghe") + 5;
		int statusWidth = onlineMusic ? font.stringWidth("Tải ") + 5 : font
				.stringWidth("Tặng") + 5;
		int actionWidth = onlineMusic ? font.stringWidth("Tặng") + 5 : font
				.stringWidth("Xóa ") + 5;
		int artistWidth = 0;
		int nameWidth = MainController.getInstance().theme.getContentWidth()
				- singerWidth - statusWidth - actionWidth;

		g.setColor(MainController.getInstance().theme.getSelectedColor());
		g.fillRect(0, top_bar_y, MainController.getInstance().theme.getContentWidth(),
				rowHeight);
		// draw table header
		font.drawString(g, "Tên bài hát", 0 + ((nameWidth
				- font.stringWidth("Tên bài hát") >> 1)), top_bar_y
				+ (rowHeight >> 1), 6);
		// Anchor 6 is VCENTER plus LEFT, so labels sit at the bar's vertical middle; the name
		// label above is centred by hand in its column.
		font.drawString(g, "Nghe", 0 + artistWidth + nameWidth,
				top_bar_y + (rowHeight >> 1), 6);
		if (onlineMusic)
			font.drawString(g, "Tải ",
					0 + artistWidth + nameWidth + singerWidth,
					top_bar_y + (rowHeight >> 1), 6);
		else
			font.drawString(g, "Tặng",
					0 + artistWidth + nameWidth + singerWidth,
					top_bar_y + (rowHeight >> 1), 6);
		if (onlineMusic)
			font.drawString(g, "Tặng", 0 + artistWidth
					+ nameWidth + singerWidth + statusWidth, top_bar_y
					+ (rowHeight >> 1), 6);
		else
			font.drawString(g, "Xóa ", 0 + artistWidth
					+ nameWidth + singerWidth + statusWidth, top_bar_y
					+ (rowHeight >> 1), 6);
		// draw vertical lines in header
		g.setColor(MainController.getInstance().theme.getHighlightColor());
		// Dividers are drawn 3 pixels left of each label column's start.
		g.drawLine(0 + artistWidth + nameWidth - 3, top_bar_y,
				0 + artistWidth + nameWidth - 3, top_bar_y + rowHeight);
		g.drawLine(0 + artistWidth + nameWidth + singerWidth - 3, top_bar_y,
				0 + artistWidth + nameWidth + singerWidth - 3, top_bar_y
						+ rowHeight);
		g.drawLine(0 + artistWidth + nameWidth + singerWidth + statusWidth
				- 3, top_bar_y, 0 + artistWidth + nameWidth + singerWidth
				+ statusWidth - 3, top_bar_y + rowHeight);

		int offset = top_bar_y + rowHeight;
		int y = offset;
		if (items.size() != 0 && items != null) {
			int index = 0;
			// Clamps a selection left past the end after rows are removed; -1 is untouched, so the
			// header stop survives a repaint.
			if (selectedIndex >= items.size()) {
				selectedIndex = items.size() - 1;
			}
			for (int i = 0; i < items.size(); i++) {
				SongRow item = (SongRow) items.elementAt(i);
				if (index == selectedIndex) {
					g.setColor(MainController.getInstance().theme.getHighlightColor());
					g.fillRect(0, y, MainController.getInstance().theme
							.getContentWidth(), item.getRowHeight());
				}
				item.paint(g, 0, y, (index == selectedIndex) ? true : false,
						focusedAction);
				// Rows stack by each row's own height rather than the header's height.
				y += item.getRowHeight();
				index++;
			}
		}
		g.setClip(clippingX, clippingY, clippingWidth, clippingHeight);
	}

	public final void update(long elapsedMillis) {
	}

	public final void addItem(Image singerImg, Image songImg,
			Image favoritesEnabledIcon, Image favoritesDisabledIcon,
			Image selectedIcon, String[] texts, int index) {
		items.addElement(new SongRow(singerImg, songImg,
				favoritesEnabledIcon, favoritesDisabledIcon, selectedIcon,
				texts, index));
		// rowTexts runs parallel to items; clearItems empties both together.
		rowTexts.addElement(texts);
	}

	public final void clearItems() {
		items.removeAllElements();
		rowTexts.removeAllElements();
	}

	/**
	 * Receives the selected row's texts, the focused column (0 to 3) and the texts of every row in
	 * insertion order.
	 */
	public abstract void performAction(String[] params, int focusedAction,
			Vector labels);

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("a");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
