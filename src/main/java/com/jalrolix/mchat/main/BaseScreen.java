package com.jalrolix.mchat.main;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ChatTheme;
import unnamed.StyledMenu;
import unnamed.CheckItem;
import unnamed.MultiTapField;
import unnamed.Scene;
import unnamed.ListMenu;
import unnamed.SubMenuList;
import unnamed.TextScrollPanel;
import unnamed.UiFont;

/**
 * The abstract tab definition
 */
public abstract class BaseScreen extends Scene {

    /**
     * Shared controller, fetched when the screen is created.
     */
    protected MainController appState = MainController.getInstance();
    protected ChatTheme style;
    protected ListMenu leftSoftkey;
    protected ListMenu rightSoftkey;
    protected ListMenu centerSoftkey;
    protected StyledMenu menu;
    protected TextScrollPanel textBox;
    /**
     * The tabbed UI to which the tab belongs
     */
    protected ScreenManager screenManager;
    private static int[] topGradient;
    private static int[] bottomGradient;
    private static Image backgroundImage = null;
    private static Image backgroundImage2 = null;

    /**
     * Creates a BaseScreen
     *
     * @param title The tab title
     * @param navigator The tabbed UI to which the tab belongs
     */
    public BaseScreen(String title, ScreenManager navigator) {
        this.title = title;
        try {
            // Background images are static and reloaded by every new screen. A failed load keeps
            // the previous value, which is null on the first screen.
            backgroundImage = Image.createImage("/background.png");
        } catch (IOException e) {

        }
        try {
            backgroundImage2 = Image.createImage("/background2.png");
        } catch (IOException e) {

        }
        style = appState.theme;
        // Gradients are static and built only by the first screen, with 11 steps for the top and
        // 12 for the bottom.
        if (topGradient == null) {
            topGradient = ChatTheme.createGradient(
                    style.getGradientStartColor(),
                    style.getGradientEndColor(),
                    11);
        }
        if (bottomGradient == null) {
            bottomGradient = ChatTheme.createGradient(
                    style.getLowerGradientStartColor(),
                    style.getLowerGradientEndColor(),
                    12);
        }
        this.screenManager = navigator;
    }

    /**
     * The display settings used by this screen
     */
    public ChatTheme getStyle() {
        return style;
    }

    /**
     * Paints the tab header and footer
     */
    public void paintBottomBar(Graphics g) {
        // Rebuilt on every paint, with the constructor's 11 and 12 steps.
        topGradient = ChatTheme.createGradient(
                style.getGradientStartColor(),
                style.getGradientEndColor(),
                11);
        bottomGradient = ChatTheme.createGradient(
                style.getLowerGradientStartColor(),
                style.getLowerGradientEndColor(),
                12);
        // Drawing below uses bar-relative y. The matching translate at the end must stay, or later
        // painting is shifted.
        g.translate(0, style.getBottomBarY());
        /**
         * Paint the top header line
         */
        g.setColor(style.getBottomBarLineColor());
        // Rows 0 and 1 hold the line and its shadow. The header gradient fills rows 2 to 12 and
        // the footer rows 13 to 24.
        g.fillRect(0, 0, style.getBottomBarWidth(), 1);
        g.setColor(style.getSeparatorColor());
        g.fillRect(0, 1, style.getBottomBarWidth(), 1);
        /**
         * Paint the tab header gradient
         */
        ChatTheme.drawColorRows(g, 0, 2, style.getBottomBarWidth(), 11,
                topGradient);
        /**
         * Paint the footer gradient
         */
        ChatTheme.drawColorRows(g, 0, 13, style.getBottomBarWidth(), 12,
                bottomGradient);
        g.translate(0, -style.getBottomBarY());
    }

