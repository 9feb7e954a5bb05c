// Stand-in for a page of the Browser engine (runtime name "be"; the engine is in no file): only
// the fields DownloadTask uses. Each page has its own view.
package unnamed;

import calrarel.CalraRel;

public final class Page
{
  public PageView view = new PageView();
  public String title;
  public String baseUrl;
  public boolean loading;

  static
  {
    CalraRel.classLoaded("be");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("be");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
