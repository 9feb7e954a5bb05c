package com.jalrolix.mchat.main;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.MusicServer;
import unnamed.Scene;
import unnamed.Widget;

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
}
