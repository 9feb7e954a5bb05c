/*
 * Progress dialog tied to a NetworkLoader. Cancelling it dismisses the dialog through the loader's
 * listener, which must be an AppScreen, then resets the loader, closing its connection and
 * interrupting its worker.
 */
package unnamed;

import com.jalrolix.mchat.main.AppScreen;
import com.jalrolix.mchat.main.ProgressDialog;

import calrarel.CalraRel;

final class LoaderProgressDialog extends ProgressDialog {
	private final NetworkLoader loader;

	LoaderProgressDialog(NetworkLoader loader, int taskType, AppScreen parent, String loadingText, boolean cancelable) {
		super(1, parent, loadingText, cancelable);
		this.loader = loader;
	}

	public final void onCancel() {
		try {
			((AppScreen) this.loader.listener).dismissDialog();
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
