package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.SongTable;
import unnamed.UiUtils;
import unnamed.Overlay;

/**
 * Lists the songs of one catalogue, chosen by mode. Modes 3, 5 and 6 are the subscriber's own
 * lists and load once; every other mode is paged 10 songs at a time.
 */
public final class SongListScreen extends AppScreen implements ResponseListener {

    private int lastScreenX = 0, lastScreenY = 0;
    private SongTable songList;
    private int mode;
    private int offset;
    private String header;
    private String[][] rows;
    private String extraInfo = "";
    private String[] options;
    private Vector songs;
    private String[] songInfo;
    private static Image musicIcon = null;
    private static Image musicRedIcon = null;
    private static Image listeningIcon = null;
    private static Image downloadIcon = null;
    private static Image sendGiftIcon = null;
    private static Image deleteIcon = null;
    private Overlay adBanner;

    /**
     * Soft keys are chosen by mode before the list exists. The first page loads last, after
     * songList is created, because loading fills songList.
     */
    public SongListScreen(ScreenManager navigator, String title, int mode) {
        super(title, navigator);
        header = "Danh sách nhạc " + title;
        this.mode = mode;
        if (mode == 3) {
            setRightOrLeftSoftkey(3, "Cài đặt", false);
            setRightOrLeftSoftkey(4, "DS Cài đặt", false);
        } else if (mode == 5) {
            setRightOrLeftSoftkey(6, "Thiết lập", false);
        } else if (mode == 6) {
            setRightOrLeftSoftkey(7, "Thiết lập", false);
        } else {
            // các list khác
            setRightOrLeftSoftkey(2, "Chi tiết", false);
            setRightOrLeftSoftkey(8, "10 bài tiếp", false);
            setRightOrLeftSoftkey(9, "10 bài trước", false);
        }
        setRightOrLeftSoftkey(1, "Đóng", true);

        adBanner = new SongListHeader(this, "adv", 10002);
        adBanner.show();
        addOverlay(adBanner);

        songList = new SongListTable(this, title, 0);
        songList.show();
        addOverlay(songList);
        // Starts at offset 0; loadPage also forces offset 0 for modes 3, 5 and 6.
        loadPage(mode, 0);
    }

    /**
     * Re-lays the list only when the display size changes. lastScreenX and lastScreenY start at 0,
     * so on any non-zero display the first call always sets the bounds.
     */
    public void update(long tick) {
        int screenInWidth = MainController.getInstance().theme.getContentWidth();
        int screenInHeight = MainController.getInstance().theme.getScreenHeight();
        if (screenInWidth != lastScreenX || screenInHeight != lastScreenY) {
            lastScreenX = screenInWidth;
            lastScreenY = screenInHeight;
            // The list starts at y 49, the same offset paintContent uses for the content
            // background.
            songList.setBounds(0, 49, appState.theme.getScreenWidth(), appState.theme.getContentHeight());

        }
    }

    /**
     * Đặt các tuỳ chọn thiết lập RBT
     */
    public void setExtraItems(String[] options) {
        this.options = options;
    }

    /**
     * Đặt thông tin thêm dùng khi mở màn hình cài đặt
     */
    public void setLabel(String str) {
        extraInfo = str;
    }

    /**
     * Paints the title of this tab
     */
    public void paintTitle(Graphics g) {
        UiFont painter = getStyle().getTextFont();
        int x = g.getClipX(), y = g.getClipY();
        int w = g.getClipWidth(), h = g.getClipHeight();

        // Horizontal centre of the display, e.g. 240 >> 1 = 120.
        int drawHeaderX = (MainController.getInstance().theme.getContentWidth()) >> 1;
        painter.drawString(g, header, drawHeaderX, 6, Graphics.TOP | Graphics.HCENTER);

        // Restores the clip read on entry, so later painting is unaffected by drawString.
        g.setClip(x, y, w, h);
    }

