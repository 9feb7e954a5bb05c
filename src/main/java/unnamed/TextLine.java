/*
 * Keeps one line of text as a label, an alignment and a font, and asks the font for its height and
 * line spacing on each call, so those values follow whatever the font reports rather than being
 * stored.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * A label and alignment whose size is taken from the font.
 */
final class TextLine
  implements Measurable
{
  private String label;
  private int alignment;
  private UiFont font;

  public TextLine(int width, String label, int alignment, UiFont font)
  {
    this.label = label;
    this.alignment = alignment;
    this.font = font;
  }

  /**
   * A TextLine built with a null font throws NullPointerException here and in getSpacing.
   */
  public final int getHeight()
  {
    return this.font.getHeight();
  }

  public final int getSpacing()
  {
    return this.font.getLineSpacing();
  }

  public final int getAlignment()
  {
    return this.alignment;
  }

  public final String getLabel()
  {
    return this.label;
  }

  public final UiFont getFont()
  {
    return this.font;
  }

  static
  {
    CalraRel.classLoaded("av");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("av");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
