package com.jalrolix.mchat.main;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class AppController extends unnamed.AppBase implements Runnable {
	private static AppController instance;
	
	public unnamed.BaseCanvas handler;
	public ScreenManager display;
	public unnamed.RequestQueue requestQueue;
	public unnamed.BitmapFont boldFont;
	public unnamed.BitmapFont font;
	private unnamed.Storage store;

	public String phoneNumber = "";
	public String password = "";
	public String pendingPhone = "";
	public String pendingPassword = "";
	public static String serverUrl = "http://client.music-service.example:6868/TransportData/WaitMidlet";
	public static String pendingMessage = "";
	public static String invalidPhoneMessage = "Khong the thuc hien do so dien thoai";
	public static String giftSentMessage = "Quà tặng đã được gửi";
	public static int itemCount = 6;
	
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
	public int currentIndex;
	private int savedIndex;	
	public static String pendingName;
	public static String pendingValue;

	public static final AppController getInstance() {
		return instance;
	}
	
	public final void nextIndex() {
		if (currentIndex == itemCount - 1) currentIndex = 0;
		else currentIndex++;
	}
	
	public final void previousIndex() {
		if (currentIndex == 0) currentIndex = itemCount - 1;
		else currentIndex--;
	}
	
	public final void saveConfig() {
		savedIndex = currentIndex;
		unnamed.RecordFile rms = new unnamed.RecordFile();
		
		if (rms.open("chat_cfg", 3)) {
			rms.writeBoolean(soundEnabled);
			rms.writeBoolean(autoPlay);
			rms.writeInt(volume);
			rms.writeInt(position);
			rms.writeBoolean(shuffleEnabled);
			rms.writeBoolean(repeatEnabled);
			rms.writeInt(savedIndex);
			rms.close();
		}
	}
	
	public final void restoreIndex() {
        currentIndex = savedIndex;
    }
	
	public final int getVolume() {
		return volume;
	}
	
	public final void setVolume(int vol) {
		volume = vol;
	}

	public AppController(MIDlet mainMidlet) {
		super(mainMidlet);
		instance = this;
		requestQueue = unnamed.RequestQueue.getInstance((mChatMIDlet) mainMidlet);
		
		try {
			font = new unnamed.BitmapFont("/tahoma12px.png", "/tahoma12px.dat", false);
			boldFont = new unnamed.BitmapFont("/tahoma12pxbold.png", "/tahoma12pxbold.dat", false);
		} catch (Exception e) {	}
		
		handler = new AppCanvas(this);

		store = new unnamed.Storage();
		unnamed.RecordFile rms = new unnamed.RecordFile();
		if (rms.open("chat_cfg", 0)) {
			soundEnabled = rms.readBoolean();
			autoPlay = rms.readBoolean();
			volume = rms.readInt();
			position = rms.readInt();
			shuffleEnabled = rms.readBoolean();
			repeatEnabled = rms.readBoolean();
			savedIndex = rms.readInt();
			currentIndex = savedIndex;
			rms.close();
		}
		else {
			soundEnabled = true;
			autoPlay = true;
			volume = 50;
			position = 0;
			shuffleEnabled = false;
			repeatEnabled = false;
			currentIndex = 0;	
		}
		
		if (soundEnabled) store.setEnabled(true);

		try {
			if (playImage == null) {
				try {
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

	public final void start() {
		super.start();
		setScreen(new SplashScreen(), false);
	}

	public final void processQueue() {
		requestQueue.process();
	}

	public final void login(String phoneNumber, String password,
			boolean autoLogin) {
		String requestData;
		pendingPhone = phoneNumber;
		pendingPassword = password;
		try {
			unnamed.UrlBuilder urlBuilder = new unnamed.UrlBuilder(serverUrl);
			unnamed.DataEncoder base64 =  new unnamed.DataEncoder();
			base64.configure(72);
			StringBuffer loginData = new StringBuffer();
			loginData.append("&");
			loginData.append(phoneNumber);
			loginData.append("&");
			loginData.append(password);
			loginData.append("&");
			loginData.append("&dn");
			String base64Data = base64.encode(loginData.toString().getBytes("UTF-8"));
			urlBuilder.addParameter("r", base64Data);
			requestData = urlBuilder.toString();
			unnamed.RequestQueue.enqueue(new unnamed.Request(requestData, 101, 10));
			requestQueue.wakeUp();
		} catch (UnsupportedEncodingException e) {
			showConnectionError();
			e.printStackTrace();
			return;
		}
	}
	
	public final void shift(boolean nextTab) {
		int tabDirection = nextTab ? 1 : -1;
		ImuzikScreen tabSwitcher = new ImuzikScreen(display, tabDirection);
		display.clearScreens();
		display.addScreen(tabSwitcher);
		display.showScreen(tabSwitcher);
	}
	
	public final void showConnectionError() {
		try {
			display.getCurrentScreen().closeDialog();
			display.getCurrentScreen().add(new ReloginDialog(this, 1, (BaseScreen) display.getCurrentScreen(), "Không thể tạo kết nối tới máy chủ! Bạn "
					+ "có đồng ý đăng nhập lại?",
					"Có", "Không"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void commitLogin() {
		ScreenManager screenManager = display;
		unnamed.Screen imuzikTab;
		if (((imuzikTab = screenManager.findScreen("Imuzik")) != null)
				&& (imuzikTab instanceof ImuzikScreen)) {
			((ImuzikScreen) imuzikTab).reload();
		}
		phoneNumber = pendingPhone;
		password = pendingPassword;
	}

	public final boolean openTab() {
		if (display.topMusicScreen == null) {
			display.topMusicScreen = new TopMusicScreen(display);
			return true;
		}
		return false;
	}
	
	public final MusicPreviewScreen openSongList(String[] songinfo, Vector songs) {
		if (display.previewScreen == null) {
			display.previewScreen = new MusicPreviewScreen(display, songinfo, songs);
		} else {
			display.previewScreen.setPlaylist(songs);
		}
		return display.previewScreen;
	}

	public final SongListScreen getCategory(int option) {
		if (option == 0) {
			display.songListScreen = (SongListScreen) display
					.findScreen("Mới nhất");
			if (display.songListScreen == null) {
				display.songListScreen = new SongListScreen(
						display, "Mới nhất", option);
			}
		}
		else if (option == 1) {
			display.songListScreen = (SongListScreen) display
					.findScreen("Tải nhiều");
			if (display.songListScreen == null) {
				display.songListScreen = new SongListScreen(
						display, "Tải nhiều", option);
			}
		}
		else if (option == 2) {
			display.songListScreen = (SongListScreen) display
					.findScreen("Top free");
			if (display.songListScreen == null) {
				display.songListScreen = new SongListScreen(
						display, "Top free", option);
			}
		}
		else if (option == 3) {
			display.songListScreen = (SongListScreen) display
					.findScreen("Sưu tập");
			if (display.songListScreen == null) {
				display.songListScreen = new SongListScreen(
						display, "Sưu tập", option);
			}
		}
		return display.songListScreen;
	}

	public final void showInvalidPhone() {
		phoneNumber = "";
		password = "";
		display.getCurrentScreen().closeDialog();
		display.getCurrentScreen().add(new PhoneErrorAlert(this, 2, (BaseScreen) display.getCurrentScreen(), "Lỗi: Số điện thoại không đúng."));
	}

	public final void showInvalidPassword() {
		phoneNumber = "";
		password = "";
		display.getCurrentScreen().closeDialog();
		display.getCurrentScreen().add(new PasswordErrorAlert(this, 2, (BaseScreen) display.getCurrentScreen(), "Lỗi: Mật khẩu không đúng."));
	}

	public final String fetchPlayUrl(String url) {
		mediaKey = url;
		DataInputStream inputStream = null;
		StringBuffer stringBuffer = null;
		HttpConnection connection = null;
		StringBuffer buffer = new StringBuffer();
		byte[] data = null;
		buffer.append("&").append(mediaKey).append("&")
			.append("mp3").append("&").append("play");
		unnamed.UrlBuilder urlBuilder = new unnamed.UrlBuilder(serverUrl);
		unnamed.DataEncoder base64 = new unnamed.DataEncoder();
		base64.configure(72);
		try {
			data = (buffer.toString().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}
		String newUrl = base64.encode(data);

		urlBuilder.addParameter("r", newUrl);
		String targetUrl = urlBuilder.toString();
		try {
			connection = (HttpConnection) Connector.open(targetUrl);
			inputStream = connection.openDataInputStream();
			stringBuffer = new StringBuffer();
		} catch (IOException e) {
			playUrl = null;
			return null;
		}
		int character;
		try {
			while ((character = inputStream.read()) != -1) {
				stringBuffer.append((char) character);
			}
			String result = new String(stringBuffer);
			connection.close();
			inputStream.close();
			playUrl = result;
			return playUrl;
		} catch (IOException e) {
			playUrl = null;
		}
		return playUrl;
	}

	public final void sendRequest(String requestData, int requestType) {
		unnamed.UrlBuilder urlBuilder = new unnamed.UrlBuilder(serverUrl);
		unnamed.DataEncoder base64 = new unnamed.DataEncoder();
		base64.configure(72);
		byte[] bytes;
		try {
			bytes = requestData.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			bytes = null;
		}
		String encoded = base64.encode(bytes);
		urlBuilder.addParameter("r", encoded);
		String requestUrl = urlBuilder.toString();
		unnamed.RequestQueue.enqueue(new unnamed.Request(requestUrl, 101,
				requestType));
		requestQueue.wakeUp();
	}
	
	public final void run() {
		
	}
	
	public static void launch(String id, String intent) {
		AppController.pendingName = id;
		AppController.pendingValue = intent;
		
		Runnable gameLauncher = new Launcher();
		new Thread(gameLauncher).start();
	}
}
