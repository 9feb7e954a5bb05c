/*
 * Plays a media URL on a worker thread and passes player events to a TrialListenScreen. start
 * resumes an existing player, or calls stopAndWait and launches run. run creates, prefetches and
 * starts the player, then samples position and duration every 100 ms until stopped is set.
 * stopAndWait waits on lock until the worker has closed the player and notified, and pauseLock
 * parks the loop while paused. Creation or start failures dismiss the listener's dialog and queue
 * a PlaybackErrorDialog.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;
import com.jalrolix.mchat.main.TrialListenScreen;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public final class PlayerController implements Runnable
{
  private Player player;
  private Thread playerThread;
  /**
   * Guards playerThread; the worker notifies it as it ends, waking stopAndWait.
   */
  private final Object lock;
  /**
   * Wakes the sampling loop out of a pause, either to resume or to stop.
   */
  private final Object pauseLock;
  private boolean stopped;
  private boolean paused;
  private String url;
  private long duration;
  private long position;
  private TrialListenScreen listener;


  public PlayerController(TrialListenScreen listener)
  {
    lock = new Object();
    pauseLock = new Object();

    this.listener = listener;
  }

  public final long getPosition()
  {
    return position;
  }

  public final long getDuration()
  {
    return duration;
  }

  public final void setUrl(String url)
  {
    // Trimmed because run chooses its path by the "rtsp" or "http" prefix.
    this.url = url.trim();
  }

  public final void start()
  {
    // A player already exists: clear paused, wake the parked loop, then restart playback.
    if (this.player != null)
    {
      synchronized (pauseLock)
      {
        this.paused = false;
        pauseLock.notify();
      }

      try
      {
        this.player.start();
      }
      catch (MediaException e)
      {
        e.printStackTrace();
      }

    }
    else
    {
      synchronized (lock)
      {
        // Java monitors are reentrant, so stopAndWait can take lock inside this block. It ends any
        // earlier worker before a new one is launched.
        stopAndWait();

        stopped = false;
        paused = false;
        this.playerThread = new Thread(this);
        this.playerThread.start();
      }

    }
  }

  public final void stopAndWait()
  {
    synchronized (lock)
    {
      try
      {
        stopped = true;

        synchronized (pauseLock)
        {
          pauseLock.notify();
        }

        // Waits only while a worker exists. lock.wait releases lock so the worker can enter it,
        // clear playerThread and notify.
        if (playerThread != null)
        {
          lock.wait();
        }
      }
      catch (InterruptedException e)
      {
      }
    }
  }

  public final void pause()
  {
    try
    {
      if (this.player != null)
      {
        this.player.stop();
        // paused is set only after stop succeeds; the loop parks on pauseLock at its next check.
        this.paused = true;
      }

    }
    catch (MediaException e)
    {
      e.printStackTrace();
    }

  }

  public final boolean isStarted() {
    return ((this.player != null) && (this.player.getState() >= Player.STARTED));
  }

  public final void release() {
    try {
      this.player.deallocate();
      this.player.stop();
      this.stopped = true;
      this.player.close();
      this.playerThread.interrupt();
    } catch (Exception e) {
    }
  }

  public final void close()
  {
    stopAndWait();

    if (player != null)
    {
      player.close();
      player = null;
    }
  }

  public final void run()
  {
    try
    {
      // The RTSP path is taken only when the device lists a 3GPP type for rtsp. Any other scheme
      // leaves player null.
      if (this.url.startsWith("rtsp")) {
        String[] types = Manager.getSupportedContentTypes("rtsp");

        for (int i = 0; i < types.length; i++) {
          if ((types[i].equalsIgnoreCase("video/3gpp")) || (types[i].equalsIgnoreCase("video/3gp"))) {
            if (this.url.indexOf("3gp") != -1) {
              this.player = Manager.createPlayer(this.url);
              this.player.addPlayerListener(this.listener);
              this.player.realize();
              this.player.prefetch();
            } else {
              int index = this.url.lastIndexOf('.');
              // Replaces the extension, so "a.mp4" becomes "a.3gp". This player is left unrealized
              // until after the try.
              this.url = new StringBuffer().append(this.url.substring(0, index + 1)).append("3gp").toString();
              this.player = Manager.createPlayer(this.url);
              this.player.addPlayerListener(this.listener);
            }

            break;
          }

        }

      }
      else if (this.url.startsWith("http")) {
        this.player = Manager.createPlayer(this.url);
        this.player.realize();
        this.player.prefetch();
        this.player.addPlayerListener(this.listener);
      }


    }
    catch (Exception e)
    {
      if (this.player != null)
      {
        this.player.close();
        this.player = null;
      }
      // The message takes the place of the loading dialog, which no "started" event will close.
      this.listener.dismissDialog();
      this.listener.queueDialog(new PlaybackErrorDialog(
          this, 1, listener, "M\u00e1y b\u1ea1n kh\u00f4ng h\u1ed7 tr\u1ee3 b\u00e0i n\u00e0y."));
    }

    // No player was created (other scheme, no 3GPP type, or creating it failed), so release any
    // stopAndWait caller and end.
    if (player == null)
    {
      synchronized (lock)
      {
        playerThread = null;
        lock.notify();
      }
      return;
    }

    try
    {
      // Realizes and prefetches a player the RTSP branch left unrealized, and records a known
      // duration before starting.
      if (player.getState() != Player.REALIZED)
      {
        player.realize();
      }

      if (player.getState() != Player.PREFETCHED)
      {
        player.prefetch();
      }

      long d;
      if ((d = player.getDuration()) != Player.TIME_UNKNOWN)
      {
        this.duration = d;
      }

      player.start();
      VolumeControl volumeControl;
      if ((volumeControl = (VolumeControl)player.getControl("VolumeControl")) != null) {
        // A stored volume of 0 leaves the device's default level in place.
        int level = MainController.getInstance().getVolume();
        if (level != 0)
          volumeControl.setLevel(level);
      }
    }
    catch (Exception e) {
      // Setting stopped skips the sampling loop, so the player is closed straight away.
      this.stopped = true;
      this.listener.dismissDialog();
      this.listener.queueDialog(new PlaybackErrorDialog(
          this, 1, listener, "M\u00e1y b\u1ea1n kh\u00f4ng h\u1ed7 tr\u1ee3 b\u00e0i n\u00e0y."));
    }
    while (!stopped)
    {
      try {
        // Polls every 100 ms and refreshes duration once it is known; -1 is Player.TIME_UNKNOWN.
        this.position = player.getMediaTime();
        Thread.sleep(100L);
        if (this.player.getDuration() != -1L)
          this.duration = this.player.getDuration();
      }
      catch (Exception e)
      {
      }

      synchronized (pauseLock)
      {
        // A stop that came while the loop slept has already notified, so it must not wait.
        if (paused && !stopped)
        {
          try
          {
            pauseLock.wait();
          }
          catch (InterruptedException e) {
          }
        }
      }
    }
    // The player is closed and dropped before lock is notified, so a waiting close() finds it
    // already null.
    player.close();
    player = null;

    synchronized (lock)
    {
      playerThread = null;
      lock.notify();
    }
  }

  public final void adjustVolume(int dVolume)
  {
    VolumeControl volumeControl;
    // Steps that would leave 0..100 are dropped, not clamped: level 95 with +10 changes nothing.
    // The level the control actually applies is what gets stored.
    if ((player != null) && (
      (volumeControl = (VolumeControl)player.getControl("VolumeControl")) 
      != null))
    {
      // Lấy volume hiện tại
      int currentVolume = volumeControl.getLevel();
      // Tính volume sau khi tăng hoặc giảm
      currentVolume += dVolume;

      // Điều kiện bỏ qua khi tăng âm lượng
      if (currentVolume > 100) {
        return;
      }

      // Bỏ qua khi đã chạm điểm mute rồi
      if (currentVolume < 0) {
        return;
      }

      // Đặt âm lượng mới
      int level = volumeControl.setLevel(currentVolume);

      // Lưu lại âm lượng vừa đặt vào MainController
      MainController.getInstance().setVolume(level);
    }
  }

  public final boolean isPaused()
  {
    return paused;
  }

  public final boolean isStopped()
  {
    return stopped;
  }

  static TrialListenScreen getListener(PlayerController controller)
  {
    return controller.listener;
  }

  static
  {
    CalraRel.classLoaded("at");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("at");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
