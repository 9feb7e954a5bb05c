/*
 * Shows a list of up to 10 songs fetched from the server, with paging, details, setup, gift and
 * delete actions. The constructor picks softkeys by list type, adds a header overlay and a
 * MusicSongList overlay, and requests the first data with loadPage. Replies come back through
 * onResult, which parses them into items and calls showSongs to refill the list. Types 5, 6 and 9
 * fetch a single unpaged list as message 24. Other types fetch pages of 10 as message 15, keep
 * each raw reply in pageHistory and move through it with pageIndex. Each request registers this
 * screen as the data service listener before sending.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.SongTable;
import unnamed.UiUtils;
import unnamed.Overlay;

public final class MusicListScreen extends AppScreen implements ResponseListener
{
	private SongTable songList;
	/**
	 * Fields of the song last acted on, usually from the list selection; index 0 is sent by
	 * requestRingback and indexes 1 and 3 appear in confirmation texts.
	 */
	private String[] songInfo;
	/**
	 * Row texts of the shown page; an empty or null value blocks the detail and setup commands,
	 * and exactly 10 rows is what allows a next page.
	 */
	private Vector songs;
	/**
	 * Server offset of the last page request; it moves in steps of 10 and loadPage never lets it
	 * go below 0.
	 */
	private int pageOffset;
	private String title2;
	// raw server pages already received, used for paging back and forth
	private Vector pageHistory;
	/**
	 * Index in pageHistory of the page on screen; it may equal pageHistory.size() while the next
	 * page is still being fetched.
	 */
	private int pageIndex = 0;
	/**
	 * Parsed records of the current page, rebuilt from a fresh reply or from a stored raw page.
	 */
	private String[][] items;
	/**
	 * Last screen size seen by update; both start at 0, so the first update always lays out the
	 * list.
	 */
	private int lastWidth = 0;
	private int lastHeight = 0;
	/**
	 * 5, 6 and 9 select the collection behaviour and the unpaged request; any other value is a
	 * paged song list.
	 */
	private int listType;
	/**
	 * Row icons shared by all instances, loaded on the first showSongs and cleared by
	 * staticSuperCleaningRoutine.
	 */
	private static Image iconMusic;
	private static Image iconMusicRed;
	private static Image iconListening;
	private static Image iconDownload;
	private static Image iconSendGift;
	private static Image iconDelete;
	/**
	 * Passed only to the setup screen opened by command 7.
	 */
	private String[] extraItems;
	/**
	 * Passed to the setup screens opened by commands 6 and 7; it stays empty until setTargetNumber
	 * is called.
	 */
	private String targetNumber = "";
	private Overlay adBanner;
	private String listId;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cg");
	}

	public MusicListScreen(ScreenManager list, String title, int type, String id)
	{
		super(title, list);
		title2 = "Danh sách nhạc " + title;
		listId = id;
		listType = type;
		pageIndex = 0;
		pageHistory = new Vector();
		// Left softkey items depend on the type: 9 gets ids 3 and 4, 5 gets id 6, 6 gets id 7, and
		// all others get details (2) and the paging ids 8, 9 and 10. The right softkey always gets
		// close (1).
		if (type == 9)
		{
			setRightOrLeftSoftkey(3, "Cài đặt", false);
			setRightOrLeftSoftkey(4, "DS Cài đặt", false);
		}
		else if (type == 5)
		{
			setRightOrLeftSoftkey(6, "Thiết lập", false);
		}
		else if (type == 6)
		{
			setRightOrLeftSoftkey(7, "Thiết lập", false);
		}
		else
		{
			setRightOrLeftSoftkey(2, "Chi tiết", false);
			setRightOrLeftSoftkey(8, "10 bài tiếp", false);
			setRightOrLeftSoftkey(9, "10 bài trước", false);
			setRightOrLeftSoftkey(10, "Về đầu DS", false);
		}
		setRightOrLeftSoftkey(1, "Đóng", true);
		adBanner = new MusicListHeader(this, "adv", 10002);
		adBanner.show();
		addOverlay(adBanner);
		songList = new MusicSongList(this, title, 0);
		songList.show();
		addOverlay(songList);
		// The list stays empty until onResult receives the reply to this request.
		loadPage(type, 0);
	}

	public void update(long delta)
	{
		// re-layout the list when the screen size changes
		int v1 = MainController.getInstance().theme.getContentWidth();
		int v2 = MainController.getInstance().theme.getScreenHeight();
		if (v1 == lastWidth && v2 == lastHeight)
			return;
		lastWidth = v1;
		lastHeight = v2;
		// The list takes the full screen width and the content height below the header.
		songList.setBounds(0, appState.theme.getHeaderHeight(),
				appState.theme.getScreenWidth(), appState.theme
						.getContentHeight());
	}

	public void setExtraItems(String[] items)
	{
		extraItems = items;
	}

	public void setTargetNumber(String text)
	{
		targetNumber = text;
	}

	public void paintTitle(Graphics g)
	{
		UiFont font = getStyle().getTextFont();
		int oldX = g.getClipX();
		int oldY = g.getClipY();
		int oldW = g.getClipWidth();
		int oldH = g.getClipHeight();
		// Anchor 17 is Graphics.TOP | Graphics.HCENTER, so title2 is centered at half the content
		// width, 6 pixels from the top.
		font.drawString(g, title2, MainController.getInstance().theme
				.getContentWidth() >> 1, 6, 17);
		g.setClip(oldX, oldY, oldW, oldH);
	}

	/**
	 * Code 1 opens trial listening. Code 2 opens the gift screen for collection types and a setup
	 * confirmation for other types. Code 3 opens a delete confirmation for collection types and
	 * the gift screen for other types.
	 */
	public void onSongAction(String[] itemOptions, int code, Vector vector)
	{
		songInfo = itemOptions;
		songs = vector;
		if (code == 1)
		{
			TrialListenScreen screen = appState.openTrialListen(songInfo,
					songs);
			// The trial screen is added only if no screen with its title exists yet; the instance
			// held by appState.display is then made current and given the song.
			if (screenManager.findItem(screen.getTitle()) == null)
			{
				screenManager.addItem(appState.display.trialListenScreen);
			}
			screenManager.setCurrent(appState.display.trialListenScreen);
			appState.display.trialListenScreen.setSong(itemOptions);
		}
		else if (code == 2)
		{
			if (listType == 9 || listType == 5 || listType == 6)
			{
				// An existing screen titled "Tặng" holds an earlier song, so it is dropped first and
				// the new one gets the current song.
				screenManager.removeItemByName("Tặng");
				GiftScreen screen = (GiftScreen) screenManager
						.findItem("Tặng");
				if (screen == null)
				{
					screen = new GiftScreen(screenManager, songInfo);
					screenManager.addItem(screen);
				}
				screenManager.setCurrent(screen);
			}
			else
			{
				// The text reads songInfo[1] and songInfo[3], so the row must have at least four
				// fields.
				queueDialog(new ListRingbackSetupConfirm(this, 1011, this,
						"Bạn có muốn thiết lập bài hát: " + songInfo[1]
								+ ". Giá tiền: " + songInfo[3]
								+ " làm nhạc chờ?", "Có", "Không"));
			}
		}
		else if (code == 3)
		{
			if (listType == 9 || listType == 5 || listType == 6)
			{
				queueDialog(new CollectionDeleteConfirm(this, 1011, this,
						"Bạn có muốn xóa bài hát: " + songInfo[1]
								+ " khỏi bộ sưu tập?", "Có", "Không"));
			}
			else
			{
				screenManager.removeItemByName("Tặng");
				GiftScreen screen = (GiftScreen) screenManager
						.findItem("Tặng");
				if (screen == null)
				{
					screen = new GiftScreen(screenManager, songInfo);
					screenManager.addItem(screen);
				}
				screenManager.setCurrent(screen);
			}
		}
	}

	/**
	 * Sends "&<phoneNumber>&<songInfo[0]>&tai" as message type 16. Setting the listener first
	 * routes the reply to onResult case 16.
	 */
	public void requestRingback()
	{
		String data = "&" + appState.phoneNumber + "&" + songInfo[0] + "&"
				+ "tai";
		appState.dataService.setListener(this);
		appState.sendMessage(data, 16);
	}

	public void handleAction(int id)
	{
	}

	public void onSoftkeyCommand(int id)
	{
		// Ids match the softkeys added in the constructor and in onSoftkeyMenuToggled; 5 only
		// collapses the left menu, and 1 removes this screen by its title.
		switch (id)
		{
		default:
			break;
		case 3:
			if (songs != null && songs.size() != 0)
			{
				songInfo = songList.getSelectedOptions();
				// Removing any earlier setup screen first makes the lookup below return null, so a
				// new screen is built for the selected song.
				screenManager.removeItemByName("Cài đặt");
				RingbackSetupScreen screen = (RingbackSetupScreen) screenManager
						.findItem("Cài đặt");
				if (screen == null)
				{
					screen = new RingbackSetupScreen(screenManager, songInfo,
							null, "");
					screenManager.addItem(screen);
				}
				screenManager.setCurrent(screen);
			}
			break;
		case 4:
			if (songs != null && songs.size() != 0)
			{
				// Unlike the setup screen, an open setup-list screen is reused as it is.
				RingtoneListScreen screen = (RingtoneListScreen) screenManager
						.findItem("DS cài đặt");
				if (screen == null)
				{
					screen = new RingtoneListScreen(screenManager,
							"DS cài đặt", 2);
					screenManager.addItem(screen);
				}
				screenManager.setCurrent(screen);
			}
			break;
		case 2:
			if (songs != null && songs.size() != 0)
			{
				SongInfoScreen screen;
				songInfo = songList.getSelectedOptions();
				// The detail screen gets both the selected row and every row text of the page.
				songs = songList.getRowTexts();
				if (songInfo != null && songInfo.length > 0)
				{
					screenManager.removeItemByName("Chi tiết");
					screen = (SongInfoScreen) screenManager
							.findItem("Chi tiết");
					if (screen == null)
					{
						screen = new SongInfoScreen(screenManager, songInfo,
								songs);
						screenManager.addItem(screen);
					}
					screenManager.setCurrent(screen);
				}
			}
			break;
		case 8:
			// Only a full page of 10 rows allows next. Example: with three stored pages and
			// pageIndex 2, the index becomes 3, which equals the size, so the offset rises by 10
			// and a fourth page is requested; it is stored at index 3 when the reply arrives. From
			// pageIndex 0, the index becomes 1 and the stored page is parsed again with no
			// request.
			if (songs != null && songs.size() == 10)
			{
				pageIndex++;
				if (pageIndex > pageHistory.size())
				{
					pageIndex = pageHistory.size();
				}
				if (pageIndex < pageHistory.size() && pageIndex >= 0)
				{
					String prv = String.valueOf(pageHistory.elementAt(pageIndex));
					items = UiUtils.parseRecords(prv);
					showSongs(0);
				}
				else
				{
					pageOffset += 10;
					loadPage(listType, pageOffset);
				}
			}
			else
			{
				queueDialog(new EndOfListAlert(this, 2, this,
						"Bạn đang ở cuối danh sách."));
			}
			break;
		case 9:
			// Falling below 0 means the first page is already shown, so the index is reset. A
			// stored page is reparsed when one exists at the new index; otherwise the previous
			// offset is requested, or the start alert is shown at offset 0.
			pageIndex--;
			if (pageIndex < 0)
			{
				queueDialog(new FirstPageStartAlert(this, 2, this,
						"Bạn đang ở đầu danh sách."));
				pageIndex = 0;
			}
			else if (pageIndex < pageHistory.size() && pageIndex >= 0)
			{
				String prv = String.valueOf(pageHistory.elementAt(pageIndex));
				items = UiUtils.parseRecords(prv);
				showSongs(0);
			}
			else
			{
				if (pageOffset >= 10)
				{
					pageOffset -= 10;
					loadPage(listType, pageOffset);
				}
				else
				{
					queueDialog(new ListStartAlert(this, 2, this,
							"Bạn đang ở đầu danh sách."));
				}
			}
			break;
		case 10:
			// Goes back to the first stored page without a request; nothing happens if no page has
			// been stored.
			if (pageHistory.size() > 0)
			{
				pageIndex = 0;
				String prv = String.valueOf(pageHistory.elementAt(0));
				items = UiUtils.parseRecords(prv);
				showSongs(0);
			}
			break;
		case 5:
			leftSoftkey.setExpanded(false);
			break;
		case 6:
			// Commands 6 and 7 always replace any setup screen with a new one; command 7 also
			// passes extraItems.
			songInfo = songList.getSelectedOptions();
			if (songInfo != null)
			{
				screenManager.removeItemByName("Cài đặt");
				RingbackSetupScreen screen = new RingbackSetupScreen(screenManager,
						songInfo, null, targetNumber);
				screenManager.addItem(screen);
				screenManager.setCurrent(screen);
			}
			break;
		case 7:
			songInfo = songList.getSelectedOptions();
			if (songInfo != null)
			{
				screenManager.removeItemByName("Cài đặt");
				RingbackSetupScreen screen = new RingbackSetupScreen(screenManager,
						songInfo, extraItems, targetNumber);
				screenManager.addItem(screen);
				screenManager.setCurrent(screen);
			}
			break;
		case 1:
			screenManager.removeItemByName(title);
			break;
		}
	}

	/**
	 * When the left menu (id 0) opens, the right softkey is reduced to a single hide item (5);
	 * when it closes, the close item (1) is restored.
	 */
	public void onSoftkeyMenuToggled(boolean action, int id)
	{
		switch (id)
		{
		case 0:
		{
			if (action)
			{
				if (rightSoftkey != null)
				{
					rightSoftkey.clearItems();
				}
				setSoftkeyAt(5, "Ẩn", 1, null);
			}
			else
			{
				rightSoftkey.clearItems();
				setRightOrLeftSoftkey(1, "Đóng", true);
			}
		}
			break;
		default:
			break;
		}
	}

	public void onEnter()
	{
	}

	public void onExit()
	{
	}

	/**
	 * A busy dialog is queued before each send, and onResult dismisses it as its first step.
	 */
	private void loadPage(int type, int offset)
	{
		if (offset < 0)
		{
			pageOffset = 0;
		}
		else
		{
			pageOffset = offset;
		}
		String data;
		switch (type)
		{
		case 5:
		case 6:
		case 9:
			pageOffset = 0;
			// Sends "&<phoneNumber>&gl" as type 24; the reply is not stored in pageHistory.
			data = "&" + appState.phoneNumber + "&" + "gl";
			queueDialog(new SongListBusyDialog(this, 1, this,
					"Đang kết nối...", true));
			appState.dataService.setListener(this);
			appState.sendMessage(data, 24);
			break;
		default:
			// Example with offset 20: "&<phoneNumber>&<listId>&20&songlist", sent as type 15.
			data = "&" + appState.phoneNumber + "&" + listId + "&"
					+ pageOffset + "&" + "songlist";
			queueDialog(new ConnectingDialog(this, 1, this,
					"Đang kết nối...", true));
			appState.dataService.setListener(this);
			appState.sendMessage(data, 15);
			break;
		}
	}

	/**
	 * Replaces the busy dialog with an empty-data alert.
	 */
	private void showEmptyList()
	{
		String message = "Không có dữ liệu.";
		dismissDialog();
		queueDialog(new EmptyListAlert(this, 1, this, message));
	}

	private void showSongs(int total)
	{
		// Repeats until iconMusic is loaded. An exception from any load or from the sleep is
		// swallowed, and all six icons are loaded again on the next pass.
		while (iconMusic == null)
		{
			try
			{
				iconMusic = CalraRel.createImage("/music.png",
						"com.jalrolix.mchat.main.cg");
				iconMusicRed = CalraRel.createImage("/music_red.png",
						"com.jalrolix.mchat.main.cg");
				iconListening = CalraRel.createImage("/listening.png",
						"com.jalrolix.mchat.main.cg");
				iconDownload = CalraRel.createImage("/download.png",
						"com.jalrolix.mchat.main.cg");
				iconSendGift = CalraRel.createImage("/sendgift.png",
						"com.jalrolix.mchat.main.cg");
				iconDelete = CalraRel.createImage("/delete.png",
						"com.jalrolix.mchat.main.cg");
				Thread.sleep(100);
			}
			catch (Exception ex)
			{
			}
		}
		songList.clearItems();
		// The total argument is overwritten with the record count, capped at 10: 12 records show
		// 10 rows. The same total is passed to every row.
		total = items.length;
		if (total > 10)
		{
			total = 10;
		}
		for (int i = 0; i < total; i++)
		{
			try
			{
				// Collection types get the gift and delete icons in the last two slots; other
				// lists get the download and gift icons.
				if (listType != 5 && listType != 6 && listType != 9)
				{
					songList.addItem(iconMusic, iconMusicRed, iconListening,
							iconDownload, iconSendGift, items[i], total);
				}
				else
				{
					songList.addItem(iconMusic, iconMusicRed, iconListening,
							iconSendGift, iconDelete, items[i], total);
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		// songs is refreshed from the list so the paging checks see this page's row count.
		songs = songList.getRowTexts();
		songList.setSelectedIndex(0);
		dismissDialog();
	}

	public boolean onKeyPressed(int key)
	{
		// The superclass handles the key first, but the four keys below always report handled. The
		// arrows switch screens only while the list header has focus; keys 4 and 6 always switch.
		boolean ret = super.onKeyPressed(key);
		// -4 / -3: right / left arrow, 52 / 54: number keys 4 / 6
		switch (key)
		{
		case -4:
			if (songList.isHeaderFocused())
			{
				screenManager.selectNext();
			}
			return true;
		case -3:
			if (songList.isHeaderFocused())
			{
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
			return ret;
		}
	}

	/**
	 * Every reply first dismisses the busy dialog. Type 15 counts as data only if it contains '|'.
	 * Type 28 reloads from offset 0 on success. Type 16 maps the reply prefix to a result message.
	 * Type 24 checks for the suspended and empty-collection replies before parsing.
	 */
	public void onResult(int type, Object output)
	{
		String message = "";
		String retVal = (String) output;
		dismissDialog();
		switch (type)
		{
		case 15:
			if (retVal == null || retVal.compareTo("") == 0
					|| retVal.indexOf("|") < 0)
			{
				showEmptyList();
				return;
			}
			items = UiUtils.parseRecords(retVal);
			// The raw reply is appended after parsing, so for a fetch started by the constructor
			// or by command 8 its index equals pageIndex.
			pageHistory.addElement(retVal);
			showSongs(0);
			break;
		case 28:
			if (retVal == null || retVal.compareTo("") == 0)
			{
				showEmptyList();
				return;
			}
			if (retVal.indexOf("Thực hiện thành công") >= 0)
			{
				// A successful change reloads the list from the first page.
				loadPage(listType, 0);
				break;
			}
			message = "Không thực hiện được, vui lòng thử lại sau";
			dismissDialog();
			queueDialog(new ChangeFailedAlert(this, 2, this, message));
			break;
		case 16:
			if (retVal.startsWith("The RBT exists.")
					|| retVal.startsWith("RBT đã tồn tại."))
			{
				message = "Bài hát này hiện đang là nhạc chờ.";
			}
			else if (retVal.startsWith("Thực hiện thành công"))
			{
				message = "Thực hiện thành công.";
			}
			else if (retVal.startsWith("FULL"))
			{
				message = "Thuê bao của bạn đã đầy";
			}
			else if (retVal.startsWith("Sai định dạng tham số vào."))
			{
				message = "Thực hiện không thành công.";
			}
			else
			{
				message = "Thực hiện không thành công.";
			}
			queueDialog(new RingbackResultAlert(this, 2, this, message));
			break;
		case 24:
			if (retVal == null || retVal.compareTo("") == 0)
			{
				showEmptyList();
				return;
			}
			if (retVal.startsWith("Thuê bao đang tạm dừng dịch vụ"))
			{
				String message2 = "Thuê bao đang tạm dừng dịch vụ.";
				dismissDialog();
				queueDialog(new SuspendedAlert(this, 2, this, message2));
				return;
			}
			if (retVal.startsWith("Du lieu ban yeu cau khong co trong he thong."))
			{
				String message2 = "Danh sách nhạc chờ không có bài nào.";
				dismissDialog();
				songList.clearItems();
				queueDialog(new EmptyRingbackListAlert(this, 3, this, message2));
			}
			else
			{
				// A reply with no '|' and none of the known prefixes leaves the list as it was.
				if (retVal.indexOf("|") >= 0)
				{
					items = UiUtils.parseRecords(retVal);
					showSongs(0);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Static accessors that give package classes this screen's list and current song fields.
	 */
	static SongTable getSongList(MusicListScreen ref)
	{
		return ref.songList;
	}

	static String[] getSongInfo(MusicListScreen screen)
	{
		return screen.songInfo;
	}

	/**
	 * Repeats the static initializer's call to CalraRel.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cg");
	}

	/**
	 * Clears the shared icons, so the next showSongs loads them again.
	 */
	public static void staticSuperCleaningRoutine()
	{
		iconMusic = null;
		iconMusicRed = null;
		iconListening = null;
		iconDownload = null;
		iconSendGift = null;
		iconDelete = null;
	}
}
