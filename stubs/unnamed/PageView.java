// Stand-in for the Browser engine's page view (runtime name "bf"; the renderer is in no file).
// open(url, title, query) renders nothing: it shows on the engine's screen, under the title, the
// address it was asked to open (url?query).
package unnamed;

import calrarel.CalraRel;

public final class PageView
{
  public final void open(String url, String title, String query)
  {
    Browser.engine.show(title, url + "?" + query);
  }

  static
  {
    CalraRel.classLoaded("bf");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bf");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
