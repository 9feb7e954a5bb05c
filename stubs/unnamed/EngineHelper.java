// Stand-in for the Browser engine's connection helper (runtime name "bd"; the engine is in no
// file): only the members Browser, DownloadTask and ConnectionInputStream use, plus openStream,
// which gives the download store a ConnectionInputStream on an open connection (a failure to open
// is kept in lastError, as process keeps a failed read's). A read registers its stream
// (requestPending), process() serves it from the connection in the reader's own thread, and
// waitFor only waits while the request is still pending. saveRecord writes an RMS record.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.Connection;
import javax.microedition.io.HttpConnection;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class EngineHelper
{
  public static boolean requestPending;
  public static int requestStatus;
  public static boolean timerStopped;
  public static boolean secure;
  private static ConnectionInputStream pending;

  public String lastError;
  public boolean busy;
  // connection id -> {Connection, InputStream}
  private final Hashtable connections = new Hashtable();
  private int nextId;

  /**
   * Opens url through the suite's connector and returns a stream this helper serves. When the
   * connection fails or the server does not answer 200, it keeps the error as lastError and throws.
   */
  public final ConnectionInputStream openStream(String url) throws IOException
  {
    HttpConnection con = null;
    try
    {
      con = (HttpConnection) Connector.open(url);
      if (con.getResponseCode() != HttpConnection.HTTP_OK)
        throw new IOException("HTTP " + con.getResponseCode() + " " + con.getResponseMessage());
      ConnectionInputStream stream = new ConnectionInputStream();
      stream.engine = this;
      stream.connectionId = ++this.nextId;
      secure = url.startsWith("https");
      this.connections.put(new Integer(stream.connectionId), new Object[] { con, con.openInputStream() });
      return stream;
    }
    catch (Exception e)
    {
      this.lastError = e.toString();
      if (con != null)
        con.close();
      throw new IOException(this.lastError);
    }
  }

  public static void register(ConnectionInputStream stream)
  {
    pending = stream;
    requestStatus = 0;
    requestPending = true;
  }

  /**
   * Reads up to stream.length bytes into stream.buffer at stream.offset, sets length to the count
   * (-1 at the end, or when the connection is closed or fails), then clears buffer and wakes the
   * reader.
   */
  public final void process(ConnectionInputStream stream)
  {
    this.busy = true;
    Object[] con = (Object[]) this.connections.get(new Integer(stream.connectionId));
    int n = -1;
    if (con == null)
    {
      this.lastError = "Closed";
    }
    else
    {
      try
      {
        n = ((InputStream) con[1]).read(stream.buffer, stream.offset, stream.length);
      }
      catch (IOException e)
      {
        this.lastError = e.toString();
      }
    }
    this.busy = false;
    synchronized (stream)
    {
      stream.length = n;
      stream.buffer = null;
      requestStatus = n;
      requestPending = false;
      pending = null;
      stream.notifyAll();
    }
  }

  public static void waitFor(Object lock, int ms)
  {
    synchronized (lock)
    {
      if (requestPending)
      {
        try
        {
          lock.wait(ms);
        }
        catch (InterruptedException e) {}
      }
    }
  }

  // Nothing to do: the stand-in's reads always block in process.
  public static void setBlocking(boolean on)
  {
  }

  /**
   * Ends the pending read, if any: it throws IOException; now also closes its connection.
   */
  public static void shutdown(boolean now)
  {
    ConnectionInputStream stream = pending;
    pending = null;
    requestPending = false;
    if (stream != null)
    {
      try
      {
        stream.shutdown(now);
      }
      catch (IOException e) {}
      synchronized (stream)
      {
        stream.notifyAll();
      }
    }
  }

  // code is the close reason (ConnectionInputStream gives 6); the stand-in does not use it.
  public final void closeConnection(int id, int code)
  {
    Object[] con = (Object[]) this.connections.remove(new Integer(id));
    if (con != null)
    {
      try
      {
        ((InputStream) con[1]).close();
        ((Connection) con[0]).close();
      }
      catch (IOException e) {}
    }
  }

  // The stand-in only reads, so there is nothing to flush.
  public final void flush()
  {
  }

  // The engine's name for key n; the stand-in has no name table and uses the number.
  public static String keyName(int n)
  {
    return String.valueOf(n);
  }

  /**
   * Writes data as the one record of the record store name (the store is created if missing).
   */
  public static void saveRecord(String name, byte[] data)
  {
    try
    {
      RecordStore store = CalraRel.openRecordStore(name, true, "bd");
      int size = data == null ? 0 : data.length;
      if (store.getNumRecords() == 0)
        store.addRecord(data, 0, size);
      else
        store.setRecord(store.getNextRecordID() - 1, data, 0, size);
      store.closeRecordStore();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  static
  {
    CalraRel.classLoaded("bd");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bd");
  }

  public static void staticSuperCleaningRoutine()
  {
    requestPending = false;
    requestStatus = 0;
    timerStopped = false;
    secure = false;
    pending = null;
  }
}
