/*
 * Checkbox row drawn inside a StyledMenu, with the box and label sized from the menu's text font.
 * A host menu such as ItemMenu calls paintBackground, paint and paintDecoration in turn with one
 * anchor. Each method turns that anchor back into a top-left origin the same way, so the focus
 * fill, label and box line up.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CheckItem extends CheckableItem 
{
	private StyledMenu menu;
	private int padding;
	
	public CheckItem(final int id, final String str, final StyledMenu theme) {
		super(id);
		this.menu = theme;
		this.setLabel(str);
		this.padding = 8;
	}
	public final int getPreferredHeight() {
		// Two pixels of margin above and below the text, so a 16-pixel font gives a 20-pixel row.
		return this.menu.getTextFont().getHeight() + 4;
	}
	public final void paintBackground(final Graphics graphics, int y, final int anchor) {
		// Anchor bits follow the MIDP Graphics constants: with a 20-pixel row, a VCENTER call at y
		// 110 starts the row at 100.
		if ((anchor & 0x2) > 0) {
			y -= this.getPreferredHeight() >> 1;
		}
		if ((anchor & 0x20) > 0) {
			y -= this.getPreferredHeight();
		}
		// Only the focused row gets a fill, and it spans the full content width rather than the
		// menu width.
		if (this.isFocused()) {
			graphics.setColor(this.menu.getStyle().getDialogWidth());
			graphics.fillRect(0, y, this.menu.getStyle().getContentWidth(), this.getPreferredHeight());
		}
	}
	public final void setLabel(final String label) {
		this.label = label;
		this.menu.getBoldFont().stringWidth(label);
	}
	public final void paint(final Graphics graphics, int x, int y, final int anchor) {
		if ((anchor & 0x1) > 0) {
			x -= this.menu.getWidth() >> 1;
		}
		if ((anchor & 0x8) > 0) {
			x -= this.menu.getWidth();
		}
		if ((anchor & 0x2) > 0) {
			y -= this.getPreferredHeight() >> 1;
		}
		if ((anchor & 0x20) > 0) {
			y -= this.getPreferredHeight();
		}
		// An eight-pixel left inset, shared with paintDecoration, so the label and the box start
		// from the same column.
		x += 8;
		final UiFont textFont = this.menu.getTextFont();
		final int clipX = graphics.getClipX();
		final int clipY = graphics.getClipY();
		final int clipWidth = graphics.getClipWidth();
		final int clipHeight = graphics.getClipHeight();
		// The label starts one row height to the right of the inset, which clears the box (row
		// height minus 4 wide) with a 4-pixel gap, and is centred on the row's middle.
		textFont.drawString(graphics, this.label, x + this.getPreferredHeight(), y + (this.getPreferredHeight() >> 1), Graphics.LEFT | Graphics.VCENTER);
		graphics.setClip(clipX, clipY, clipWidth, clipHeight);
	}
	public final void paintDecoration(final Graphics graphics, int x, int y, final int anchor) {
		if ((anchor & 0x1) > 0) {
			x -= this.menu.getWidth() >> 1;
		}
		if ((anchor & 0x8) > 0) {
			x -= this.menu.getWidth();
		}
		if ((anchor & 0x2) > 0) {
			y -= this.getPreferredHeight() >> 1;
		}
		if ((anchor & 0x20) > 0) {
			y -= this.getPreferredHeight();
		}
		x += 8;
		// The box is 4 pixels smaller than the row and shifted down 2, leaving 2 pixels free above
		// and below; a 20-pixel row gives a 16-pixel box.
		final int boxSize = this.getPreferredHeight() - 4;
		y += 2;
		graphics.setColor(16777215);
		// The interior fill is inset by one pixel so the border drawn next is not painted over.
		graphics.fillRect(x + 1, y + 1, boxSize - 1, boxSize - 1);
		graphics.setColor(this.menu.getStyle().getBorderColor());
		UiUtils.drawBorder(graphics, x, y, boxSize, boxSize);
		graphics.setColor(ChatTheme.lighten(this.menu.getStyle().getBorderColor(), 30));
		// A checked box gets an inner square 3 pixels in from the border's corner: 11 pixels wide
		// for a 16-pixel box.
		if (this.isChecked()) {
			graphics.setColor(this.menu.getStyle().getSelectedColor());
			graphics.fillRect(x + 3, y + 3, boxSize - 5, boxSize - 5);
		}
	}
	
	static {
		CalraRel.classLoaded("ap");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ap");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
