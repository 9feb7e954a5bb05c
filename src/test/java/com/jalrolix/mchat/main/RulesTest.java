/*
 * Checks two things that screens rely on. First, the order in which a Scene's dialog queue takes
 * keys and gives up dialogs. Second, that two bitmap fonts draw every Vietnamese letter distinctly
 * and with horns intact. The dialog test uses widgets that log each key they get into one list.
 * The font test points MicroEmulator's DeviceFactory at a proxy Device so Image and Graphics work
 * without a running MIDlet. It draws each letter into its own 20×16 white image, turns the pixels
 * into ink values and compares them. The device that was there before is put back in finally.
 */
package com.jalrolix.mchat.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Color;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;

import unnamed.BitmapFont;
import unnamed.Scene;
import unnamed.Widget;

/** Rules every screen rests on: the dialog queue, and the bitmap fonts' Vietnamese letters. */
public class RulesTest {
    /**
     * Each widget logs a key as its name followed by the key code into the shared list, so the
     * test can see which widget got which key. toString returns the name, so a failing assertSame
     * names the dialog it got.
     */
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
        // The scene hooks are left empty, so only Scene's own queue and key handling are
        // exercised.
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
        // Each dialog queued later goes in right behind the head, giving the order busy, second,
        // first.
        scene.queueDialog(busy);
        scene.queueDialog(first);
        scene.queueDialog(second);
        assertTrue(scene.onKeyPressed(-6));
        assertEquals("only the head gets the key", "[busy-6]", keys.toString());
        // Each dismissDialog drops the head and returns the new one, so the calls give second,
        // then first, then null once the queue is empty, and null again on an empty queue.
        assertSame("a new item waits right behind the head", second, scene.dismissDialog());
        assertSame(first, scene.dismissDialog());
        assertNull("queue now empty", scene.dismissDialog());
        assertNull(scene.dismissDialog());
        assertFalse(scene.onKeyPressed(-6));
    }

    /** Both sheet fonts give each Vietnamese letter a glyph of its own, and the horn of ơ/ư (any tone, any case) whole. */
    @Test
    public void bothFontsDrawEveryVietnameseLetterOwnGlyphWithHornsWhole() throws Exception {
        String lower = "aàáảãạăằắẳẵặâầấẩẫậbcdđeèéẻẽẹêềếểễệfghiìíỉĩịjklmnoòóỏõọôồốổỗộơờớởỡợpqrstuùúủũụưừứửữựvwxyỳýỷỹỵz";
        // horns and bases are parallel strings: index h of horns is the horned form of the letter
        // at index h of bases, with the same tone and case.
        String letters = lower + lower.toUpperCase(), horns = "ơờớởỡợưừứửữự", bases = "oòóỏõọuùúủũụ";
        horns += horns.toUpperCase();
        bases += bases.toUpperCase();
        // This display loads images from the test classpath, so the fonts' .png sheets resolve.
        J2SEDeviceDisplay display = new J2SEDeviceDisplay(null) {
            public Image createImage(String name) throws IOException { // with no MIDlet running MicroEmulator looks in java.lang.Class
                return createImage(RulesTest.class.getResourceAsStream(name));
            }
        };
        display.setIsColor(true); // the default device's display
        display.setNumColors(65536);
        display.setNumAlphaLevels(256);
        display.setForegroundColor(new Color(0x000000));
        display.setBackgroundColor(new Color(0xffffff));
        J2SEFontManager fontManager = new J2SEFontManager();
        Device previous = DeviceFactory.getDevice();
        // The proxy answers only getDeviceDisplay and getFontManager. Every other method returns
        // null, which for a method with a primitive return type throws NullPointerException on
        // unboxing.
        DeviceFactory.setDevice((Device) Proxy.newProxyInstance(RulesTest.class.getClassLoader(), new Class<?>[] { Device.class },
                (p, m, a) -> m.getName().equals("getDeviceDisplay") ? display : m.getName().equals("getFontManager") ? fontManager : null));
        try {
            for (String name : new String[] { "tahoma12px", "tahoma12pxbold" }) {
                BitmapFont font = new BitmapFont("/" + name + ".png", "/" + name + ".dat", false); // as MainController does
                Map<String, Character> drawnAs = new HashMap<String, Character>();
                // Each row holds one letter's 320 pixels, row-major with a stride of 20, matching
                // the getRGB call below.
                int[][] ink = new int[letters.length()][20 * 16];
                for (int i = 0; i < letters.length(); i++) {
                    char c = letters.charAt(i);
                    Image image = Image.createImage(20, 16); // white
                    font.drawString(image.getGraphics(), String.valueOf(c), 0, 0, Graphics.TOP | Graphics.LEFT);
                    image.getRGB(ink[i], 0, 20, 0, 0, 20, 16);
                    int total = 0;
                    for (int k = 0; k < ink[i].length; k++)
                        total += ink[i][k] = 255 - (ink[i][k] & 0xff); // 0 white .. 223 the glyphs' #202020
                    assertTrue(name + ": " + c + " has no glyph (drawn blank)", total > 0);
                    // Keying on the whole ink array means put returns an earlier letter that
                    // rendered identically. For example, if ơ drew exactly as o, the test fails
                    // here.
                    Character twin = drawnAs.put(Arrays.toString(ink[i]), c);
                    assertNull(name + ": " + c + " is drawn exactly like " + twin, twin);
                }
                for (int h = 0; h < horns.length(); h++) { // a whole horn adds 2+ px of ink to its base letter, one cut by the clip < 1
                    int[] horn = ink[letters.indexOf(horns.charAt(h))], base = ink[letters.indexOf(bases.charAt(h))];
                    int added = 0;
                    for (int k = 0; k < horn.length; k++)
                        added += Math.max(0, horn[k] - base[k]);
                    // In integer arithmetic 223 * 3 / 2 is 334, about one and a half fully inked
                    // pixels. The message shows added as a percentage of a pixel: for example,
                    // added 200 prints 89%.
                    assertTrue(name + ": " + horns.charAt(h) + " shows only " + added * 100 / 223 + "% of a pixel more than "
                            + bases.charAt(h) + ", its horn is cut off", added >= 223 * 3 / 2);
                }
            }
        } finally {
            if (previous != null) // setDevice(null) throws; with none before, the stand-in can stay
                DeviceFactory.setDevice(previous);
        }
    }
}
