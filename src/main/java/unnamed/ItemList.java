/*
 * Lays out and paints a vertical menu of MenuButtons, one per label, and turns key presses into a
 * wrapping selection that subclasses act on through onItemChosen. layout and paint share the same
 * sizing steps. paint repeats them and rebuilds the buttons whenever the theme's content width or
 * screen height differs from the cached viewWidth and viewHeight. Nothing is built or drawn while
 * labels is null.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class ItemList extends Overlay
{
  private int viewWidth;
  private int viewHeight;
  private Vector items;
  public String[] labels;
  private String[] icons;
  private int selected;
  private int itemX;
  private int itemY;
  private int offsetY;
  private int marginX;
  private int itemSpacing;
  private int sideMargin;

  public ItemList(String title, int sideMargin)
  {
    super(title, 100);

    this.itemX = this.x;
    this.itemY = this.y;
    this.offsetY = 0;
    this.itemSpacing = 5;

    // With this five-entry default, labels may hold at most five entries, since each button takes
    // icons[i].
    this.icons = new String[] { "/music_icon.png", "/music_icon.png", "/music_icon.png", "/music_icon.png", "/music_icon.png" };

    this.viewWidth = 0;
    this.viewHeight = 0;
    this.selected = 0;
    this.items = new Vector();

    this.sideMargin = sideMargin;
  }

  public ItemList(String title, String[] labels, String[] icons, int sideMargin)
  {
    super(title, 100);

    this.itemX = this.x;
    this.itemY = this.y;
    this.offsetY = 0;
    this.itemSpacing = 5;

    this.viewWidth = 0;
    this.viewHeight = 0;
    this.selected = 0;
    this.items = new Vector();

    this.labels = labels;
    this.icons = icons;
    this.sideMargin = sideMargin;
  }

  public final void update(long elapsedTime)
  {
  }

  /**
   * Rebuilds one MenuButton per label, all sharing one height, and resets the selection. icons needs
   * at least as many entries as labels.
   */
  public final void layout() {
    if (this.labels == null) {
      return;
    }
    this.selected = 0;

    int width = MainController.getInstance().theme.getContentWidth();
    int height = MainController.getInstance().theme.getScreenHeight();

    this.items.removeAllElements();

    this.viewWidth = width;
    this.viewHeight = height;

    // The side margin is 7% of the width. When sideMargin is set, it is instead half of what
    // remains after sideMargin, so width 240 with sideMargin 200 gives 20.
    this.marginX = (width * 7 / 100);
    if (this.sideMargin != 0)
    {
      this.marginX = (this.viewWidth - this.sideMargin >> 1);
    }

    this.itemSpacing = 5;

    // Button height comes from the content width, not the screen height. That span, less
    // sideMargin and a 5% offset top and bottom, is shared among the labels with itemSpacing
    // between them. For width 240, sideMargin 0 and 3 labels: offsetY is 12 and h is
    // (240-24+5)/3-5 = 68.
    int h = MainController.getInstance().theme.getContentWidth() - 
      this.sideMargin;
    this.offsetY = (h * 5 / 100);
    h = (h - (this.offsetY << 1) + this.itemSpacing) / 
      this.labels.length - 
      this.itemSpacing;
    // Buttons are capped at 35 and the excess goes into spacing. Any spacing above 10, times the
    // label count and halved, moves into the top offset. Continuing the example: spacing becomes
    // 5+33 = 38, so offsetY grows by 28*3/2 = 42 to 54, and spacing drops to 10.
    if (h > 35)
    {
      this.itemSpacing += h - 35;
      h = 35;
      if (this.itemSpacing > 10)
      {
        this.offsetY += (this.itemSpacing - 10) * 
          this.labels.length / 2;
        this.itemSpacing = 10;
      }
      else
      {
        // When the excess leaves spacing at 10 or less, the top offset grows by half instead, so
        // 12 becomes 18.
        this.offsetY = (this.offsetY * 3 / 2);
      }
    }

    this.items.removeAllElements();

    for (int i = 0; i < this.labels.length; i++)
    {
      MenuButton item = new MenuButton(i, this.labels[i], 
        this.icons[i], h);

      this.items.addElement(item);
    }
  }

  public abstract void onItemChosen(int paramInt);

  public final synchronized void paint(Graphics g)
  {
    if (this.labels == null) {
      return;
    }
    int width = MainController.getInstance().theme.getContentWidth();
    int height = MainController.getInstance().theme.getScreenHeight();

    // Rebuilds only when the theme size has changed since the last layout or paint, repeating
    // layout's sizing step for step.
    if ((width != this.viewWidth) || (height != this.viewHeight)) {
      this.viewWidth = width;
      this.viewHeight = height;

      this.marginX = (width * 7 / 100);
      if (this.sideMargin != 0)
      {
        this.marginX = (this.viewWidth - this.sideMargin >> 1);
      }

      this.itemSpacing = 5;

      int h = MainController.getInstance().theme.getContentWidth() - 
        this.sideMargin;
      this.offsetY = (h * 5 / 100);
      h = (h - (this.offsetY << 1) + this.itemSpacing) / 
        this.labels.length - 
        this.itemSpacing;
      if (h > 35)
      {
        this.itemSpacing += h - 35;
        h = 35;
        if (this.itemSpacing > 10)
        {
          this.offsetY += (this.itemSpacing - 10) * 
            this.labels.length / 2;
          this.itemSpacing = 10;
        }
        else
        {
          this.offsetY = (this.offsetY * 3 / 2);
        }
      }

      this.items.removeAllElements();

      for (int i = 0; i < this.labels.length; i++)
      {
        MenuButton item = new MenuButton(i, this.labels[i], 
          this.icons[i], h);

        this.items.addElement(item);
      }
    }

    int cliX = g.getClipX();
    int cliY = g.getClipY();
    int cliW = g.getClipWidth();
    int cliH = g.getClipHeight();

    // Clips drawing to the band between the side margins; the caller's clip is restored after the
    // loop.
    g.setClip(this.marginX, 0, width - (this.marginX << 1) + 1, height);

    this.itemX = this.marginX;
    // The first button starts below the header, shifted by sideMargin and offsetY. Each later
    // button starts after the previous button's height plus itemSpacing.
    this.itemY = (this.sideMargin + this.offsetY + MainController.getInstance().theme.getHeaderHeight());
    for (int i = 0; i < this.items.size(); i++)
    {
      if (i == this.selected)
      {
        ((MenuButton)this.items.elementAt(i)).paint(g, this.itemX, 
          this.itemY, true);
      }
      else
      {
        ((MenuButton)this.items.elementAt(i)).paint(g, this.itemX, 
          this.itemY, false);
      }

      this.itemY += ((MenuButton)this.items.elementAt(i)).getHeight() + 
        this.itemSpacing;
    }

    g.setClip(cliX, cliY, cliW, cliH);
  }

  public final boolean onKeyPressed(int keyCode)
  {
    switch (keyCode) {
    case -5:
      // -5 passes the selected index to onItemChosen. -2 and -1 move down and up, wrapping at both
      // ends.
      onItemChosen(this.selected);
      return true;
    case -2:
      // The size check avoids a modulo by zero when no buttons exist.
      if (this.items.size() > 0)
        this.selected = ((this.selected + 1) % this.items.size());
      return true;
    case -1:
      if (this.selected == 0)
        this.selected = (this.items.size() - 1);
      else {
        this.selected = ((this.selected - 1) % this.items.size());
      }
      return true;
    }
    // Unhandled keys return false so they can be handled elsewhere.
    return false;
  }

  public final boolean onKeyReleased(int keyCode)
  {
    return false;
  }

  static
  {
    CalraRel.classLoaded("b");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("b");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
