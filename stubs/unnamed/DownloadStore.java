// Stand-in for the Browser engine's download store (runtime name "bg"; the engine is in no file).
// save(url) keeps the URL as the engine's saved data (record "h1"); download(url, baseUrl) reads
// the body of url (an absolute address; baseUrl is not used) to its end through a
// ConnectionInputStream that the attached helper serves, and keeps none of it. A failed download
// shows its error on the engine's screen.
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class DownloadStore
{
  public final void save(String url)
  {
    try
    {
      AppEngine.savedData = url.getBytes("UTF-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Returns true when the whole body was read; otherwise shows "Lỗi: " and the error and returns
   * false.
   */
  public final boolean download(String url, String baseUrl)
  {
    AppEngine engine = Browser.engine;
    EngineHelper helper = engine.helper;
    String error;
    try
    {
      ConnectionInputStream in = helper.openStream(url);
      byte[] b = new byte[4096];
      while (in.read(b, 0, b.length) != -1)
      {
      }
      in.close();
      // A read that failed ends the stream as its end does; the stream has the error.
      error = in.getErrorMessage();
    }
    catch (IOException e)
    {
      // openStream failed (it keeps the error), or the read was shut down.
      error = helper.lastError == null ? e.toString() : helper.lastError;
    }
    if (error == null)
      return true;
    engine.show(url, "Lỗi: " + error);
    return false;
  }

  static
  {
    CalraRel.classLoaded("bg");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bg");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
