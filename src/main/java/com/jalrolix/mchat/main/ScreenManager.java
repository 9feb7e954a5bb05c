/*
 * Keeps an ordered list of scenes shown as tabs, tracks which one is current, and passes input,
 * ticks and drawing to it. setCurrent sends exit to the old scene and enter to the new one. Adding
 * the first scene, clearing, removing and next/previous moves all change the selection through it,
 * while resumeCurrent and pauseCurrent send enter or exit without changing it. handleKey lets the
 * current scene consume a key before two key codes step through the list with wraparound. paint
 * draws a gradient header and a tab bar, flips a blink flag, then lets the current scene paint on
 * top.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.ChatTheme;
import unnamed.Scene;
import unnamed.UiUtils;

public class ScreenManager {
    /**
     * Order here is the tab order and the order that next and previous walk, wrapping at both
     * ends; findItem and removeItemByName match scenes by title.
     */
    private final Vector items = new Vector();
    /**
     * The selected scene, or null. When it is not in items, next and previous fall back to the
     * first and last element.
     */
    private Scene current;
    /**
     * Flipped at the end of every paint. Inactive scenes that report pending show the selected
     * gradient only on frames where it is true, so they flash.
     */
    private boolean blink;
    /**
     * Queue of Counter objects; update decrements only the head, so timers run one after another.
     * With entries of 100 and 50 and an interval of 30, the first reaches -20 and is removed on
     * the fourth update, and only then does the second start counting.
     */
    public Vector pendingTimers = new Vector();

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.br");
    }

    public final void addItem(Scene v) {
        this.items.addElement(v);
        // The first scene added becomes current right away and gets enter. Later additions leave
        // the selection alone.
        if (this.items.size() == 1) this.setCurrent(v);
    }

    /**
     * Empties the list; the current scene gets exit and none is current afterwards.
     */
    public final void clearItems() {
        // Locks the vector, as removeItemByName does while it walks it.
        synchronized (this.items) {
            this.items.removeAllElements();
        }
        // Runs after the list is empty, so the old current scene gets exit and no scene gets
        // enter.
        this.setCurrent(null);
    }

    public void removeItemByName(String name) {
        // Moving off the current scene first lets it get exit while it is still in the list, so
        // previousItem can still find its index.
        if (this.current != null && this.current.getTitle().equals(name)) this.selectPrevious();
        synchronized (this.items) {
            // The index only advances when nothing was removed, because removeElement shifts later
            // scenes down one slot. Every scene with a matching title is removed.
            for(int i = 0;i < this.items.size();){
                Scene s;
                if ((s = (Scene)this.items.elementAt(i)).getTitle().equals(name)) {
                    this.items.removeElement(s);
                } else {
                    i++;
                }
            }
        }
        // previousItem wraps onto the current scene itself when it was the only one, so it went
        // too and none is left current.
        if (this.current != null && !this.items.contains(this.current)) this.setCurrent(null);
    }

    /**
     * Linear search by title; returns the first match in tab order, or null when none matches.
     */
    public final Scene findItem(String title) {
        for(int i = 0,length = this.items.size();i < length;){
            Scene s;
            if ((s = (Scene)this.items.elementAt(i)).getTitle().equals(title)) {
                return s;
            }
            i++;
        }
        return null;
    }

    /**
     * The old scene always gets exit before the new one gets enter. Passing the current scene
     * again runs both on it, and null leaves no scene current.
     */
    public final void setCurrent(Scene newItem) {
        if (this.current != null) this.current.exit();

        this.current = newItem;
        if (this.current != null) this.current.enter();
    }

    /**
     * Returns the scene after current, wrapping from the last to the first. When current is not in
     * the list, indexOf gives -1 and the first scene is returned. With no current it returns the
     * first scene, or null when the list is empty.
     */
    private Scene nextItem() {
        int currentIndex;
        if (this.current != null) {
            currentIndex = this.items.indexOf(this.current);
            if (this.items.size() - 1 > currentIndex)
                return (Scene)this.items.elementAt(currentIndex + 1);
            else return (Scene)this.items.elementAt(0);
        } else {
            if (this.items.size() > 0)
                return (Scene)this.items.elementAt(0);
        }
        return null;

    }

    /**
     * Mirror of nextItem: the scene before current, wrapping from the first to the last. With
     * three scenes and the first current, index 0 minus 1 is negative, so the third is returned. A
     * current scene missing from the list (index -1) also yields the last scene.
     */
    public final Scene previousItem() {
        int currentIndex;
        if (this.current != null) {
            currentIndex = this.items.indexOf(this.current);
            if (currentIndex - 1 >= 0)
                return (Scene)this.items.elementAt(currentIndex - 1);
            else return (Scene)this.items.lastElement();
        } else {
            if (this.items.size() > 0)
                return (Scene)this.items.lastElement();
        }
        return null;

    }

    /**
     * With one scene, next wraps onto current itself, so setCurrent runs exit and then enter on
     * the same scene.
     */
    public final void selectNext() {
        Scene nextItem;
        if ((nextItem = this.nextItem()) != null) this.setCurrent(nextItem);

    }

    /**
     * Uses the same wrap as selectNext; the selection stays untouched only when previousItem
     * returns null.
     */
    public final void selectPrevious() {
        Scene prevItem;
        if ((prevItem = this.previousItem()) != null) this.setCurrent(prevItem);
    }

    public final Scene getCurrent() {
        return this.current;
    }

    /**
     * Re-sends enter to the current scene without changing the selection; pauseCurrent does the
     * same with exit.
     */
    public final void resumeCurrent() {
        if (this.current != null) this.current.enter();

    }

    public final void pauseCurrent() {
        if (this.current != null) this.current.exit();

    }

    /**
     * The current scene sees the key first, and a true return consumes it. Otherwise -4 moves to
     * the next scene and -3 to the previous one. Both branches behave alike, so keys still step
     * through the list when no scene is current, and other codes are ignored.
     */
    public final void handleKey(int gameKey) {
        if (this.current != null) {
            if (this.current.onKeyPressed(gameKey)) {
                return;
            }

            switch (gameKey) {
                case -4:
                    this.selectNext();
                    break;
                case -3:
                    this.selectPrevious();
                default:;
            }
        } else {
            switch (gameKey) {
                case -4:
                    this.selectNext();
                    break;
                case -3:
                    this.selectPrevious();
                default:;
            }
        }
    }

    public final void handleKeyRelease(int gameKey) {
        // Releases go only to the current scene and never change the selection.
        if (this.current != null) this.current.onKeyReleased(gameKey);

    }

    public void update(long updateInterval) {
        if (this.current != null) this.current.update(updateInterval);
        // only the first pending timer counts down; it is dropped once expired
        if (this.pendingTimers.size() > 0) {
            Counter t = (Counter)this.pendingTimers.firstElement();
            t.value -= updateInterval;

            // The head is read again after the subtraction and is the same Counter. A value of 10
            // with an interval of 40 becomes -30 and is removed in this same call.
            if (((Counter)this.pendingTimers.firstElement()).value <= 0)
                this.pendingTimers.removeElementAt(0);
        }
    }

    // Draws the tab bar: with more than four items only arrows plus previous,
    // current and next tabs are shown, otherwise every tab is drawn.
    public void paint(Graphics g) {
        // The header height drives both the header gradient rows and the tab row position.
        int tabHeight = MainController.getInstance().theme.getHeaderHeight();
        // Gradients are rebuilt on every paint into the static fields, which is why
        // staticSuperCleaningRoutine can null them between frames.
        headerGradient = ChatTheme.createGradient(MainController.getInstance().theme.getThemeColor(), MainController.getInstance().theme.getHeaderGradientEndColor(), tabHeight);
        ChatTheme.drawColorRows(g, 0, 0, MainController.getInstance().theme.getContentWidth(), tabHeight, headerGradient);

        g.setColor(MainController.getInstance().theme.getHighlightColor());
        // Draws a one-pixel highlight line two rows above the header bottom; with a header height
        // of 30 it fills row 28.
        g.fillRect(0, tabHeight - 2, MainController.getInstance().theme.getContentWidth(), 1);
        // Left edge of the next box. It starts one pixel in and moves right past each arrow or tab
        // drawn.
        int fromItemX = 1;

        // Tab fills are fixed at 20 rows: normalGradient is for active scenes, selectedGradient
        // for pending inactive scenes on blink frames.
        normalGradient = ChatTheme.createGradient(MainController.getInstance().theme.getGradientStartColor(), MainController.getInstance().theme.getFillColor(), 20);
        selectedGradient = ChatTheme.createGradient(MainController.getInstance().theme.getTintColor(), MainController.getInstance().theme.getFillColor(), 20);

        // Tab widths divide the content width, less 24 pixels, by this count.
        byte itemCount = 3;
        if (this.items.size() < 5) {
            MainController.getInstance().theme.getContentWidth();
        } else {
            MainController.getInstance().theme.getContentWidth();
        }

        AppScreen c;
        AppScreen n;

        // The neighbours are taken once before drawing; with no current scene they are the last
        // and first scenes.
        Scene prevItem = this.previousItem();
        Scene nextItem = this.nextItem();
        int coreHeightPercent = 63;
        // The tab row starts at 63% of the header height. With a header height of 30, textY is 18 and
        // textH is 12.
        int textY = MainController.getInstance().theme.getHeaderHeight() * coreHeightPercent / 100;
        int textH = MainController.getInstance().theme.getHeaderHeight() - textY;

        // Scenes drawn here are cast to AppScreen, so every scene must be one when more than four
        // are added. fromItemX moves right past each box drawn, starting with the 11-pixel left
        // arrow box.
        if (this.items.size() > 4) {
            g.setColor(MainController.getInstance().theme.getHighlightColor());
            UiUtils.drawBorder(g, fromItemX, textY, 11, textH);
            g.setColor(MainController.getInstance().theme.getInnerBorderColor());
            UiUtils.drawBorder(g, fromItemX + 1, textY + 1, 9, textH - 3);
            g.setColor(MainController.getInstance().theme.getFillColor());
            g.fillRect(fromItemX + 2, textY + 1 + 1, 9 - 1, textH - 3);
            ChatTheme.drawArrowLeft(g, fromItemX + 6, textY + 8, MainController.getInstance().theme.getBorderColor());
            // Worked layout for a content width of 240: the left arrow ends at 12 and an inactive
            // previous tab of 62 ends at 74. An active current tab of 82 then ends at 156, an
            // inactive next tab ends at 218, and the right arrow spans 218 to 229.
            fromItemX += 11;
            if (prevItem != null) {
                // Skipped when the previous scene is the current one, so no tab is drawn twice.
                if (!prevItem.equals(this.current)) {
                    int w, h;
                    int textVCenter = textH >> 1;
                    int padding = 24;
                    n = (AppScreen) prevItem;
                    // Active scenes get 20 pixels more width than inactive ones: (width - 24) / 3,
                    // plus or minus 10.
                    w = n.isActive() ? ((MainController.getInstance().theme.getContentWidth() - padding) / itemCount + 10) : ((MainController.getInstance().theme.getContentWidth() - padding) / itemCount - 10);
                    h = textH;

                    String caption = n.getCaption();
                    int captionWidth = MainController.getInstance().theme.getTextFont().stringWidth(caption);
                    g.setColor(MainController.getInstance().theme.getHighlightColor());
                    UiUtils.drawBorder(g, fromItemX, textY, w, h);
                    g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                    UiUtils.drawBorder(g, fromItemX + 1, textY + 1, w - 2, h - 3);
                    // An inactive tab gets the selected gradient when it is pending on a blink
                    // frame, otherwise a flat fill. An active tab gets the normal gradient, two
                    // rows taller.
                    if (!n.isActive()) {
                        if (n.isPending() && this.blink) {
                            g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                            UiUtils.drawBorder(g, fromItemX + 1, textY + 1, w - 2, h - 3);
                            ChatTheme.drawColorRows(g, fromItemX + 1 + 1, textY + 1 + 1, w - 1 - 2, h - 3, selectedGradient);
                        } else {
                            g.setColor(MainController.getInstance().theme.getFillColor());
                            g.fillRect(fromItemX + 1 + 1, textY + 1 + 1, w - 1 - 2, h - 3);
                        }
                    } else {
                        g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                        UiUtils.drawBorder(g, fromItemX + 1, textY + 1, w - 2, h - 2);
                        ChatTheme.drawColorRows(g, fromItemX + 1 + 1, textY + 1 + 1, w - 1 - 2, h - 3 + 2, normalGradient);
                    }
                    // A caption wider than the tab less 6 pixels is cut to its first four
                    // characters plus two dots. Both branches draw it at the tab centre.
                    if (captionWidth > w - 6) {
                        caption = caption.substring(0, 4) + "..";
                        MainController.getInstance().theme.getTextFont().drawString(g, caption, fromItemX + (w >> 1), textY + textVCenter, Graphics.HCENTER | Graphics.VCENTER);
                    } else {
                        MainController.getInstance().theme.getTextFont().drawString(g, caption, fromItemX + (w >> 1), textY + textVCenter, Graphics.HCENTER | Graphics.VCENTER);

                    }

                    fromItemX += w;
                }
            }
            // The current tab is measured with the bold font and drawn 2 pixels higher and taller
            // than its neighbours.
            if (this.current != null) {
                int w, h;
                int textVCenter = textH >> 1;
                int padding = 24;
                c = (AppScreen) this.current;
                w = c.isActive() ? ((MainController.getInstance().theme.getContentWidth() - padding) / itemCount + 10) : ((MainController.getInstance().theme.getContentWidth() - padding) / itemCount - 10);
                h = textH;
                String caption = c.getCaption();
                // Measured with the bold font because the current tab's caption is always drawn
                // bold, whatever its active state.
                int captionWidth = MainController.getInstance().theme.getBoldFont().stringWidth(caption);
                g.setColor(MainController.getInstance().theme.getHighlightColor());
                // Raised 2 pixels and 2 pixels taller than the neighbour tabs, matching the -2 on
                // the caption position.
                UiUtils.drawBorder(g, fromItemX, textY - 2, w, h + 2);
                g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                UiUtils.drawBorder(g, fromItemX + 1, textY + 1 - 2, w - 2, h - 3 + 2);
                if (!c.isActive()) {
                    if (c.isPending() && this.blink) {
                        g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                        UiUtils.drawBorder(g, fromItemX + 1, textY + 1 - 2, w - 2, h - 3 + 2);
                        ChatTheme.drawColorRows(g, fromItemX + 1 + 1, textY + 1 + 1 - 2, w - 1 - 2, h - 3 + 2, selectedGradient);
                    } else {
                        g.setColor(MainController.getInstance().theme.getFillColor());
                        g.fillRect(fromItemX + 1 + 1, textY + 1 + 1 - 2, w - 1 - 2, h - 3 + 2);
                    }
                } else {
                    g.setColor(MainController.getInstance().theme.getHighlightColor());
                    UiUtils.drawBorder(g, fromItemX, textY - 2, w, h + 2);
                    g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                    UiUtils.drawBorder(g, fromItemX + 1, textY + 1 - 2, w - 2, h - 3 + 2);
                    ChatTheme.drawColorRows(g, fromItemX + 1 + 1, textY + 1 + 1, w - 1 - 2, h - 1 + 2, normalGradient);

                }
                if (captionWidth > w - 6) {
                    caption = caption.substring(0, 4) + "..";
                    MainController.getInstance().theme.getBoldFont().drawString(g, caption, fromItemX + (w >> 1), textY + textVCenter - 2, Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    MainController.getInstance().theme.getBoldFont().drawString(g, caption, fromItemX + (w >> 1), textY + textVCenter - 2, Graphics.HCENTER | Graphics.VCENTER);

                }
                fromItemX += w;
            }
            // Drawn only when it is neither the current scene nor the one already drawn as
            // previous, so no scene appears twice.
            if (nextItem != null && !nextItem.equals(this.current) && !nextItem.equals(prevItem)) {
                int w, h;
                int textVCenter = textH >> 1;
                int padding = 24;

                n = (AppScreen) nextItem;
                w = n.isActive() ? ((MainController.getInstance().theme.getContentWidth() - padding) / itemCount + 10) : ((MainController.getInstance().theme.getContentWidth() - padding) / itemCount - 10);
                h = textH;

                String caption = n.getCaption();
                int captionWidth = MainController.getInstance().theme.getTextFont().stringWidth(caption);
                g.setColor(MainController.getInstance().theme.getHighlightColor());
                UiUtils.drawBorder(g, fromItemX, textY, w, h);
                g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                UiUtils.drawBorder(g, fromItemX + 1, textY + 1, w - 2, h - 3);
                if (!n.isActive()) {
                    if (n.isPending() && this.blink) {
                        g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                        UiUtils.drawBorder(g, fromItemX + 1, textY + 1, w - 2, h - 3);
                        ChatTheme.drawColorRows(g, fromItemX + 1 + 1, textY + 1 + 1, w - 1 - 2, h - 3, selectedGradient);
                    } else {
                        g.setColor(MainController.getInstance().theme.getFillColor());
                        g.fillRect(fromItemX + 1 + 1, textY + 1 + 1, w - 1 - 2, h - 3);
                    }
                } else {
                    g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                    UiUtils.drawBorder(g, fromItemX + 1, textY + 1, w - 2, h - 2);
                    ChatTheme.drawColorRows(g, fromItemX + 1 + 1, textY + 1 + 1, w - 1 - 2, h - 3 + 2, normalGradient);
                }
                if (captionWidth > w - 6) {
                    caption = caption.substring(0, 4) + "..";
                    MainController.getInstance().theme.getTextFont().drawString(g, caption, fromItemX + (w >> 1), textY + textVCenter, Graphics.HCENTER | Graphics.VCENTER);
                } else {
                    MainController.getInstance().theme.getTextFont().drawString(g, caption, fromItemX + (w >> 1), textY + textVCenter, Graphics.HCENTER | Graphics.VCENTER);
                }
                fromItemX += w;
            }
            g.setColor(MainController.getInstance().theme.getHighlightColor());
            // The right arrow box goes wherever the last tab ended, so its position depends on
            // which tabs were active.
            UiUtils.drawBorder(g, fromItemX, textY, 11, textH);
            g.setColor(MainController.getInstance().theme.getInnerBorderColor());
            UiUtils.drawBorder(g, fromItemX + 1, textY + 1, 9, textH - 3);
            g.setColor(MainController.getInstance().theme.getFillColor());
            g.fillRect(fromItemX + 1 + 1, textY + 1 + 1, 9 - 1, textH - 3);

            ChatTheme.drawArrowRight(g, fromItemX + 4 + 2, textY + 8, MainController.getInstance().theme.getBorderColor());
        } else {
            // With four or fewer scenes every tab is drawn in list order. Active tabs use the bold
            // font and are raised 2 pixels; inactive tabs use the text font.
            for (int i = 0; i < this.items.size(); i++) {
                // No AppScreen cast is needed here, because isActive, isPending and getCaption are
                // called on Scene directly.
                Scene w = (Scene) this.items.elementAt(i);
                // Inactive tabs here shrink by 20 rather than 10. With a content width of 240, an
                // active tab is 82 wide and an inactive one 52, so four inactive tabs end at 1 + 4
                // * 52 = 209.
                int W = w.isActive() ? ((MainController.getInstance().theme.getContentWidth() - 24) / itemCount + 10) : ((MainController.getInstance().theme.getContentWidth() - 24) / itemCount - 20);
                int textWidth = 0;
                // The caption is measured with the same font it is drawn in, so the truncation
                // check below matches what is shown.
                if (w.isActive()) {
                    textWidth = MainController.getInstance().theme.getBoldFont().stringWidth(w.getCaption());
                } else {
                    textWidth = MainController.getInstance().theme.getTextFont().stringWidth(w.getCaption());
                }
                if (!w.isActive()) {

                    g.setColor(MainController.getInstance().theme.getHighlightColor());
                    UiUtils.drawBorder(g, fromItemX, textY, W, textH);
                    g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                    UiUtils.drawBorder(g, fromItemX + 1, textY + 1, W - 2, textH - 3);
                    if (w.isPending() && this.blink) {
                        g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                        UiUtils.drawBorder(g, fromItemX + 1, textY + 1, W - 2, textH - 3);
                        ChatTheme.drawColorRows(g, fromItemX + 1 + 1, textY + 1 + 1, W - 1 - 2, textH - 3, selectedGradient);
                    } else {
                        g.setColor(MainController.getInstance().theme.getFillColor());
                        g.fillRect(fromItemX + 1 + 1, textY + 1 + 1, W - 1 - 2, textH - 3);
                    }
                } else {
                    g.setColor(MainController.getInstance().theme.getHighlightColor());
                    UiUtils.drawBorder(g, fromItemX, textY - 2, W, textH + 2);
                    g.setColor(MainController.getInstance().theme.getInnerBorderColor());
                    UiUtils.drawBorder(g, fromItemX + 1, textY + 1 - 2, W - 2, textH - 3 + 2);
                    ChatTheme.drawColorRows(g, fromItemX + 1 + 1, textY + 1 + 1, W - 1 - 2, textH - 1 + 2, normalGradient);
                }
                if (w.isActive()) {
                    // Applies the same four-character cut as the wide layout, for active and
                    // inactive tabs alike.
                    if (textWidth > W - 6) {
                        String caption = w.getCaption();
                        caption = caption.substring(0, 4) + "..";
                        MainController.getInstance().theme.getBoldFont().drawString(g, caption, fromItemX + (W >> 1), textY + (textH >> 1) - 2, Graphics.HCENTER | Graphics.VCENTER);

                    } else {
                        MainController.getInstance().theme.getBoldFont().drawString(g, w.getCaption(), fromItemX + (W >> 1), textY + (textH >> 1) - 2, Graphics.HCENTER | Graphics.VCENTER);

                    }
                } else {
                    if (textWidth > W - 6) {
                        String caption = w.getCaption();
                        caption = caption.substring(0, 4) + "..";
                        MainController.getInstance().theme.getTextFont().drawString(g, caption, fromItemX + (W >> 1), textY + (textH >> 1), Graphics.HCENTER | Graphics.VCENTER);

                    } else {
                        MainController.getInstance().theme.getTextFont().drawString(g, w.getCaption(), fromItemX + (W >> 1), textY + (textH >> 1), Graphics.HCENTER | Graphics.VCENTER);

                    }
                }
                fromItemX += W;

            }
        }
        // Toggled after the tab bar, so pending tabs alternate between gradient and flat fill on
        // successive paints.
        this.blink = !this.blink;
        // The current scene paints last, over the header and tabs.
        if (this.current != null) this.current.paintAll(g);

    }
    /**
     * These are shared by all instances and hold valid data only during paint, which refills them
     * before use.
     */
    private static int[] selectedGradient;
    private static int[] normalGradient;
    private static int[] headerGradient;

    /**
     * Makes the same CalraRel.classLoaded call as the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.br");
    }

    /**
     * Drops the gradient arrays. paint rebuilds all three before drawing, so the next frame is
     * unaffected.
     */
    public static void staticSuperCleaningRoutine() {
        selectedGradient = null;
        normalGradient = null;
        headerGradient = null;
    }
}
