/*
 * Shows one of two lists picked by menuType: 2 lists the phone numbers that have their own
 * settings, 1 lists the songs set for one number held in songName. Requests go through
 * appState.sendMessage with this screen set as the data service listener, and onResult parses the
 * reply into dataRows and fills the table. Selecting a row opens a MusicListScreen tab, deleting
 * queues a confirm dialog, and the Details softkey on the number list opens a type-1 screen for
 * the selected number.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Image;

public final class RingbackListScreen extends AppScreen implements unnamed.ResponseListener {
	
	private static Image iconMusic;
	private static Image iconMusicRed;
	private static Image iconEdit;
	private static Image iconDelete;
	
	private unnamed.Overlay adView;

	private unnamed.EditableList songList;
	private String songName = "";
	private int type;
	private String title3 = "Danh sách thuê bao cài đặt riêng nhạc chờ";
	/**
	 * Parsed reply rows; populateList shows at most the first 10.
	 */
	private String[][] dataRows;
	/**
	 * Last selected row, set by onSelection or the Details softkey; index 1 holds the number or
	 * song used in dialogs and requests.
	 */
	private String[] entries;
	
	public RingbackListScreen(ScreenManager navigator, String name, int menuType) {
		super(name, navigator);
		// title3 is replaced here whatever type is given; only type 2 gets the Details softkey.
		type = menuType;
		if (type == 2)
			title3 = "Danh sách thuê bao cài đặt riêng";
		else
			title3 = "Danh sách nhạc chờ cài đặt riêng";
		
		if (type == 2) {
			setRightOrLeftSoftkey(2, "Chi tiết", false);
		}
		setRightOrLeftSoftkey(1, "Đóng", true);
		
		songList = new RingtoneTable((RingtoneListScreen) (Object) this, type);
		songList.setBounds(0, 49, appState.theme.getContentWidth(), appState.theme.getScreenHeight());
		songList.show();
		addOverlay(songList);
		// For type 1 songName is still empty, so nothing is requested here; the Details handler
		// sets songName and calls requestList itself.
		requestList(type);
		
		adView = new RingtoneListHeader((RingtoneListScreen) (Object) this, "adv", 10002);
		adView.show();
		addOverlay(adView);
	}
	
	/**
	 * Codes -4 and -3 move between tabs only while the list header has focus but are consumed
	 * either way; keys 4 and 6 always switch tabs, and any other key returns the base class
	 * result.
	 */
	public final boolean onKeyPressed(int keyCode) {
		boolean handled = super.onKeyPressed(keyCode);
		switch (keyCode) {
			case -4:
				if (songList.isHeaderFocused()) screenManager.selectNext();
				return true;
			case -3:
				if (songList.isHeaderFocused()) screenManager.selectPrevious();
				return true;
			case 52:  // '4' key
				screenManager.selectPrevious();
				return true;
			case 54:  // '6' key
				screenManager.selectNext();
				return true;
			default:
				return handled;
		}
	}
	
	/**
	 * menuKey 1 replaces the collection tab with a new MusicListScreen, mode 5 for the selected
	 * number or mode 6 with the selected row and this screen's number; menuKey 2 asks to confirm
	 * deleting the selected song or number.
	 */
	public final void onSelection(String[] menuItem, int menuKey) {
		entries = menuItem;
		if (menuKey == 1) {
			if (type == 2) {
				String string = entries[1];
				screenManager.removeItemByName("Sưu tập");
				MusicListScreen songListScreen = new MusicListScreen(
							screenManager, "Sưu tập", 5, "0");
				songListScreen.setTargetNumber(string);
				
				screenManager.addItem(songListScreen);
				screenManager.setCurrent(songListScreen);
			} else {
				String[] options = entries;
				String username = songName;
				screenManager.removeItemByName("Sưu tập");
				MusicListScreen songListScreen = new MusicListScreen(
							screenManager, "Sưu tập", 6, "0");
				songListScreen.setExtraItems(options);
				songListScreen.setTargetNumber(username);
				
				screenManager.addItem(songListScreen);
				screenManager.setCurrent(songListScreen);
			}
		}
		else if (menuKey == 2) {
			if (type == 1) {
				queueDialog(new DeleteSongConfirm((RingtoneListScreen) (Object) this, 1011, this, "Bạn có muốn xóa bài hát: " + entries[1] + " - khỏi danh sách cài đặt cho " + songName + "?", "Có", "Không"));
			} else {
				queueDialog(new DeleteNumberConfirm((RingtoneListScreen) (Object) this, 1011, this, "Bạn có muốn xóa số điện thoại " + entries[1] + " khỏi danh sách cài đặt?", "Có", "Không"));
			}
		}
	}
	
	public final void handleAction(int index) {  }
	
	public final void onSoftkeyMenuToggled(boolean show, int keyCode) {  }

	public final void onResult(int responseCode, Object responseData) {
		String data = (String) responseData;
		// Any reply starting with the success phrase is cut to that phrase alone, so result
		// dialogs show a short message.
		if (data.startsWith("Thực hiện thành công")) data = "Thực hiện thành công";
		dismissDialog();
		switch (responseCode) {
		// 26 answers the number list (GG) and 27 the song list (GCR); 26 shows its own alert only
		// for the server's no-data text, while 27 also treats null or empty replies as no data.
		case 26:
			if (data.startsWith("Du lieu ban yeu cau khong co trong he thong.")) {
				dismissDialog();
				queueDialog(new EmptySettingsAlert((RingtoneListScreen) (Object) this, 2, this, "Danh sách cài đặt không có."));
			}
			else {
				dataRows = unnamed.UiUtils.parseRecords(data);
				populateList(0);
			}
			break;
		case 27:
			if (data != null && data.compareTo("") != 0 && !data.startsWith("Du lieu ban yeu cau khong co trong he thong.")) {
				dataRows = unnamed.UiUtils.parseRecords(data);
				populateList(0);
			}
			else {
				showNoDataAlert();
			}
			break;
		// 28 empties the table before showing the result.
		case 28:
			songList.clearItems();
			queueDialog(new CollectionDeleteResultAlert((RingtoneListScreen) (Object) this, 2, this, data));
			break;
		// Delete results (30 for numbers, 31 for songs) show the server text and re-request the
		// matching list.
		case 30:
			queueDialog(new NumberDeleteResultAlert((RingtoneListScreen) (Object) this, 2, this, data));
			requestList(2);
			break;
		case 31:
			queueDialog(new SongDeleteResultAlert((RingtoneListScreen) (Object) this, 2, this, data));
			requestList(1);
			break;
		default:
			showNoDataAlert();
			break;
		}
	}
	
	/**
	 * 1 closes this tab by its title; 2 builds a type-1 screen for the selected number after
	 * removing any tab of that name, and a failure reading the selection returns silently.
	 */
	public final void onSoftkeyCommand(int actionKey) {
		switch (actionKey) {
			case 1:
				screenManager.removeItemByName(title);
				break;
			case 2:
				try {
					entries = songList.getSelectedOptions();
				}
				catch (Exception e) { return; }
				if (entries != null) {
					screenManager.removeItemByName("DS bài hát");
					RingbackListScreen ringbackListScreen = (RingbackListScreen) screenManager.findItem("DS bài hát");
					if (ringbackListScreen == null) {
						ringbackListScreen = new RingbackListScreen(screenManager, "DS bài hát", 1);
						ringbackListScreen.songName = entries[1];
						if (!"".equals(ringbackListScreen.songName))
							ringbackListScreen.title3 = "Danh sách nhạc chờ cho " + ringbackListScreen.songName;
						// The loading dialog is queued before the request, so the dismissDialog
						// calls made when the reply arrives close it.
						ringbackListScreen.queueDialog(new ListLoadingDialog((RingtoneListScreen) (Object) ringbackListScreen, 1, ringbackListScreen, "Đang lấy danh sách", false));
						ringbackListScreen.requestList(ringbackListScreen.type);
						screenManager.addItem(ringbackListScreen);
					}
					screenManager.setCurrent(ringbackListScreen);
				}
				break;
			default: break;
		}
	}

	/**
	 * Type 1 sends '&phone&number&GCR' as request 27, e.g. '&0901&0902&GCR'; type 2 sends
	 * '&phone&GG' as 26; other types send nothing. The listener is set before sending so the reply
	 * reaches onResult.
	 */
	private void requestList(int menuType) {
		String requestContent = "";
		switch (menuType) {
			case 1:
				if (!"".equals(songName)) {
					appState.dataService.setListener(this);
					requestContent = "&" + appState.phoneNumber + "&" + songName + "&GCR";
					appState.sendMessage(requestContent, 27);
				}
				break;
			case 2:
				appState.dataService.setListener(this);
				requestContent = "&" + appState.phoneNumber + "&GG";
				appState.sendMessage(requestContent, 26);
				break;
		}
	}

	private void showNoDataAlert() {
		dismissDialog();
		queueDialog(new RingtoneNoDataAlert((RingtoneListScreen) (Object) this, 1, this, "Không có dữ liệu."));
	}

	private void populateList(int songId) {
		// Loads the four icons into static fields shared by all instances, retrying every 100 ms
		// while iconMusic is still null.
		while (iconMusic == null) {
			try {
				iconMusic = Image.createImage("/music.png");
				iconMusicRed = Image.createImage("/music_red.png");
				iconEdit = Image.createImage("/edit.png");
				iconDelete = Image.createImage("/delete.png");
				Thread.sleep(100L);
			} catch (Exception e) { }
		}
		songList.clearItems();
		int maxSongs = dataRows.length;
		// At most 10 rows are shown: 25 parsed rows display as 10.
		if (maxSongs > 10) maxSongs = 10;
		for (int i = 0; i < maxSongs; i++) {
			try {
				songList.addItem(iconMusic, iconMusicRed, iconEdit, iconDelete, dataRows[i], type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Selection resets to the first row and the loading dialog is closed.
		songList.setSelectedIndex(0);
		dismissDialog();
	}

	public final void onEnter() {
	}

	public final void onExit() {
	}
}
