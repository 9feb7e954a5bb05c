package com.jalrolix.mchat.main;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Display;
import unnamed.Menu;
import unnamed.MenuEntry;
import unnamed.MenuItem;
import unnamed.Screen;
import unnamed.Softkey;
import unnamed.SoftkeyStyle;
import unnamed.TextBox;
import unnamed.TextPainter;

/**
 * The abstract tab definition
 */
public abstract class BaseScreen extends Screen {

    /**
     * Shared controller, fetched when the screen is created.
     */
    protected AppController device = AppController.getInstance();
    protected Display display;
    protected Softkey leftSoftKey;
    protected Softkey rightSoftKey;
    protected Softkey centerSoftKey;
    protected Menu menu;
    protected TextBox textBox;
    /**
     * The tabbed UI to which the tab belongs
     */
    protected MenuPanel navigator;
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
    public BaseScreen(String title, MenuPanel navigator) {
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
        display = device.display;
        // Gradients are static and built only by the first screen, with 11 steps for the top and
        // 12 for the bottom.
        if (topGradient == null) {
            topGradient = Display.gradient(
                    display.topGradientFrom(),
                    display.topGradientTo(),
                    11);
        }
        if (bottomGradient == null) {
            bottomGradient = Display.gradient(
                    display.bottomGradientFrom(),
                    display.bottomGradientTo(),
                    12);
        }
        this.navigator = navigator;
    }

    /**
     * The display settings used by this screen
     */
    public Display getDisplay() {
        return display;
    }

    /**
     * Paints the tab header and footer
     */
    public void paintBars(Graphics g) {
        // Rebuilt on every paint. The top table now has 23 steps, replacing the 11-step one from
        // the constructor.
        topGradient = Display.gradient(
                display.topGradientFrom(),
                display.topGradientTo(),
                23);
        bottomGradient = Display.gradient(
                display.bottomGradientFrom(),
                display.bottomGradientTo(),
                12);
        // Drawing below uses bar-relative y. The matching translate at the end must stay, or later
        // painting is shifted.
        g.translate(0, display.barOffset());
        /**
         * Paint the top header line
         */
        g.setColor(display.lineColor());
        // Rows 0 and 1 hold the line and its shadow. The header gradient fills rows 2 to 12 and
        // the footer rows 13 to 24.
        g.fillRect(0, 0, display.barWidth(), 1);
        g.setColor(display.shadowColor());
        g.fillRect(0, 1, display.barWidth(), 1);
        /**
         * Paint the tab header gradient
         */
        Display.paintGradient(g, 0, 2, display.barWidth(), 11,
                topGradient);
        /**
         * Paint the footer gradient
         */
        Display.paintGradient(g, 0, 13, display.barWidth(), 12,
                bottomGradient);
        g.translate(0, -display.barOffset());
    }

