// Stand-in for the Browser engine class of runtime name "ba" (the engine is in no file). None of
// Browser, DownloadTask and ConnectionInputStream uses it; it exists so that ClassManager can
// reach the name. See AppEngine for which stand-in plays which letter.
package unnamed;

import calrarel.CalraRel;

public final class ba
{
  static
  {
    CalraRel.classLoaded("ba");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ba");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
