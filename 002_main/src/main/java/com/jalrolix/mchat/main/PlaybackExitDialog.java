package com.jalrolix.mchat.main;

/**
 * Confirm action that stops any audio and leaves the playback screen. It then shows the title
 * returned by getTitle.
 */
final class PlaybackExitDialog extends ActionDialog {
    private final PlaybackScreen screen2;

    PlaybackExitDialog(PlaybackScreen screen2, int offset, ItemScreen parent, String title,
                            boolean isVertical) {
        super(1012, parent, title, false);
        this.screen2 = screen2;
    }

    public final void runAction() {
        screen2.closeDialog();
        // The null check lets the exit work even when the screen holds no audio.
        if (PlaybackScreen.getAudio(screen2) != null) {
            PlaybackScreen.getAudio(screen2).stop();
        }
        screen2.navigator.popScreen();
        screen2.navigator.show(PlaybackScreen.getTitle(screen2));
    }
}
