/*
 * Adapts an Image to Measurable so it can serve as a line element, with its height taken from the
 * image and no spacing below it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

final class ImageLine implements Measurable
{
  final Image image;

  ImageLine(Image image)
  {
    this.image = image;
  }

  public final int getHeight()
  {
    return image.getHeight();
  }


  /**
   * Width is always reported as zero, whatever the content.
   */
  public final int getSpacing()
  {
    return 0;
  }

  static
  {
    CalraRel.classLoaded("as");
  }

  /**
   * Repeats the static initializer's classLoaded call with the same tag.
   */
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("as");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
