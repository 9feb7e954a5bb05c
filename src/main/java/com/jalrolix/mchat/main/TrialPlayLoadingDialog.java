package com.jalrolix.mchat.main;

/**
 * Confirm action that stops any audio and leaves the playback screen. It then removes the screen
 * by the title returned by getTitle.
 */
final class TrialPlayLoadingDialog extends ProgressDialog {
    private final TrialListenScreen screen2;

    TrialPlayLoadingDialog(TrialListenScreen screen2, int offset, AppScreen parent, String title,
                            boolean isVertical) {
        super(1012, parent, title, false);
        this.screen2 = screen2;
    }

    public final void onCancel() {
        screen2.dismissDialog();
        // The null check lets the exit work even when the screen holds no audio.
        if (TrialListenScreen.getPlayerControl(screen2) != null) {
            TrialListenScreen.getPlayerControl(screen2).close();
        }
        screen2.screenManager.selectPrevious();
        screen2.screenManager.removeItemByName(screen2.getTitle());
    }
}
