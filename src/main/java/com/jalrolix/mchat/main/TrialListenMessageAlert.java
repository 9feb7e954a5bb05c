package com.jalrolix.mchat.main;

final class TrialListenMessageAlert extends AlertDialog {

    private final TrialListenScreen owner;

    TrialListenMessageAlert(TrialListenScreen owner, int key, AppScreen owner1, String message) {
        super(1012, owner1, message);
        this.owner = owner;
    }

    /**
     * Only closes the dialog; playback and navigation are left as they are.
     */
    public void onClose() {
        owner.dismissDialog();
    }
}
