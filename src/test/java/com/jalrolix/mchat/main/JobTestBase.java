package com.jalrolix.mchat.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.MusicServer;
import unnamed.CheckItem;
import unnamed.ItemList;
import unnamed.NetworkLoader;
import unnamed.Scene;
import unnamed.MultiTapField;
import unnamed.Widget;
import unnamed.Overlay;
import unnamed.WrappedTextPanel;

/**
 * Starts the stand-in server once, and before each test the music client on a fresh in-memory
 * RMS, with the descriptor's URL pointed at that server; after each test the client is destroyed.
 */
public abstract class JobTestBase {
    protected static MusicServer server;
    protected static File jad;
    protected MidletDriver phone;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = MusicServer.start(0);
            jad = MidletDriver.jad(new File("src/main/jad/mchat.jad"), File.createTempFile("mchat", ".jad"),
                    "URL", server.getUrl());
        }
    }

    @Before
    public void startClient() throws Exception {
        MidletDriver.clearRms();
        phone = MidletDriver.start("com.jalrolix.mchat.main.mChatMIDlet", jad);
    }

    @After
    public void stopClient() {
        phone.destroy();
    }

    @AfterClass
    public static void keepServer() {
        // The server lives for the whole test run; surefire ends the VM.
    }

    /** The tab the user sees now, once the splash has given way to the root tab container. */
    protected static Scene tab() {
        MainController c = MainController.getInstance();
        return c == null || c.display == null ? null : c.display.getCurrent();
    }

    protected static <T extends Scene> T waitTab(Class<T> type) throws Exception {
        MidletDriver.waitFor("tab " + type.getSimpleName() + " (is " + tab() + ")", 10000, () -> type.isInstance(tab()));
        return type.cast(tab());
    }

    /** The dialog in front of the current tab, or null. */
    protected static Widget dialog() throws Exception {
        Scene s = tab();
        if (s == null)
            return null;
        Field f = Scene.class.getDeclaredField("queue");
        f.setAccessible(true);
        Vector<?> q = (Vector<?>) f.get(s);
        return q.isEmpty() ? null : (Widget) q.elementAt(0);
    }

    protected static <T extends Widget> T waitDialog(Class<T> type) throws Exception {
        MidletDriver.waitFor("dialog " + type.getSimpleName(), 10000, () -> {
            try {
                return type.isInstance(dialog());
            } catch (Exception e) {
                return false;
            }
        });
        return type.cast(dialog());
    }

    protected static void waitNoDialog(long timeoutMs) throws Exception {
        MidletDriver.waitFor("no dialog", timeoutMs, () -> {
            try {
                return dialog() == null;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The text a text box shows, its wrapped lines joined. */
    protected static String text(Overlay box) throws Exception {
        Field f = WrappedTextPanel.class.getDeclaredField("lines");
        f.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (Object line : ((Vector<?>) f.get(box)).toArray()) {
            Method m = line.getClass().getMethod("getLabel");
            m.setAccessible(true);
            b.append(m.invoke(line));
        }
        return b.toString().trim();
    }

    /** The text a dialog (a SoftKeyDialog) shows. */
    protected static String dialogText(Widget dialog) throws Exception {
        return text(((SoftKeyDialog) dialog).textBox);
    }

    /** Opens the current tab's left soft-key menu and chooses the entry with this label. */
    protected void menu(String label) {
        AppScreen s = (AppScreen) tab();
        int i = 0;
        while (!s.leftSoftkey.getItemName(i).equals(label))
            i++;
        phone.key(MidletDriver.SOFT1);
        for (int k = 0; k < i; k++)
            phone.key(MidletDriver.DOWN);
        phone.key(MidletDriver.SOFT1);
    }

    /** Presses a key and waits until the login tab's focus has moved to the item with this id. */
    protected void focusTo(LoginScreen home, String key, int id) throws Exception {
        phone.key(key);
        MidletDriver.waitFor("focus on " + id, 5000, () -> home.menu.getSelectedId() == id);
    }

    /** Types phone and password; ticks "remember password" and "auto-login" if asked; presses "Đăng nhập". */
    protected void logIn(String number, String pwd, boolean remember) throws Exception {
        LoginScreen home = waitTab(LoginScreen.class);
        MidletDriver.waitFor("login tab active", 5000, home::isActive);
        typeDigits((MultiTapField) home.menu.findById(2), number);
        focusTo(home, MidletDriver.DOWN, 3);
        typeDigits((MultiTapField) home.menu.findById(3), pwd);
        if (remember) {
            focusTo(home, MidletDriver.DOWN, 13);
            phone.key(MidletDriver.FIRE);
            focusTo(home, MidletDriver.DOWN, 12);
            phone.key(MidletDriver.FIRE);
            MidletDriver.waitFor("boxes ticked", 5000, () -> ((CheckItem) home.menu.findById(13)).isChecked()
                    && ((CheckItem) home.menu.findById(12)).isChecked());
            phone.key(MidletDriver.SOFT2); // on a check box the right soft key is "Đăng nhập"
        } else {
            phone.key(MidletDriver.FIRE); // on a text field the centre soft key is "Đăng nhập"
        }
    }

    /** Logs in with the server's password for number and waits for the top-music tab. */
    protected TopMusicScreen logIn(String number) throws Exception {
        logIn(number, server.getPassword(number), false);
        return waitTopMusic();
    }

    /** Waits for the top-music tab with its first page of categories laid out, no dialog in front and the loader idle. */
    protected static TopMusicScreen waitTopMusic() throws Exception {
        TopMusicScreen top = waitTab(TopMusicScreen.class);
        MidletDriver.waitFor("top categories", 10000, () -> topLabels(top) != null);
        waitNoDialog(10000);
        MidletDriver.waitFor("loader idle", 10000, () -> Thread.getAllStackTraces().values().stream().noneMatch(
                st -> Arrays.stream(st).anyMatch(e -> e.getClassName().equals(NetworkLoader.class.getName()))));
        return top;
    }

    /** The top-music entries shown, once the list has laid them out (it takes keys then); else null. */
    protected static List<String> topLabels(TopMusicScreen top) {
        try {
            Field f = TopMusicScreen.class.getDeclaredField("topList");
            f.setAccessible(true);
            ItemList list = (ItemList) f.get(top);
            Field items = ItemList.class.getDeclaredField("items");
            items.setAccessible(true);
            String[] l = list.labels;
            return l == null || ((Vector<?>) items.get(list)).size() != l.length ? null : Arrays.asList(l);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String lastRequest() {
        List<String> r = server.getRequests();
        return r.get(r.size() - 1);
    }

    /**
     * Presses the digit keys (multi-tap, digit mode); each digit is committed by the field's 500 ms
     * timeout and painted before the next key, so a repeated digit is not taken as a second tap.
     */
    protected void typeDigits(MultiTapField field, String digits) throws Exception {
        Field pending = MultiTapField.class.getDeclaredField("pendingChar");
        pending.setAccessible(true);
        for (char c : digits.toCharArray()) {
            String want = field.getText() + c;
            phone.key(String.valueOf(c));
            MidletDriver.waitFor("text '" + want + "'", 5000, () -> {
                try {
                    return field.getText().equals(want) && pending.getChar(field) == 0;
                } catch (IllegalAccessException e) {
                    return false;
                }
            });
        }
    }

    /** A request straight to the stand-in server, past the client (to put its data back). */
    protected static String send(String payload) throws Exception {
        String r = Base64.getEncoder().encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new URL(server.getUrl() + "?r=" + r).openStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int c; (c = in.read()) >= 0;)
                b.write(c);
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
