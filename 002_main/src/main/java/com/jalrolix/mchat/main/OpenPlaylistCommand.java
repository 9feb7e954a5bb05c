package com.jalrolix.mchat.main;

final class OpenPlaylistCommand extends BusyDialog {

    private final MusicPreviewScreen owner;

    OpenPlaylistCommand(MusicPreviewScreen owner, int key, BaseScreen owner1, String message, boolean immediate) {
        super(1012, owner1, message, false);
        this.owner = owner;
    }

    /**
     * Same steps as the other preview dialogs, but re-adds the preview by getCaption().
     */
    public void runAction() {
        owner.clearList();
        if (owner.getAudio() != null) {
            owner.getAudio().stop();
        }
        owner.navigator.selectPrevious();
        owner.navigator.addItem(owner.getCaption());
    }
}
