package com.jalrolix.mchat.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.MusicServer;
import unnamed.Scene;
import unnamed.TextField2;
import unnamed.Widget;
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

    /** The text a dialog (a SoftKeyScreen) shows. */
    protected static String dialogText(Widget dialog) throws Exception {
        Field f = WrappedTextPanel.class.getDeclaredField("lines");
        f.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (Object line : ((Vector<?>) f.get(((SoftKeyScreen) dialog).textBox)).toArray()) {
            Method m = line.getClass().getMethod("getLabel");
            m.setAccessible(true);
            b.append(m.invoke(line));
        }
        return b.toString().trim();
    }

    /**
     * Presses the digit keys (multi-tap, digit mode); each digit is committed by the field's 500 ms
     * timeout and painted before the next key, so a repeated digit is not taken as a second tap.
     */
    protected void typeDigits(TextField2 field, String digits) throws Exception {
        Field pending = TextField2.class.getDeclaredField("pendingChar");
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
