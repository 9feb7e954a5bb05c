// Stand-in for the Browser MIDlet's engine object (runtime name "bh"), which is in no file: the
// web browser engine and renderer is not rebuilt. It keeps only what Browser and DownloadTask use:
// it registers itself as Browser.engine, owns the timer that destroyApp cancels, holds the
// download store and the attached helper, and the bytes that destroyApp saves as record "h1".
// Its one screen, a Form put on Browser.display at start, has a field for an address, a line that
// shows what the page view opens (or the error of a failed download), "Mở", which runs the
// Browser's DownloadTasks for the address, and "Thoát", which calls Browser.exit().
//
// Browser cluster letters (ClassManager), as the stand-ins take them:
//   bh = AppEngine, bd = EngineHelper, be = Page, bf = PageView, bg = DownloadStore;
//   ba, bi, Code, bh$1 (runtime "bj") and bh$2 (runtime "bk") are played by no stand-in and
//   exist only as the classes of those names.
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public final class AppEngine implements CommandListener
{
  // What destroyApp writes to record "h1": the last URL the store saved (null before any).
  public static byte[] savedData;
  public Timer timer;
  public DownloadStore store;
  public EngineHelper helper;
  private final TextField address = new TextField("Địa chỉ", null, 256, TextField.URL);
  private final StringItem page = new StringItem(null, null);
  private final Command open = new Command("Mở", Command.OK, 1);

  public AppEngine()
  {
    this.timer = new Timer();
    this.store = new DownloadStore();
    Browser.engine = this;
    Form screen = new Form("Browser");
    screen.append(this.address);
    screen.append(this.page);
    screen.addCommand(this.open);
    screen.addCommand(new Command("Thoát", Command.EXIT, 2));
    screen.setCommandListener(this);
    Browser.display.setCurrent(screen);
  }

  public final void attach(EngineHelper helper)
  {
    this.helper = helper;
  }

  /**
   * "Mở": a new helper is attached and the address saved, then the address is downloaded for a
   * page titled with it; the field is emptied for the next address. Any other command exits.
   */
  public final void commandAction(Command c, Displayable d)
  {
    if (c != this.open)
    {
      Browser.exit();
      return;
    }
    String url = this.address.getString();
    this.address.setString("");
    DownloadTask attach = new DownloadTask(new EngineHelper(), url);
    attach.start();
    try
    {
      attach.join();
    }
    catch (InterruptedException e) {}
    Page p = new Page();
    p.title = url;
    new DownloadTask(p, url).start();
  }

  // Shows label (the page's title or the address) and text on the line under the address field.
  public final void show(String label, String text)
  {
    this.page.setLabel(label);
    this.page.setText(text);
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
