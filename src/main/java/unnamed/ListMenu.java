/*
 * Draws a soft-key menu as a bordered pop-up list above the bottom bar, a second pop-up for the
 * sub-items of the active entry, and the soft-key label inside the bar. paintItemList measures the
 * names, draws the list and records maxWidth and the selected row's y in fields; paintChildList
 * then uses both to place the child pop-up beside that row, so it depends on paintItemList having
 * run first. On screens 240 or wider a selection change slides the highlight between rows over
 * successive paints. Theme and font must be set before any painting.
 */
package unnamed;

import com.jalrolix.mchat.main.MainController;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class ListMenu extends SoftKeyMenu {

    private ChatTheme theme;
    private UiFont font;

    private int selectedY;
    private int maxWidth;
    private String[] cachedItemNames;

    private int previousIndex = 0;
    private int currentIndex = 0;
    private int scrollOffset = 0;
    private String[] cachedChildNames;

    static {
        CalraRel.classLoaded("m");
    }

    public ListMenu(String stack, int mode) {
        super(stack, mode);
    }
    public final void setFont(UiFont font) {
        this.font = font;
    }
    public final void setTheme(ChatTheme style) {
        theme = style;
    }

    /**
     * Draws in bar-local coordinates by shifting the origin down to getBottomBarY and back
     * afterwards. Type 0 aligns the label left at x 5, type 1 right at bar width minus 5, any
     * other type centres it; one item shows its own name, more show a fixed label, and no items
     * draw nothing.
     */
    protected final void paintSoftKeyLabel(Graphics g) {
         g.translate(0, theme.getBottomBarY());
        if(getType() == 0) {
        if (getItemCount() == 1) {
            font.drawString(g, getItemName(0), 5, theme.getBottomBarHeight() >> 1, Graphics.LEFT | Graphics.VCENTER);
        } else if(getItemCount() > 0) {
            font.drawString(g, "Tùy chọn", 5, theme.getBottomBarHeight() >> 1, Graphics.LEFT | Graphics.VCENTER);
        }
        }else if(getType() == 1) {
        if (getItemCount() == 1) {
            font.drawString(g, getItemName(0), theme.getBottomBarWidth() - 5, theme.getBottomBarHeight() >> 1, Graphics.RIGHT | Graphics.VCENTER);
        } else if(getItemCount() > 0) {
            font.drawString(g, "Tùy chọn", theme.getBottomBarWidth() - 5, theme.getBottomBarHeight() >> 1, Graphics.RIGHT | Graphics.VCENTER);
        }
        }else{
        if (getItemCount() == 1) {
            font.drawString(g, getItemName(0), theme.getBottomBarWidth() >> 1, theme.getBottomBarHeight() >> 1, Graphics.HCENTER | Graphics.VCENTER);
        } else if(getItemCount() > 0) {
            font.drawString(g, "Tùy chọn", theme.getBottomBarWidth() >> 1, theme.getBottomBarHeight() >> 1, Graphics.HCENTER | Graphics.VCENTER);
        }
        }
         g.translate(0, -theme.getBottomBarY());
    }

    public final void setExpanded(boolean b) {
        super.setExpanded(b);
    }

    public final boolean hasSubItems(String itemName){
        return super.hasSubItems(itemName);
    }

    public final boolean onKeyPressed(int keyCode){
        // These key codes drop the cached child names, so the next paintChildList reads
        // getActiveItemNames again.
        if(keyCode == -4 || keyCode == -3 || keyCode == -6 || keyCode == -7) {
            cachedChildNames = null;
        }
        return super.onKeyPressed(keyCode);
    }

    protected final void paintItemList(Graphics g) {
        // Names are read on the first paint and kept; nothing here clears cachedItemNames.
        if(cachedItemNames == null) cachedItemNames = getItemNames();
        String[] items = cachedItemNames;
        // The list is as wide as the widest bold name, plus 5 for an arrow when that item has
        // sub-items, plus 8 padding, and at least 100: a widest name of 80 with sub-items gives
        // 93, raised to 100.
        maxWidth = 0;
        for(int m = 0; m < items.length; m++) {
            int itemWidth = theme.getBoldFont().stringWidth(items[m]);
            if(super.hasSubItems(items[m])) itemWidth += 5; 
            if(maxWidth < itemWidth) maxWidth = itemWidth;
        }
        maxWidth += 8; 
        if(maxWidth < 100) maxWidth = 100;
        // Each row is the font height plus 6; a 14-pixel font gives rows of 20.
        int hChange = font.getHeight() + 6;
        int menuWidth = maxWidth;
        int menuHeight = items.length * hChange;
        // The menu's bottom sits 2 pixels above getBottomBarY(). With 5 rows of 20 and 300, menuY
        // is 198.
        int menuY = theme.getBottomBarY() - menuHeight - 2;
        // Fill is a little lighter than the lower gradient start, with a lighter top and left edge
        // and a darker right and bottom edge.
        g.setColor(ChatTheme.lighten(theme.getLowerGradientStartColor(), 30));
        g.fillRect(2, menuY, menuWidth, menuHeight);
        g.setColor(ChatTheme.lighten(theme.getLowerGradientStartColor(), 50));
        g.fillRect(2, menuY, menuWidth, 1);
        g.fillRect(2, menuY, 1, menuHeight);
        g.setColor(ChatTheme.darken(theme.getLowerGradientStartColor(), 50));
        g.fillRect(2 + menuWidth - 1, menuY, 1, menuHeight);
        g.fillRect(2, menuY + menuHeight - 1, menuWidth, 1);
        for(int i = 0; i < items.length; i++) {
            if(selectedIndex == i) {
                // A new selection records where the highlight came from and restarts the slide.
                if(selectedIndex != currentIndex) {
                    previousIndex = currentIndex;
                    currentIndex = selectedIndex;
                    int deviceWidth = MainController.getInstance().theme.getContentWidth();
                    // wide screens skip the slide animation
                    if(deviceWidth >= 240) {
                        scrollOffset = 0;
                    } else {
                        scrollOffset = hChange;
                    }
                }
                // Each paint moves the bar 20 pixels closer, offsetDelta being the remaining
                // distance. With rows of 26 the first paint draws it 26 pixels toward the previous
                // row, the next 6, and the third at rest; with rows of 20 the slide lasts one
                // paint.
                if(scrollOffset < hChange && currentIndex != previousIndex) {
                    int offsetDelta = hChange - scrollOffset;
                    g.setColor(91, 202, 214);
                    // Wrapping from the first row to the last, or the reverse, does not slide
                    // across the whole list; instead a bar shortened by offsetDelta grows inside
                    // the target row.
                    if(previousIndex == 0 && currentIndex == (items.length - 1) && items.length > 2) {
                        g.fillRect(2, menuY + offsetDelta, maxWidth, hChange - offsetDelta);
                        g.setColor(theme.getTintColor());
                        g.fillRect(3, menuY + 1 + offsetDelta, maxWidth - 2, hChange - 2 - offsetDelta);
                    } else {
                        if(previousIndex == (items.length - 1) && currentIndex == 0 && items.length > 2) {
                            g.fillRect(2, menuY, maxWidth, hChange - offsetDelta);
                            g.setColor(theme.getTintColor());
                            g.fillRect(3, menuY + 1, maxWidth - 2, hChange - 2 - offsetDelta);
                        } else {
                            // Moving down, the highlight starts above the row and moves down;
                            // moving up, it starts below.
                            if(previousIndex < currentIndex) {
                                g.fillRect(2, menuY - offsetDelta, maxWidth, hChange);
                                g.setColor(theme.getTintColor());
                                g.fillRect(3, menuY + 1 - offsetDelta, maxWidth - 2, hChange - 2);
                            } else {
                                g.fillRect(2, menuY + offsetDelta, maxWidth, hChange);
                                g.setColor(theme.getTintColor());
                                g.fillRect(3, menuY + 1 + offsetDelta, maxWidth - 2, hChange - 2);
                            }
                        }
                    }
                    scrollOffset += 20;
                } else {
                    g.setColor(91, 202, 214);
                    g.fillRect(2, menuY, maxWidth, hChange);
                    g.setColor(theme.getTintColor());
                    g.fillRect(2 + 1, menuY + 1, maxWidth - 2, hChange - 2);
                }
                // Remembered so paintChildList can open the popup beside this row.
                selectedY = menuY;
            }
            // Names and sub-item arrows are drawn only for type 0; other types get the backgrounds
            // and highlight alone.
            if(getType() == 0) {
                theme.getBoldFont().drawString(g, items[i], 6, menuY + (hChange >> 1), Graphics.LEFT | Graphics.VCENTER);
                if(super.hasSubItems(items[i])){
                    ChatTheme.drawArrowRight(g, maxWidth - 4, menuY + (hChange >> 1), 0);
                }
            }
           
            menuY += hChange;
        }
    }

    protected final void paintChildList(Graphics g) {
        // Child names stay cached until one of the keys checked in onKeyPressed clears them.
        if(cachedChildNames == null) cachedChildNames = getActiveItemNames();
        String[] items = cachedChildNames;
        // This local maxWidth shadows the field, which still holds the main list's width for
        // placing the pop-up.
        int maxWidth = 0;
        for(int m = 0; m < items.length; m++) {
            int itemWidth = theme.getBoldFont().stringWidth(items[m]);
            if(maxWidth < itemWidth) maxWidth = itemWidth;
        }
        maxWidth += 8; 
        if(maxWidth < 100) maxWidth = 100;
        int hChange = font.getHeight() + 6;
        int menuWidth = maxWidth;
        int menuHeight = items.length * hChange;
        // The pop-up starts at the main list's right edge unless it would pass the content width,
        // then it is pinned to the right: with a list 120 wide, a pop-up 130 wide and a width of
        // 240, 250 exceeds 240 so menuX is 110.
        int menuX = this.maxWidth + maxWidth > theme.getContentWidth() ? theme.getContentWidth() - maxWidth : this.maxWidth;
        // The popup aligns with the selected row unless it would pass the bottom limit; then its
        // bottom sits at getBottomBarY() - 2.
        int menuY = selectedY + menuHeight < theme.getBottomBarY() - 2 ? selectedY : theme.getBottomBarY() - 2 - menuHeight;
        g.setColor(ChatTheme.lighten(theme.getLowerGradientStartColor(), 30));
        g.fillRect(menuX, menuY, menuWidth, menuHeight);
        g.setColor(ChatTheme.lighten(theme.getLowerGradientStartColor(), 50));
        g.fillRect(menuX, menuY, menuWidth, 1);
        g.fillRect(menuX, menuY, 1, menuHeight);
        g.setColor(ChatTheme.darken(theme.getLowerGradientStartColor(), 50));
        g.fillRect(menuX + menuWidth - 1, menuY, 1, menuHeight);
        g.fillRect(menuX, menuY + menuHeight - 1, menuWidth, 1);
        for(int i = 0; i < items.length; i++) {
            // The active child gets only the tint fill, with no outer bar and no slide.
            if(getActiveIndex() == i) {
                g.setColor(theme.getTintColor());
                g.fillRect(menuX + 1, menuY + 1, maxWidth - 2, hChange - 2);
                // This overwrites selectedY, so the popup lines up with the selected row only when
                // paintItemList ran since the last call.
                selectedY = menuY;
            }
            if(getType() == 0) {
                theme.getBoldFont().drawString(g, items[i], menuX + 4, menuY + (hChange >> 1), Graphics.LEFT | Graphics.VCENTER);
            }
          
            menuY += hChange;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("m");
    }

    public static void staticSuperCleaningRoutine() {}
}
