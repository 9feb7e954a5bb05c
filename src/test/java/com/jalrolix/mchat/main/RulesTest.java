package com.jalrolix.mchat.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.util.MemoryRecordStoreManager;

import unnamed.Base64Encoder;
import unnamed.Scene;
import unnamed.Settings;
import unnamed.UrlBuilder;
import unnamed.Widget;

/** Rules the account and Browser jobs rest on: request URLs, the Settings record layout, the dialog queue. */
public class RulesTest {
    private static final String URL = "http://127.0.0.1:6868/TransportData/WaitMidlet";

    /** What MainController.sendMessage/sendRequest build: URL?r=base64(UTF-8 payload), 72 per line. */
    private static String request(String payload) throws Exception {
        UrlBuilder b = new UrlBuilder(URL);
        Base64Encoder e = new Base64Encoder();
        e.resetLineLength(72);
        b.addParam("r", e.encode(payload.getBytes("UTF-8")));
        return b.toString();
    }

    private static String repeat(char c, int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n)
            b.append(c);
        return b.toString();
    }

    @Test
    public void requestUrlIsBase64PayloadInRWithLineBreaksAfter72() throws Exception {
        assertEquals(URL + "?r=JjA5MTIzNDU2NzgmMTIzNDU2JiZkbg==", request("&0912345678&123456&&dn"));
        UrlBuilder b = new UrlBuilder("u");
        b.addParam("a", "1+/=");
        b.addParam("b", "2");
        assertEquals("later parameters with &, values raw", "u?a=1+/=&b=2", b.toString());

        String sep = System.getProperty("line.separator");
        String r54 = request(repeat('a', 54)).substring(URL.length() + 3);
        assertEquals("54 bytes fill one line", 72, r54.length());
        assertFalse(r54.contains(sep));
        for (int n = 55; n <= 57; n++) { // tails "xx==", "xxx=" and a full group past column 72
            String r = request(repeat('b', n)).substring(URL.length() + 3);
            assertEquals(n + " bytes", 72, r.indexOf(sep));
            assertEquals(n + " bytes", 4, r.length() - 72 - sep.length());
        }
        String payload = "&0912345678&" + repeat('x', 150) + "&Tìm bài hát&search";
        String r = request(payload).substring(URL.length() + 3);
        String[] lines = r.split(sep);
        for (int i = 0; i < lines.length; i++)
            assertTrue("line " + i, i < lines.length - 1 ? lines[i].length() == 72 : lines[i].length() <= 72);
        assertEquals(Base64.getEncoder().encodeToString(payload.getBytes(StandardCharsets.UTF_8)), r.replace(sep, ""));
    }

    /** Runs body with the phone's RMS as an in-memory store of its own (no MIDlet needed). */
    private static void withRms(ThrowingRunnable body) throws Exception {
        MicroEmulator previous = MIDletBridge.getMicroEmulator();
        MemoryRecordStoreManager rms = new MemoryRecordStoreManager();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(RulesTest.class.getClassLoader(),
                new Class<?>[] { MicroEmulator.class }, (p, m, a) -> m.getName().equals("getRecordStoreManager") ? rms
                        : m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null));
        try {
            body.run();
        } finally {
            MIDletBridge.setMicroEmulator(previous);
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    private static byte[] record(String name) throws Exception {
        RecordStore s = RecordStore.openRecordStore(name, false);
        try {
            assertEquals("one record per store", 1, s.getNumRecords());
            return s.getRecord(s.getNextRecordID() - 1);
        } finally {
            s.closeRecordStore();
        }
    }

    @Test
    public void settingsRecordLayoutReadsBackWhatWasWritten() throws Exception {
        withRms(() -> {
            assertFalse("mode 0 does not create", new Settings().open("user_mnd", 0));
            assertNull(RecordStore.listRecordStores());

            Settings w = new Settings();
            assertTrue(w.open("user_mnd", 3));
            w.writeBoolean(true);
            w.writeBoolean(false);
            w.writeString("0912345678");
            w.writeString("Hà");
            w.writeInt(50);
            w.close();
            byte[] expected = { 1, 0, 0, 0, 0, 10, '0', '9', '1', '2', '3', '4', '5', '6', '7', '8',
                    0, 0, 0, 3, 'H', (byte) 0xC3, (byte) 0xA0, 0, 0, 0, 50 };
            assertArrayEquals("bool = 1 byte, string = int32 length + UTF-8, int = 4 bytes big-endian", expected, record("user_mnd"));

            Settings r = new Settings();
            assertTrue(r.open("user_mnd", 0));
            assertTrue(r.readBoolean());
            assertFalse(r.readBoolean());
            assertEquals("0912345678", r.readString());
            assertEquals("Hà", r.readString());
            assertEquals(50, r.readInt());
            r.close();

            w = new Settings(); // a later write replaces the record
            assertTrue(w.open("user_mnd", 1));
            w.writeInt(-7);
            w.close();
            assertArrayEquals(new byte[] { -1, -1, -1, -7 }, record("user_mnd"));
        });
    }

    private static Widget widget(String name, List<String> keys) {
        return new Widget(0) {
            public void onKey(int key) {
                keys.add(name + key);
            }

            public void paint(Graphics g) {
            }

            public String toString() {
                return name;
            }
        };
    }

    @Test
    public void dialogQueueKeepsTheHeadInFrontAndGivesItEveryKey() {
        Scene scene = new Scene() {
            public void paintContent(Graphics g) {
            }

            public void onEnter() {
            }

            public void onExit() {
            }
        };
        List<String> keys = new ArrayList<String>();
        Widget busy = widget("busy", keys), first = widget("first", keys), second = widget("second", keys);
        assertFalse("inactive scene takes no keys", scene.onKeyPressed(-5));
        scene.enter();
        assertFalse("no dialog, no overlay: key not taken", scene.onKeyPressed(-5));
        scene.enqueueItem(busy);
        scene.enqueueItem(first);
        scene.enqueueItem(second);
        assertTrue(scene.onKeyPressed(-6));
        assertEquals("only the head gets the key", "[busy-6]", keys.toString());
        assertSame("a new item waits right behind the head", second, scene.pollItem());
        assertSame(first, scene.pollItem());
        assertNull("queue now empty", scene.pollItem());
        assertNull(scene.pollItem());
        assertFalse(scene.onKeyPressed(-6));
    }
}
