/*
 * Connects the platform to the active ScreenManager: key presses and releases, ticks and paints go
 * to the current screen when one is set and are dropped otherwise. It owns the MainCanvas and
 * shows it through the FakeMIDlet's Display. show resumes the current screen, makes the canvas
 * current and starts its loop; pause and suspend pause the screen and stop the loop.
 */
package unnamed;

import com.jalrolix.mchat.main.ScreenManager;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.FakeMIDlet;
import calrarel.CalraRel;

public class ScreenController {
	private ScreenManager current;
	protected MainCanvas canvas;
	public FakeMIDlet midlet;

	public ScreenController(FakeMIDlet parent) {
		this.midlet = parent;
		this.canvas = new MainCanvas(this);
		new PlatformFont(Font.getDefaultFont());
	}

	public final MainCanvas getCanvas() {
		return this.canvas;
	}

	public final void forwardKeyPress(int keyCode) {
		if (this.current != null) {
			this.current.handleKey(keyCode);
		}
	}

	public final void forwardKeyRelease(int keyCode) {
		if (this.current != null) {
			this.current.handleKeyRelease(keyCode);
		}
	}

	public final void onTick(long deltaMillis) {
		if (this.current != null) {
			this.current.update(deltaMillis);
		}
	}

	public final void pause() {
		if (this.current != null) {
			this.current.pauseCurrent();
		}

		this.canvas.stopLoop();
	}

	public final void paint(Graphics g) {
		if (this.current != null) {
			this.current.paint(g);
		}
	}

	/**
	 * The old screen is paused even when the new one is null, and in that case it stays current;
	 * the immediate flag is not read.
	 */
	public final void setScreen(ScreenManager screen, boolean immediate) {
		if (this.current != null) {
			this.current.pauseCurrent();
		}

		if (screen != null) {
			screen.resumeCurrent();
			this.current = screen;
		}
	}

	public void show() {
		if (this.current != null) {
			this.current.resumeCurrent();
		}

		this.setDisplayable(this.canvas);
		this.canvas.startLoop();
	}

	public final void setDisplayable(Displayable screen) {
		Display.getDisplay(this.midlet).setCurrent(screen);
	}

	public final void suspend() {
		if (this.current != null) {
			this.current.pauseCurrent();
		}

		this.canvas.stopLoop();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("v");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("v");
	}
}