    /**
     * Tổng lệnh thực thi
     *
     * @param info Thông tin bài hát
     * @param dest Mã lệnh
     * @param arrList Danh sách bài hát
     */
    public void onSongAction(String[] info, int dest, Vector arrList) {
        // Stores the song and the list first, because the branches and later commands read them.
        // dest 1 opens the preview. In modes 3, 5 and 6, dest 2 gifts and dest 3 asks to delete.
        // In other modes, dest 2 asks to set the ringback tone and dest 3 gifts.
        this.songInfo = info;
        this.songs = arrList;

        if (dest == 1) {
            TrialListenScreen s = appState.openTrialListen(this.songInfo, this.songs);

            // The shared preview screen is added only when no item has the returned screen's key,
            // so repeated opens do not add it twice.
            if (screenManager.findItem(s.getTitle()) == null) {
                screenManager.addItem(appState.display.trialListenScreen);
            }
            screenManager.setCurrent(appState.display.trialListenScreen);
            appState.display.trialListenScreen.setSong(info);
        } else if (dest == 2) {
            // Outside modes 3, 5 and 6, the confirmation text reads songInfo[1] and songInfo[3],
            // so info needs at least four entries.
            if (mode == 3 || mode == 5 || mode == 6) {
                // Found by its title, so only one gift screen is kept in the navigator; one left
                // from an earlier song is dropped first, so the new one gets this song.
                screenManager.removeItemByName("Tặng");
                GiftScreen giftService = (GiftScreen) screenManager.findItem("Tặng");
                if (giftService == null) {
                    giftService = new GiftScreen(screenManager, this.songInfo);
                    screenManager.addItem(giftService);
                }
                screenManager.setCurrent(giftService);
            } else {
                // hỏi xác nhận thiết lập nhạc chờ
                queueDialog(new SongListRingbackSetupConfirm(this, 1011, this, "Bạn có muốn thiết lập bài hát: " + songInfo[1] + ". Giá tiền: " + songInfo[3] + " làm nhạc chờ?", "Có", "Không"));
            }
        } else if (dest == 3) {
            if (mode == 3 || mode == 5 || mode == 6) {
                // hỏi xác nhận xoá bài hát
                queueDialog(new SongListCollectionDeleteConfirm(this, 1011, this, "Bạn có muốn xóa bài hát: " + songInfo[1] + " khỏi bộ sưu tập?", "Có", "Không"));
            } else {
                screenManager.removeItemByName("Tặng");
                GiftScreen giftService = (GiftScreen) screenManager.findItem("Tặng");
                if (giftService == null) {
                    giftService = new GiftScreen(screenManager, this.songInfo);
                    screenManager.addItem(giftService);
                }
                screenManager.setCurrent(giftService);
            }
        }
    }

    /**
     * Gửi yêu cầu tải bài hát đang chọn
     */
    public void requestRingback() {
        // songInfo must already hold a selection, because element 0 goes into the key. Example:
        // phone P and song id 42 give "&P&42&tai".
        String prop = "&" + appState.phoneNumber + "&" + songInfo[0] + "&tai";
        // This screen is made the listener before sending; task type 16 is handled in onResult.
        appState.dataService.setListener(this);
        appState.sendMessage(prop, 16);
    }

    public void handleAction(int keyCode) {
    }

