package com.jalrolix.mchat.main;

/**
 * Confirm action that stops any audio and leaves the playback screen. It then removes the screen
 * by the title returned by getTitle.
 */
final class TrialReplayLoadingDialog extends ProgressDialog {
    private final TrialListenScreen screen3;

    TrialReplayLoadingDialog(TrialListenScreen screen3, int offset, AppScreen parent, String title,
                            boolean isVertical) {
        super(1012, parent, title, false);
        this.screen3 = screen3;
    }

    public final void onCancel() {
        screen3.dismissDialog();
        // The null check lets the return work even when the screen holds no audio.
        if (TrialListenScreen.getPlayerControl(screen3) != null) {
            TrialListenScreen.getPlayerControl(screen3).close();
        }
        screen3.screenManager.selectPrevious();
        screen3.screenManager.removeItemByName(screen3.getTitle());
    }
}
