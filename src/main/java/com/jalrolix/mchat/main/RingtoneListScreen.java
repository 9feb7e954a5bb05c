/*
 * Shows one of two server lists in a RingtoneTable: mode 1 lists songs set for one phone number,
 * mode 2 lists numbers that have their own settings. requestSongs registers the screen as the
 * data-service listener and sends a command through MainController with code 27 or 26. onResult
 * parses the reply with UiUtils.parseRecords into songItems, and buildItems turns the first ten
 * records into rows. Softkey 2 in mode 2 opens a mode-1 screen for the selected number. Selections
 * open a MusicListScreen or a delete confirmation, and delete results (codes 28, 30, 31) show an
 * alert and reload the list.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.EditableList;
import unnamed.UiUtils;
import unnamed.Overlay;

public final class RingtoneListScreen extends AppScreen implements
		ResponseListener {

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.di");
	}

	/**
	 * Replaced in the constructor by the text for the mode. For a mode-1 screen opened from
	 * softkey 2, the number is appended.
	 */
	private String title3 = "Danh s\u00E1ch thu\u00EA bao c\u00E0i \u0111\u1EB7t ri\u00EAng nh\u1EA1c ch\u1EDD";
	private Overlay advertisement;
	private EditableList songList;
	private String[] selectedSong;
	private static Image musicIcon;
	private static Image musicRedIcon;
	private static Image editIcon;
	private static Image deleteIcon;
	private String[][] songItems;
	/**
	 * Still the initial "" literal while the constructor runs, so its requestSongs(1) sends
	 * nothing; the request for mode 1 goes out after onSoftkeyCommand sets the number.
	 */
	private String phoneNumber = "";
	private int mode; // 1 - danh sach nhac cho, 2 - danh sach thue bao

	public RingtoneListScreen(ScreenManager p_screenManager, String commandName,
			int mode) {
		super(commandName, p_screenManager);
		this.mode = mode;
		if (this.mode == 2) {
			title3 = "Danh s\u00E1ch thu\u00EA bao c\u00E0i \u0111\u1EB7t ri\u00EAng";
		} else {
			title3 = "Danh s\u00E1ch nh\u1EA1c ch\u1EDD c\u00E0i \u0111\u1EB7t ri\u00EAng";
		}

		// Only mode 2 gets the details softkey, which onSoftkeyCommand uses to open a number's
		// song list.
		if (mode == 2) {
			setRightOrLeftSoftkey(2, "Chi ti\u1EBFt", false);
		}
		setRightOrLeftSoftkey(1, "\u0110\u00F3ng", true); // "Dong"
		songList = new RingtoneTable(this, mode);

		// The list fills the area below the header, using the theme's header height, screen width
		// and content height.
		songList.setBounds(0, appState.theme.getHeaderHeight(),
				appState.theme.getScreenWidth(),
				appState.theme.getContentHeight());
		songList.show();
		addOverlay(songList);
		requestSongs(mode);

		advertisement = new RingtoneListHeader(this, "adv", 10002);
		advertisement.show();
		addOverlay(advertisement);
	}

	public final void onSoftkeyMenuToggled(boolean left, int keyCode) {

	}

	/**
	 * Each case first removes any screen named "Sưu tập", so the new MusicListScreen gets the
	 * current data. Mode 2 builds type 5 for the number in itemData[1]. Mode 1 builds type 6 with
	 * the selected row and this screen's number. Softkey 2 asks to confirm deleting the row named
	 * by selectedSong[1].
	 */
	public final void onSelection(String[] itemData, int softkeyIndex) {
		selectedSong = itemData;
		switch (softkeyIndex) {
		case 1:
			String overlay = "S\u01B0u t\u1EADp";
			if (mode == 2) {
				screenManager.removeItemByName(overlay);
				MusicListScreen fs = new MusicListScreen(screenManager, overlay, 5, "0");
				fs.setTargetNumber(itemData[1]);
				screenManager.addItem(fs);
				screenManager.setCurrent(fs);
				break;
			}
			String[] song = selectedSong;
			String sdt = phoneNumber;
			screenManager.removeItemByName(overlay);
			MusicListScreen list = new MusicListScreen(screenManager, overlay, 6, "0");
			list.setExtraItems(song);
			list.setTargetNumber(sdt);
			screenManager.addItem(list);
			screenManager.setCurrent(list);

			break;
		case 2:
			if (mode == 1) {
				queueDialog(new DeleteSongConfirm(this, 1011,
						this, "B\u1EA1n c\u00F3 mu\u1ED1n x\u00F3a b\u00E0i h\u00E1t: "
								+ selectedSong[1]
								+ " - kh\u1ECFi danh s\u00E1ch c\u00E0i \u0111\u1EB7t cho "
								+ phoneNumber + "?", "C\u00F3", "Kh\u00F4ng"));
			} else {
				queueDialog(new DeleteNumberConfirm(this, 1011,
						this, "B\u1EA1n c\u00F3 mu\u1ED1n x\u00F3a s\u1ED1 \u0111i\u1EC7n tho\u1EA1i "
								+ selectedSong[1] + " kh\u1ECFi danh s\u00E1ch c\u00E0i \u0111\u1EB7t?", "C\u00F3",
						"Kh\u00F4ng"));
			}
			break;

		default:
			break;
		}
	}

	public final void onSoftkeyCommand(int keyCode) {
		switch (keyCode) {
		case 1:
			// Closes this screen by removing it from the manager under its own title.
			screenManager.removeItemByName(title);
			break;
		case 2:
			try {
				// A failure reading the selection is ignored.
				selectedSong = songList.getSelectedOptions();
			} catch (Exception e) {
				return;
			}
			if (selectedSong != null) {
				String[] item = selectedSong;
				RingtoneListScreen dcs = null;
				String soc;
				soc = "DS b\u00E0i h\u00E1t";
				// Any earlier per-number screen is removed first, so the screen is rebuilt for the
				// newly selected number.
				screenManager.removeItemByName(soc);
				dcs = (RingtoneListScreen) screenManager.findItem(soc);

				if (dcs == null) {
					dcs = new RingtoneListScreen(screenManager,
							"DS b\u00E0i h\u00E1t", 1);
					// Column 1 of a mode-2 row holds the phone number, the same column the delete
					// prompt shows.
					dcs.phoneNumber = item[1];
					if (!"".equals(dcs.phoneNumber)) {
						dcs.title3 = "Danh s\u00E1ch nh\u1EA1c ch\u1EDD cho " + dcs.phoneNumber;
					}
					// The loading dialog is queued before the request; buildItems dismisses it
					// once rows are built.
					dcs.queueDialog(new ListLoadingDialog(dcs, 1, dcs,
							"\u0110ang l\u1EA5y danh s\u00E1ch", false));
					dcs.requestSongs(dcs.mode);
					screenManager.addItem(dcs);
				}
				screenManager.setCurrent(dcs);
			}
			break;

		default:
			break;
		}
	}

	public final void onResult(int status, Object info) {
		// Any reply starting with the success phrase is cut down to that phrase, so result alerts
		// show only it. The open dialog is dismissed before handling the status.
		String body = (String) info;
		if (body.startsWith("Th\u1EF1c hi\u1EC7n th\u00E0nh c\u00F4ng")) {
			body = "Th\u1EF1c hi\u1EC7n th\u00E0nh c\u00F4ng";
		}
		dismissDialog();
		switch (status) {
		// Code 26 answers the mode-2 request and 27 the mode-1 request; the server's "no data"
		// message shows an alert instead of parsing.
		case 26:
			if (body.startsWith("Du lieu ban yeu cau khong co trong he thong.")) {
				dismissDialog();
				queueDialog(new EmptySettingsAlert(this, 2,
						this, "Danh s\u00E1ch c\u00E0i \u0111\u1EB7t kh\u00F4ng c\u00F3."));
				return;
			}
			this.songItems = UiUtils.parseRecords(body);
			buildItems(0);
			break;
		case 27:
			if (body == null || body.compareTo("") == 0
					|| body.startsWith("Du lieu ban yeu cau khong co trong he thong.")) {
				showNoDataAlert();
				return;
			}
			this.songItems = UiUtils.parseRecords(body);
			buildItems(0);
			break;
		case 28:
			// A 28 result clears the rows before showing the reply.
			songList.clearItems();
			queueDialog(new CollectionDeleteResultAlert(this, 2,
					this, body));
			break;
		case 31:
			queueDialog(new SongDeleteResultAlert(this, 2,
					this, body));
			// After a delete, the matching list is requested again: 31 reloads songs (mode 1) and
			// 30 reloads numbers (mode 2).
			requestSongs(1);
			break;
		case 30:
			queueDialog(new NumberDeleteResultAlert(this, 2,
					this, body));
			requestSongs(2);
			break;
		default:
			showNoDataAlert();
			break;
		}
	}

	// load du lieu
	private void requestSongs(int type) {
		// Type 1 sends "&own&target&GCR" with code 27, for example "&0901&0912&GCR". Type 2 sends
		// "&own&GG" with code 26. The listener is set first so the reply reaches onResult.
		switch (type) {
		case 1:
			if (phoneNumber != "") {
				appState.dataService.setListener(this);
				String data = "&" + appState.phoneNumber + "&" + phoneNumber + "&GCR";
				appState.sendMessage(data, 27);
			}
			break;
		case 2:
			appState.dataService.setListener(this);
			String data = "&" + appState.phoneNumber + "&GG";
			appState.sendMessage(data, 26);
			break;
		default:
			break;
		}
	}

	private void showNoDataAlert() {
		String commandName = "Kh\u00F4ng c\u00F3 d\u1EEF li\u1EC7u.";
		dismissDialog();
		queueDialog(new RingtoneNoDataAlert(this, 1, this,
				commandName));
	}

	private void buildItems(int selected) {
		// The icons are static and shared by every instance. Loading retries with a 100 ms pause
		// per round until music.png loads.
		while (musicIcon == null) {
			try {
				musicIcon = CalraRel.createImage(
						"/music.png", "com.jalrolix.mchat.main.di");
				musicRedIcon = CalraRel.createImage(
						"/music_red.png", "com.jalrolix.mchat.main.di");
				editIcon = CalraRel.createImage(
						"/edit.png", "com.jalrolix.mchat.main.di");
				deleteIcon = CalraRel.createImage(
						"/delete.png", "com.jalrolix.mchat.main.di");
				Thread.sleep(100);
			} catch (Exception e) {
			}
		}
		songList.clearItems();
		int iSize = this.songItems.length;
		// At most ten rows are shown: with 14 records, only records 0 to 9 are added.
		if (iSize > 10) {
			iSize = 10;
		}
		for (int i = 0; i < iSize; i++) {
			try {
				// A row that fails is printed and skipped, and the remaining rows are still added.
				songList.addItem(musicIcon, musicRedIcon, editIcon, deleteIcon,
						this.songItems[i], mode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		songList.setSelectedIndex(selected);
		dismissDialog();
	}

	public final boolean onKeyPressed(int key) {
		// For these four keys the return is true whatever super returns. -4 and -3 move between
		// screens only while the list header has focus, while 52 and 54 (MIDP KEY_NUM4 and
		// KEY_NUM6) always do.
		boolean ret = super.onKeyPressed(key);
		switch (key) {
		case -4:

			if (songList.isHeaderFocused()) {
				screenManager.selectNext();
			}

			return true;
		case -3:

			if (songList.isHeaderFocused()) {
				screenManager.selectPrevious();
			}
			return true;

		case 52:
			screenManager.selectPrevious();
			return true;
		case 54:
			screenManager.selectNext();
			return true;
		default:
			break;
		}
		return ret;
	}

	public final void onEnter() {
	}

	public final void onExit() {
	}

	public final void handleAction(int index) {
	}

	/**
	 * Package-level read accessors for private state, for companion classes.
	 */
	static String titleOf(RingtoneListScreen screen) {
		return screen.title3;
	}

	static EditableList songListOf(RingtoneListScreen screen) {
		return screen.songList;
	}

	static String phoneNumberOf(RingtoneListScreen screen) {
		return screen.phoneNumber;
	}

	static String[] selectedSongOf(RingtoneListScreen screen) {
		return screen.selectedSong;
	}

	/**
	 * Drops the shared icons, so the next buildItems loads them again.
	 */
	public static void staticSuperCleaningRoutine() {
		musicIcon = (null);
		musicRedIcon = (null);
		editIcon = (null);
		deleteIcon = (null);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.di");
	}
}
