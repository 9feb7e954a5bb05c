/*
 * Runs one of four background jobs on its own thread; each constructor picks the job by setting
 * mode. Mode 2 rewrites a TextBox with its own text, and 1 opens an overlay page with s=0. Mode -1
 * downloads url against the page's baseUrl and, on success, opens an overlay with s=1 and the file
 * name. The (EngineHelper, String) constructor leaves mode at 0, which attaches the engine and
 * saves url.
 */
package unnamed;

import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

public final class DownloadTask extends Thread
{
  private EngineHelper engine;
  public String url;
  public int mode;
  public TextBox textBox;
  public Page pendingPage;
  public Page page;

  public DownloadTask(EngineHelper engine, String url)
  {
    this.engine = engine;
    this.url = url;
  }

  public DownloadTask(Page page, String url)
  {
    this.mode = -1;
    this.page = page;
    this.url = url;
  }

  public DownloadTask(Page page)
  {
    this.mode = 1;
    this.pendingPage = page;
  }

  public DownloadTask(TextBox textBox)
  {
    this.mode = 2;
    this.textBox = textBox;
  }

  public final void run()
  {
    if (this.mode == 2) {
      this.textBox.setString(this.textBox.getString());
    }
    else if (this.mode == 1) {
      this.pendingPage.view.open(new StringBuffer()
          .append("overlay:")
          .append(EngineHelper.keyName(60))
          .toString(), this.pendingPage.title, 
          "s=0");
    }
    else if (this.mode != -1) {
      Browser.engine.attach(this.engine);
      Browser.engine.store.save(this.url);
    }
    else {
      if (Browser.engine.store.download(this.url, this.page.baseUrl))
      {
        // Keeps the text after the last slash, so "/a/song.mp3" gives "song.mp3". With no slash,
        // lastIndexOf is -1 and the whole url is kept.
        String s = this.url.substring(this.url.lastIndexOf('/') + 
          1);
        this.page.view.open(new StringBuffer()
            .append("overlay:")
            .append(EngineHelper.keyName(60))
            .toString(), this.page.title, 
            new StringBuffer()
          .append("s=1&u=")
          .append(s)
          .toString());
      }
      // Cleared whether or not the download succeeded, once the download call has returned.
      this.page.loading = false;
    }
  }

  static
  {
    CalraRel.classLoaded("bb");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bb");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
