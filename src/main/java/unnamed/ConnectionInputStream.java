/*
 * Adapts an engine-driven connection to a blocking InputStream. read stores the caller's buffer in
 * public fields, registers itself with EngineHelper, then repeatedly asks the engine to process
 * this stream and calls waitFor until the engine clears buffer. Closing, status flags and error
 * text all come from the engine.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import calrarel.CalraRel;

public final class ConnectionInputStream extends InputStream
{
  public boolean timedOut;
  private byte[] singleByte;
  public EngineHelper engine;
  public boolean closed;
  public int connectionId;
  public byte[] buffer;
  public int offset;
  public int length;
  public int count;
  public boolean pending;
  public int status;

  public ConnectionInputStream()
  {
    this.singleByte = new byte[1];
  }

  public final void resetConnection() throws IOException
  {
    close();

    // getFlags returns this 32, plus 16 when EngineHelper.secure is set.
    this.status = 32;

    EngineHelper.setBlocking(true);
  }

  public final int read(byte[] b, int off, int len)
    throws IOException
  {
    // All three request fields are written before register, so the engine sees a complete request.
    this.offset = off;
    this.length = len;
    this.buffer = b;
    EngineHelper.register(this);

    // The engine clears buffer once the request has been served
    while ((!this.closed) || (this.buffer == null))
    {
      if (this.buffer == null) {
        // Returns the requested len rather than a count from the engine; read() treats anything
        // below 1 as end of stream.
        return length;
      }

      this.engine.process(this);
      EngineHelper.waitFor(this, 1000);
    }
    // Reached only when shutdown has set closed while a request still holds its buffer.
    throw new IOException();
  }

  public final int read() throws IOException
  {
    // No byte read (0, or -1 at the end) gives -1; else the mask maps the byte to 0..255.
    if (read(this.singleByte, 0, 1) < 1)
      return -1;
    return this.singleByte[0] & 0xFF;
  }

  public final void close() throws IOException
  {
    this.engine.closeConnection(this.connectionId, 6);
  }

  public final void shutdown(boolean closeNow) throws IOException
  {
    this.closed = true;
    if (closeNow)
      close();
  }

  public final void flushConnection()
  {
    this.engine.flush();
  }

  public final int getFlags()
  {
    int flags = this.status;
    if (EngineHelper.secure) {
      flags |= 16;
    }
    return flags;
  }

  public final String getErrorMessage()
  {
    if (this.timedOut) {
      return "Timeout";
    }
    return this.engine.lastError;
  }

  public final boolean isEngineBusy()
  {
    return this.engine.busy;
  }

  static
  {
    CalraRel.classLoaded("bc");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bc");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
