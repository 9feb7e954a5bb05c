/*
 * Screen base that layers the content drawn by the subclass, a list of overlays, and a queue of
 * Widget dialogs whose head is modal. While a dialog is queued it is painted last and gets every
 * key press, key releases are swallowed and overlays stop updating; otherwise visible overlays
 * share keys and updates. Nothing is painted, handled or updated unless enter has run and exit has
 * not run since.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Scene {

    private Vector queue;
    private Vector overlays;

	protected String title;

    private boolean pending;
	private boolean active;

    static {
        CalraRel.classLoaded("o");
    }

	public Scene() {
        queue = new Vector();
        overlays = new Vector();
        pending = false;
	}

	public final boolean isPending() {
		return pending;
	}
    public final String getTitle() {
        return title;
    }

    public final String getCaption() {
        return title;
    }

    private Widget peekItem() {
		if(queue.size() > 0) {
			return (Widget) queue.elementAt(0);
		}
		return null;
	}

	/**
	 * Removes the current head and returns the next dialog to show, or null when none is left or
	 * the queue was already empty.
	 */
	public final Widget dismissDialog() {
		if(queue.size() > 0) {
			queue.removeElementAt(0);
			if(queue.size() > 0) {
				return (Widget) queue.elementAt(0);
			} else {
				return null;
			}
		}
		return null;
	}

	// the head of the queue stays in front; new items wait behind it
	public final void queueDialog(Widget d) {
		if(peekItem() == null) {
			queue.insertElementAt(d, 0);
		} else {
			queue.insertElementAt(d, 1);
		}
	}

    public final void addOverlay(Overlay overlay) {
        overlays.addElement(overlay);
    }

	public abstract void paintContent(Graphics g);

    public final void paintAll(Graphics g) {
        if(!active) return;
        paintContent(g);
		// Painted from the end backward so the first overlay added lands on top, matching the key
		// loops, which ask overlays from the first on and stop at the first that returns true.
		for(int i = overlays.size() - 1; i > -1; i--) {
            Overlay overlay = (Overlay) overlays.elementAt(i);
			if(overlay.isVisible()) {
				overlay.paint(g);
			}
		}
		if(peekItem() != null) {
			peekItem().paint(g);
		}
    }

	public boolean onKeyPressed(int keyCode) {
		if(!active) return false;
		if(peekItem() != null) {
			peekItem().onKey(keyCode);
            return true;
		} else {
			for(int i = 0; i < overlays.size(); i++) {
                Overlay overlay = (Overlay) overlays.elementAt(i);
				if(overlay.isVisible()) {
					if(overlay.onKeyPressed(keyCode)) {
						return true;
					}
				}
			}
		}
		return false;
	}

    public boolean onKeyReleased(int keyCode) {
		if(!active) return false;
		if(peekItem() != null) {
            // Releases are consumed while a dialog is up, though the dialog is not told of them.
            return true;
		} else {
			for(int i = 0; i < overlays.size(); i++) {
                Overlay overlay = (Overlay) overlays.elementAt(i);
				if(overlay.isVisible()) {
					if(overlay.onKeyReleased(keyCode)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void update(long dt) {
		if(!active) return;
		if(peekItem() == null) {
            for(int i = 0; i < overlays.size(); i++) {
                Overlay overlay = (Overlay) overlays.elementAt(i);
                if(overlay.isVisible()) {
					overlay.update(dt);
				}
			}
		}
	}

	public abstract void onEnter();

	public abstract void onExit();

	public final void enter() {
		// active is set before onEnter runs and cleared before onExit runs, so each hook sees the
		// scene in its new state.
		pending = false;
		active = true;
		onEnter();
	}

	public final void exit() {
		active = false;
		onExit();
	}

	public final boolean isActive() {
		return active;
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("o");
    }

    public static void staticSuperCleaningRoutine() {}
}
