/*
 * Full-screen canvas that drives a ScreenController: a thread started by startLoop calls
 * controller.onTick with the elapsed milliseconds and requests a repaint about every 100 ms, and
 * paint hands the graphics to the controller. Key events go to CalraRel's global handlers, while
 * the __key methods forward codes to the controller. stopLoop clears a volatile flag that the loop
 * thread checks on each pass.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class MainCanvas extends Canvas implements Runnable, PublicKeys {

    private ScreenController controller;
    private volatile boolean running;

    private long lastTime;

    static {
        CalraRel.classLoaded("h");
    }

    public MainCanvas(ScreenController core) {
        controller = core;
        setFullScreenMode(true);
        running = false;
    }

    public final void startLoop() {
        running = true;
		Thread t = new Thread(this);
        t.start();
    }

    public final void stopLoop() {
        running = false;
    }

    public final void paint(Graphics g) {
        // Each paint starts from a clip covering the whole canvas.
        g.setClip(0, 0, getWidth(), getHeight());
        controller.paint(g);
    }

    public void keyPressed(int code) {
        CalraRel.globalKeyPressed(this, code);
    }

    public void keyReleased(int code) {
        CalraRel.globalKeyReleased(this, code);
    }

    public final void run() {
        // Starting 10 ms back makes the first dt about 10 instead of 0.
        lastTime = System.currentTimeMillis() - 10;
        long requestGCTime = lastTime;
        while(running) {
            try {
                long currentTime = System.currentTimeMillis();
                // A garbage collection is requested once more than 2000 ms have passed since the
                // last request.
                if(currentTime - requestGCTime > 2000) {
                    System.gc();
                    requestGCTime = currentTime;
                }
                long dt = currentTime - lastTime;
                lastTime = currentTime;
                controller.onTick(dt);
                repaint();
                // The sleep sets the pace, so dt is about 100 ms plus the time taken by onTick and
                // repaint.
                Thread.sleep(100);
            } catch(Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("h");
    }

    public void __keyPressed(int code) {
        controller.forwardKeyPress(code);
    }

    public void keyRepeated(int code) {
        CalraRel.globalKeyRepeated(this, code);
    }

    public void __keyRepeated(int code) { }

    public void __keyReleased(int code) {
        controller.forwardKeyRelease(code);
    }

    public static void staticSuperCleaningRoutine() {}
}
