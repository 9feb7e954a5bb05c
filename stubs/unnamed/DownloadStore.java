// Stand-in for the Browser engine's download store (runtime name "bg"; the engine is in no file).
// save(url) keeps the URL as the engine's saved data (record "h1"); download(url, baseUrl) fetches
// the URL, taken relative to baseUrl when it has no scheme, over HTTP through the suite's
// connector and keeps the body.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.HttpConnection;

import calrarel.CalraRel;
import calrarel.io.FakeConnector;

public final class DownloadStore
{
  public String url;
  public byte[] data;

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
   * Returns true when the server answered 200 and the whole body was read.
   */
  public final boolean download(String url, String baseUrl)
  {
    if ((url.indexOf("://") == -1) && (baseUrl != null))
    {
      // "/x" replaces the path of baseUrl, "x" its last segment.
      int end = url.startsWith("/") ? baseUrl.indexOf('/', baseUrl.indexOf("://") + 3) : baseUrl.lastIndexOf('/') + 1;
      url = (end <= 0 ? baseUrl : baseUrl.substring(0, end)) + url;
    }
    HttpConnection con = null;
    InputStream in = null;
    try
    {
      con = (HttpConnection) FakeConnector.open(url);
      if (con.getResponseCode() != HttpConnection.HTTP_OK)
        return false;
      in = con.openInputStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      int n;
      while ((n = in.read(b)) != -1)
        out.write(b, 0, n);
      this.url = url;
      this.data = out.toByteArray();
      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
    finally
    {
      try
      {
        if (in != null)
          in.close();
        if (con != null)
          con.close();
      }
      catch (Exception e) {}
    }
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
