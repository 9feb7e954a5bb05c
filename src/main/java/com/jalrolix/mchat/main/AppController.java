/*
 * Holds the single application-wide controller: the constructor registers it as the static
 * instance, loads fonts, theme and saved player settings, and preloads the player button images.
 * The three request methods share one pattern: a '&'-separated payload is UTF-8 encoded, Base64
 * encoded with a 72-character line length, and added as parameter r to waitUrl. login and
 * sendMessage queue that URL on the DataService and start it, so replies arrive later at whatever
 * listener is set, while fetchPlayUrl opens the connection itself and waits for the whole body.
 * The other methods create or reuse screens on the display manager and queue dialogs on its
 * current screen.
 */
package com.jalrolix.mchat.main;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import calrarel.FakeMIDlet;

public final class AppController extends unnamed.ScreenController implements Runnable {
	/**
	 * Set by the constructor, so getInstance returns null until an AppController has been built.
	 */
	private static AppController instance;
	
	public unnamed.ChatTheme theme;
	public RootScreenManager display;
	public unnamed.DataService dataService;
	public unnamed.BitmapFont boldFont;
	public unnamed.BitmapFont font;

	/**
	 * Committed credentials: login only fills the pending fields, commitLogin copies them here,
	 * and the invalid-phone and invalid-password paths clear these.
	 */
	public String phoneNumber = "";
	public String password = "";
	public String pendingPhoneNumber = "";
	public String pendingPassword = "";
	public static String waitUrl = "http://client.music-service.example:6868/TransportData/WaitMidlet";
	public static String appVersion = "";
	public static String phoneErrorMessage = "Khong the thuc hien do so dien thoai";
	public static String giftSentMessage = "Quà tặng đã được gửi";
	/**
	 * Number of themes themeIndex cycles through; nextTheme and previousTheme wrap at 0 and
	 * themeCount - 1.
	 */
	public static int themeCount = 6;
	
	public Image playerImage;
	public Image player2Image;
	public Image playImage;
	public Image playUnselectedImage;
	public Image pauseImage;
	public Image pauseUnselectedImage;
	public Image nextImage;
	public Image nextUnselectedImage;
	public Image prevImage;
	public Image prevUnselectedImage;
	public Image volumeBarImage;
	public Image volumeBallImage;
	public Image volumeImage;
	public Image timelineBallImage;
	
	private String mediaKey;
	private String playUrl = "";
	
	private int position;
	private boolean shuffleEnabled;
	private boolean soundEnabled;
	private boolean autoPlay;
	private int volume;
	private boolean repeatEnabled;
	public int themeIndex;
	/**
	 * Theme index last loaded or persisted, so restoreState can undo theme browsing that was never
	 * saved.
	 */
	private int savedThemeIndex;	
	/**
	 * Written by sendSms just before it starts a SmsSender thread.
	 */
	public static String smsNumber;
	public static String smsText;

	public static final AppController getInstance() {
		return instance;
	}
	
	/**
	 * With themeCount 6, index 5 wraps to 0; any other index advances by one.
	 */
	public final void nextTheme() {
		if (themeIndex == themeCount - 1) themeIndex = 0;
		else themeIndex++;
	}
	
	/**
	 * Index 0 wraps to themeCount - 1, which is 5 with six themes.
	 */
	public final void previousTheme() {
		if (themeIndex == 0) themeIndex = themeCount - 1;
		else themeIndex--;
	}
	
	/**
	 * Makes the current theme the saved one, then writes seven values to chat_cfg in the fixed
	 * order the constructor reads back; if the store does not open nothing is written, but
	 * savedThemeIndex has still changed.
	 */
	public final void saveState() {
		savedThemeIndex = themeIndex;
		unnamed.Settings rms = new unnamed.Settings();
		
		if (rms.open("chat_cfg", 3)) {
			rms.writeBoolean(soundEnabled);
			rms.writeBoolean(autoPlay);
			rms.writeInt(volume);
			rms.writeInt(position);
			rms.writeBoolean(shuffleEnabled);
			rms.writeBoolean(repeatEnabled);
			rms.writeInt(savedThemeIndex);
			rms.close();
		}
	}
	
