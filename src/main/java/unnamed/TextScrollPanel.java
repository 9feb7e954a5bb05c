/*
 * WrappedTextPanel that draws its frame and scroll bar in the colours of a ChatTheme, which
 * setColors must supply before painting. The frame is a filled rectangle with two outlines and a
 * gradient strip along the bottom.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TextScrollPanel extends WrappedTextPanel {
	/**
	 * Built once from the first painted panel's colours and shared by all panels until
	 * staticSuperCleaningRoutine clears it.
	 */
	private static int[] footerGradient;
	private ChatTheme colors;

	public final void setColors(ChatTheme colorSet) {
		this.colors = colorSet;
	}

	public TextScrollPanel(String title) {
		super(title);
	}

	protected final void paintFrame(Graphics g, int x, int y, int anchor) {
		// Anchor bits follow Graphics: HCENTER and RIGHT shift x, VCENTER and BOTTOM shift y,
		// placing the box relative to the given point.
		if ((anchor & 1) > 0) {
			x -= this.width >> 1;
		}

		if ((anchor & 8) > 0) {
			x -= this.width;
		}

		if ((anchor & 2) > 0) {
			y -= this.height >> 1;
		}

		if ((anchor & 32) > 0) {
			y -= this.height;
		}

		g.setColor(this.colors.getFillColor());
		g.fillRect(x, y, this.width, this.height);
		g.setColor(this.colors.getHighlightColor());
		g.drawRect(x, y, this.width, this.height);
		g.setColor(16777215);
		g.drawRect(x + 1, y + 1, this.width - 2, this.height - 2);
		if (footerGradient == null) {
			footerGradient = ChatTheme.createGradient(this.colors.getFillColor(), this.colors.getHighlightColor(), 10);
		}

		ChatTheme.drawColorRows(g, x + 2, y + this.getHeight() - 10, this.getWidth() - 4, 9, footerGradient);
	}

	protected final void paintScrollBar(Graphics g, int x, int y, int regionHeight, int scrollPercent, int thumbPos) {
		int trackHeight = this.height - 20;
		int trackTop = y + 10;
		// Both values are percentages of a track of height minus 20. Example: with height 120 the
		// track is 100 px, so 40 and 60 draw a 40 px thumb starting 60 px down. At 100 no bar is
		// drawn.
		if (scrollPercent < 100) {
			g.setColor(ChatTheme.lighten(this.colors.getLowerGradientStartColor(), 30));
			g.fillRect(x + this.width - 5, trackTop, 3, trackHeight);
			y = trackTop + thumbPos * trackHeight / 100;
			int thumbHeight = scrollPercent * trackHeight / 100;
			g.setColor(ChatTheme.darken(this.colors.getLowerGradientStartColor(), 30));
			g.fillRect(x + this.width - 5, y, 3, thumbHeight);
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("r");
	}

	public static void staticSuperCleaningRoutine() {
		footerGradient = null;
	}

	static {
		CalraRel.classLoaded("r");
	}
}
