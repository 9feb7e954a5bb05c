// Stand-in for the phone's media player, which Manager.createPlayer(locator) returns. It plays no
// sound. realize fetches the locator over HTTP and takes its length from the PCM WAV track it got
// (anything else is not supported); once started, the media time runs with the clock to the end.
// As a phone's player, it delivers the MMAPI events to its listeners from a thread of its own, in
// order (started, stopped, endOfMedia, volumeChanged, closed), and keeps each delivered one in the
// static list events, as "<event> <locator>" ("volumeChanged <level>"), also printed as one line.
// It is its own VolumeControl.
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

public final class StandInPlayer implements Player, VolumeControl, Runnable
{
  public static final Vector events = new Vector();

  private final String locator;
  private final Vector listeners = new Vector();
  private int state = UNREALIZED;
  private String contentType;
  private long duration = TIME_UNKNOWN;
  // Media time in microseconds while not started; while started it is the clock less startedAt.
  private long mediaTime;
  private long startedAt;
  // The playing thread; cleared (or replaced) when playback stops, so an old thread ends quietly.
  private Thread thread;
  private int level = 100;
  private boolean muted;
  // Events waiting for the event thread, each { event, data, line }; the thread ends when none is left.
  private final Vector queue = new Vector();
  private Thread eventThread;

  StandInPlayer(String locator)
  {
    this.locator = locator;
  }

  public void realize() throws MediaException
  {
    if (state != UNREALIZED)
      return;
    try
    {
      URLConnection con = new URL(locator).openConnection();
      InputStream in = con.getInputStream();
      ByteArrayOutputStream track = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      int n;
      while ((n = in.read(b)) != -1)
        track.write(b, 0, n);
      in.close();
      contentType = con.getContentType();
      duration = wavDuration(track.toByteArray());
    }
    catch (IOException e)
    {
      throw new MediaException(e.toString());
    }
    state = REALIZED;
  }

  public void prefetch() throws MediaException
  {
    realize();
    if (state == REALIZED)
      state = PREFETCHED;
  }

  public void start() throws MediaException
  {
    prefetch();
    Thread t;
    long time;
    synchronized (this)
    {
      if (state != PREFETCHED)
        return;
      // A player stopped at the end of media starts again from the beginning.
      if (mediaTime >= duration)
        mediaTime = 0;
      startedAt = System.currentTimeMillis() - mediaTime / 1000;
      state = STARTED;
      time = mediaTime;
      t = thread = new Thread(this);
    }
    send(PlayerListener.STARTED, new Long(time));
    t.setDaemon(true);
    t.start();
  }

  // Waits out the rest of the media, then stops at its end.
  public void run()
  {
    synchronized (this)
    {
      long left;
      while (thread == Thread.currentThread() && (left = duration - getMediaTime()) > 0)
      {
        try
        {
          wait(left / 1000 + 1);
        }
        catch (InterruptedException e) {}
      }
      if (thread != Thread.currentThread())
        return;
      thread = null;
      mediaTime = duration;
      state = PREFETCHED;
    }
    send(PlayerListener.END_OF_MEDIA, new Long(duration));
  }

  public void stop()
  {
    long time;
    synchronized (this)
    {
      if (state != STARTED)
        return;
      time = mediaTime = getMediaTime();
      state = PREFETCHED;
      thread = null;
      notifyAll();
    }
    send(PlayerListener.STOPPED, new Long(time));
  }

  public void deallocate()
  {
    stop();
    synchronized (this)
    {
      if (state == PREFETCHED)
        state = REALIZED;
    }
  }

  public void close()
  {
    synchronized (this)
    {
      if (state == CLOSED)
        return;
      state = CLOSED;
      thread = null;
      notifyAll();
    }
    send(PlayerListener.CLOSED, null);
  }

  public synchronized long setMediaTime(long now)
  {
    mediaTime = Math.max(0, Math.min(now, duration));
    startedAt = System.currentTimeMillis() - mediaTime / 1000;
    return mediaTime;
  }

  public synchronized long getMediaTime()
  {
    if (state == STARTED)
      return Math.min(duration, (System.currentTimeMillis() - startedAt) * 1000);
    return mediaTime;
  }

  public synchronized int getState()
  {
    return state;
  }

  public synchronized long getDuration()
  {
    return duration;
  }

  public String getContentType()
  {
    return contentType;
  }

  // Plays once whatever the count.
  public void setLoopCount(int count)
  {
  }

  public void addPlayerListener(PlayerListener listener)
  {
    if (listener != null)
      listeners.addElement(listener);
  }

  public void removePlayerListener(PlayerListener listener)
  {
    listeners.removeElement(listener);
  }

  public Control[] getControls()
  {
    return new Control[] { this };
  }

  public Control getControl(String type)
  {
    if (type.equals("VolumeControl") || type.equals("javax.microedition.media.control.VolumeControl"))
      return this;
    return null;
  }

  public void setMute(boolean mute)
  {
    if (mute != muted)
    {
      muted = mute;
      send(PlayerListener.VOLUME_CHANGED, this);
    }
  }

  public boolean isMuted()
  {
    return muted;
  }

  public int setLevel(int level)
  {
    level = Math.max(0, Math.min(100, level));
    if (level != this.level)
    {
      this.level = level;
      send(PlayerListener.VOLUME_CHANGED, this);
    }
    return level;
  }

  public int getLevel()
  {
    return level;
  }

  // The length of a PCM WAV track: its data chunk's size over the byte rate (fmt chunk, offset 28).
  private static long wavDuration(byte[] b) throws MediaException
  {
    if (b.length < 32 || !new String(b, 0, 4).equals("RIFF") || !new String(b, 8, 4).equals("WAVE"))
      throw new MediaException("not a WAV track");
    for (int i = 12; i + 8 <= b.length; i += 8 + le(b, i + 4))
      if (new String(b, i, 4).equals("data"))
        return le(b, i + 4) * 1000000L / le(b, 28);
    throw new MediaException("no data chunk");
  }

  private static int le(byte[] b, int i)
  {
    return (b[i] & 255) | (b[i + 1] & 255) << 8 | (b[i + 2] & 255) << 16 | (b[i + 3] & 255) << 24;
  }

  private void send(String event, Object data)
  {
    String line = event + " " + (event.equals(PlayerListener.VOLUME_CHANGED) ? String.valueOf(level) : locator);
    synchronized (queue)
    {
      queue.addElement(new Object[] { event, data, line });
      if (eventThread == null)
      {
        eventThread = new Thread(new Runnable()
        {
          public void run()
          {
            deliver();
          }
        });
        eventThread.setDaemon(true);
        eventThread.start();
      }
    }
  }

  private void deliver()
  {
    while (true)
    {
      Object[] e;
      synchronized (queue)
      {
        if (queue.isEmpty())
        {
          eventThread = null;
          return;
        }
        e = (Object[]) queue.elementAt(0);
        queue.removeElementAt(0);
      }
      events.addElement(e[2]);
      System.out.println("[player] " + e[2]);
      Vector copy = (Vector) listeners.clone();
      for (int i = 0; i < copy.size(); i++)
        ((PlayerListener) copy.elementAt(i)).playerUpdate(this, (String) e[0], e[1]);
    }
  }
}