	/**
	 * Discards theme changes made since the last load or save.
	 */
	public final void restoreState() {
        themeIndex = savedThemeIndex;
    }
	
	public final int getVolume() {
		return volume;
	}
	
	public final void setVolume(int vol) {
		volume = vol;
	}

	/**
	 * instance is set first so later steps can reach the controller; font load failures are
	 * swallowed, leaving those font fields null.
	 */
	public AppController(FakeMIDlet mainMidlet) {
		super(mainMidlet);
		instance = this;
		// The cast means mainMidlet must be an mChatMIDlet, or construction fails with a
		// ClassCastException.
		dataService = unnamed.DataService.getInstance((mChatMIDlet) mainMidlet);
		
		try {
			font = new unnamed.BitmapFont("/tahoma12px.png", "/tahoma12px.dat", false);
			boldFont = new unnamed.BitmapFont("/tahoma12pxbold.png", "/tahoma12pxbold.dat", false);
		} catch (Exception e) {	}
		
		theme = new ThemeColors(MainController.getInstance());

		unnamed.Settings rms = new unnamed.Settings();
		// Reads in the same order saveState writes: two booleans, two ints, two booleans, one int.
		// Changing one list without the other shifts every later value.
		if (rms.open("chat_cfg", 0)) {
			soundEnabled = rms.readBoolean();
			autoPlay = rms.readBoolean();
			volume = rms.readInt();
			position = rms.readInt();
			shuffleEnabled = rms.readBoolean();
			repeatEnabled = rms.readBoolean();
			savedThemeIndex = rms.readInt();
			themeIndex = savedThemeIndex;
			rms.close();
		}
		else {
			// No stored settings: sound and autoplay on, volume 50, position 0, shuffle and repeat
			// off, first theme; savedThemeIndex keeps its default 0.
			soundEnabled = true;
			autoPlay = true;
			volume = 50;
			position = 0;
			shuffleEnabled = false;
			repeatEnabled = false;
			themeIndex = 0;	
		}
		

		try {
			if (playImage == null) {
				try {
					// player.png and player2.png each have their own catch, so a missing file
					// leaves only that field null; a failure among the later images jumps to the
					// outer catch, leaving that image and every one after it null.
					playerImage = Image.createImage("/player.png");
				} catch (IOException e) {
				}
				try {
					player2Image = Image.createImage("/player2.png");
				} catch (IOException e) {
				}
				playImage = Image.createImage("/player_play.png");
				playUnselectedImage = Image.createImage("/player_play_unselected.png");
				pauseImage = Image.createImage("/player_pause.png");
				pauseUnselectedImage = Image.createImage("/player_pause_unselected.png");
				nextImage = Image.createImage("/player_next.png");
				nextUnselectedImage = Image.createImage("/player_next_unselected.png");
				prevImage = Image.createImage("/player_prev.png");
				prevUnselectedImage = Image.createImage("/player_prev_unselected.png");
				volumeBallImage = Image.createImage("/volume_ball.png");
				volumeBarImage = Image.createImage("/volume_bar.png");
				volumeImage = Image.createImage("/player_volume.png");
				timelineBallImage = Image.createImage("/timeline_ball.png");
			}
		} catch (IOException e) {
		}
	}

	public final void show() {
		super.show();
		// The splash screen is the first screen set after the base class show.
		setScreen(new LogoSplash(), false);
	}

	public final void cancelRequest() {
		dataService.reset();
	}

