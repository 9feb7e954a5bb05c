/*
 * Pop-up menu of actions for the song shown on a SongInfoScreen, reaching that screen's manager,
 * app state and song details through the stored reference. Item 0 opens the shared trial-listen
 * screen on this song, item 1 asks to set the song as ringback tone, and item 2 opens a gift
 * screen for it.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ItemList;

final class SongActionMenu extends ItemList {

	private final SongInfoScreen screen;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dh");
	}

	SongActionMenu(SongInfoScreen p_play_music_screen, String titleText,
			String[] itemsText, String[] icons, int style) {
		super(titleText, itemsText, icons, 80);
		this.screen = p_play_music_screen;
	}

	public final void onItemChosen(int itemIndex) {
		switch (itemIndex) {
		// Listen trial
		case 0:
			// Gets or creates the single trial screen held by display, adds it to the manager only
			// if no item has its title, makes it current, then loads the song.
			TrialListenScreen trial = screen.appState.openTrialListen(
					SongInfoScreen.getDetails(screen),
					SongInfoScreen.getItems(screen));

			if (screen.screenManager.findItem(trial.getTitle()) == null) {
				screen.screenManager.addItem(screen.appState.display.trialListenScreen);

			}
			screen.screenManager.setCurrent(screen.appState.display.trialListenScreen);
			screen.appState.display.trialListenScreen
					.setSong(SongInfoScreen.getDetails(screen));
			break;
		// set as ringback tone
		case 1:
			// Only queues a confirmation on the song screen; the setup itself is not started here.
			screen.queueDialog(new SongInfoRingbackSetupConfirm(screen, 1011,
					screen, "B\u1ea1n c\u00F3 mu\u1ed1n thi\u1EBFt l\u1EADp b\u00E0i h\u00E1t n\u00E0y l\u00E0m nh\u1EA1c ch\u1EDD?", "C\u00F3",
					"Kh\u00F4ng"));
			break;
		// gift
		case 2:
			// A gift screen left from an earlier song is dropped, so the new one gets this song.
			screen.screenManager.removeItemByName("T\u1EB7ng");
			GiftScreen gs = (GiftScreen) screen.screenManager
					.findItem("T\u1EB7ng");
			if (gs == null) {
				gs = new GiftScreen(screen.screenManager,
						SongInfoScreen.getDetails(screen));
				screen.screenManager.addItem(gs);
			}
			screen.screenManager.setCurrent(gs);
			break;
		default:
			break;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
