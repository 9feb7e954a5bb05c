package unnamed;

import calrarel.CalraRel;

/**
 * A label and code whose size is taken from the owning font.
 */
final class ListItem
  implements Measurable
{
  private String label;
  private int code;
  private UiFont owner;

  public ListItem(int width, String label, int code, UiFont font)
  {
    this.label = label;
    this.code = code;
    this.owner = font;
  }

  public final int getHeight()
  {
    return this.owner.getHeight();
  }

  public final int getWidth()
  {
    // Width is the owner's leading, not the label's text width.
    return this.owner.getAscent();
  }

  public final int getCode()
  {
    return this.code;
  }

  public final String getLabel()
  {
    return this.label;
  }

  public final UiFont getOwner()
  {
    return this.owner;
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
