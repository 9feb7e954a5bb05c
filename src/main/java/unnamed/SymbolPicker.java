/*
 * Shows a one-row picker over a fixed table of symbols, with the selected one in the centre. Keys
 * -3 and -4 move the selection with wrap-around. -5 hides the picker and hands the chosen char to
 * onSymbolSelected, and 42 ('*') hides it without choosing. paint draws the selected cell, then
 * walks outward each way through the table until drawCell reports a cell outside the strip.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class SymbolPicker extends Overlay
{
  /**
   * 28 entries; selection and painting wrap using symbols.length.
   */
  private static char[] symbols = {'.', ',', '\'', '?', '!', '\"', '-', 
    '(', ')', '@', '/', ':', '_', ';', '+', '&', 
    '%', '*', '=', '<', '>', '[', ']', ' ', '\\', 
    '#', '~', '|'};
  private int cellWidth;
  private int cellHeight;
  private int selected;

  public SymbolPicker()
  {
    super("Symbol", 300);

    selected = 0;
    // Cells are sized from the width of 'W' and the font height, each plus 2 pixels.
    cellWidth = (
      MainController.getInstance().theme.getTextFont().charWidth('W') + 2);
    cellHeight = (
      MainController.getInstance().theme.getTextFont().getHeight() + 2);
  }

  public final void update(long e)
  {
  }

  public final boolean onKeyPressed(int keyCode)
  {
    switch (keyCode)
    {
    case -5:
      hide();
      onSymbolSelected(symbols[this.selected]);
      return true;
    case -4:
      this.selected += 1;
      if (this.selected > symbols.length - 1) {
        this.selected = 0;
      }
      return true;
    case -3:
      this.selected -= 1;
      if (this.selected < 0) {
        this.selected = (symbols.length - 1);
      }
      return true;
    case 42:
      hide();
      return true;
    }

    return false;
  }

  public final boolean onKeyReleased(int keyCode)
  {
    return false;
  }

  public abstract void onSymbolSelected(char paramChar);

  // Draws one symbol cell centred at (cellX, cellY); returns false when it lies outside the visible strip
  private boolean drawCell(Graphics g, char symbol, int cellX, int cellY, boolean hilite)
  {
    int x = cellX - (cellWidth >> 1);
    int y = cellY - (cellHeight >> 1);
    int w = cellWidth;
    int h = cellHeight;
    int dx = this.x + 6;
    int dy = this.y;
    int dw = this.width - 12;
    int dh = this.height;
    // A cell counts as visible when it overlaps the box inset 6 on each side horizontally. Partly
    // overlapping cells are still drawn and keep the walk going.
    boolean fit = (x + w > dx) && (dx + dw > x) && (y + h > dy) && (dy + dh > 
      y);

    if (fit)
    {
      if (hilite)
      {
        g.setColor(
          MainController.getInstance().theme.getHighlightColor());
        g.fillRect(cellX - (cellWidth >> 1), cellY - (cellHeight >> 
          1), cellWidth, cellHeight);
      }

      // Anchor 3 is HCENTER|VCENTER, so the symbol is centred on the cell point.
      MainController.getInstance().theme.getTextFont().drawString(
        g, new StringBuffer()
        .append("")
        .append(symbol).toString(), cellX, cellY, 3);
    }
    return fit;
  }

  public final void paint(Graphics g)
  {
    int cliX = g.getClipX();
    int cliY = g.getClipY();
    int cliW = g.getClipWidth();
    int cliH = g.getClipHeight();

    // Widens the clip to the whole content area for this frame; the caller's clip is restored at
    // the end.
    g.setClip(0, 0, 
      MainController.getInstance().theme.getContentWidth(), 
      MainController.getInstance().theme.getScreenHeight());
    g.setColor(
      MainController.getInstance().theme.getBackgroundColor());
    g.fillRect(this.x, this.y, this.width, this.height);

    g.setColor(
      MainController.getInstance().theme.getBorderColor());
    g.drawRect(this.x, this.y, this.width, this.height);

    int cellX = this.x + (this.width >> 1);
    int cellY = this.y + (this.height >> 1);
    drawCell(g, symbols[this.selected], cellX, cellY, true);

    cellX = this.x + (this.width >> 1);
    cellY = this.y + (this.height >> 1);
    // Steps left one cell per symbol, wrapping from index 0 to the last. The do-while stops at the
    // first cell off the strip, which is not drawn.
    int s = this.selected;
    do
    {
      if (--s < 0) {
        s = symbols.length - 1;
      }
      cellX -= this.cellWidth;
    }while (drawCell(g, symbols[s], cellX, cellY, false));

    cellX = this.x + (this.width >> 1);
    // Same walk to the right, wrapping from the last index to 0 on the same middle row.
    s = this.selected;
    do
    {
      s++;
      if (s > symbols.length - 1) {
        s = 0;
      }
      cellX += this.cellWidth;
    }while (drawCell(g, symbols[s], cellX, cellY, false));

    g.setClip(cliX, cliY, cliW, cliH);
  }

  static
  {
    CalraRel.classLoaded("au");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("au");
    // Reassigns the same 28-symbol table that the field initializer sets.
    symbols = new char[] {'.', ',', '\'', '?', '!', '\"', '-', 
      '(', ')', '@', '/', ':', '_', ';', '+', '&', 
      '%', '*', '=', '<', '>', '[', ']', ' ', '\\', 
      '#', '~', '|'};
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
