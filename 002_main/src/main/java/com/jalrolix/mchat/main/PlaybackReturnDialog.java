package com.jalrolix.mchat.main;

/**
 * Confirm action that stops any audio and leaves the playback screen. It then shows the heading
 * returned by getHeading.
 */
final class PlaybackReturnDialog extends ActionDialog {
    private final PlaybackScreen screen3;

    PlaybackReturnDialog(PlaybackScreen screen3, int offset, ItemScreen parent, String title,
                            boolean isVertical) {
        super(1012, parent, title, false);
        this.screen3 = screen3;
    }

    public final void runAction() {
        screen3.closeDialog();
        // The null check lets the return work even when the screen holds no audio.
        if (PlaybackScreen.getAudio(screen3) != null) {
            PlaybackScreen.getAudio(screen3).stop();
        }
        screen3.navigator.popScreen();
        screen3.navigator.show(PlaybackScreen.getHeading(screen3));
    }
}
