/*
 * Runs queued HTTP requests one at a time on a worker thread. startNext takes the head of the
 * queue when idle, shows a cancelable progress dialog on the listener and starts a thread on run.
 * run opens the URL, and fetchResponse reads the whole body and passes it to onDataReceived; a
 * true result closes the loader and starts the next request. The queue, connection, worker and
 * busy flag are static, so all instances share them.
 */
package unnamed;

import com.jalrolix.mchat.main.AppScreen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import calrarel.CalraRel;

public abstract class NetworkLoader implements ResponseListener, Runnable {
	public ResponseListener listener;
	public static int instanceCreated = 0;
	private static Vector queue;
	protected static HttpConnection connection;
	protected static volatile short busyState;
	protected static Thread worker = null;
	String url;
	private int requestCode;
	private int contentType;

	public static void enqueue(LoadRequest request) {
		queue.addElement(request);
	}

	public final void setListener(ResponseListener listener) {
		this.listener = listener;
	}

	public final void reset() {
		this.closeConnection();
	}

	/**
	 * Each construction replaces the shared queue, dropping pending requests, and forgets the
	 * current connection and worker without closing them.
	 */
	protected NetworkLoader() {
		queue = new Vector();
		connection = null;
		worker = null;
		busyState = 0;
	}

	public void run() {
		try {
			// 0 means idle. It is set to 1 here and returns to 0 only in closeConnection, which
			// fetchResponse (on success) or the finally block reaches.
			if (busyState == 0) {
				busyState = 1;
				String url = this.url;
				connection = (HttpConnection)Connector.open(url);
				connection.setRequestProperty("content-type", "*/*");
				connection.setRequestProperty("accept", "*/*");
				fetchResponse();
				return;
			} else {
				listener.onResult(-1, "Connection was busy.");
				return;
			}
		} catch (Exception e) {
			listener.onResult(-1, "Network Error");
		} finally {
			// After a success fetchResponse has already closed and started the next worker, which
			// must keep its connection.
			if (worker == Thread.currentThread())
				this.closeConnection();
		}

		return;
	}

	/**
	 * Returns false on an I/O error or a status other than 200, after reporting -1 with "Network
	 * Error" to the listener; a failure while reading returns false without a report.
	 */
	private boolean fetchResponse() {
		InputStream inStream = null;
		int statusCode;
		try {
			statusCode = connection.getResponseCode();
			connection.getLength();
		} catch (IOException e) {
			e.printStackTrace();
			this.listener.onResult(-1, "Network Error");
			return false;
		}

		try {
			if (statusCode != 200) {
				this.listener.onResult(-1, "Network Error");
				return false;
			}

			inStream = connection.openInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			int ch;
			// The body is read byte by byte until end of stream, so all of it sits in memory
			// before onDataReceived sees it.
			while ((ch = inStream.read()) != -1) {
				buffer.write(ch);
			}

			byte[] inData = buffer.toByteArray();
			if (connection != null) {
				connection.close();
				connection = null;
			}

			if (inStream != null) {
				inStream.close();
			}

			buffer.close();
			System.gc();
			// requestCode goes in as the first argument and contentType as the second. If it
			// returns false, the finally block in run still frees the loader, but the queue does
			// not advance until startNext is called again.
			if (this.onDataReceived(this.requestCode, this.contentType, inData)) {
				this.closeConnection();
				this.startNext();
			}

			return true;
		} catch (Throwable t) {
			t.printStackTrace();
			return false;
		} finally {
			try {
				if (inStream != null) {
					inStream.close();
				}
			} catch (Throwable ignored) {
			}
		}
	}

	abstract boolean onDataReceived(int type, int id, byte[] data);

	/**
	 * Closes the connection, interrupts and forgets the worker, then sets busyState to 0. Errors
	 * are swallowed, so busyState is reset even when worker is already null.
	 */
	private void closeConnection() {
		try {
			if (connection != null) {
				connection.close();
				connection = null;
			}

			worker.interrupt();
			worker = null;
			System.gc();
		} catch (Throwable ignored) {
		}

		busyState = 0;
	}

	/**
	 * Does nothing while busy or while a worker exists; with an empty queue it returns without
	 * starting anything.
	 */
	public final void startNext() {
		try {
			if (busyState == 0 && worker == null) {
				LoadRequest req = null;
				if (queue.size() > 0) {
					req = (LoadRequest)queue.elementAt(0);
					queue.removeElementAt(0);
				}

				if (req != null) {
					// The listener must be an AppScreen, because it is cast here to host the
					// progress dialog.
					LoaderProgressDialog action = new LoaderProgressDialog(this, 1, (AppScreen)this.listener, "Đang kết nối...", true);
					((AppScreen)this.listener).queueDialog(action);
					this.url = req.url;
					this.contentType = req.contentType;
					this.requestCode = req.requestCode;
					worker = new Thread(this);
					worker.start();
				}

				return;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("p");
		instanceCreated = 0;
		worker = null;
	}

	public static void staticSuperCleaningRoutine() {
		instanceCreated = 0;
		queue = null;
		busyState = 0;
		connection = null;
		worker = null;
	}

	static {
		CalraRel.classLoaded("p");
	}
}
