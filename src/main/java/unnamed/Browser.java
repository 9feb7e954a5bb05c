/*
 * MIDlet lifecycle: startApp creates the AppEngine on the first start only, pausing and resuming
 * just toggle a flag, and destroyApp shuts the engine down and saves its data.
 */
package unnamed;

import javax.microedition.lcdui.Display;

import calrarel.FakeMIDlet;
import calrarel.CalraRel;

public class Browser extends FakeMIDlet {
	public static Browser instance;

	private static boolean started;
	private boolean paused;
	public static boolean destroying;
	public static AppEngine engine;
	public static Display display;

	static {
		CalraRel.classLoaded("Browser");
	}

	public void destroyApp(boolean unconditional) {
		destroying = true;
		if (engine != null) {
			// Marks an in-flight request with status -1 before shutdown.
			if (EngineHelper.requestPending) {
				EngineHelper.requestStatus = -1;
			}
			EngineHelper.shutdown(true);
			EngineHelper.saveRecord("h1", AppEngine.savedData);
			if (!EngineHelper.timerStopped) {
				engine.timer.cancel();
			}
		}
		started = false;
	}

	public void startApp() {
		instance = this;
		display = Display.getDisplay(instance);
		if (paused) {
			paused = false;
		} else {
			// started is static, so a repeated startApp without a pause creates no second engine.
			if (started) {
				return;
			}
			started = true;
			new AppEngine();
		}
	}

	public static void exit() {
		// Cleanup runs first because the platform does not call destroyApp after notifyDestroyed.
		instance.destroyApp(false);
		instance.notifyDestroyed();
	}

	public void pauseApp() {
		paused = true;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("Browser");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		started = false;
		destroying = false;
		engine = null;
		display = null;
	}
}
