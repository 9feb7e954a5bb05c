package com.jalrolix.mchat.main;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.junit.Assert;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.ButtonName;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Drives one MIDlet in MicroEmulator's headless emulator, in this VM, as a user would. One
 * emulator (org.microemu.app.Common) serves the whole VM, so the in-memory record stores live on
 * across destroy() and the next start(); clearRms() drops them.
 */
public final class MidletDriver {
    /** Device button names (microemu ButtonName); FIRE is the emulator's SELECT. */
    public static final String UP = "UP", DOWN = "DOWN", LEFT = "LEFT", RIGHT = "RIGHT", FIRE = "SELECT",
            SOFT1 = "SOFT1", SOFT2 = "SOFT2";
    private static Common emulator;

    private final MIDlet midlet;

    private MidletDriver(MIDlet midlet) {
        this.midlet = midlet;
    }

    /** Writes a copy of template with the given "Key", "value" pairs replaced (or added). */
    public static File jad(File template, File out, String... keyValues) throws IOException {
        List<String> lines = new ArrayList<>(Files.readAllLines(template.toPath(), StandardCharsets.UTF_8));
        for (int k = 0; k < keyValues.length; k += 2) {
            String line = keyValues[k] + ": " + keyValues[k + 1];
            int i = 0;
            while (i < lines.size() && !lines.get(i).startsWith(keyValues[k] + ":"))
                i++;
            if (i < lines.size()) lines.set(i, line); else lines.add(line);
        }
        Files.write(out.toPath(), lines, StandardCharsets.UTF_8);
        return out;
    }

    /** Starts midletClass on a 240x320 device with the app properties of jad. */
    public static MidletDriver start(String midletClass, File jad) throws Exception {
        return start(midletClass, jad, 240, 320);
    }

    public static synchronized MidletDriver start(String midletClass, File jad, int width, int height) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (emulator == null) // what Headless.main does, keeping hold of the emulator
            emulator = (Common) field(new Headless(), "emulator");
        List<String> args = new ArrayList<>(Arrays.asList("--logCallLocation", "false", "--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "" + width, "" + height, midletClass, "--propertiesjad", jad.getAbsolutePath()));
        emulator.initParams(args, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml",
                true, false), J2SEDevice.class);
        emulator.initMIDlet(true); // destroys a MIDlet still running, then startApp on this thread
        MIDlet m = MIDletBridge.getCurrentMIDlet();
        Assert.assertTrue("MIDlet " + midletClass + " did not start (see the log)",
                m != null && m.getClass().getName().equals(midletClass));
        return new MidletDriver(m);
    }

    /** Drops all in-memory record stores; the next start() begins with none. */
    public static synchronized void clearRms() {
        if (emulator != null)
            emulator.setRecordStoreManager(null);
    }

    public MIDlet midlet() { return midlet; }

    public DisplayAccess display() {
        MIDletContext c = MIDletBridge.getMIDletContext(midlet);
        return c == null || c.getMIDletAccess() == null ? null : c.getMIDletAccess().getDisplayAccess();
    }

    public Displayable current() {
        DisplayAccess d = display();
        return d == null ? null : d.getCurrent();
    }

    /** False once the MIDlet is destroyed (by destroy() or by its own notifyDestroyed()). */
    public boolean isRunning() {
        return MIDletBridge.getMIDletContext(midlet) != null;
    }

    private static J2SEButton button(String name) {
        ButtonName bn = ButtonName.getButtonName(name);
        for (Object b : DeviceFactory.getDevice().getButtons())
            if (((J2SEButton) b).getFunctionalName() == bn) return (J2SEButton) b;
        throw new IllegalArgumentException("no button " + name);
    }

    /** The key code the device gives a Canvas for a button (UP, SOFT1, "5", ...). */
    public static int keyCode(String name) { return button(name).getKeyCode(); }

    /**
     * Presses and releases a device button as a click on the phone would: a soft key runs the
     * command on it (unless full screen), a key in an edited TextField edits it, and otherwise the
     * current Displayable gets keyPressed/keyReleased (delivered on microemu's event thread).
     */
    public void key(String name) {
        J2SEButton b = button(name);
        J2SEInputMethod im = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
        im.buttonPressed(b, '\0');
        im.buttonReleased(b, '\0');
    }

    /** Raw key code straight to the current Displayable (Canvas.keyPressed/keyReleased). */
    public void rawKey(int code) {
        display().keyPressed(code);
        display().keyReleased(code);
    }

    /** Types text into the focused TextField/TextBox, as typing on the PC keyboard does. */
    public void type(String text) throws Exception {
        J2SEInputMethod im = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
        Assert.assertNotNull("no text field has the focus", field(im, "inputMethodListener"));
        im.clipboardPaste(text);
    }

    /** Runs the command with this label on the current Displayable, as choosing it on the phone. */
    public void command(String label) throws Exception {
        Displayable d = current();
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        for (Object c : (Vector<?>) m.invoke(d))
            if (label.equals(((Command) c).getLabel())) {
                display().commandAction((Command) c, d);
                return;
            }
        Assert.fail("no command '" + label + "' on " + d);
    }

    /** Waits until cond holds; fails the test after timeoutMs. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) Assert.fail("timed out after " + timeoutMs + " ms waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Waits until the current Displayable is of type; returns it. */
    public <T> T waitForCurrent(Class<T> type, long timeoutMs) throws InterruptedException {
        waitFor("current " + type.getName() + " (is " + current() + ")", timeoutMs, () -> type.isInstance(current()));
        return type.cast(current());
    }

    /** Paints the screen as the emulator window shows it (soft-key bar too) into a PNG file. */
    public BufferedImage screenshot(File png) throws IOException {
        J2SEDeviceDisplay dd = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
        BufferedImage img = new BufferedImage(dd.getFullWidth(), dd.getFullHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        synchronized (dd) {
            dd.paintDisplayable(g, 0, 0, img.getWidth(), img.getHeight());
            if (!dd.isFullScreenMode()) dd.paintControls(g);
        }
        g.dispose();
        if (png != null) ImageIO.write(img, "png", png);
        return img;
    }

    /**
     * Destroys the MIDlet as the emulator does when it exits: MIDletAccess.destroyApp(true) (so
     * FakeMIDlet's wrapper cleans static state), then the launcher, then the context is dropped.
     */
    public void destroy() {
        MIDletContext c = MIDletBridge.getMIDletContext(midlet);
        if (c == null) return;
        emulator.notifyDestroyed(c);
        MIDletBridge.destroyMIDletContext(c);
    }

    private static Object field(Object o, String name) throws Exception {
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass())
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) { /* try the superclass */ }
        throw new NoSuchFieldException(name);
    }
}