    /**
     * Command codes are those given to the soft keys and the menu. 1 closes; 2 to 4 open the
     * detail, setup and setup-list screens; 5 hides the left key; 6 and 7 rebuild setup; 8 and 9
     * page.
     */
    public void onSoftkeyCommand(int command) {
        switch (command) {
            case 1:
                screenManager.removeItemByName(title);
                break;
            case 2: {
                // Nothing happens until a page with at least one song has been loaded.
                if (songs != null && songs.size() != 0) {
                    // CHUYỂN SANG MÀN HÌNH CHI TIẾT
                    songInfo = songList.getSelectedOptions();
                    songs = songList.getRowTexts();
                    if (songInfo != null && songInfo.length > 0) {
                        screenManager.removeItemByName("Chi tiết");
                        SongInfoScreen songDetail = (SongInfoScreen) screenManager.findItem("Chi tiết");
                        if (songDetail == null) {
                            songDetail = new SongInfoScreen(screenManager, songInfo, songs);
                            screenManager.addItem(songDetail);
                        }
                        screenManager.setCurrent(songDetail);
                    }
                }
                break;
            }
            case 3: {
                if (songs != null && songs.size() != 0) {
                    // CHUYỂN SANG MÀN HÌNH CÀI ĐẶT
                    songInfo = songList.getSelectedOptions();
                    // Like cases 6 and 7, an earlier setup screen is dropped first, so the new one
                    // gets the current selection.
                    screenManager.removeItemByName("C\u00e0i \u0111\u1eb7t");
                    RingbackSetupScreen songInstall = (RingbackSetupScreen) screenManager.findItem("C\u00e0i \u0111\u1eb7t");
                    if (songInstall == null) {
                        songInstall = new RingbackSetupScreen(screenManager, songInfo, null, "");
                        screenManager.addItem(songInstall);
                    }
                    screenManager.setCurrent(songInstall);
                }
                break;
            }
            case 4: {
                if (songs != null && songs.size() != 0) {
                    // CHUYỂN SANG MÀN HÌNH DANH SÁCH CÀI ĐẶT
                    RingtoneListScreen ringbackListScreen = (RingtoneListScreen) screenManager.findItem("DS cài đặt");
                    if (ringbackListScreen == null) {
                        ringbackListScreen = new RingtoneListScreen(screenManager, "DS cài đặt", 2);
                        screenManager.addItem(ringbackListScreen);
                    }
                    screenManager.setCurrent(ringbackListScreen);
                }
                break;
            }
            case 5:
                leftSoftkey.setExpanded(false);
                break;
            case 6:
                RingbackSetupScreen ss = null;
                songInfo = songList.getSelectedOptions();
                if (songInfo != null) {

                    // Removes any earlier setup screen, so the new one shows the current selection
                    // and extraInfo.
                    screenManager.removeItemByName("Cài đặt");
                    ss = new RingbackSetupScreen(screenManager, songInfo, null, extraInfo);
                    screenManager.addItem(ss);
                    screenManager.setCurrent(ss);
                }
                break;
            case 7:
                ss = null;
                songInfo = songList.getSelectedOptions();
                if (songInfo != null) {

                    screenManager.removeItemByName("Cài đặt");
                    // Same as case 6, but also passes the options set through setExtraItems.
                    ss = new RingbackSetupScreen(screenManager, songInfo, options, extraInfo);
                    screenManager.addItem(ss);
                    screenManager.setCurrent(ss);
                }
                break;
            case 8:
                // Only a full page of 10 songs can have a next page; a shorter page is the end.
                // Example: offset 20 becomes 30.
                if (songs != null && songs.size() == 10) {
                    offset = offset + 10;
                    loadPage(mode, offset);
                } else {
                    queueDialog(new SongListMessageAlert(this, 2, this, "Bạn đang ở cuối danh sách."));
                }
                break;
            case 9:
                // Example: offset 20 steps back to 10. At offset 0 only the message is shown.
                if (offset >= 10) {
                    offset = offset - 10;
                    loadPage(mode, offset);
                } else {
                    queueDialog(new SongListStartAlert(this, 2, this, "Bạn đang ở đầu danh sách."));
                }
                break;
        }
    }

