/*
 * Draws one song row: an icon, switched to its selected variant on the selected row; a caption; a
 * grey separator line; and three action icons, with a frame around the focused one. Column widths
 * come from the list font's widths of three fixed labels, and the caption gets the width that is
 * left. getRowHeight is called again throughout paint. The only state that changes is
 * scrollOffset, which drives sideways scrolling of an overflowing caption across repeated paints.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * One list row with an icon, a caption and three action icons whose columns are sized from their
 * label widths.
 */
final class SongRow 
{
	private Image icon;
	private Image selectedIcon;
	private Image actionIcon1;
	private Image actionIcon2;
	private Image actionIcon3;
	private String label;
	private String caption;
	private String hint1;
	private String hint2;
	/**
	 * This is the divisor in getRowHeight, so 0 throws ArithmeticException on the first paint.
	 */
	private int rowsPerPage;
	/**
	 * Pixel shift subtracted from the caption's x. It persists between paints so the scroll
	 * advances one step each frame.
	 */
	private int scrollOffset;
	
	/**
	 * array needs at least 4 strings; only the caption is trimmed.
	 */
	public SongRow(final Image icon, final Image selectedIcon, final Image actionIcon1, final Image actionIcon2, final Image actionIcon3, final String[] array, final int rowsPerPage) {
		this.scrollOffset = 0;
		this.label = array[0];
		this.caption = array[1].trim();
		this.hint1 = array[2];
		this.hint2 = array[3];
		this.icon = icon;
		this.selectedIcon = selectedIcon;
		this.actionIcon1 = actionIcon1;
		this.actionIcon2 = actionIcon2;
		this.actionIcon3 = actionIcon3;
		this.rowsPerPage = rowsPerPage;
	}
	public final String[] getTexts() {
		return new String[] { this.label, this.caption, this.hint1, this.hint2 };
	}
	/**
	 * Icon or header font height plus 2, shrunk so rowsPerPage rows fit below the header.
	 * rowsPerPage must be positive. Example: content 300, header 20, 7 rows gives 40; if max is
	 * 30, height 32.
	 */
	public final int getRowHeight() {
		final int max = Math.max(this.icon.getHeight(), MainController.getInstance().theme.getTextFont().getHeight());
		final int available;
		if ((available = (MainController.getInstance().theme.getContentHeight() - MainController.getInstance().theme.getTextFont().getHeight()) / this.rowsPerPage) < max + 2) {
			// available is floored, and one more pixel is taken off, so rowsPerPage rows of this
			// height always fit in the space under the header.
			return available - 1;
		}
		return max + 2;
	}
	public final void paint(final Graphics graphics, final int x, final int y, final boolean selected, final int focusedAction) {
		final int rowHeight = this.getRowHeight();
		final UiFont font = MainController.getInstance().theme.getListFont();
		final int iconWidth = this.icon.getWidth() + 3;
		// These are always the online label widths, whatever the table title. Each is the label
		// width plus 5 px of padding, the same as SongTable's online header columns, so the icons
		// line up under those labels.
		final int listenWidth = font.stringWidth("Nghe") + 5;
		final int downloadWidth = font.stringWidth("T\u1ea3i ") + 5;
		final int giftWidth = font.stringWidth("T\u1eb7ng") + 5;
		// Caption gets whatever screen width the icon and three action columns leave.
		final int captionWidth = MainController.getInstance().theme.getContentWidth() - 3 - iconWidth - listenWidth - downloadWidth - giftWidth;
		if (selected) {
			graphics.drawImage(this.selectedIcon, x + 3, y + (rowHeight >> 1), Graphics.LEFT | Graphics.VCENTER);
		}
		else {
			graphics.drawImage(this.icon, x + 3, y + (rowHeight >> 1), Graphics.LEFT | Graphics.VCENTER);
		}
		final int visibleWidth = captionWidth;
		final int captionX = x + iconWidth + 3;
		if (this.caption.length() > 0) {
			final int textWidth = font.stringWidth(this.caption);
			// A selected caption wider than its space scrolls sideways.
			if (visibleWidth < textWidth && selected) {
				// Offset grows one pixel per paint. Past textWidth - visibleWidth + 10 it jumps to
				// -10, pausing at both ends. Example: 150 px text in 100 px runs -10..61.
				++this.scrollOffset;
				if (this.scrollOffset > textWidth - visibleWidth + 10) {
					this.scrollOffset = -10;
				}
				final int clipX = graphics.getClipX();
				final int clipY = graphics.getClipY();
				final int clipWidth = graphics.getClipWidth();
				final int clipHeight = graphics.getClipHeight();
				// The clip keeps the shifted text out of the icon and action columns. The caller's
				// clip is put back right after drawing.
				graphics.setClip(captionX, y, visibleWidth, this.getRowHeight());
				font.drawString(graphics, this.caption, captionX - this.scrollOffset, y + (this.getRowHeight() >> 1), Graphics.LEFT | Graphics.VCENTER);
				graphics.setClip(clipX, clipY, clipWidth, clipHeight);
			}
			else if (textWidth > visibleWidth) {
				final int clipX2 = graphics.getClipX();
				final int clipY2 = graphics.getClipY();
				final int clipWidth2 = graphics.getClipWidth();
				final int clipHeight2 = graphics.getClipHeight();
				graphics.setClip(captionX, y, visibleWidth, this.getRowHeight());
				// An overflowing caption on an unselected row restarts at offset 0, so its scroll
				// starts over the next time the row is selected.
				this.scrollOffset = 0;
				font.drawString(graphics, this.caption, captionX - this.scrollOffset, y + (this.getRowHeight() >> 1), Graphics.LEFT | Graphics.VCENTER);
				graphics.setClip(clipX2, clipY2, clipWidth2, clipHeight2);
			}
			else {
				font.drawString(graphics, this.caption, captionX, y + (this.getRowHeight() >> 1), Graphics.LEFT | Graphics.VCENTER);
			}
		}
		graphics.setColor(198, 198, 198);
		// The line spans the content width from x=3 regardless of the x argument, along the row's
		// top edge.
		graphics.drawLine(3, y, MainController.getInstance().theme.getContentWidth() - 3, y);
		// Action columns start after the icon and caption.
		final int actionsOffset = captionWidth + (iconWidth + 3);
		final int actionX1 = x + 4 + actionsOffset;
		final int iconY = y + (rowHeight >> 1);
		graphics.drawImage(this.actionIcon1, actionX1, iconY, Graphics.LEFT | Graphics.VCENTER);
		// Frame marks the focused action (1..3), only on the selected row.
		if (focusedAction == 1 && selected) {
			graphics.setColor(140, 147, 255);
			// drawRect with width w-1 covers w pixels and with height 1 covers 2, so these four
			// strips form a 2 px frame exactly as wide as the icon and rowHeight tall.
			graphics.drawRect(actionX1, y, this.actionIcon1.getWidth() - 1, 1);
			graphics.drawRect(actionX1, y + rowHeight - 2, this.actionIcon1.getWidth() - 1, 1);
			graphics.drawRect(actionX1, y, 1, rowHeight - 2);
			graphics.drawRect(actionX1 + this.actionIcon1.getWidth() - 2, y, 1, rowHeight - 2);
		}
		// The second and third columns are offset by the listen and download label widths,
		// matching the header separators.
		final int actionX2 = x + 4 + actionsOffset + listenWidth;
		graphics.drawImage(this.actionIcon2, actionX2, iconY, Graphics.LEFT | Graphics.VCENTER);
		if (focusedAction == 2 && selected) {
			graphics.setColor(140, 147, 255);
			graphics.drawRect(actionX2, y, this.actionIcon2.getWidth() - 1, 1);
			graphics.drawRect(actionX2, y + rowHeight - 2, this.actionIcon2.getWidth() - 1, 1);
			graphics.drawRect(actionX2, y, 1, rowHeight - 2);
			graphics.drawRect(actionX2 + this.actionIcon2.getWidth() - 2, y, 1, rowHeight - 2);
		}
		final int actionX3 = x + 4 + actionsOffset + listenWidth + downloadWidth;
		graphics.drawImage(this.actionIcon3, actionX3, iconY, Graphics.LEFT | Graphics.VCENTER);
		if (focusedAction == 3 && selected) {
			graphics.setColor(140, 147, 255);
			graphics.drawRect(actionX3, y, this.actionIcon3.getWidth() - 1, 1);
			graphics.drawRect(actionX3, y + rowHeight - 2, this.actionIcon3.getWidth() - 1, 1);
			graphics.drawRect(actionX3, y, 1, rowHeight - 2);
			graphics.drawRect(actionX3 + this.actionIcon3.getWidth() - 2, y, 1, rowHeight - 2);
		}
	}
	
	static {
		// Reports this class under the key "aq" to CalraRel when it loads. staticClinitSuperClone
		// makes the same call on demand.
		CalraRel.classLoaded("aq");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aq");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
