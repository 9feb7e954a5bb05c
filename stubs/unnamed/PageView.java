// Stand-in for the Browser engine's page view (runtime name "bf"; the renderer is in no file).
// open(url, title, query) renders nothing: it keeps what was opened and prints one line.
package unnamed;

import calrarel.CalraRel;

public final class PageView
{
  public String url;
  public String title;
  public String query;

  public final void open(String url, String title, String query)
  {
    this.url = url;
    this.title = title;
    this.query = query;
    CalraRel.out.println(new StringBuffer().append("[browser] open ").append(url)
        .append(" title=").append(title).append(" query=").append(query).toString());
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
