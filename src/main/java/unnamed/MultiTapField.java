/*
 * Implements a one-line text field driven by phone keypad codes with multi-tap entry: repeated
 * presses of one key cycle through that key's characters in keyMap. The pending character is
 * committed by a timeout in onTick, by pressing a different key, or by setInputMode. handleKey,
 * onTick and setInputMode share keyIndex, charIndex and keyTimer under lock, and insertChar writes
 * into the inherited text buffer, moves the cursor and scrolls. paint draws the label, a bordered
 * box, the visible text (or asterisks) from scrollOffset, the highlighted pending character and a
 * blinking caret. The star key opens a symbol picker that takes keys until it is hidden, which
 * happens after 2000 ms with no handled key.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MultiTapField extends TextItem {
	private int scrollOffset;
	private int cursor;
	private int inputMode;
	private int keyIndex;
	private int charIndex;
	private int keyTimer;
	/**
	 * Commit delay in milliseconds per input mode, indexed by inputMode; mode 4 has 0, so its
	 * pending character is committed on the very next tick.
	 */
	private int[] keyTimeouts = new int[]{600, 600, 600, 500, 0};
	/**
	 * Position i in this array picks column i of every keyMap row; the values are the ASCII codes
	 * of the keypad characters, so 49 is '1'.
	 */
	private static int[] keyCodes = new int[]{49, 50, 51, 52, 53, 54, 55, 56, 57, 42, 48, 35}; // 1-9,*,0,#
	/**
	 * One row per input mode: rows 0 and 1 are lowercase, with mode 0 capitalized in insertChar;
	 * row 2 is uppercase, row 3 digits and row 4 symbols.
	 */
	private static String[][] keyMap = new String[][] {
			{".?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9", "*", " 0+", "#"},
			{".?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9", "*", " 0+", "#"},
			{".?!1", "ABC2", "DEF3", "GHI4", "JKL5", "MNO6", "PQRS7", "TUV8", "WXYZ9", "*", " 0+", "#"},
			{"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"},
			{"<", ">", "=", "$", "%", "@", "&", "$", "^", "~", "(", ")"}};
	
	private final byte[] lock = new byte[0];
	private int blinkTimer;
	private StyledMenu host;
	private SymbolPicker symbolPicker;
	private char pendingChar;
	private boolean passwordMode = false;
	private long symbolPickerTimeout;
	private long labelTimer;

	static {
		CalraRel.classLoaded("aj");
	}

	public final void setInputMode(int mode) {
		synchronized (lock) {
			// A pending multi-tap character is committed in the mode it was typed in.
			if (charIndex >= 0) {
				insertChar(keyMap[inputMode][keyIndex].charAt(charIndex));
			}
			inputMode = mode;
		}
	}

	/**
	 * Inserts at the cursor, clears the pending state (charIndex -1, keyTimer 0), advances the
	 * cursor and scrolls at most one character when the text from scrollOffset to the cursor is
	 * wider than the box minus 15 pixels.
	 */
	private synchronized void insertChar(char ch) {
		// capitalize at the start of the text or after a period in mode 0
		if (inputMode == 0 && !passwordMode &&
				(cursor == 0 || text.charAt(cursor - 1) == '.') && ch >= 'a' &&
				ch <= 'z') {
			// Subtracting 32 turns ASCII lowercase into uppercase: 'h' (104) becomes 'H' (72).
			ch = (char) (ch - 32);
		}

		text.insert(cursor, ch);
		charIndex = -1;
		keyTimer = 0;

		// The cursor is advanced by one and then pulled back until it is no past the text length.
		for (++cursor; cursor > text.length(); --cursor) {
		}

		int width;
		if ((width = host.getStyle().getTextFont().substringWidth(
				text.toString(), scrollOffset, cursor)) > getContentWidth() - 15 && scrollOffset < cursor) {
			++scrollOffset;
		}

		// Setting 350 puts the blink cycle in the half where paint draws the caret, so the caret
		// is visible right after typing.
		blinkTimer = 350;
	}

	/**
	 * A positive count deletes count characters starting at start; a negative count deletes the
	 * characters just before start. Example: (5, -1) removes index 4. Requests that fall outside
	 * the text delete nothing.
	 */
	private void deleteRange(int start, int count) {
		if (count > 0 && start + count <= text.length() && start >= 0) {
			text.delete(start, start + count);
		} else if (count < 0 && start + count >= 0 && start <= text.length()) {
			text.delete(start + count, start);
		}

	}

	public final void onTick(long delta) {
		super.onTick(delta);
		if (charIndex >= 0) {
			synchronized (lock) {
				keyTimer = (int) ((long) keyTimer + delta);
				// Example: in mode 0 (600 ms) with 100 ms ticks, a pending letter is committed on
				// the sixth tick after the last key press.
				if (keyTimer >= keyTimeouts[inputMode] && charIndex >= 0) {
					insertChar(keyMap[inputMode][keyIndex].charAt(charIndex));
				}
			}
		}
		// The picker hides itself when this countdown crosses zero; handleKey sets it back to 2000
		// for every key the picker consumes.
		if (symbolPickerTimeout > 0) {
			symbolPickerTimeout -= delta;
			if (symbolPickerTimeout <= 0) {
				symbolPicker.hide();
			}
		}
		// paint shows the mode label in the box corner only while this countdown is positive.
		if (labelTimer > 0) {
			labelTimer -= delta;
		}
		// The blink timer cycles from 0 to 699; paint draws the caret when it is 350 or more.
		blinkTimer = (int) ((long) blinkTimer + delta);
		if (blinkTimer >= 700) {
			blinkTimer = 0;
		}
	}

	/**
	 * The field starts with empty text, the cursor at 0 and no pending character (charIndex -1);
	 * the symbol picker is created hidden.
	 */
	public MultiTapField(int maxLen, String label, StyledMenu parentScreen) {
		super(maxLen);
		host = parentScreen;
		setLabel(label);
		text = new StringBuffer("");
		cursor = 0;
		charIndex = -1;
		keyTimer = 0;
		symbolPicker = new CharInputAdapter(this);
		symbolPicker.hide();
	}

	/**
	 * Inserts the picked symbol at the cursor directly, without capitalizing or scrolling, and
	 * hides the picker.
	 */
	public final void insertSymbol(char ch) {
		String str = new StringBuffer().append(ch).append("").toString();
		int pos = cursor;
		String insert = str;
		if (((pos >= 0 ? 1 : 0) & (pos <= text.length() ? 1 : 0)) != 0) {
			text.insert(pos, insert);
		}
		++cursor;
		symbolPicker.hide();
	}

	public final int getPreferredHeight() {
		// Height is one label line, a 2-pixel gap, 18 pixels for the box and 4 more.
		return host.getTextFont().getHeight() + 2 + 18 + 4;
	}

	private int getContentWidth() {
		return host.getWidth() - 1;
	}

	public final void paintBackground(Graphics g, int x, int y) {
	}

	/**
	 * The cursor is clamped to the new length and scrolling restarts at 0, then it moves at most
	 * one step if the text up to the cursor is wider than the box minus 20 pixels.
	 */
	public final void setText(String text) {
		super.text = new StringBuffer(text);
		cursor = Math.min(cursor, text.length());
		host.getTextFont().stringWidth(text);
		scrollOffset = 0;
		if (text.length() == 0) return;
		int width;
		if ((width = host.getStyle().getTextFont().substringWidth(
				super.text.toString(), scrollOffset, cursor)) > getContentWidth() - 20 && scrollOffset < cursor) {
			++scrollOffset;
		}
	}

	public final void paintDecoration(Graphics g, int x, int y, int anchor) {
	}

	public final void enablePasswordMode(boolean enable) {
		passwordMode = enable;
	}

	public final void paint(Graphics g, int x, int y, int flags) {
		try {
			// Recomputed on each paint.
			char pendingChar = charIndex >= 0 ? keyMap[inputMode][keyIndex].charAt(charIndex) : 0;
			this.pendingChar = pendingChar;
			// The flag bits match the Graphics anchors: HCENTER (1) and RIGHT (8) shift x by half
			// or all of the width, and VCENTER (2) and BOTTOM (32) shift y by half or all of the
			// preferred height.
			if ((flags & 1) > 0) {
				x -= getContentWidth() >> 1;
			}

			if ((flags & 8) > 0) {
				x -= getContentWidth();
			}

			if ((flags & 2) > 0) {
				y -= getPreferredHeight() >> 1;
			}

			if ((flags & 32) > 0) {
				y -= getPreferredHeight();
			}
			// The mode label is drawn in a bordered box at the right edge: mode 0 shows "Abc",
			// mode 2 "ABC", mode 3 "123" and any other mode "abc".
			if (labelTimer > 0){
				String label = "abc";
				if (inputMode == 0){
					label = "Abc";
				} else if (inputMode == 2){
					label = "ABC";
				} else if (inputMode == 3){
					label = "123";
				}
				int width = MainController.getInstance().theme.getTextFont().stringWidth(label);

				g.setColor(MainController.getInstance().theme.getBackgroundColor());
				int height = host.getStyle().getTextFont().getHeight();
				g.fillRect(x + getContentWidth() - width - 2,y, width+2, height);
				g.setColor(MainController.getInstance().theme.getBorderColor());
				g.drawRect(x + getContentWidth() - width - 2, y, width+2, height);
				MainController.getInstance().theme.getTextFont().drawString(g, label,
						x + getContentWidth() - (width >> 1) - 1, y + (height >> 1), Graphics.VCENTER | Graphics.HCENTER);

			}

			String text = this.text.toString();

			// Anchor 20 is TOP | LEFT (16 + 4); after this the label height and a 2-pixel gap are
			// added, so y becomes the top of the box.
			host.getStyle().getTextFont().drawString(g, this.label, x,
					y, 20);


			y += host.getStyle().getTextFont().getHeight();

			y += 2;

			if (!isFocused()) {
				g.setColor(host.getStyle().getBorderColor());
			} else {
				g.setColor(host.getStyle().getHighlightColor());
			}
			UiUtils.drawBorder(g,x, y, getContentWidth(), host.getTextFont().getHeight() + 2);

			g.setClip(x, y, getContentWidth(), getPreferredHeight());
			// Text is inset 7 pixels from the border and drawn vertically centred on y + 9.
			x = x + 7;
			if (passwordMode) {
				char ch = '*';
				int cX;
				// In password mode every character is drawn as '*', so positions are
				// charWidth('*') times a character count. Example: with '*' 6 pixels wide, cursor
				// 4 and scrollOffset 1, the pending character is drawn at x + 18.
				if (pendingChar == 0) {
					cX = x;
					for (int i = scrollOffset; i < text.length(); ++i) {
						host.getStyle().getTextFont().drawChar(g, ch, cX, y + 9,
								Graphics.LEFT | Graphics.VCENTER);
						cX += host.getStyle().getTextFont().charWidth(ch);
					}
				} else {
					int offset = host.getStyle().getTextFont().charWidth(ch) * (cursor - scrollOffset);

					cX = x;
					for (int i = scrollOffset; i < cursor; ++i) {
						host.getStyle().getTextFont().drawChar(g, ch, cX, y + 9,
								Graphics.LEFT | Graphics.VCENTER);
						cX += host.getStyle().getTextFont().charWidth(ch);
					}

					int pendingWidth = host.getStyle().getTextFont().charWidth(pendingChar);
					int color = g.getColor();
					g.setColor(host.getStyle().getSelectedColor());
					g.fillRect(x + offset, y + 9 - (host.getStyle().getTextFont().getHeight() >> 1), pendingWidth, host.getStyle().getTextFont().getHeight());
					host.getStyle().getTextFont().drawChar(g, pendingChar, x + offset, y + 9, Graphics.LEFT | Graphics.VCENTER);
					g.setColor(color);
					cX = x + (offset + pendingWidth);

					for (int i = cursor; i < text.length(); ++i) {
						host.getStyle().getTextFont().drawChar(g, ch, cX, y + 9,
								Graphics.LEFT | Graphics.VCENTER);
						cX += host.getStyle().getTextFont().charWidth(ch);
					}
				}

				if (isFocused() && blinkTimer >= 350) {
					g.setColor(0);
					g.fillRect(x + host.getStyle().getTextFont().charWidth(ch) * (cursor - scrollOffset), y + 9 - (host.getStyle().getTextFont().getHeight() >> 1) - 1, 1, host.getStyle().getTextFont().getHeight());
				}
			} else {
				int start;
				// Without a pending character the whole text from scrollOffset is drawn in one
				// call; otherwise the text after the cursor is shifted right by the pending
				// character's width.
				if (pendingChar == 0) {
					host.getStyle().getTextFont().drawStringPart(g, text, scrollOffset, text.length() - scrollOffset, x, y + 9, Graphics.LEFT | Graphics.VCENTER);
				} else {
					try {
						host.getStyle().getTextFont().substringWidth(text, scrollOffset, cursor);
						start = 0;
					} catch (Exception e1) {
						start = 0;
					}
					// start is the pixel width of the text between scrollOffset and the cursor,
					// which is where the highlighted pending character goes.
					start = host.getStyle().getTextFont().substringWidth(text, scrollOffset, cursor);
					host.getStyle().getTextFont().drawStringPart(g, text, scrollOffset, cursor - scrollOffset, x, y + 9, Graphics.LEFT | Graphics.VCENTER);
					int charWidth = host.getStyle().getTextFont().charWidth(pendingChar);
					int color = g.getColor();
					g.setColor(host.getStyle().getSelectedColor());
					g.fillRect(x + start, y + 9 - (host.getStyle().getTextFont().getHeight() >> 1), charWidth, host.getStyle().getTextFont().getHeight());
					host.getStyle().getTextFont().drawChar(g, pendingChar, x + start, y + 9, Graphics.LEFT | Graphics.VCENTER);
					g.setColor(color);
					host.getStyle().getTextFont().drawStringPart(g, text, cursor, text.length() - cursor, x + (start + charWidth), y + 9, Graphics.LEFT | Graphics.VCENTER);
				}
				if (isFocused()) {
					// The caret is a 1-pixel black bar at the cursor, drawn only during the second
					// half of each 700 ms blink cycle.
					if (blinkTimer >= 350) {
						g.setColor(0);
						g.fillRect(x + host.getStyle().getTextFont().substringWidth(text, scrollOffset, cursor), y + 9 - (host.getStyle().getTextFont().getHeight() >> 1) - 1, 1, host.getStyle().getTextFont().getHeight());
					}

				}
			}
			// The symbol picker is painted as an 18-pixel strip ending at the top of the box.
			if (symbolPicker.isVisible()) {
				symbolPicker.setBounds(0, y - 18, host.getStyle().getContentWidth(), 18);
				symbolPicker.paint(g);
			}
			// The clip is reset to the full screen, not to the caller's previous clip.
			g.setClip(0, 0, host.getStyle().getContentWidth(), host.getStyle().getScreenHeight());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * While the picker is visible it gets every key except star, and its result is returned.
	 * Otherwise navigation and keypad keys are handled under lock; any exception is printed and
	 * the key is reported as unhandled.
	 */
	public final boolean handleKey(int keyCode) {
		try {
			// the star key toggles the symbol picker
			switch (keyCode) {
				case 42:
					if (!symbolPicker.isVisible()) {
						symbolPickerTimeout = 2000;
						symbolPicker.show();
					} else {
						symbolPicker.hide();
					}
					return true;
				default:
					break;
			}

			if (symbolPicker.isVisible()) {
				if (symbolPicker.onKeyPressed(keyCode)) {
					symbolPickerTimeout = 2000;
					return true;
				} else {
					return false;
				}
			}

			synchronized (lock) {
				switch (keyCode) {
					// Key -8 deletes the character before the cursor and scrolls back one step
					// when the cursor reaches scrollOffset; at cursor 0 it deletes the character
					// after the cursor instead.
					case -8:
						if (cursor > 0) {
							deleteRange(cursor, -1);
							--cursor;
							if (cursor <= scrollOffset && scrollOffset > 0) {
								--scrollOffset;
							}
						} else {
							deleteRange(cursor, 1);
						}

						blinkTimer = 350;
						return true;
					case -4:
						if (cursor < text.length()) {
							++cursor;
						}

						// Scrolling after Right is measured with the '*' width in password mode,
						// because that is what paint draws there.
						if (passwordMode) {
							if (host.getStyle().getTextFont().charWidth('*') * (cursor
									- scrollOffset) > getContentWidth() - 15) {
								++scrollOffset;
							}
						} else if (host.getStyle().getTextFont().substringWidth(
								text.toString(), scrollOffset, cursor) > getContentWidth() - 15) {
							++scrollOffset;
						}

						blinkTimer = 350;
						return true;
					case -3:
						if (cursor > 0) {
							--cursor;
						}

						if (cursor < scrollOffset) {
							--scrollOffset;
						}

						blinkTimer = 350;
						return true;
					default:
						for (int i = 0; i < keyCodes.length; i++) {
							if (keyCodes[i] == keyCode) {
								// Pressing a different key first commits the previous key's
								// pending character. Repeats of the same key then cycle: charIndex
								// starts at -1, so on "abc2" presses give 'a', 'b', 'c', '2' and
								// the fifth press wraps back to 'a'.
								if (keyIndex != i && charIndex >= 0){
									insertChar(keyMap[inputMode][keyIndex].charAt(charIndex));
								}
								keyIndex = i;
								keyTimer = 0;
								if (keyMap[inputMode][keyIndex].compareTo("") != 0) {
									charIndex = (charIndex + 1) % keyMap[inputMode][keyIndex].length();
								}
								return true;
							}
						}
						// A code that is not in keyCodes falls through and returns false.
						break;
				}
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aj");
		keyCodes = new int[]{49, 50, 51, 52, 53, 54, 55, 56, 57, 42, 48, 35};
		keyMap = new String[][] {
				{".?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9", "*", " 0+", "#"},
				{".?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9", "*", " 0+", "#"},
				{".?!1", "ABC2", "DEF3", "GHI4", "JKL5", "MNO6", "PQRS7", "TUV8", "WXYZ9", "*", " 0+", "#"},
				{"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"},
				{"<", ">", "=", "$", "%", "@", "&", "$", "^", "~", "(", ")"}};
	}

	public static void staticSuperCleaningRoutine() {
	}
}
