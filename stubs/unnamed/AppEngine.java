// Stand-in for the Browser MIDlet's engine object (runtime name "bh"), which is in no file: the
// web browser engine and renderer is not rebuilt. It keeps only what Browser and DownloadTask use:
// it registers itself as Browser.engine, owns the timer that destroyApp cancels, holds the
// download store and the attached helper, and the bytes that destroyApp saves as record "h1".
//
// Browser cluster letters (ClassManager), as the stand-ins take them:
//   bh = AppEngine, bd = EngineHelper, be = Page, bf = PageView, bg = DownloadStore;
//   ba, bi, Code, bh$1 (runtime "bj") and bh$2 (runtime "bk") are played by no stand-in and
//   exist only as the classes of those names.
package unnamed;

import java.util.Timer;

import calrarel.CalraRel;

public final class AppEngine
{
  // What destroyApp writes to record "h1": the last URL the store saved (null before any).
  public static byte[] savedData;
  public Timer timer;
  public DownloadStore store;
  public EngineHelper helper;

  public AppEngine()
  {
    this.timer = new Timer();
    this.store = new DownloadStore();
    Browser.engine = this;
  }

  public final void attach(EngineHelper helper)
  {
    this.helper = helper;
  }

  static
  {
    CalraRel.classLoaded("bh");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bh");
  }

  public static void staticSuperCleaningRoutine()
  {
    savedData = null;
  }
}
