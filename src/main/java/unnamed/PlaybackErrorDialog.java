/*
 * Alert dialog raised for a PlayerController, showing a warning over the given AppScreen; it keeps
 * its owner only so that closing can reach the owner's listener.
 */
package unnamed;

import com.jalrolix.mchat.main.AppScreen;
import com.jalrolix.mchat.main.AlertDialog;

import calrarel.CalraRel;

final class PlaybackErrorDialog extends AlertDialog {
	
    private final PlayerController owner;

    static {
        CalraRel.classLoaded("n");
    }

	PlaybackErrorDialog(PlayerController owner, int id, AppScreen parent, String warning) {
        super(1, parent, warning);
		this.owner = owner;
	}
	
    /**
     * Closing calls dismissDialog on the owner's listener.
     */
    public final void onClose() {
       PlayerController.getListener(owner).dismissDialog();
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("n");
    }

    public static void staticSuperCleaningRoutine() {}
}