    public void paintBackground(Graphics g) {
        // The background starts at y 49. A 240x320 display uses background.png; every other size
        // uses background2.png.
        g.translate(0, 49);
        if (AppController.getInstance().display.width() == 240 && AppController.getInstance().display.height() == 320) {
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(backgroundImage2, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        g.translate(0, -49);
        paintBars(g);
    }

    /**
     * Display the specified softkey
     *
     * @param command The command code
     * @param label The softkey label
     * @param right Whether the key is the right softkey
     */
    public void showSoftKey(int command, String label, boolean right) {
        // true maps to position 1 (right) and false to 0 (left).
        showSoftKeyAt(command, label, (right ? 1 : 0), null);

    }

    /**
     * Display the center softkey
     *
     * @param command The command code
     * @param label The softkey label
     */
    public void showCenterKey(int command, String label) {
        showSoftKeyAt(command, label, 2, null);

    }

    /**
     * Dispatch a softkey to the appropriate Key Listener
     *
     * @param keyCode The key code
     */
    public void dispatchKey(int keyCode) {
        // Every existing soft key receives the key, and each decides whether it applies.
        if (rightSoftKey != null) {
            rightSoftKey.dispatchKey(keyCode);
        }
        if (leftSoftKey != null) {
            leftSoftKey.dispatchKey(keyCode);
        }
        if (centerSoftKey != null) {
            centerSoftKey.dispatchKey(keyCode);
        }
    }

    /**
     * Display a label for the specified soft key
     *
     * @param command The command code
     * @param label The softkey label
     * @param pos 1 for the right, 0 for the left, anything else for the
     * center softkey
     * @param style The softkey style
     */
    public void showSoftKeyAt(int command, String label, int pos, SoftkeyStyle style) {
        // Each soft key is created and added once, on first use; later calls only change its
        // label. Any pos other than 0 or 1 means the centre key.
        if (pos == 1) {
            if (rightSoftKey == null) {
                rightSoftKey = new MainMenuListener(this, "right.softkey", pos);
                rightSoftKey.setFont(display.softkeyFont());
                rightSoftKey.setDisplay(display);
                rightSoftKey.show();
                addComponent(rightSoftKey);
            }
            rightSoftKey.setLabel(command, label);
        } else if (pos == 0) {
            if (leftSoftKey == null) {
                leftSoftKey = new LeftSoftkeyListener(this, "left.softkey", pos);
                leftSoftKey.setFont(display.softkeyFont());
                leftSoftKey.setDisplay(display);
                leftSoftKey.show();
                addComponent(leftSoftKey);
            }
            leftSoftKey.setLabelAt(command, label, null);
        } else {
            if (centerSoftKey == null) {
                centerSoftKey = new SecondaryMenuListener(this, "center.softkey", 2);
                centerSoftKey.setFont(display.softkeyFont());
                centerSoftKey.setDisplay(display);
                centerSoftKey.show();
                addComponent(centerSoftKey);
            }
            centerSoftKey.setLabel(command, label);
        }
    }

    /**
     * Handles a menu being shown or hidden
     */
    public abstract void handleMenuEvent(boolean dragged, int menuid);

    /**
     * Handle an action command
     */
    public abstract void handleAction(int action);

    /**
     * Creates a menu
     */
    private void createMenu() {
        // Created on first use by addMenuItem or addMenuEntry.
        menu = new MenuView(this, "menu");
        menu.setDisplay(display);
        menu.setFont(display.menuFont());
        menu.setPainter(display.textPainter());
        // Centred. Subtraction binds tighter than >>, so a 240-wide display and a 200-wide menu
        // give x = (240 - 200) >> 1 = 20.
        menu.setBounds(display.width() - display.menuWidth() >> 1,
                display.height() - display.menuHeight() >> 1,
                display.menuWidth(), display.menuHeight());
        menu.show();
        addComponent(menu);
    }

    /**
     * Resets the screen
     */
    public void onReset() {
    }

    public void addMenuItem(int command, String title) {
        if (menu == null) {
            createMenu();
        }
        menu.addEntry(new MenuItem(command, title, menu));
    }

    public abstract void onTick(int now);

    /**
     * Display a message box
     *
     * @param message The message to be displayed
     */
    public void showTextBox(String message, TextPainter painter, int align, int y) {
        // Created once, with the same centred bounds as the menu; later calls only replace the
        // text.
        if (textBox == null) {
            textBox = new TextBox("text.box");
            textBox.setDisplay(display);
            textBox.setBounds(display.width() - display.menuWidth() >> 1,
                    display.height() - display.menuHeight() >> 1,
                    display.menuWidth(),
                    display.menuHeight());
            textBox.show();
            addComponent(textBox);
        }
        textBox.setText(message, painter, 0, 1);
    }

    /**
     * Same as addMenuItem, but adds a MenuEntry.
     */
    public void addMenuEntry(int id, String title) {
        if (menu == null) {
            this.createMenu();
        }
        menu.addEntry(new MenuEntry(id, title, menu));
    }
}
