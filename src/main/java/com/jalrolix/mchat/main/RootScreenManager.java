package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Root tab container that the splash screen installs as the controller's display. It starts with
 * the login tab and holds the tabs the controller opens later.
 */
public final class RootScreenManager extends ScreenManager {
    public TopMusicScreen topMusicScreen;
    public TrialListenScreen trialListenScreen;
    public MusicListScreen songListScreen;
    public static boolean skipAutoLogin;

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.ct");
    }

    public RootScreenManager() {
        // State 0 lets the login tab log in by itself when auto-login is ticked.
        this.addItem(new LoginScreen(this, 0));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.ct");
    }

    public static void staticSuperCleaningRoutine() {
        skipAutoLogin = false;
    }
}
