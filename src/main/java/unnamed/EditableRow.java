package unnamed;

import com.jalrolix.mchat.main.MainController;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/*
 * A list row: an icon, a text that scrolls horizontally when selected and too wide,
 * and two button images on the right.
 */
final class EditableRow {

    // Icons for the plain and the selected state; the row scrolls its own text horizontally
    private Image activeIcon, icon;	// Small icon on the left
    private String activeText, text;	// Only the second text is drawn
    private int scrollX;			// Horizontal scroll position, 0 == not scrolled

    // Button images drawn on the right of the row
    private Image editButtonImage;
    private Image deleteButtonImage;

    static {
        CalraRel.classLoaded("y");
    }

    /**
     * t must hold at least two strings. Neither icon may be null, because paint and getRowHeight
     * use both.
     */
    public EditableRow(Image i, Image s, Image editButtonImage, Image sc, String t[], int kc) {
        activeText = t[0];	// First text
        text = t[1];			// Second text
        icon = i;
        activeIcon = s;	// Both icons for this EditableRow
        this.editButtonImage = editButtonImage;
        this.deleteButtonImage = sc;
    }

    /**
     * Returns a new array on each call, so changing it leaves this row unchanged.
     */
    public final String[] getTexts() {
        return new String[]{activeText, text};
    }

    // Get the height of the row from the icon, the text font and the content height
    public final int getRowHeight() {
        int hi = Math.max(icon.getHeight(), MainController.getInstance().theme.getTextFont().getHeight());	// The taller of icon and text font
        int vOver = (MainController.getInstance().theme.getContentHeight() - MainController.getInstance().theme.getTextFont().getHeight()) / 10;	// A tenth of the content height below the title

        // Returns the smaller limit, minus one when the tenth is the limit. Example: icon 16, font
        // 14 and content height 320 give hi + 2 = 18 and vOver = 306/10 = 30, so the result is 18.
        if (vOver < (hi + 2)) {
            return vOver - 1;
        } else {
            return hi + 2;							// Extra spacing
        }
    }

    // presenter selects the button that gets the highlight frame: 1 the first, 2 the second
    public final void paint(Graphics g, int x, int y, boolean selected, int presenter) {
        int rowHeight = getRowHeight();
        UiFont currFont = MainController.getInstance().theme.getListFont();

        // Width of each field, only the text is changeable
        int singleIconWidth = icon.getWidth() + 3;
        int singleEditSize = currFont.stringWidth("Sửa") + 5;
        int singleDeleteSize = currFont.stringWidth("Xóa ") + 5;
        // Whatever the icon and both button widths leave on the row is the text window.
        int visibleTextWidth = MainController.getInstance().theme.getContentWidth() - 3 - singleIconWidth - singleEditSize - singleDeleteSize;

        // Draw the icon
        if (selected) {
            g.drawImage(activeIcon, x + 3, y + (rowHeight >> 1), Graphics.VCENTER | Graphics.LEFT);	// Draw the selected icon
        } else {
            g.drawImage(icon, x + 3, y + (rowHeight >> 1), Graphics.VCENTER | Graphics.LEFT);		// Draw the plain icon
        }
        // Draw the text
        int tx = x + singleIconWidth + 3;
        if (text.length() > 0) {
            int txtwidth = currFont.stringWidth(text);
            if (visibleTextWidth < txtwidth && selected) {
                // This is marquee scrolling
                // Increase the scroll offset; past the end of the text, restart from -10 for a short delay
                scrollX++;
                if (scrollX > (txtwidth - visibleTextWidth) + 10) {
                    scrollX = -10;
                }
                // Save active clip
                int clipx = g.getClipX();
                int clipy = g.getClipY();
                int clipw = g.getClipWidth();
                int cliph = g.getClipHeight();
                g.setClip(tx, y, visibleTextWidth, rowHeight);
                currFont.drawString(g, text, tx - scrollX, y + (rowHeight >> 1), Graphics.VCENTER | Graphics.LEFT);
                // Restore active clip
                g.setClip(clipx, clipy, clipw, cliph);
            } else if (txtwidth > visibleTextWidth) {
                // This is hard clipping, use hard clipping to force text to get in the area
                // Save active clip
                int clipx = g.getClipX();
                int clipy = g.getClipY();
                int clipw = g.getClipWidth();
                int cliph = g.getClipHeight();
                g.setClip(tx, y, visibleTextWidth, rowHeight);
                // An unselected row shows the text start; the scroll restarts when it is selected.
                scrollX = 0;
                currFont.drawString(g, text, tx - scrollX, y + (rowHeight >> 1), Graphics.VCENTER | Graphics.LEFT);
                // Restore active clip
                g.setClip(clipx, clipy, clipw, cliph);
            } else {
                // Not selected or not needed scrolling
                currFont.drawString(g, text, tx, y + (rowHeight >> 1), Graphics.VCENTER | Graphics.LEFT);
            }
        }

        // Draw line
        g.setColor(198, 198, 198);
        g.drawLine(3, y, MainController.getInstance().theme.getContentWidth() - 3, y);

        // Draw the two button images; the highlight frame uses the first image's width for both
        g.drawImage(editButtonImage, x + 5 + singleIconWidth + 3 + visibleTextWidth, y + (getRowHeight() >> 1), Graphics.VCENTER | Graphics.LEFT);
        if (presenter == 1 && selected) {
            g.setColor(140, 147, 255);
            // drawRect outlines width+1 by height+1 pixels. A rectangle of height 1 is a two-row
            // band, and width - 1 spans exactly the image width.
            g.drawRect(x + 5 + singleIconWidth + 3 + visibleTextWidth, y, editButtonImage.getWidth() - 1, 1);
            g.drawRect(x + 5 + singleIconWidth + 3 + visibleTextWidth, y + getRowHeight() - 2, editButtonImage.getWidth() - 1, 1);
            g.drawRect(x + 5 + singleIconWidth + 3 + visibleTextWidth, y, 1, getRowHeight() - 2);
            g.drawRect(x + 5 + singleIconWidth + 3 + visibleTextWidth + editButtonImage.getWidth() - 2, y, 1, getRowHeight() - 2);
        }
        g.drawImage(deleteButtonImage, x + 5 + singleIconWidth + 3 + visibleTextWidth + singleEditSize, y + (getRowHeight() >> 1), Graphics.VCENTER | Graphics.LEFT);
        if(presenter == 2 && selected) {
            g.setColor(140, 147, 255);
            g.drawRect(x + 5 + singleIconWidth + 3 + visibleTextWidth + singleEditSize, y, editButtonImage.getWidth() - 1, 1);
            g.drawRect(x + 5 + singleIconWidth + 3 + visibleTextWidth + singleEditSize, y + getRowHeight() - 2, editButtonImage.getWidth() - 1, 1);
            g.drawRect(x + 5 + singleIconWidth + 3 + visibleTextWidth + singleEditSize, y, 1, getRowHeight() - 2);
            g.drawRect(x + 5 + singleIconWidth + 3 + visibleTextWidth + singleEditSize + editButtonImage.getWidth() - 2, y, 1, getRowHeight() - 2);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("y");
    }

    public static void staticSuperCleaningRoutine() {}
}
