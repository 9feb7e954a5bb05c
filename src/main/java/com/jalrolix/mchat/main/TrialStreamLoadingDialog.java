/*
 * Progress dialog of TrialListenScreen that, on cancel, dismisses itself, closes any player and
 * leaves the owner screen for the previous one.
 */
package com.jalrolix.mchat.main;

final class TrialStreamLoadingDialog extends ProgressDialog {

    private final TrialListenScreen owner;

    TrialStreamLoadingDialog(TrialListenScreen owner, int key, AppScreen owner1, String message, boolean immediate) {
        // The key and immediate arguments do not reach ProgressDialog, which always gets 1012 and
        // false.
        super(1012, owner1, message, false);
        this.owner = owner;
    }

    /**
     * Stops playback before going back, then removes the preview by getTitle().
     */
    public void onCancel() {
        owner.dismissDialog();
        if (TrialListenScreen.getPlayerControl(owner) != null) {
            TrialListenScreen.getPlayerControl(owner).close();
        }
        owner.screenManager.selectPrevious();
        owner.screenManager.removeItemByName(owner.getTitle());
    }
}
