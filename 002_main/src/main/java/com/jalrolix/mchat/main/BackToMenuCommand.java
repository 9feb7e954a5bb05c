package com.jalrolix.mchat.main;

final class BackToMenuCommand extends Alert {

    private final MusicPreviewScreen owner;

    BackToMenuCommand(MusicPreviewScreen owner, int key, BaseScreen owner1, String message) {
        super(1012, owner1, message);
        this.owner = owner;
    }

    /**
     * Only clears the list; playback and navigation are left as they are.
     */
    public void runAction() {
        owner.clearList();
    }
}