	/**
	 * Builds '&phone&password&&dn', so phone 0901 and password abc give '&0901&abc&&dn', encodes
	 * it and queues the URL with values 101 and 10, then starts the service.
	 */
	public final void login(String phoneNumber, String password,
			boolean autoLogin) {
		String requestData;
		pendingPhoneNumber = phoneNumber;
		pendingPassword = password;
		try {
			unnamed.UrlBuilder urlBuilder = new unnamed.UrlBuilder(waitUrl);
			unnamed.Base64Encoder base64 =  new unnamed.Base64Encoder();
			base64.resetLineLength(72);
			StringBuffer loginData = new StringBuffer();
			loginData.append("&");
			loginData.append(phoneNumber);
			loginData.append("&");
			loginData.append(password);
			loginData.append("&");
			loginData.append("&dn");
			String base64Data = base64.encode(loginData.toString().getBytes("UTF-8"));
			urlBuilder.addParam("r", base64Data);
			requestData = urlBuilder.toString();
			unnamed.DataService.enqueue(new unnamed.LoadRequest(requestData, 101, 10));
			dataService.startNext();
		} catch (UnsupportedEncodingException e) {
			showConnectionError();
			e.printStackTrace();
			return;
		}
	}
	
	public final void openLoginTab(boolean loginAtOnce) {
		// State 1 asks LoginScreen to log in right away, -1 otherwise; the display is cleared
		// first, so the login tab becomes its only item.
		int state = loginAtOnce ? 1 : -1;
		LoginScreen loginTab = new LoginScreen(display, state);
		display.clearItems();
		display.addItem(loginTab);
		display.setCurrent(loginTab);
	}
	
