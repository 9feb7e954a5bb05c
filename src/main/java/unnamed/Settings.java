/*
 * Stores a sequence of ints, booleans and length-prefixed UTF-8 strings as one record of a
 * RecordStore. open picks by mode whether to read the last record into an input stream and whether
 * to collect writes in a byte buffer. Reads must follow the same order the values were written in,
 * and close saves the buffer as the record in the writing modes and then closes the store. bytePos
 * is reset by open and advanced by writeInt and by the read methods.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import calrarel.CalraRel;

public final class Settings {
	private RecordStore store;
	private DataOutputStream out;
	private ByteArrayOutputStream buffer;
	private DataInputStream in;
	private int bytePos;
	private int mode;

	static {
		CalraRel.classLoaded("ah");
	}

	// modes 0 and 2 read the last record, modes 1, 2 and 3 write it back on close
	public final boolean open(String name, int openMode) {
		try {
			mode = openMode;
			store = CalraRel.openRecordStore(name, openMode == 1 || openMode == 2 || openMode == 3, "ah");
			if (openMode == 0 || openMode == 2) {
				in = new DataInputStream(new ByteArrayInputStream(store.getRecord(this.store.getNextRecordID() - 1)));
				in.available();
			}
			if (openMode == 3 || openMode == 2 || openMode == 1) {
				buffer = new ByteArrayOutputStream();
				out = new DataOutputStream(buffer);
			}
			bytePos = 0;
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// A store opened before the read failed is closed again.
			try {
				if (store != null)
					store.closeRecordStore();
			} catch (Exception ignored) {
			}
			return false;
		}
	}

	public final void writeInt(int value) {
		try {
			out.writeInt(value);
			bytePos += 4;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void writeBoolean(boolean value) {
		try {
			this.out.writeBoolean(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void writeAnother(boolean value) {
		try {
			out.writeBoolean(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each string is written as a 4-byte length followed by its UTF-8 bytes, so "abc" takes 7
	 * bytes; readString expects this same layout.
	 */
	public final void writeString(String value) {
		try {
			byte[] bytes = value.getBytes("UTF-8");
			this.out.writeInt(bytes.length);
			this.out.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * An I/O failure returns -1, which looks the same as a stored -1.
	 */
	public final int readInt() {
		try {
			bytePos += 4;
			return in.readInt();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public final boolean readBoolean() {
		try {
			++this.bytePos;
			return in.readBoolean();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public final String readString() {
		try {
			int length = this.in.readInt();
			byte[] bytes = new byte[length];
			this.in.read(bytes);
			this.bytePos += bytes.length + 4;
			return new String(bytes, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public final void close() {
		try {
			if (mode == 3 || mode == 2|| mode == 1) {
				out.flush();
				// An empty store gets a new record; otherwise the record at the last id is
				// overwritten, so only one record is ever written to.
				if (this.store.getNumRecords() == 0) {
					store.addRecord(buffer.toByteArray(), 0, buffer.size());
				} else {
					store.setRecord(this.store.getNextRecordID() - 1, this.buffer.toByteArray(), 0, this.buffer.size());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The store is closed even if saving the buffer threw.
		try {
			store.closeRecordStore();
		} catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ah");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
