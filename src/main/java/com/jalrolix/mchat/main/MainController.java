/*
 * Sets up and holds the app-wide state that the screens read through appState or getInstance():
 * fonts, theme, header and footer sizes, player images, volume, shuffle and theme index, login
 * credentials and the data service. The constructor stores itself as the static instance, sizes
 * the layout from the canvas, loads settings from the "chat_cfg" record and loads images. login
 * and sendMessage both Base64-encode a UTF-8 request into the "r" parameter of waitUrl, enqueue a
 * LoadRequest and start the data service. Credentials stay pending until commitLogin adopts them.
 * Most screen methods dereference display, so it must be assigned before they run.
 */
package com.jalrolix.mchat.main;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import calrarel.FakeMIDlet;
import calrarel.CalraRel;
import unnamed.Base64Encoder;
import unnamed.BitmapFont;
import unnamed.ChatTheme;
import unnamed.DataService;
import unnamed.LoadRequest;
import unnamed.MainCanvas;
import unnamed.Scene;
import unnamed.ScreenController;
import unnamed.Settings;
import unnamed.UrlBuilder;

public final class MainController extends ScreenController implements Runnable {

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dk");
	}

	public DataService dataService;
	public ChatTheme theme;
	public BitmapFont font;
	public BitmapFont boldFont;
	public RootScreenManager display;
	/**
	 * Set by the constructor, so getInstance returns null until a controller exists and otherwise
	 * returns the most recently constructed one.
	 */
	private static MainController instance;
	public String phoneNumber = "";
	public String password = "";
	/**
	 * Credentials from the latest login call; they become phoneNumber and password only when
	 * commitLogin runs.
	 */
	public String pendingPhoneNumber = "";
	public String pendingPassword = "";
	/**
	 * Base URL for every request built by login and sendMessage. staticSuperCleaningRoutine nulls
	 * it and staticClinitSuperClone writes it back.
	 */
	public static String waitUrl = "http://client.music.example:6868/TransportData/WaitMidlet";
	public static String appVersion = "";
	public static String phoneErrorMessage = "Khong the thuc hien do so dien thoai";
	public static String giftSentMessage = "Qu\u00E0 t\u1EB7ng \u0111\u00E3 \u0111\u01B0\u1EE3c g\u1EEDi";
	// -- players components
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
	/**
	 * Both start at 0 in each new controller, so the size check in the constructor passes for any
	 * non-zero canvas; a 0x0 canvas skips font loading and keeps the 44/25 defaults.
	 */
	private int iW = 0;
	private int iH = 0;
	private int headerHeight = 44;
	private int bottomBarHeight = 25;

	private int volume;
	private boolean shuffle;
	/**
	 * Upper bound for themeIndex, which nextTheme and previousTheme keep in 0..themeCount-1.
	 */
	public static int themeCount = 6;
	public int themeIndex;
	/**
	 * The persisted theme; restoreState drops a theme browsed with next/previous unless saveState
	 * has run since.
	 */
	private int savedThemeIndex;

	public final static MainController getInstance() {
		return instance;
	}

	/**
	 * Wraps forward: with 6 themes, index 5 becomes 0.
	 */
	public final void nextTheme() {
		if (themeIndex == themeCount - 1) {
			themeIndex = 0;
		} else {
			themeIndex++;
		}
	}

	/**
	 * Wraps backward: index 0 becomes themeCount-1, so 5 with 6 themes.
	 */
	public final void previousTheme() {
		if (themeIndex == 0) {
			themeIndex = themeCount - 1;
		} else {
			themeIndex--;
		}
	}

	/**
	 * Writes volume, shuffle and theme in the same order the constructor reads them back, so both
	 * places must change together. savedThemeIndex is updated even if the record fails to open.
	 */
	public final void saveState() {
		savedThemeIndex = themeIndex;
		Settings s = new Settings();
		if (s.open("chat_cfg", 3)) {
			s.writeInt(volume);
			s.writeBoolean(shuffle);
			s.writeInt(savedThemeIndex);
			s.close();
		}
	}

	public final void restoreState() {
		themeIndex = savedThemeIndex;
	}

	public final int getVolume() {
		return volume;
	}

	/**
	 * No range check is applied; the value is persisted only by the next saveState.
	 */
	public final void setVolume(int v) {
		volume = v;
	}

	public MainController(FakeMIDlet midlet) {
		super(midlet);
		instance = this;

		// Pick GUI component sizes from the screen resolution
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		if (width != iW || height != iH) {
			iW = width;
			iH = height;
			// Both dimensions must be below 240 for the compact sizes: 176x220 gets 35/18, while
			// 176x240 or 240x320 get 44/25.
			if (iW < 240 && iH < 240) {
				headerHeight = 35;
				bottomBarHeight = 18;
			} else {
				headerHeight = 44;
				bottomBarHeight = 25;
			}
			// A font load failure is swallowed, leaving font or boldFont null.
			try {
				font = new BitmapFont("/tahoma12px.png", "/tahoma12px.dat",
						false);
				boldFont = new BitmapFont("/tahoma12pxbold.png",
						"/tahoma12pxbold.dat", false);
			} catch (Exception e) {
			}
		}

		// Create back-end components
		dataService = DataService.getInstance((mChatMIDlet) midlet);
		theme = new ThemeColors(this);
		// Restore app config
		Settings s = new Settings();
		// Reads in saveState's write order. On failure, savedThemeIndex keeps its default 0, so
		// restoreState also gives theme 0.
		if (s.open("chat_cfg", 0)) {
			volume = s.readInt();
			shuffle = s.readBoolean();
			savedThemeIndex = s.readInt();
			themeIndex = savedThemeIndex;
			s.close();
		} else {
			volume = 50;
			shuffle = false;
			themeIndex = 0;
		}

		// Load player images
		try {
			if (playImage == null) {
				// player.png and player2.png have their own catches, so a missing one stays null
				// without stopping the rest; a failure among the later images skips every image
				// after it.
				try {
					playerImage = CalraRel.createImage("/player.png", "com.jalrolix.mchat.main.dk");
				} catch (IOException e) {
				}
				try {
					player2Image = CalraRel.createImage("/player2.png", "com.jalrolix.mchat.main.dk");
				} catch (IOException e) {
				}
				playImage = CalraRel.createImage("/player_play.png", "com.jalrolix.mchat.main.dk");
				playUnselectedImage = CalraRel.createImage("/player_play_unselected.png", "com.jalrolix.mchat.main.dk");
				pauseImage = CalraRel.createImage("/player_pause.png", "com.jalrolix.mchat.main.dk");
				pauseUnselectedImage = CalraRel.createImage("/player_pause_unselected.png", "com.jalrolix.mchat.main.dk");
				nextImage = CalraRel.createImage("/player_next.png", "com.jalrolix.mchat.main.dk");
				nextUnselectedImage = CalraRel.createImage("/player_next_unselected.png", "com.jalrolix.mchat.main.dk");
				prevImage = CalraRel.createImage("/player_prev.png", "com.jalrolix.mchat.main.dk");
				prevUnselectedImage = CalraRel.createImage("/player_prev_unselected.png", "com.jalrolix.mchat.main.dk");

				volumeBallImage = CalraRel.createImage("/volume_ball.png", "com.jalrolix.mchat.main.dk");
				volumeBarImage = CalraRel.createImage("/volume_bar.png", "com.jalrolix.mchat.main.dk");
				volumeImage = CalraRel.createImage("/player_volume.png", "com.jalrolix.mchat.main.dk");
				timelineBallImage = CalraRel.createImage("/timeline_ball.png", "com.jalrolix.mchat.main.dk");
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Shows the logo splash until a RootScreenManager has been assigned to display, then returns
	 * to that manager.
	 */
	public final void show() {
		super.show();
		if (display == null) {
			setScreen(new LogoSplash(), false);
		} else {
			setScreen(display, false);
		}
	}

	public final void cancelRequest() {
		dataService.reset();
	}

	/**
	 * Builds "&phone&password&&dn", for example "&0901&abc&&dn" for phone 0901 and password abc,
	 * then sends its UTF-8 Base64 form as request type 10. The credentials are kept as pending
	 * until commitLogin. An encoding failure shows the relogin dialog instead.
	 */
	public final void login(String phoneNumber, String password, boolean autoLogin) {
		pendingPhoneNumber = phoneNumber;
		pendingPassword = password;
		String targetUrl = "";
		try {
			UrlBuilder builder = new UrlBuilder(waitUrl);
			// Add request
			Base64Encoder encoder = new Base64Encoder();
			encoder.resetLineLength(72);
			StringBuffer buf = new StringBuffer();
			buf.append("&");
			buf.append(phoneNumber);
			buf.append("&");
			buf.append(password);
			buf.append("&");
			buf.append("&dn");
			String r = buf.toString();
			byte[] binaryRequest = r.getBytes("UTF-8");
			r = encoder.encode(binaryRequest);
			builder.addParam("r", r);
			targetUrl = builder.toString();
			DataService.enqueue(new LoadRequest(targetUrl, 101, 10));
			dataService.startNext();
		} catch (UnsupportedEncodingException e) {
			showConnectionError();
			e.printStackTrace();
		}
	}

	public final void openLoginTab(boolean loginAtOnce) {
		// Replaces every item in display with a single LoginScreen, passing state 1 or -1.
		int state = loginAtOnce ? 1 : -1;
		LoginScreen loginTab = new LoginScreen(display, state);
		display.clearItems();
		display.addItem(loginTab);
		display.setCurrent(loginTab);
	}

	public final void showConnectionError() {
		// Any exception, including one from a missing display or current screen, is printed
		// instead of propagated.
		try {
			display.getCurrent().dismissDialog();
			display.getCurrent()
					.queueDialog(
							new ReloginDialog(
									this,
									1,
									(AppScreen) display.getCurrent(),
									"Kh\u00F4ng th\u1EC3 t\u1EA1o k\u1EBFt n\u1ED1i t\u1EDBi m\u00E1y ch\u1EE7! B\u1EA1n c\u00F3 \u0111\u1ED3ng \u00FD \u0111\u0103ng nh\u1EADp l\u1EA1i?",
									"Có", "Không"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void commitLogin() {
		RootScreenManager form = display;
		// Completes the login screen only when the item named "Imuzik" is a LoginScreen. The
		// pending credentials are adopted in either case.
		Scene screen = form.findItem("Imuzik");
		if (screen != null && screen instanceof LoginScreen) {
			((LoginScreen) screen).completeLogin();
		}
		phoneNumber = pendingPhoneNumber;
		password = pendingPassword;
	}

	public final boolean initTopMusic() {
		// Returns true only when this call created the screen.
		if (display.topMusicScreen == null) {
			display.topMusicScreen = new TopMusicScreen(display);
			return true;
		}
		return false;
	}

	public final TrialListenScreen openTrialListen(String[] song, Vector playlist) {
		// Reuses the existing screen and only swaps its playlist, so song is used only when the
		// screen is first built.
		if (display.trialListenScreen == null) {
			display.trialListenScreen = new TrialListenScreen(display, song, playlist);
		} else {
			display.trialListenScreen.setPlaylist(playlist);
		}
		return display.trialListenScreen;
	}

	public final MusicListScreen openSongList(int listType, String title, String listId) {
		// Any item already registered under title must be a MusicListScreen. An existing list is
		// returned as is, and listType and listId apply only when a new one is created.
		display.songListScreen = (MusicListScreen) display.findItem(title);
		if (display.songListScreen == null) {
			display.songListScreen = new MusicListScreen(display, title, listType,
					listId);
		}
		return display.songListScreen;
	}

	public final void showInvalidPhone() {
		// Clears only the adopted credentials; the pending ones from login remain.
		phoneNumber = password = "";
		display.getCurrent().dismissDialog();
		display.getCurrent().queueDialog(
				new PhoneErrorAlert(this, 2,
						(AppScreen) display.getCurrent(), "L\u1ED7i: S\u1ED1 \u0111i\u1EC7n tho\u1EA1i kh\u00F4ng \u0111\u00FAng."));
	}

	public final void showInvalidPassword() {
		phoneNumber = password = "";
		display.getCurrent().dismissDialog();
		display.getCurrent().queueDialog(
				new PasswordErrorAlert(this,
						2,
						(AppScreen) display.getCurrent(),
						"L\u1ED7i: M\u1EADt kh\u1EA9u kh\u00F4ng \u0111\u00FAng."));
	}

	/**
	 * Same encoding path as login, but msg is sent verbatim and type becomes the LoadRequest's
	 * third argument. RingtoneListScreen passes 26 or 27 here.
	 */
	public final void sendMessage(String msg, int type) {

		String targetUrl = "";
		UrlBuilder builder = new UrlBuilder(waitUrl);
		// Add request
		Base64Encoder encoder = new Base64Encoder();
		encoder.resetLineLength(72);
		byte[] binaryRequest = null;
		try {
			binaryRequest = msg.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e1) {
		}
		String r = encoder.encode(binaryRequest);
		builder.addParam("r", r);
		targetUrl = builder.toString();
		DataService.enqueue(new LoadRequest(targetUrl, 101, type));
		dataService.startNext();
	}

	public final void run() {
	}

	/**
	 * Number and text are handed over through the shared static fields, which hold only the latest
	 * call's values when the SmsSender thread starts.
	 */
	public static void sendSms(String number, String text) {
		smsNumber = number;
		smsText = text;
		Thread t;
		t = new Thread(new SmsSender());
		t.start();
	}

	public static String smsNumber;
	public static String smsText;

	/**
	 * Package-level accessors for private fields; canvasOf and displayCanvasOf return the same
	 * canvas.
	 */
	static int headerHeightOf(MainController controller) {
		return controller.headerHeight;
	}

	static int bottomBarHeightOf(MainController controller) {
		return controller.bottomBarHeight;
	}

	static MainCanvas canvasOf(MainController controller) {
		return controller.canvas;
	}

	static MainCanvas displayCanvasOf(MainController controller) {
		return controller.canvas;
	}

	/**
	 * Nulls or zeroes every static field, so getInstance returns null afterwards.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = (null);
		waitUrl = (null);
		appVersion = (null);
		phoneErrorMessage = (null);
		giftSentMessage = (null);
		themeCount = 0;
		smsNumber = (null);
		smsText = (null);
	}

	/**
	 * Repeats the static initializer's call and restores each static default, except instance,
	 * which stays null until a controller is constructed again.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dk");
		waitUrl = "http://client.music.example:6868/TransportData/WaitMidlet";
		appVersion = "";
		phoneErrorMessage = "Khong the thuc hien do so dien thoai";
		giftSentMessage = "Qu\u00E0 t\u1EB7ng \u0111\u00E3 \u0111\u01B0\u1EE3c g\u1EEDi";
		themeCount = 6;
	}
}
