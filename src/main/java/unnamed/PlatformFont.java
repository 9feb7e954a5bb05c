/*
 * Wraps an LCDUI Font as a UiFont, measuring with the font and always drawing in black. drawString
 * turns HCENTER, RIGHT, VCENTER and BOTTOM into explicit offsets and draws with anchor 0, which is
 * top-left. drawStringPart and drawChar ignore their anchor and centre vertically on y.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class PlatformFont extends UiFont
{
  private Font font;


  public PlatformFont(Font font)
  {
    this.font = font;
  }

  public final int getHeight()
  {
    return font.getHeight();
  }

  public final int getLineSpacing()
  {
    // Line spacing is a quarter of the font height and truncates: height 16 gives 4, height 3 gives 0.
    return font.getHeight() * 25 / 100;
  }

  /**
   * end is exclusive, as with String.substring.
   */
  public final int substringWidth(String text, int start, int end)
  {
    return stringWidth(text.substring(start, end));
  }

  public final int charWidth(char letter)
  {
    return font.charWidth(letter);
  }

  public final int stringWidth(String text) {
    return font.stringWidth(text);
  }

  public final void drawString(Graphics g, String text, int x, int y, int anchor) {
    g.setFont(font);
    g.setColor(0);
    // HCENTER moves x left by half the text width, so text 40 wide at x 100 starts at 80. RIGHT
    // moves x by the full width.
    if ((anchor & Graphics.HCENTER) > 0) {
      x -= stringWidth(text) >> 1;
    }
    if ((anchor & Graphics.RIGHT) > 0) {
      x -= stringWidth(text);
    }
    // VCENTER raises y by half the font height, and BOTTOM raises it by the full height.
    if ((anchor & Graphics.VCENTER) > 0) {
      y -= font.getHeight() >> 1;
    }
    if ((anchor & Graphics.BOTTOM) > 0) {
      y -= font.getHeight();
    }
    g.drawString(text, x, y, 0);
  }

  public final void drawStringPart(Graphics g, String text, int off, int len, int x, int y, int anchor) {
    // Draws nothing when the range runs past the end of the text.
    if (off + len > text.length()) {
      return;
    }
    g.setFont(font);
    g.setColor(0);
    g.drawSubstring(text, off, len, x, y - (font.getHeight() >> 1), 0);
  }

  public final void drawChar(Graphics g, char letter, int x, int y, int anchor) {
    g.setFont(font);
    g.setColor(0);
    g.drawChar(letter, x, y - (font.getHeight() >> 1), 0);
  }

  static
  {
    CalraRel.classLoaded("ar");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ar");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