	public final void showConnectionError() {
		try {
			// Replaces any open dialog on the current screen with a yes/no relogin prompt; any
			// exception, such as a current screen that is not an AppScreen, is only printed.
			display.getCurrent().dismissDialog();
			display.getCurrent().queueDialog(new ReloginDialog(MainController.getInstance(), 1, (AppScreen) display.getCurrent(), "Không thể tạo kết nối tới máy chủ! Bạn "
					+ "có đồng ý đăng nhập lại?",
					"Có", "Không"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If a LoginScreen is found under that tab name it is told to complete; in every case the
	 * pending credentials then become the current ones.
	 */
	public final void commitLogin() {
		RootScreenManager screenManager = display;
		unnamed.Scene imuzikTab;
		if (((imuzikTab = screenManager.findItem("Imuzik")) != null)
				&& (imuzikTab instanceof LoginScreen)) {
			((LoginScreen) imuzikTab).completeLogin();
		}
		phoneNumber = pendingPhoneNumber;
		password = pendingPassword;
	}

	/**
	 * Creates the top music screen once; returns true only when it was just created.
	 */
	public final boolean initTopMusic() {
		if (display.topMusicScreen == null) {
			display.topMusicScreen = new TopMusicScreen(display);
			return true;
		}
		return false;
	}
	
	/**
	 * Keeps a single trial listen screen: songinfo is used only on first creation, later calls
	 * just swap in the new playlist.
	 */
	public final TrialListenScreen openTrialListen(String[] songinfo, Vector songs) {
		if (display.trialListenScreen == null) {
			display.trialListenScreen = new TrialListenScreen(display, songinfo, songs);
		} else {
			display.trialListenScreen.setPlaylist(songs);
		}
		return display.trialListenScreen;
	}

	/**
	 * Options 0 to 3 each map to one named list tab, reusing a tab already on the display or
	 * creating one with page "0". Any other option returns whatever songListScreen last held.
	 */
	public final MusicListScreen getCategory(int option) {
		if (option == 0) {
			display.songListScreen = (MusicListScreen) display
					.findItem("Mới nhất");
			if (display.songListScreen == null) {
				display.songListScreen = new MusicListScreen(
						display, "Mới nhất", option, "0");
			}
		}
		else if (option == 1) {
			display.songListScreen = (MusicListScreen) display
					.findItem("Tải nhiều");
			if (display.songListScreen == null) {
				display.songListScreen = new MusicListScreen(
						display, "Tải nhiều", option, "0");
			}
		}
		else if (option == 2) {
			display.songListScreen = (MusicListScreen) display
					.findItem("Top free");
			if (display.songListScreen == null) {
				display.songListScreen = new MusicListScreen(
						display, "Top free", option, "0");
			}
		}
		else if (option == 3) {
			display.songListScreen = (MusicListScreen) display
					.findItem("Sưu tập");
			if (display.songListScreen == null) {
				display.songListScreen = new MusicListScreen(
						display, "Sưu tập", option, "0");
			}
		}
		return display.songListScreen;
	}

	/**
	 * Clears both committed credentials before swapping the current dialog for the phone error
	 * alert.
	 */
	public final void showInvalidPhone() {
		phoneNumber = "";
		password = "";
		display.getCurrent().dismissDialog();
		display.getCurrent().queueDialog(new PhoneErrorAlert(MainController.getInstance(), 2, (AppScreen) display.getCurrent(), "Lỗi: Số điện thoại không đúng."));
	}

	public final void showInvalidPassword() {
		phoneNumber = "";
		password = "";
		display.getCurrent().dismissDialog();
		display.getCurrent().queueDialog(new PasswordErrorAlert(MainController.getInstance(), 2, (AppScreen) display.getCurrent(), "Lỗi: Mật khẩu không đúng."));
	}

	/**
	 * Builds '&key&mp3&play', so key s1 gives '&s1&mp3&play', sends it over its own HttpConnection
	 * and returns the whole body as the play URL, or null if opening or reading fails. It blocks
	 * the calling thread until the stream ends.
	 */
	public final String fetchPlayUrl(String url) {
		mediaKey = url;
		DataInputStream inputStream = null;
		StringBuffer stringBuffer = null;
		HttpConnection connection = null;
		StringBuffer buffer = new StringBuffer();
		byte[] data = null;
		buffer.append("&").append(mediaKey).append("&")
			.append("mp3").append("&").append("play");
		unnamed.UrlBuilder urlBuilder = new unnamed.UrlBuilder(waitUrl);
		unnamed.Base64Encoder base64 = new unnamed.Base64Encoder();
		base64.resetLineLength(72);
		try {
			data = (buffer.toString().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}
		String newUrl = base64.encode(data);

		urlBuilder.addParam("r", newUrl);
		String targetUrl = urlBuilder.toString();
		try {
			connection = (HttpConnection) Connector.open(targetUrl);
			inputStream = connection.openDataInputStream();
			stringBuffer = new StringBuffer();
		} catch (IOException e) {
			try {
				if (connection != null)
					connection.close();
			} catch (IOException e2) {
			}
			playUrl = null;
			return null;
		}
		int character;
		try {
			// Each byte is cast to one char, so the body is taken as one character per byte.
			while ((character = inputStream.read()) != -1) {
				stringBuffer.append((char) character);
			}
			String result = new String(stringBuffer);
			connection.close();
			inputStream.close();
			playUrl = result;
			return playUrl;
		} catch (IOException e) {
			try {
				inputStream.close();
				connection.close();
			} catch (IOException e2) {
			}
			playUrl = null;
		}
		return playUrl;
	}

	/**
	 * requestData is already the '&'-separated payload; requestType travels with the queued
	 * request and matches the codes RingbackListScreen's onResult switches on, such as 26 and 27.
	 */
	public final void sendMessage(String requestData, int requestType) {
		unnamed.UrlBuilder urlBuilder = new unnamed.UrlBuilder(waitUrl);
		unnamed.Base64Encoder base64 = new unnamed.Base64Encoder();
		base64.resetLineLength(72);
		byte[] bytes;
		try {
			bytes = requestData.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			bytes = null;
		}
		String encoded = base64.encode(bytes);
		urlBuilder.addParam("r", encoded);
		String requestUrl = urlBuilder.toString();
		unnamed.DataService.enqueue(new unnamed.LoadRequest(requestUrl, 101,
				requestType));
		dataService.startNext();
	}
	
	public final void run() {
		
	}
	
	/**
	 * Returns at once; the send runs on a new SmsSender thread.
	 */
	public static void sendSms(String number, String text) {
		AppController.smsNumber = number;
		AppController.smsText = text;
		
		Runnable smsSender = new SmsSender();
		new Thread(smsSender).start();
	}
}
