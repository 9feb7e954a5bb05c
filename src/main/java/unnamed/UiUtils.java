/*
 * Static drawing and text helpers: an outline with clipped corners, a parser for '#'-terminated
 * records of '|'-separated fields, and a splitter on a literal separator.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class UiUtils {
	static {
		CalraRel.classLoaded("af");
	}

	public static final void drawBorder(final Graphics g, final int x,
			final int y, final int w, final int h) {
		// Edges stop one pixel short of each corner, and a dot one pixel inside each corner fills
		// the gap, giving an outline of w+1 by h+1 pixels.
		g.drawLine(x + 1, y, x + w - 1, y);
		g.drawLine(x + 1, y + h, x + w - 1, y + h);
		g.drawLine(x, y + 1, x, (y + h) - 1);
		g.drawLine(x + w, y + 1, x + w, (y + h) - 1);
		g.fillRect(x + 1, y + 1, 1, 1);
		g.fillRect((x + w) - 1, y + 1, 1, 1);
		g.fillRect(x + 1, (y + h) - 1, 1, 1);
		g.fillRect((x + w) - 1, (y + h) - 1, 1, 1);
	}

	public static String[][] parseRecords(final String str) {
		String message = str.trim();
		final Vector recordList = new Vector();
		final Vector fields = new Vector();
		if (!message.endsWith("#")) {
			message = new StringBuffer().append(message).append("#").toString();
		}
		int fromIdx = 0;
		int lastPos = message.indexOf('#');
		// A leading '#' gives lastPos 0 and ends the loop at once, so an empty string yields no
		// records.
		while (lastPos > 0 && fromIdx < message.length()) {
			final int currentIdx;
			// A '|' past the current '#' belongs to a later record, so the field ends at the '#'.
			if ((currentIdx = message.indexOf('|', fromIdx)) > lastPos
					|| currentIdx < 0) {
				fields.addElement(message.substring(fromIdx, lastPos));
				// Four fields are kept as they are, two get empty third and fourth fields, and a
				// single field goes in slot 1 with the rest empty. Example: a|b|c|d#x# gives
				// {a,b,c,d} and {"",x,"",""}.
				if (fields.size() == 4) {
					final String[] field = new String[fields.size()];
					for (int j = 0; j < fields.size(); ++j) {
						field[j] = (String) fields.elementAt(j);
					}
					fields.removeAllElements();
					recordList.addElement(field);
				} else if (fields.size() == 2) {
					final String[] field = new String[4];
					for (int j = 0; j < fields.size(); ++j) {
						field[j] = (String) fields.elementAt(j);
					}
					field[2] = "";
					field[3] = "";
					fields.removeAllElements();
					recordList.addElement(field);
				} else if (fields.size() == 1) {
					final String[] field = new String[4];
					field[0] = "";
					field[1] = (String) fields.elementAt(0);
					field[2] = "";
					field[3] = "";
					fields.removeAllElements();
					recordList.addElement(field);
				}
				fromIdx = lastPos + 1;
				lastPos = message.indexOf('#', fromIdx);
			} else {
				final String str2 = message.substring(fromIdx, currentIdx);
				fields.addElement(str2);
				fromIdx = currentIdx + 1;
			}
		}
		final String[][] array = new String[recordList.size()][];
		for (int i = 0; i < recordList.size(); ++i) {
			array[i] = (String[]) recordList.elementAt(i);
		}
		return array;
	}

	public static String[] splitString(final String str, final String sep) {
		String index = str;
		final Vector recordList = new Vector();
		int counter;
		int record = counter = index.indexOf(sep);
		// Splits on the literal text of sep and keeps empty pieces. The remainder is always added
		// last, so a,,b gives a, an empty piece, b, and a string without sep gives one element.
		while (counter >= 0) {
			recordList.addElement(index.substring(0, record));
			index = index.substring(record + sep.length());
			counter = index.indexOf(sep);
			record = counter;
		}
		recordList.addElement(index);
		final String[] array = new String[recordList.size()];
		if (recordList.size() > 0) {
			for (int i = 0; i < recordList.size(); ++i) {
				array[i] = (String) recordList.elementAt(i);
			}
		}
		return array;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("af");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
