/*
 * Progress dialog of TrialListenScreen whose cancel closes the owner's player if it has one,
 * returns to the previous screen and removes the owner by title.
 */
package com.jalrolix.mchat.main;

final class TrialSongLoadingDialog extends ProgressDialog {

    private final TrialListenScreen owner;

    TrialSongLoadingDialog(TrialListenScreen owner, int key, AppScreen owner1, String message, boolean immediate) {
        // key and immediate are ignored; 1012 and false are always passed up.
        super(1012, owner1, message, false);
        this.owner = owner;
    }

    /**
     * Same steps as the other preview dialogs, but removes the preview by getTitle().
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
