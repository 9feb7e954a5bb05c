/*
 * Draws text from a single horizontal strip image of glyphs, with per-glyph widths read from a
 * binary table. The constructor loads the strip and the table and computes where each glyph starts
 * in the strip. It then sorts the character list for binary search, keeping each entry's original
 * table position. Measuring and drawing methods look glyphs up through findGlyph, which returns
 * that original position for indexing advances and glyphOffsets. Each glyph is drawn by clipping
 * to its cell and drawing the whole strip shifted left so only that glyph shows; afterwards the
 * caller's clip is restored.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BitmapFont extends UiFont {
	private Image sheet;
	private int charSpacing;
	private char[] glyphChars;
	/**
	 * Original table position for each entry of glyphChars; it stays paired with that entry
	 * through the sort.
	 */
	private int[] glyphIndex;
	private int charHeight;
	private int defaultAdvance;
	private int[] advances;
	/**
	 * X position of each glyph in the strip, indexed by original table position.
	 */
	private int[] glyphOffsets;
	private int glyphCount;
	private boolean padded = false;

	static {
		CalraRel.classLoaded("ad");
	}

	public BitmapFont(final String sheetPath, final String tablePath,
			final boolean legacyMapping) {
		try {
			sheet = CalraRel.createImage(sheetPath, "ad");
			final InputStream is = CalraRel.getResourceAsStream(this.getClass(),
					tablePath, "ad");
			final DataInputStream dis = new DataInputStream(is);
			// Table layout: a glyph count, then for each glyph a character and its advance width,
			// read big-endian by DataInputStream.
			glyphCount = dis.readShort();
			advances = new int[glyphCount];
			glyphChars = new char[glyphCount];
			glyphOffsets = new int[glyphCount];
			glyphIndex = new int[glyphCount];
			glyphOffsets[0] = 0;
			for (int i = 0; i < glyphCount; ++i) {
				glyphIndex[i] = i;
				glyphChars[i] = dis.readChar();
				advances[i] = dis.readShort();
				if (i > 0) {
					// Each glyph has 4 pixels before it in the strip: advances 5 and 7 give
					// offsets 4 and 13.
					glyphOffsets[i] = glyphOffsets[i - 1] + advances[i - 1] + 4;
				} else {
					glyphOffsets[i] = 4;
				}
			}
			if (padded) {
				for (int j = 0; j < glyphCount; ++j) {
					advances[j] += 2;
					glyphOffsets[j]--;
				}
			}
			charHeight = sheet.getHeight();
			// Taken before sorting, so this is the advance of the first glyph in table order, the
			// same glyph used as the fallback for missing characters.
			defaultAdvance = advances[0];
			if (padded) {
				charSpacing = -1;
			} else {
				charSpacing = 0;
			}
			// sort glyphs by character so findGlyph can binary search
			for (int k = 0; k < glyphCount - 1; ++k) {
				for (int l = k + 1; l < glyphCount; ++l) {
					// Each exchange swaps the character and its original position together, so
					// sorting never breaks the link to advances and glyphOffsets.
					if (glyphChars[k] > glyphChars[l]) {
						final char tmpChar = glyphChars[k];
						glyphChars[k] = glyphChars[l];
						glyphChars[l] = tmpChar;
						final int tmpInt = glyphIndex[k];
						glyphIndex[k] = glyphIndex[l];
						glyphIndex[l] = tmpInt;
					}
				}
			}
			dis.close();
		} catch (Throwable t) {
			// rethrow lets the constructor propagate checked I/O failures without declaring them.
			throw rethrow(t);
		}
	}

	public final int charWidth(final char c) {
		final int charIdx;
		if ((charIdx = findGlyph(c)) == -1) {
			return defaultAdvance;
		}
		return advances[charIdx];
	}

	public final int stringWidth(final String text) {
		int totalW = 0;
		for (int l = text.length(), i = 0; i < l; ++i) {
			// Adds charSpacing after every character, including the last one; substringWidth adds
			// none.
			totalW += charWidth(text.charAt(i)) + charSpacing;
		}
		return totalW;
	}

	public final int substringWidth(final String text, final int start,
			final int end) {
		int totalW = 0;
		for (int i = start; i < end; ++i) {
			totalW += charWidth(text.charAt(i));
		}
		return totalW;
	}

	public final int getLineSpacing() {
		return 0;
	}

	public final int getHeight() {
		return charHeight;
	}

	public final void drawStringPart(final Graphics g, final String text,
			final int offset, final int length, final int x, final int y,
			final int anchor) {
		if (text == null || length < 0 || offset + length > text.length()) {
			return;
		}
		int curX = x;
		final int curY = y;
		// y is taken as the vertical centre of the line, so the top is half the glyph height above
		// it.
		final int tlY = curY - (charHeight >> 1);
		final int origClipX = g.getClipX();
		final int origClipY = g.getClipY();
		final int origClipW = g.getClipWidth();
		final int origClipH = g.getClipHeight();
		final int clipRight = origClipX + origClipW;
		final int clipBottom = origClipY + origClipH;
		for (int end = length + offset, i = offset; i < end; ++i) {
			char ch = text.charAt(i);
			int glyphIdx;
			// Unknown characters advance by the first table glyph's width and draw nothing.
			if ((glyphIdx = findGlyph(ch)) == -1) {
				ch = ' ';
				glyphIdx = 0;
			}
			final int advanceW = advances[glyphIdx];
			final int drawOffset = glyphOffsets[glyphIdx];
			if (ch != ' ') {
				// The glyph cell is intersected with the original clip, so each glyph narrows the
				// caller's area rather than replacing it.
				final int clipLeft = Math.max(origClipX, curX);
				final int clipTop = Math.max(origClipY, tlY);
				final int w = Math.min(curX + advanceW, clipRight) - clipLeft;
				final int h = Math.min(tlY + charHeight, clipBottom) - clipTop;
				g.setClip(clipLeft, clipTop, w, h);
				g.drawImage(sheet, curX - drawOffset, tlY, 0);
			}
			curX += advanceW + charSpacing;
		}
		// Needed because each drawn glyph left its own cell as the clip.
		g.setClip(origClipX, origClipY, origClipW, origClipH);
	}

	public final void drawString(final Graphics g, final String text,
			final int x, final int y, final int anchor) {
		if (text == null) {
			return;
		}
		int curX = x;
		int curY = y;
		// Anchor bits follow MIDP Graphics: 1 HCENTER, 8 RIGHT, 2 VCENTER, 32 BOTTOM; other
		// combinations draw from the top-left. A 40-pixel string with HCENTER at x 100 starts at
		// 80.
		if ((anchor & 0x1) == 0x1) {
			curX -= stringWidth(text) >> 1;
		} else if ((anchor & 0x8) == 0x8) {
			curX -= stringWidth(text);
		}
		if ((anchor & 0x2) == 0x2) {
			curY -= charHeight >> 1;
		} else if ((anchor & 0x20) == 0x20) {
			curY -= charHeight;
		}
		final int origClipX = g.getClipX();
		final int origClipY = g.getClipY();
		final int origClipW = g.getClipWidth();
		final int origClipH = g.getClipHeight();
		final int clipRight = origClipX + origClipW;
		final int clipBottom = origClipY + origClipH;
		for (int l = text.length(), i = 0; i < l; ++i) {
			char ch = text.charAt(i);
			int glyphIdx;
			if ((glyphIdx = findGlyph(ch)) == -1) {
				ch = ' ';
				glyphIdx = 0;
			}
			final int advanceW = advances[glyphIdx];
			final int drawOffset = glyphOffsets[glyphIdx];
			if (ch != ' ') {
				final int clipLeft = Math.max(origClipX, curX);
				final int clipTop = Math.max(origClipY, curY);
				final int w = Math.min(curX + advanceW, clipRight) - clipLeft;
				final int h = Math.min(curY + charHeight, clipBottom) - clipTop;
				g.setClip(clipLeft, clipTop, w, h);
				g.drawImage(sheet, curX - drawOffset, curY, 0);
			}
			curX += advanceW + charSpacing;
		}
		g.setClip(origClipX, origClipY, origClipW, origClipH);
	}

	private int findGlyph(final char c) {
		int lo = 0;
		int hi = glyphCount;
		// Binary search over [lo, hi) that keeps glyphChars[lo] at or below c; it stops with one
		// candidate, which is checked after the loop. With A, B, C and c = C, mid 1 moves lo to 1,
		// then mid 2 matches.
		while (lo < hi - 1) {
			final int mid = (hi + lo) / 2;
			if (glyphChars[mid] > c) {
				hi = mid;
				continue;
			}
			if (glyphChars[mid] >= c) {
				return glyphIndex[mid];
			}
			lo = mid;
		}
		if (glyphChars[lo] == c) {
			return glyphIndex[lo];
		}
		return -1;
	}

	/**
	 * Like drawStringPart, it ignores the anchor and treats y as the vertical centre.
	 */
	public final void drawChar(final Graphics g, final char c, final int x,
			final int y, final int anchor) {
		int curX = x;
		final int curY = y;
		final int tlY = curY - (charHeight >> 1);
		final int origClipX = g.getClipX();
		final int origClipY = g.getClipY();
		final int origClipW = g.getClipWidth();
		final int origClipH = g.getClipHeight();
		final int clipRight = origClipX + origClipW;
		final int clipBottom = origClipY + origClipH;
		char ch = c;
		int glyphIdx;
		if ((glyphIdx = findGlyph(ch)) == -1) {
			ch = ' ';
			glyphIdx = 0;
		}
		final int advanceW = advances[glyphIdx];
		final int drawOffset = glyphOffsets[glyphIdx];
		if (ch != ' ') {
			final int clipLeft = Math.max(origClipX, curX);
			final int clipTop = Math.max(origClipY, tlY);
			final int w = Math.min(curX + advanceW, clipRight) - clipLeft;
			final int h = Math.min(tlY + charHeight, clipBottom) - clipTop;
			g.setClip(clipLeft, clipTop, w, h);
			g.drawImage(sheet, curX - drawOffset, tlY, 0);
		}
		g.setClip(origClipX, origClipY, origClipW, origClipH);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ad");
	}

	public static void staticSuperCleaningRoutine() {
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased at run time, so the original throwable is thrown unchanged;
		// the return type only lets callers write throw rethrow(t).
		throw (T) thrown;
	}
}
