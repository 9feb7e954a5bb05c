package com.jalrolix.mchat.main;

final class OpenFavoritesCommand extends BusyDialog {

    private final MusicPreviewScreen owner;

    OpenFavoritesCommand(MusicPreviewScreen owner, int key, BaseScreen owner1, String message, boolean immediate) {
        super(1012, owner1, message, false);
        this.owner = owner;
    }

    /**
     * Same steps as the other preview dialogs, but re-adds the preview by getLabel().
     */
    public void runAction() {
        owner.clearList();
        if (owner.getAudio() != null) {
            owner.getAudio().stop();
        }
        owner.navigator.selectPrevious();
        owner.navigator.addItem(owner.getLabel());
    }
}