    /**
     * When menu 0 is shown, the right key becomes "Ẩn", which sends command 5. When it is hidden,
     * the key goes back to "Đóng" (command 1).
     */
    public void onSoftkeyMenuToggled(boolean didShow, int menu) {
        switch (menu) {

            case 0:
                if (didShow) {
                    if (rightSoftkey != null) {
                        rightSoftkey.hide();
                    }
                    setSoftkeyAt(5, "Ẩn", 1, null);
                } else {
                    // rightSoftkey is never null here, because the constructor always creates it
                    // with "Đóng".
                    rightSoftkey.hide();
                    setRightOrLeftSoftkey(1, "Đóng", true);
                }
                break;

        }
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    /**
     * Load dữ liệu cho các danh sách mặc định và nhóm nhạc chờ hệ thống
     *
     * @param mode Mã danh sách
     * @param offset Vị trí bắt đầu
     */
    private void loadPage(int mode, int offset) {
        // set giá trị offset
        if (offset < 0) {
            // Negative offsets are clamped to 0.
            this.offset = 0;
        } else {
            this.offset = offset;
        }
        // One task per load. Its type (15, 13, 14 or 24) is a task type handled in
        // onResult, and its request is this screen.
        SongListRequestThread stask = new SongListRequestThread(this);
        stask.context = appState;

        switch (mode) {
            case 0: {
                queueDialog(new SongListNewestBusyDialog(this, 1, this, "Đang kết nối...", true, stask));
                stask.request = this;
                // Example: offset 20 gives "&20&topn". Modes 1 and 2 use "top" and "topf".
                stask.message = "&" + this.offset + "&topn";
                stask.type = 15;
                Thread newThread = new Thread(stask);
                // start() runs stask on newThread, so the calling thread is neither held nor
                // lowered in priority.
                newThread.setPriority(Thread.MIN_PRIORITY + 1);
                newThread.start();
                break;
            }
            case 1: {
                queueDialog(new SongListLoadBusyDialog(this, 1, this, "Đang kết nối...", true, stask));
                stask.request = this;
                stask.message = "&" + this.offset + "&top";
                stask.type = 13;
                Thread newThread = new Thread(stask);
                newThread.setPriority(Thread.MIN_PRIORITY + 1);
                newThread.start();
                break;
            }
            case 2: {
                queueDialog(new SongListTopFreeBusyDialog(this, 1, this, "Đang kết nối...", true, stask));
                stask.request = this;
                stask.message = "&" + this.offset + "&topf";
                stask.type = 14;
                Thread newThread = new Thread(stask);
                newThread.setPriority(Thread.MIN_PRIORITY + 1);
                newThread.start();
                break;
            }
            case 3:
            case 5:
            case 6: {
                // The subscriber's own lists are not paged. The key is "&<phone>&gl".
                this.offset = 0;
                String prop = "&" + appState.phoneNumber + "&" + "gl";
                queueDialog(new SongListLoadBusyDialog(this, 1, this, "Đang kết nối...", true, stask));
                stask.request = this;
                stask.message = prop;
                stask.type = 24;
                Thread newThread = new Thread(stask);
                newThread.setPriority(Thread.MIN_PRIORITY + 1);
                newThread.start();
                break;
            }
        }
    }

    /**
     * Clears first, then shows the "no data" dialog.
     */
    private void showEmptyMessage() {
        dismissDialog();
        queueDialog(new SongListMessageAlert(SongListScreen.this, 1, SongListScreen.this, "Không có dữ liệu."));
    }

    /**
     * Nạp icon (nếu chưa có) và tạo các dòng của danh sách từ dữ liệu đã
     * phân tích
     */
    private void buildRows(int currentPage) {
        // Icons are static, so they load once per run. The loop ends as soon as musicIcon is set,
        // even if a later image then fails and stays null.
        while (musicIcon == null) {
            try {
                musicIcon = Image.createImage("/music.png");
                musicRedIcon = Image.createImage("/music_red.png");
                listeningIcon = Image.createImage("/listening.png");
                downloadIcon = Image.createImage("/download.png");
                sendGiftIcon = Image.createImage("/sendgift.png");
                deleteIcon = Image.createImage("/delete.png");
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
        // Old rows are removed, so a new page replaces the previous one.
        songList.clearItems();

        // Số lượng rows, tối đa 10
        int num = rows.length;
        // A page shows at most 10 rows, matching the 10-song step of commands 8 and 9; e.g. 12
        // parsed rows show 10.
        if (num > 10) {
            num = 10;
        }
        for (int i = 0; i < num; i++) {
            try {
                // Own lists carry gift and delete icons; other lists carry download and gift
                // icons, in that order.
                if (mode == 3 || mode == 6 || mode == 5) {
                    // danh sách của thuê bao: có icon tặng và xoá
                    songList.addItem(musicIcon, musicRedIcon, listeningIcon, sendGiftIcon, deleteIcon, rows[i], num);
                } else {
                    // danh sách khác: có icon tải và tặng
                    songList.addItem(musicIcon, musicRedIcon, listeningIcon, downloadIcon, sendGiftIcon, rows[i], num);
                }
            } catch (Exception err) {
                // A row that fails is skipped, and the rest are still added.
                err.printStackTrace();
            }
        }
        // Refreshes songs, which the onSoftkeyCommand guards and the full-page test of command 8 rely
        // on.
        songs = songList.getRowTexts();
        songList.setSelectedIndex(0);
        dismissDialog();
    }

    
    /**
     * Xử lý phím điều hướng
     */
    public boolean onKeyPressed(int keyCode) {
        // The base handler runs first, but its result is returned only for keys not handled below.
        boolean consumed = super.onKeyPressed(keyCode);
        switch (keyCode) {
            // mã phím điều hướng của thiết bị
            case -4: {
                // With a selection, the key moves to the next navigator item. Without one, it is
                // still consumed.
                if (songList.isHeaderFocused()) {
                    screenManager.selectNext();
                }
                return true;
            }
            case -3: {
                if (songList.isHeaderFocused()) {
                    screenManager.selectPrevious();
                }
                return true;
            }
            // Keys 4 and 6 always switch navigator items, whether or not there is a selection.
            case Canvas.KEY_NUM4: {
                screenManager.selectPrevious();
                return true;
            }
            case Canvas.KEY_NUM6: {
                screenManager.selectNext();
                return true;
            }
            default:
                break;
        }
        return consumed;
    }

    public void onResult(int tasktype, Object arg) {
        // Every response must be a String or null.
        String s = (String) arg;
        dismissDialog();
        switch (tasktype) {
            case 13:
            case 14:
            case 15: {
                // danh sách top
                if (s != null && s.compareTo("") != 0 && s.indexOf("|") >= 0) {
                    rows = UiUtils.parseRecords(s);
                    buildRows(0);
                } else {
                    showEmptyMessage();
                }
                break;
            }
            case 24: {
                if (s == null || s.compareTo("") == 0) {
                    showEmptyMessage();
                    return;
                }
                // Known server replies are matched by prefix. A reply with none of these prefixes
                // and no "|" leaves the list cleared with no message.
                if (s.startsWith("Thuê bao đang tạm dừng dịch vụ")) {
                    dismissDialog();
                    queueDialog(new SongListMessageAlert(this, 2, this, "Thuê bao đang tạm dừng dịch vụ."));
                } else if (s.startsWith("Du lieu ban yeu cau khong co trong he thong.")) {
                    // bài hát không có trong hệ thống
                    dismissDialog();
                    songList.clearItems();
                    // MSG: Thông báo danh sách không có bài nào
                    queueDialog(new SongListMessageAlert(SongListScreen.this, 3, SongListScreen.this, "Danh sách nhạc chờ không có bài nào."));
                } else if (s.indexOf("|") >= 0) {
                    rows = UiUtils.parseRecords(s);
                    buildRows(0);
                }
                break;
            }
            case 28: {
                if (s != null && s.compareTo("") != 0) {
                    // Success is detected anywhere in the reply, not only at the start, and
                    // reloads the first page.
                    if (s.indexOf("Thực hiện thành công") >= 0) {
                        // tải lại danh sách
                        loadPage(mode, 0);
                    } else {
                        System.out.println(s.startsWith("Thực hiện thành công") + ":" + s + ":" + "Thực hiện thành công" + ":");
                        String info = "Không thực hiện được, vui lòng thử lại sau";
                        dismissDialog();
                        queueDialog(new SongListMessageAlert(this, 2, this, info));
                    }
                } else {
                    showEmptyMessage();
                }
                break;
            }
            case 16: {
                // kết quả yêu cầu tải bài hát
                String msg;
                // s must not be null here, because startsWith on null throws NullPointerException.
                // The English and Vietnamese "exists" replies give the same message.
                if (s.startsWith("The RBT exists.") || s.startsWith("RBT đã tồn tại.")) {
                    msg = "Bài hát này hiện đang là nhạc chờ.";
                } else if (s.startsWith("Thực hiện thành công")) {
                    msg = "Thực hiện thành công.";
                } else if (s.startsWith("FULL")) {
                    msg = "Thuê bao của bạn đã đầy";
                } else if (s.startsWith("Sai định dạng tham số vào.")) {
                    msg = "Thực hiện không thành công.";
                } else {
                    msg = "Thực hiện không thành công.";
                }
                queueDialog(new SongListMessageAlert(this, 2, this, msg));
                break;
            }
            default:
                break;
        }
    }

    static SongTable getSongList(SongListScreen screen) {
        return screen.songList;
    }

    static String[] getSongInfo(SongListScreen screen) {
        return screen.songInfo;
    }
}
