package com.jalrolix.mchat.main;

final class ReturnToMenuCommand extends BusyDialog {

    private final MusicPreviewScreen owner;

    ReturnToMenuCommand(MusicPreviewScreen owner, int key, BaseScreen owner1, String message, boolean immediate) {
        super(1012, owner1, message, false);
        this.owner = owner;
    }

    /**
     * Stops playback before going back, then re-adds the preview by getName().
     */
    public void runAction() {
        owner.clearList();
        if (owner.getAudio() != null) {
            owner.getAudio().stop();
        }
        owner.navigator.selectPrevious();
        owner.navigator.addItem(owner.getName());
    }
}
