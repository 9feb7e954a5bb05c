/*
 * Encodes bytes as Base64 text using A–Z, a–z, 0–9, '+', '/' and '=' padding, inserting the system
 * line separator before any 4-character group that would push a line past 72 characters. The
 * constructor builds a shared alphabet and reverse table once, and encode reads only the alphabet.
 * Whole 3-byte groups are encoded inline. A trailing 1 or 2 bytes are encoded by recursing on a
 * zero-padded 3-byte array and keeping its first characters.
 */
package unnamed;

import calrarel.CalraRel;

public final class Base64Encoder {
	private int lineLength;
	private String lineSeparator;
	private char[] alphabet;
	private char plusChar;
	private char slashChar;
	private char padChar;
	/**
	 * Shared by every instance and built only while null, so staticSuperCleaningRoutine makes the
	 * next constructor rebuild it.
	 */
	private static char[] encodeTable;
	private static int[] decodeTable;

	static {
		CalraRel.classLoaded("ae");
	}

	public Base64Encoder() {
		this.lineSeparator = System.getProperty("line.separator");
		this.plusChar = '+';
		this.slashChar = '/';
		this.padChar = '=';
		this.lineLength = 72;
		this.plusChar = '+';
		this.slashChar = '/';
		this.padChar = '=';
		this.initTables();
	}

	public final String encode(final byte[] bytes) {
		// Four characters per started 3-byte group: 100 bytes give 34 groups, which is 136
		// characters.
		int estCharCount = (((bytes.length + 2) / 3) << 2);
		final int lineSepLen;
		// Separators are lines minus one: (136+71)/72 - 1 = 1. A lineLength of 0 disables
		// wrapping.
		if (this.lineLength != 0 && (lineSepLen = (estCharCount + this.lineLength - 1) / this.lineLength - 1) > 0) {
			estCharCount += lineSepLen * this.lineSeparator.length();
		}

		final StringBuffer buffer = new StringBuffer(estCharCount);
		int charCount = 0;
		final int leftOver = bytes.length % 3;
		final int quadCount = (bytes.length - leftOver) / 3;
		for (int j = 0; j < quadCount; ++j) {
			// charCount restarts at 4 because this group opens the new line.
			if ((charCount += 4) > this.lineLength && this.lineLength != 0) {
				buffer.append(this.lineSeparator);
				charCount = 4;
			}
			final int i = j * 3;
			final int byte1 = bytes[i] & 0xFF;
			// Three unsigned bytes form a 24-bit value, which is split below into four 6-bit
			// alphabet indexes, high bits first.
			final int pair = byte1 << 8 | (bytes[i + 1] & 0xFF);
			final int triple = pair << 8 | (bytes[i + 2] & 0xFF);
			final int quantum = triple;
			final int sextet4 = (quantum & 0x3F);
			final int sextet3 = ((quantum >>> 6) & 0x3F);
			final int sextet2 = ((quantum >>> 12) & 0x3F);
			final int sextet1 = ((quantum >>> 18) & 0x3F);
			buffer.append(this.alphabet[sextet1]);
			buffer.append(this.alphabet[sextet2]);
			buffer.append(this.alphabet[sextet3]);
			buffer.append(this.alphabet[sextet4]);
		}
		switch (leftOver) {
		case 1:
			if ((charCount += 4) > this.lineLength && this.lineLength != 0) {
				buffer.append(this.lineSeparator);
			}
			// Byte 0x4D gives TQAA from {0x4D,0,0}; keeping TQ and adding two pads yields TQ==.
			buffer.append(this.encode(new byte[] { bytes[quadCount * 3], 0, 0 })
					.substring(0, 2));
			buffer.append(this.padChar);
			buffer.append(this.padChar);
			break;
		case 2:
			if ((charCount += 4) > this.lineLength && this.lineLength != 0) {
				buffer.append(this.lineSeparator);
			}
			buffer.append(this.encode(
					new byte[] { bytes[quadCount * 3], bytes[quadCount * 3 + 1], 0 })
					.substring(0, 3));
			buffer.append(this.padChar);
			break;
		case 0:
			break;
		default:
			break;
		}
		// Prints the estimate and the actual length when they differ; the text is returned either
		// way.
		if (estCharCount != buffer.length()) {
			CalraRel.out
					.println("oops: minor program flaw: output length mis-estimated");
			CalraRel.out.println(new StringBuffer().append("estimate:")
					.append(estCharCount).toString());
			CalraRel.out.println(new StringBuffer().append("actual:")
					.append(buffer.length()).toString());

		}
		return buffer.toString();
	}

	public final void resetLineLength(final int size) {
		this.lineLength = 72;
	}

	private void initTables() {
		if (Base64Encoder.encodeTable == null) {
			Base64Encoder.encodeTable = new char[64];
			Base64Encoder.decodeTable = new int[256];
			for (int i = 0; i <= 25; ++i) {
				Base64Encoder.encodeTable[i] = (char) (65 + i);
				CalraRel.out.print(Base64Encoder.encodeTable[i]);
			}
			for (int i = 0; i <= 25; ++i) {
				Base64Encoder.encodeTable[i + 26] = (char) (97 + i);
				CalraRel.out.println(Base64Encoder.encodeTable[i + 26]);
			}
			for (int i = 0; i <= 9; ++i) {
				Base64Encoder.encodeTable[i + 52] = (char) (48 + i);
				CalraRel.out.println(Base64Encoder.encodeTable[i]);
			}
			Base64Encoder.encodeTable[62] = this.plusChar;
			Base64Encoder.encodeTable[63] = this.slashChar;
			for (int i = 0; i < 256; ++i) {
				Base64Encoder.decodeTable[i] = -1;
			}
			for (int i = 0; i < 64; ++i) {
				// Maps each alphabet character back to its 6-bit value; other bytes stay -1 and
				// the pad character becomes -2.
				Base64Encoder.decodeTable[Base64Encoder.encodeTable[i]] = i;
			}
			Base64Encoder.decodeTable[this.padChar] = -2;
		}
		this.alphabet = Base64Encoder.encodeTable;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ae");
	}

	public static void staticSuperCleaningRoutine() {
		Base64Encoder.encodeTable = null;
		Base64Encoder.decodeTable = null;
	}
}
