package unnamed;

import com.jalrolix.mchat.main.BaseScreen;
import com.jalrolix.mchat.main.BusyDialog;

import calrarel.CalraRel;

/**
 * Busy dialog shown while a NetworkLoader request runs.
 */
final class ConnectAction extends BusyDialog {
	private final NetworkLoader loader;

	ConnectAction(NetworkLoader loader, int taskType, BaseScreen parent, String loadingText, boolean cancelable) {
		super(1, parent, loadingText, true);
		this.loader = loader;
	}

	/**
	 * Cancelling hides the dialog first, then resets the loader. Any error is only printed.
	 */
	public final void onCancel() {
		try {
			((BaseScreen) this.loader.listener).hideDialog();
			this.loader.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("u");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("u");
	}
}
