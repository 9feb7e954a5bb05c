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
import unnamed.MenuEntry;
import unnamed.GameCanvas;
import unnamed.Scene;
import unnamed.ScreenController;
import unnamed.Settings;
import unnamed.UrlBuilder;

public final class MainController extends ScreenController implements Runnable {

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dk");
	}

	public DataService player;
	public ChatTheme connector;
	public BitmapFont font;
	public BitmapFont smallFont;
	public MainForm display;
	private static MainController instance;
	public String currentTitle = "";
	public String currentArtist = "";
	public String pendingTitle = "";
	public String pendingArtist = "";
	public static String waitUrl = "http://client.music.example:6868/TransportData/WaitMidlet";
	public static String emptyText = "";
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
	private int iW = 0;
	private int iH = 0;
	private int itemHeight = 44;
	private int paddingLeft = 25;

	private int volume;
	private boolean shuffle;
	public static int trackCount = 6;
	public int trackIndex;
	private int savedTrackIndex;

	public final static MainController getInstance() {
		return instance;
	}

	public final void nextTrack() {
		if (trackIndex == trackCount - 1) {
			trackIndex = 0;
		} else {
			trackIndex++;
		}
	}

	public final void previousTrack() {
		if (trackIndex == 0) {
			trackIndex = trackCount - 1;
		} else {
			trackIndex--;
		}
	}

	public final void saveState() {
		savedTrackIndex = trackIndex;
		Settings s = new Settings();
		if (s.open("chat_cfg", 3)) {
			s.writeInt(volume);
			s.writeBoolean(shuffle);
			s.writeInt(savedTrackIndex);
			s.close();
		}
	}

	public final void restoreState() {
		trackIndex = savedTrackIndex;
	}

	public final int getVolume() {
		return volume;
	}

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
			if (iW < 240 && iH < 240) {
				itemHeight = 35;
				paddingLeft = 18;
			} else {
				itemHeight = 44;
				paddingLeft = 25;
			}
			try {
				font = new BitmapFont("/tahoma12px.png", "/tahoma12px.dat",
						false);
				smallFont = new BitmapFont("/tahoma12pxbold.png",
						"/tahoma12pxbold.dat", false);
			} catch (Exception e) {
			}
		}

		// Create back-end components
		player = DataService.getInstance((mChatMIDlet) midlet);
		connector = new ThemeColors(this);
		// Restore app config
		Settings s = new Settings();
		if (s.open("chat_cfg", 0)) {
			volume = s.readInt();
			shuffle = s.readBoolean();
			savedTrackIndex = s.readInt();
			trackIndex = savedTrackIndex;
			s.close();
		} else {
			volume = 50;
			shuffle = false;
			trackIndex = 0;
		}

		// Load player images
		try {
			if (playImage == null) {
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

	public final void show() {
		super.show();
		if (display == null) {
			setScreen(new LogoSplash(), false);
		} else {
			setScreen(display, false);
		}
	}

	public final void stopPlayback() {
		player.reset();
	}

	public final void sendRequest(String song, String artist, boolean search) {
		pendingTitle = song;
		pendingArtist = artist;
		String targetUrl = "";
		try {
			UrlBuilder builder = new UrlBuilder(waitUrl);
			// Add request
			Base64Encoder encoder = new Base64Encoder();
			encoder.resetLineLength(72);
			StringBuffer buf = new StringBuffer();
			buf.append("&");
			buf.append(song);
			buf.append("&");
			buf.append(artist);
			buf.append("&");
			buf.append("&dn");
			String r = buf.toString();
			byte[] binaryRequest = r.getBytes("UTF-8");
			r = encoder.encode(binaryRequest);
			builder.addParam("r", r);
			targetUrl = builder.toString();
			DataService.enqueue(new MenuEntry(targetUrl, 101, 10));
			player.startNext();
		} catch (UnsupportedEncodingException e) {
			showConnectionError();
			e.printStackTrace();
		}
	}

	public final void changeTrack(boolean forward) {
		int id = forward ? 1 : -1;
		HomeScreen songInfoScreen = new HomeScreen(display, id);
		display.clearItems();
		display.addItem(songInfoScreen);
		display.setCurrent(songInfoScreen);
	}

	public final void showConnectionError() {
		try {
			display.getCurrent().pollItem();
			display.getCurrent()
					.enqueueItem(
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

	public final void updateNowPlaying() {
		MainForm form = display;
		Scene screen = form.findItem("Imuzik");
		if (screen != null && screen instanceof HomeScreen) {
			((HomeScreen) screen).createMenu();
		}
		currentTitle = pendingTitle;
		currentArtist = pendingArtist;
	}

	public final boolean initPlayer() {
		if (display.connection == null) {
			display.connection = new TopMusicScreen(display);
			return true;
		}
		return false;
	}

	public final TrialListenScreen openTrialListen(String[] song, Vector playlist) {
		if (display.menu == null) {
			display.menu = new TrialListenScreen(display, song, playlist);
		} else {
			display.menu.setPlaylist(playlist);
		}
		return display.menu;
	}

	public final MusicListScreen openSongList(int mode, String label, String type) {
		display.itemSelection = (MusicListScreen) display.findItem(label);
		if (display.itemSelection == null) {
			display.itemSelection = new MusicListScreen(display, label, mode,
					type);
		}
		return display.itemSelection;
	}

	public final void showInvalidPhone() {
		currentTitle = currentArtist = "";
		display.getCurrent().pollItem();
		display.getCurrent().enqueueItem(
				new PhoneErrorAlert(this, 2,
						(AppScreen) display.getCurrent(), "L\u1ED7i: S\u1ED1 \u0111i\u1EC7n tho\u1EA1i kh\u00F4ng \u0111\u00FAng."));
	}

	public final void showInvalidPassword() {
		currentTitle = currentArtist = "";
		display.getCurrent().pollItem();
		display.getCurrent().enqueueItem(
				new PasswordErrorAlert(this,
						2,
						(AppScreen) display.getCurrent(),
						"L\u1ED7i: M\u1EADt kh\u1EA9u kh\u00F4ng \u0111\u00FAng."));
	}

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
		DataService.enqueue(new MenuEntry(targetUrl, 101, type));
		player.startNext();
	}

	public final void run() {
	}

	public static void launch(String song, String artist) {
		launchTitle = song;
		launchArtist = artist;
		Thread t;
		t = new Thread(new SmsSender());
		t.start();
	}

	public static String launchTitle;
	public static String launchArtist;

	static int itemHeightOf(MainController controller) {
		return controller.itemHeight;
	}

	static int paddingLeftOf(MainController controller) {
		return controller.paddingLeft;
	}

	static GameCanvas navigatorOf(MainController controller) {
		return controller.canvas;
	}

	static GameCanvas displayNavigatorOf(MainController controller) {
		return controller.canvas;
	}

	public static void staticSuperCleaningRoutine() {
		instance = (null);
		waitUrl = (null);
		emptyText = (null);
		phoneErrorMessage = (null);
		giftSentMessage = (null);
		trackCount = 0;
		launchTitle = (null);
		launchArtist = (null);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.dk");
		waitUrl = "http://client.music.example:6868/TransportData/WaitMidlet";
		emptyText = "";
		phoneErrorMessage = "Khong the thuc hien do so dien thoai";
		giftSentMessage = "Qu\u00E0 t\u1EB7ng \u0111\u00E3 \u0111\u01B0\u1EE3c g\u1EEDi";
		trackCount = 6;
	}
}
