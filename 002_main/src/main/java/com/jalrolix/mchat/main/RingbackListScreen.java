package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Image;

public final class RingbackListScreen extends BaseScreen implements com.jalrolix.mchat.main.MenuListener {
	
	private static Image iconMusic;
	private static Image iconMusicRed;
	private static Image iconEdit;
	private static Image iconDelete;
	
	private unnamed.Component adView;

	private unnamed.ListView songList;
	private String songName = "";
	private int type;
	private String title = "Danh sách thuê bao cài đặt riêng nhạc chờ";
	private String[][] dataRows;
	private String[] entries;
	
	public RingbackListScreen(MenuPanel navigator, String name, int menuType) {
		super(name, navigator);
		type = menuType;
		if (type == 2)
			title = "Danh sách thuê bao cài đặt riêng";
		else
			title = "Danh sách nhạc chờ cài đặt riêng";
		
		if (type == 2) {
			showSoftKey(2, "Chi tiết", false);
		}
		showSoftKey(1, "Đóng", true);
		
		songList = new RingbackList(this, type);
		songList.setBounds(0, 49, device.handler.getScreenWidth(), device.handler.getScreenHeight());
		songList.init();
		add(songList);
		requestList(type);
		
		adView = new AdView(this, "adv", 10002);
		adView.init();
		add(adView);
	}
	
	public final boolean handleKey(int keyCode) {
		boolean handled = super.handleKey(keyCode);
		switch (keyCode) {
			case -4:
				if (songList.hasFocus()) navigator.showNextTab();
				return true;
			case -3:
				if (songList.hasFocus()) navigator.showPreviousTab();
				return true;
			case 52:  // '4' key
				navigator.showPreviousTab();
				return true;
			case 54:  // '6' key
				navigator.showNextTab();
				return true;
			default:
				return handled;
		}
	}
	
	public final void handleMenu(String[] menuItem, int menuKey) {
		entries = menuItem;
		if (menuKey == 1) {
			if (type == 2) {
				String string = entries[1];
				navigator.removeScreen("Sưu tập");
				SongListScreen songListScreen = new SongListScreen(
							navigator, "Sưu tập", 5);
				songListScreen.setExtraInfo(string);
				
				navigator.addScreen(songListScreen);
				navigator.showScreen(songListScreen);
			} else {
				String[] options = entries;
				String username = songName;
				navigator.removeScreen("Sưu tập");
				SongListScreen songListScreen = new SongListScreen(
							navigator, "Sưu tập", 6);
				songListScreen.setOptions(options);
				songListScreen.setExtraInfo(username);
				
				navigator.addScreen(songListScreen);
				navigator.showScreen(songListScreen);
			}
		}
		else if (menuKey == 2) {
			if (type == 1) {
				add(new DcConfirmDialog(this, 1011, this, "Bạn có muốn xóa bài hát: " + entries[1] + " - khỏi danh sách cài đặt cho " + songName + "?", "Có", "Không"));
			} else {
				add(new DacConfirmDialog(this, 1011, this, "Bạn có muốn xóa số điện thoại " + entries[1] + " khỏi danh sách cài đặt?", "Có", "Không"));
			}
		}
	}
	
	public final void handleSelection(int index) {  }
	
	public final void handleMenuEvent(boolean show, int keyCode) {  }

	public final void handleResponse(int responseCode, Object responseData) {
		String data = (String) responseData;
		if (data.startsWith("Thực hiện thành công")) data = "Thực hiện thành công";
		closeDialog();
		switch (responseCode) {
		case 26:
			if (data.startsWith("Du lieu ban yeu cau khong co trong he thong.")) {
				closeDialog();
				add(new SongOptionDialog(this, 2, this, "Danh sách cài đặt không có."));
			}
			else {
				dataRows = unnamed.ResponseParser.parse(data);
				populateList(0);
			}
			break;
		case 27:
			if (data != null && data.compareTo("") != 0 && !data.startsWith("Du lieu ban yeu cau khong co trong he thong.")) {
				dataRows = unnamed.ResponseParser.parse(data);
				populateList(0);
			}
			else {
				createMenu();
			}
			break;
		case 28:
			songList.clear();
			add(new SongDetailDialog(this, 2, this, data));
			break;
		case 30:
			add(new SongMenuDialog(this, 2, this, data));
			requestList(2);
			break;
		case 31:
			add(new ReturnAction(this, 2, this, data));
			requestList(1);
			break;
		default:
			createMenu();
			break;
		}
	}
	
	public final void handleAction(int actionKey) {
		switch (actionKey) {
			case 1:
				navigator.removeScreen(screenName);
				break;
			case 2:
				try {
					entries = songList.getSelectedItem();
				}
				catch (Exception e) { return; }
				if (entries != null) {
					navigator.removeScreen("DS bài hát");
					RingbackListScreen ringbackListScreen = (RingbackListScreen) navigator.findScreen("DS bài hát");
					if (ringbackListScreen == null) {
						ringbackListScreen = new RingbackListScreen(navigator, "DS bài hát", 1);
						ringbackListScreen.songName = entries[1];
						if (!"".equals(ringbackListScreen.songName))
							ringbackListScreen.title = "Danh sách nhạc chờ cho " + ringbackListScreen.songName;
						ringbackListScreen.add(new EmptyDialog(ringbackListScreen, 1, ringbackListScreen, "Đang lấy danh sách", false));
						ringbackListScreen.requestList(ringbackListScreen.type);
						navigator.addScreen(ringbackListScreen);
					}
					navigator.showScreen(ringbackListScreen);
				}
				break;
			default: break;
		}
	}

	private void requestList(int menuType) {
		String requestContent = "";
		switch (menuType) {
			case 1:
				if (!"".equals(songName)) {
					device.requestQueue.setListener(this);
					requestContent = "&" + device.phoneNumber + "&" + songName + "&GCR";
					device.sendRequest(requestContent, 27);
				}
				break;
			case 2:
				device.requestQueue.setListener(this);
				requestContent = "&" + device.phoneNumber + "&GG";
				device.sendRequest(requestContent, 26);
				break;
		}
	}

	private void createMenu() {
		closeDialog();
		add(new SongPromptDialog(this, 1, this, "Không có dữ liệu."));
	}

	private void populateList(int songId) {
		while (iconMusic == null) {
			try {
				iconMusic = Image.createImage("/music.png");
				iconMusicRed = Image.createImage("/music_red.png");
				iconEdit = Image.createImage("/edit.png");
				iconDelete = Image.createImage("/delete.png");
				Thread.sleep(100L);
			} catch (Exception e) { }
		}
		songList.clear();
		int maxSongs = dataRows.length;
		if (maxSongs > 10) maxSongs = 10;
		for (int i = 0; i < maxSongs; i++) {
			try {
				songList.addItem(iconMusic, iconMusicRed, iconEdit, iconDelete, dataRows[i], type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		songList.setSelectedIndex(0);
		closeDialog();
	}

	public final void onShow() {
	}

	public final void onHide() {
	}
}
