/*
 * Scrollable overlay of wrapped text lines. addText breaks text into TextLine entries by the
 * panel's width. paint draws the lines from scrollOffset down inside a clip narrowed by the
 * paddings, then passes scrollPercent and thumbPos to paintScrollBar. Key codes -2 and -1 move
 * scrollOffset by one line, and subclasses draw the frame and scroll bar.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class WrappedTextPanel extends Overlay {
	private Vector lines = new Vector();
	private int paddingX = 10;
	private int paddingY = 10;
	private int scrollOffset;

	public WrappedTextPanel(String title) {
		super(title, 3);
	}

	/**
	 * Wraps at spaces. Each word gets a trailing space and joins the line while the line stays
	 * narrower than the width minus both paddings; a wider word starts a line of its own. Empty
	 * text adds a single empty line.
	 */
	public final void addText(String text, UiFont font, int align, int spacing) {
		if (text.length() == 0) {
			this.lines.addElement(new TextLine(align, text, spacing, font));
		} else {
			StringBuffer token = new StringBuffer();
			StringBuffer currentLine = new StringBuffer();
			int currentWidth = 0;
			for (int i = 0; i < text.length(); ++i) {
				token.setLength(0);

				// Collects one word up to the next space; the outer loop's ++i skips that space,
				// so runs of spaces give empty tokens, which are dropped.
				while (i < text.length() && text.charAt(i) != 32 && i < text.length()) {
					token.append(text.charAt(i));
					++i;
				}

				if (token.length() > 0) {
					token.append(" ");
					// Example: width 100 and padding 10 keep lines under 80, so with 70 used a
					// 15-wide word makes 85 and starts a new line.
					if (currentLine.length() == 0 || currentWidth + font.stringWidth(token.toString()) < this.width - 2 * this.paddingX) {
						currentWidth += font.stringWidth(token.toString());
						currentLine.append(token.toString());
					} else {
						this.lines.addElement(new TextLine(align, currentLine.toString(), spacing, font));
						currentLine.setLength(0);
						currentLine.append(token.toString());
						currentWidth = 0;
						currentWidth += font.stringWidth(token.toString());
					}
				}
			}

			// The last partial line is flushed here; text made only of spaces adds no line.
			if (currentLine.length() > 0) {
				this.lines.addElement(new TextLine(align, currentLine.toString(), spacing, font));
				currentLine.setLength(0);
			}

			token.setLength(0);
		}
	}

	public final void clearLines() {
		this.lines.removeAllElements();
	}

	protected abstract void paintFrame(Graphics g, int x, int y, int anchor);

	protected abstract void paintScrollBar(Graphics g, int x, int y, int height, int scrollPercent, int thumbPos);

	/**
	 * Down advances only while the lines from scrollOffset to the end are taller than the inner
	 * height; up stops at 0.
	 */
	private void scroll(boolean down) {
		int totalHeight;
		Measurable item;
		if (down) {
			totalHeight = 0;
			int i = this.scrollOffset;

			while (i < this.lines.size()) {
				item = (Measurable) this.lines.elementAt(i);
				totalHeight += item.getHeight() + item.getSpacing();
				++i;
			}

			if (totalHeight > this.height - 2 * this.paddingY) {
				++this.scrollOffset;
			}
		} else if (this.scrollOffset > 0) {
			--this.scrollOffset;
		}

	}

	public final boolean onKeyPressed(int keyCode) {
		switch (keyCode) {
			case -2:
				this.scroll(true);
				return true;
			case -1:
				this.scroll(false);
				return true;
			default:
				return false;
		}
	}

	public final boolean onKeyReleased(int keyCode) {
		return false;
	}

	public final void paint(Graphics g) {
		this.paintFrame(g, this.x, this.y, 0);
		if (this.lines != null && this.lines.size() != 0) {
			Measurable item;
			int _x = this.x + this.paddingX;
			int _y = this.y + this.paddingY;
			// The caller's clip is saved and restored after the lines, so the scroll bar is drawn
			// outside the text clip.
			int cx = g.getClipX();
			int cy = g.getClipY();
			int cw = g.getClipWidth();
			int ch = g.getClipHeight();
			g.setClip(_x, _y, this.width - 2 * this.paddingX, this.height - 2 * this.paddingY);
			int endIndex = -1;
			int contentHeight = 0;

			for (int i = this.scrollOffset; i < this.lines.size(); ++i) {
				item = (Measurable) this.lines.elementAt(i);
				contentHeight += item.getHeight() + item.getSpacing();
				// The first text line that would pass the inner height ends the pass, and endIndex
				// becomes the line before it; an image line is still drawn and the clip crops it.
				if (contentHeight > this.height - 2 * this.paddingY && !(item instanceof ImageLine)) {
					endIndex = i - 1;
					break;
				}

				if (item instanceof TextLine) {
					TextLine listItem = (TextLine) item;
					if ((listItem.getAlignment() & 1) > 0) {
						listItem.getFont().drawString(g, listItem.getLabel(), this.x + (this.width >> 1), _y, Graphics.TOP | Graphics.HCENTER);
					} else if ((listItem.getAlignment() & 8) > 0) {
						listItem.getFont().drawString(g, listItem.getLabel(), this.x + this.width - this.paddingX, _y, Graphics.TOP | Graphics.RIGHT);
					} else {
						listItem.getFont().drawString(g, listItem.getLabel(), _x, _y, 0);
					}

					_y += listItem.getHeight() + listItem.getSpacing();
				} else if (item instanceof ImageLine) {
					ImageLine img = (ImageLine) item;
					// The alignment mask is the constant 0, so images are drawn at the left
					// padding.
					if ((0 & 1) > 0) {
						g.drawImage(img.image, this.x + (this.width >> 1), _y, Graphics.TOP | Graphics.HCENTER);
					} else if ((0 & 8) > 0) {
						g.drawImage(img.image, this.x + this.width - this.paddingX, _y, Graphics.TOP | Graphics.RIGHT);
					} else {
						g.drawImage(img.image, _x, _y, 0);
					}

					_y += img.getHeight() + img.getSpacing();
				}
			}

			if (endIndex == -1) {
				endIndex = this.lines.size() - 1;
			}

			g.setClip(cx, cy, cw, ch);
			int scrollRange = endIndex - this.scrollOffset + 1;
			int scrollPercent = scrollRange * 100 / this.lines.size();
			int thumbPos = this.scrollOffset * 100 / this.lines.size();
			if (endIndex == this.lines.size() - 1) {
				thumbPos = 100 - scrollPercent;
			}

			this.paintScrollBar(g, this.x, this.y, 0, scrollPercent, thumbPos);
		}
	}

	public final void update(long elapsed) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("s");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("s");
	}
}