    public void paintContent(Graphics g) {
        // The background starts at y 49. A 240x320 display uses background.png; every other size
        // uses background2.png.
        g.translate(0, 49);
        if (MainController.getInstance().theme.getContentWidth() == 240 && MainController.getInstance().theme.getScreenHeight() == 320) {
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(backgroundImage2, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        g.translate(0, -49);
        paintBottomBar(g);
    }

    /**
     * Display the specified softkey
     *
     * @param command The command code
     * @param label The softkey label
     * @param right Whether the key is the right softkey
     */
    public void setRightOrLeftSoftkey(int command, String label, boolean right) {
        // true maps to position 1 (right) and false to 0 (left).
        setSoftkeyAt(command, label, (right ? 1 : 0), null);

    }

    /**
     * Display the center softkey
     *
     * @param command The command code
     * @param label The softkey label
     */
    public void setCenterSoftkey(int command, String label) {
        setSoftkeyAt(command, label, 2, null);

    }

    /**
     * Dispatch a softkey to the appropriate Key Listener
     *
     * @param keyCode The key code
     */
    public void dispatchKey(int keyCode) {
        // Every existing soft key receives the key, and each decides whether it applies.
        if (rightSoftkey != null) {
            rightSoftkey.onKeyPressed(keyCode);
        }
        if (leftSoftkey != null) {
            leftSoftkey.onKeyPressed(keyCode);
        }
        if (centerSoftkey != null) {
            centerSoftkey.onKeyPressed(keyCode);
        }
    }

    /**
     * Display a label for the specified soft key
     *
     * @param command The command code
     * @param label The softkey label
     * @param pos 1 for the right, 0 for the left, anything else for the
     * center softkey
     * @param items The softkey style
     */
    public void setSoftkeyAt(int command, String label, int pos, SubMenuList items) {
        // Each soft key is created and added once, on first use; later calls only change its
        // label. Any pos other than 0 or 1 means the centre key.
        if (pos == 1) {
            if (rightSoftkey == null) {
                rightSoftkey = new ScreenRightSoftKeyMenu((AppScreen) (Object) this, "right.softkey", pos);
                rightSoftkey.setFont(style.getSoftkeyFont());
                rightSoftkey.setTheme(style);
                rightSoftkey.show();
                addOverlay(rightSoftkey);
            }
            rightSoftkey.addItem(command, label);
        } else if (pos == 0) {
            if (leftSoftkey == null) {
                leftSoftkey = new ScreenLeftSoftKeyMenu((AppScreen) (Object) this, "left.softkey", pos);
                leftSoftkey.setFont(style.getSoftkeyFont());
                leftSoftkey.setTheme(style);
                leftSoftkey.show();
                addOverlay(leftSoftkey);
            }
            leftSoftkey.addSubMenuItem(command, label, null);
        } else {
            if (centerSoftkey == null) {
                centerSoftkey = new ScreenCenterSoftKeyMenu((AppScreen) (Object) this, "center.softkey", 2);
                centerSoftkey.setFont(style.getSoftkeyFont());
                centerSoftkey.setTheme(style);
                centerSoftkey.show();
                addOverlay(centerSoftkey);
            }
            centerSoftkey.addItem(command, label);
        }
    }

    /**
     * Handles a menu being shown or hidden
     */
    public abstract void onSoftkeyMenuToggled(boolean dragged, int menuid);

    /**
     * Handle an action command
     */
    public abstract void onSoftkeyCommand(int action);

    /**
     * Creates a menu
     */
    private void createMenu() {
        // Created on first use by addMenuEntry or addMenuOption.
        menu = new ScreenMenu((AppScreen) (Object) this, "menu");
        menu.setStyle(style);
        menu.setBoldFont(style.getBoldFont());
        menu.setTextFont(style.getTextFont());
        // Centred. Subtraction binds tighter than >>, so a 240-wide display and a 200-wide menu
        // give x = (240 - 200) >> 1 = 20.
        menu.setBounds(style.getContentWidth() - style.getDialogWidth() >> 1,
                style.getScreenHeight() - style.getDialogHeight() >> 1,
                style.getDialogWidth(), style.getDialogHeight());
        menu.show();
        addOverlay(menu);
    }

    /**
     * Resets the screen
     */
    public void onMenuFocusMoved() {
    }

    public void addMenuEntry(int command, String title) {
        if (menu == null) {
            createMenu();
        }
        menu.addItem(new MultiTapField(command, title, menu));
    }

    public abstract void handleAction(int now);

    /**
     * Display a message box
     *
     * @param message The message to be displayed
     */
    public void showTextBox(String message, UiFont painter, int align, int y) {
        // Created once, with the same centred bounds as the menu; later calls only replace the
        // text.
        if (textBox == null) {
            textBox = new TextScrollPanel("text.box");
            textBox.setColors(style);
            textBox.setBounds(style.getContentWidth() - style.getDialogWidth() >> 1,
                    style.getScreenHeight() - style.getDialogHeight() >> 1,
                    style.getDialogWidth(),
                    style.getDialogHeight());
            textBox.show();
            addOverlay(textBox);
        }
        textBox.addText(message, painter, align, y);
    }

    /**
     * Same as addMenuEntry, but adds a CheckItem.
     */
    public void addMenuOption(int id, String title) {
        if (menu == null) {
            this.createMenu();
        }
        menu.addItem(new CheckItem(id, title, menu));
    }
}
