/*
 * Lets the user type a keyword, sends it as a code 22 request on a background thread, and parses
 * the reply into song records shown in a list of at most two pages. Each song can be
 * trial-listened, set as ringback tone or sent as a gift. The constructor builds the field, list
 * and soft keys, and update lays them out again whenever the theme size changes. songData,
 * pageState and itemsPerPage are shared by showPage, update, refreshSoftkeys and the page
 * commands. onResult receives both server replies and dismisses the busy dialog before acting.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.SongTable;
import unnamed.MultiTapField;
import unnamed.UiUtils;
import unnamed.Overlay;

/**
 * Search screen with a keyword field above a paged song list. It also receives the server replies
 * for searches (code 22) and ringback requests (code 16) through onResult.
 */
public final class SongSearchScreen extends AppScreen implements ResponseListener {
    /**
     * Both sizes start at zero, so the first update always lays out the screen and renders page 0.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    /**
     * Source of the highlighted row for details and target of most navigation keys once focus
     * leaves the field.
     */
    private SongTable songList;
    /**
     * Set true when code -1 meets the list header and false when -2 moves out of the field with
     * results present. While false, codes 52/54, and -3/-4 at the header, switch screens instead.
     */
    private boolean focusOnList = true;
    /**
     * Last text read from field 1 by the search command.
     */
    private String searchText = "";
    /**
     * Song last acted on or opened for details; requestRingback reads songInfo[0] from it.
     */
    private String[] songInfo;
    /**
     * Row texts from the list, passed to the trial-listen and details screens.
     */
    private Vector extraInfo;
    /**
     * Set by onSoftkeyMenuToggled item 0.
     */
    private boolean leftMenuOpen = false;

    // -1: not have any page
    // 0: first page
    // 1: second page
    private int pageState = -1;

    /**
     * Pixel width of the field label; the field box gets this width and is centred with it.
     */
    private int searchWidth;
    private Overlay advCommand = new SearchHeader(this, "adv", 10002);
    /**
     * Rows per page, set in update from the content height. For example, a content height of 235
     * gives (235 - 55) / 18 = 10 rows.
     */
    private int itemsPerPage;

    /**
     * Shared by all instances. They are loaded on the first showPage and reloaded after
     * staticSuperCleaningRoutine clears them.
     */
    private static Image musicIcon;
    private static Image musicActiveIcon;
    private static Image listeningIcon;
    private static Image downloadIcon;
    private static Image giftIcon;

    /**
     * Parsed records from the last reply that contained a '|', one list row each. Null until then.
     */
    private String[][] songData;

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.d");
    }

    /**
     * Soft keys 3 and 1 are set here, and refreshSoftkeys at the end replaces them to match the
     * initial focus.
     */
    public SongSearchScreen(final ScreenManager menuPanel, String cmd) {
        super(cmd, menuPanel);

        advCommand.show();
        addOverlay(advCommand);

        // base soft key
        setRightOrLeftSoftkey(3, "T\u00ECm ki\u1ebfm", false);
        setRightOrLeftSoftkey(1, "\u0110\u00F3ng", true);

        // search text field
        UiFont font = MainController.getInstance().theme.getTextFont();
        String text = "    Nhập từ khóa tìm kiếm:   ";
        searchWidth = font.stringWidth(text);
        // Entry id 1 is the keyword field; the search command, delete-key logic and
        // refreshSoftkeys all look it up by this id.
        addMenuEntry(1, text);
        ((MultiTapField) menu.findById(1)).setInputMode(1);

        // song list
        songList = new SearchResultList(this, cmd, 38);
        songList.show();
        addOverlay(songList);

        refreshSoftkeys();
    }

    /**
     * Runs every frame, but only lays out again when the content width or screen height differs
     * from the values last seen.
     */
    public final void update(long gameTime) {
        super.update(gameTime);
        int maxWidth = MainController.getInstance().theme.getContentWidth();
        int maxHeight = MainController.getInstance().theme.getScreenHeight();

        if (!(maxWidth == lastWidth && maxHeight == lastHeight)) {
            lastWidth = maxWidth;
            // Storing the new sizes first keeps this block from running again until the theme
            // changes.
            lastHeight = maxHeight;

            // Calculate number of items per page
            itemsPerPage = (MainController.getInstance().theme.getContentHeight() - 55) / 18;

            // adjust menu
            menu.setBounds((style.getContentWidth() - searchWidth) >> 1, 49, searchWidth, 40);

            // adjust song list
            songList.setBounds(0, 50, maxWidth, maxHeight);

            // render current page screen
            if (pageState == 1 && songData.length > itemsPerPage) {
                // Stays on page 1 only if the data still overflows one page at the new size. For
                // example, 15 songs at 10 rows stay on page 1, while 15 songs at 20 rows go back
                // to page 0.
                showPage(pageState);
            } else {
                showPage(0);
            }
            // Page keys depend on itemsPerPage, so the soft keys are rebuilt after every relayout.
            refreshSoftkeys();
        }
    }

    /**
     * Handles an action chosen on a song of the list:
     * 1 listen, 2 set as ringback tone, 3 send as gift.
     */
    public final void onSongAction(String[] songInfo, int action, Vector extraInfo) {
        // Kept in fields so later steps, such as requestRingback after the confirm dialog, use
        // this same song.
        this.songInfo = songInfo;
        this.extraInfo = extraInfo;
        if (action == 1) {
            // The trial screen is added to the manager only if none with its title is there yet.
            // It is then made current and given the song.
            TrialListenScreen player = appState.openTrialListen(this.songInfo, this.extraInfo);
            if (screenManager.findItem(player.getTitle()) == null) {
                screenManager.addItem(appState.display.trialListenScreen);
            }
            screenManager.setCurrent(appState.display.trialListenScreen);
            appState.display.trialListenScreen.setSong(songInfo);
            return;
        }
        if (action == 2) {
            // The question shows songInfo[1] and the price songInfo[3]; this screen is both the
            // owner and the next screen.
            queueDialog(new RingbackSetupConfirm(this, 1011, this,
                    "Bạn có muốn thiết lập bài hát: " + this.songInfo[1]
                    + ". Giá tiền: " + this.songInfo[3]
                    + ". làm nhạc chờ?", "Có", "Không"));
            return;
        }
        if (action == 3) {
            // A gift screen left open for an earlier song is removed first, so a new one is
            // created for this song.
            screenManager.removeItemByName("Tặng");
            GiftScreen giftScreen = (GiftScreen) screenManager.findItem("Tặng");
            if (giftScreen == null) {
                giftScreen = new GiftScreen(screenManager, this.songInfo);
                screenManager.addItem(giftScreen);
            }
            screenManager.setCurrent(giftScreen);
        }
    }

    /**
     * Ids come from the soft keys set in the constructor and refreshSoftkeys: 1 close, 2 details,
     * 3 search, 4 delete, 5 collapse the left menu, 8 and 9 paging.
     */
    public final void onSoftkeyCommand(int action) {
        switch (action) {
        case 1:
            // Removes this screen by its own title, then returns to the previous one.
            screenManager.removeItemByName(title);
            screenManager.selectPrevious();
            return;
        case 2: // details
            // get selected song
            if (songList != null) {
                // Takes the highlighted row's fields and texts. If no song comes back, details is
                // skipped and the switch just breaks.
                songInfo = songList.getSelectedOptions();
                extraInfo = songList.getRowTexts();
            }

            if (songInfo != null && songInfo.length > 0) {
                SongInfoScreen nextScreen = null;
                // As with gifts, an older details screen is dropped first, so a new one is built
                // for this song.
                screenManager.removeItemByName("Chi ti\u1EBFt");
                nextScreen = (SongInfoScreen) screenManager
                        .findItem("Chi ti\u1EBFt");
                if (nextScreen == null) {
                    nextScreen = new SongInfoScreen(screenManager, songInfo,
                            extraInfo);
                    screenManager.addItem(nextScreen);
                }
                screenManager.setCurrent(nextScreen);
                return;
            }
            break;
        case 3:
            // perform search
            searchText = ((MultiTapField) menu.findById(1)).getText();
            if (searchText != null && !searchText.equals("")) {
                loadResults(searchText);
            } else {
                queueDialog(new EmptySearchAlert(this, 2, this,
                        "Lỗi: Bạn chưa nhập chuỗi tìm kiếm."));
            }
            return;
        case 4: // delete
            // Code -8 matches no case in onKeyPressed, so it reaches the default branch and the
            // base screen, and the soft keys are refreshed.
            onKeyPressed(-8);
            return;
        case 5:
            // Collapses the left soft key menu; nothing else follows.
            leftSoftkey.setExpanded(false);
            break;
        case 8: // next page
            // Only page 0 has a later page. With pageState -1 or 1, the last-page alert is shown.
            if (pageState == 0) {
                showPage(1);
            } else {
                queueDialog(new LastPageAlert(this, 2, this,
                        "Bạn đang ở trang cuối"));
            }
            return;
        case 9: // previous page
            // Only page 1 can go back. With pageState -1 or 0, the first-page alert is shown.
            if (pageState == 1) {
                showPage(0);
            } else {
                queueDialog(new FirstPageAlert(this, 2, this,
                        "Bạn đang ở trang đầu"));
            }
            return;
        default:
            break;
        }
    }

    /**
     * Item 0 sets leftMenuOpen, which changes how navigation keys are handled and which right
     * soft key refreshSoftkeys shows.
     */
    public final void onSoftkeyMenuToggled(boolean expanded, int item) {
        switch (item) {
        case 0:
            leftMenuOpen = expanded;
            break;
        default:
            break;
        }
    }

    /**
     * Cases fall through on purpose. With leftMenuOpen, -5 reaches default and -1 ends in -4. A -2
     * with an empty list also ends in -4.
     */
    public final boolean onKeyPressed(int code) {
        boolean result = false;

        switch (code) {
        // Not in the left menu: an empty list reports the key unhandled, the header passes it to
        // the base screen, and otherwise the list takes it.
        case -5:
            if (!leftMenuOpen) {
                if (songList.getItemCount() == 0) {
                    result = false;
                    break;
                }
                if (songList.isHeaderFocused()) {
                    result = super.onKeyPressed(code);
                    break;
                }
                result = songList.onKeyPressed(code);
                break;
            }
            // falls through
        default:
            // Any other code goes to the base screen, then the soft keys are rebuilt because focus
            // may have moved.
            result = super.onKeyPressed(code);
            refreshSoftkeys();
            break;
        case -1:
            // Reaching the header sets focusOnList. With the field focused the key is reported
            // unhandled; otherwise the base screen takes it at the header or on an empty list, and
            // the list takes it otherwise.
            if (!leftMenuOpen) {
                if (songList.isHeaderFocused()) {
                    focusOnList = true;
                }
                if (menu.getFocused() != null) {
                    result = false;
                } else {
                    if (songList.isHeaderFocused() || songList.getItemCount() == 0) {
                        result = super.onKeyPressed(code);
                    } else {
                        result = songList.onKeyPressed(code);
                    }
                }
                refreshSoftkeys();
                return result;
            }
            // falls through
        case -2:
            // Down leaves the field only when results exist: focusOnList drops and the field loses
            // focus. If the list sits at its header, the list also gets the key. Without results,
            // handling continues in the -4 case.
            if (!leftMenuOpen) {
                if (songList.getItemCount() > 0) {
                    focusOnList = false;
                    if (menu.getFocused() != null) {
                        super.onKeyPressed(code);

                        menu.getFocused().setFocused(false);

                        if (songList.isHeaderFocused() && songList.getItemCount() > 0) {
                            songList.onKeyPressed(code);
                        }
                        result = true;
                    } else {
                        if (songList.getItemCount() > 0) {
                            result = songList.onKeyPressed(code);
                        } else {
                            result = false;
                        }
                    }
                    refreshSoftkeys();
                    return result;
                }
            }
            // falls through
        case -4:
            // Codes -4 and -3 go to the base screen first. If the list is at its header and
            // focusOnList is false, the manager moves to the next or previous screen and the key
            // counts as handled.
            result = super.onKeyPressed(code);
            if (songList.isHeaderFocused()) {
                if (!focusOnList) {
                    screenManager.selectNext();
                    return true;
                }
            }
            break;
        case -3:
            result = super.onKeyPressed(code);
            if (songList.isHeaderFocused()) {
                if (!focusOnList) {
                    screenManager.selectPrevious();
                    return true;
                }
            }
            break;
        case 52:
            // Codes 52 and 54 are always reported handled. With focusOnList they go to the base
            // screen; otherwise they switch to the previous or next screen.
            if (focusOnList) {
                super.onKeyPressed(code);
            } else {
                screenManager.selectPrevious();
            }
            return true;
        case 54:
            if (focusOnList) {
                super.onKeyPressed(code);
            } else {
                screenManager.selectNext();
            }
            return true;
        }

        return result;
    }

    /**
     * Requests the selected song as ringback tone
     */
    public final void requestRingback() {
        // Sends request code 16 for songInfo[0], which must be set before this runs. The listener
        // is set first so the reply reaches onResult here.
        String data = "&" + appState.phoneNumber + "&" + songInfo[0] + "&tai";

        appState.dataService.setListener(this);
        appState.sendMessage(data, 16);
    }

    /**
     * No periodic work here; the enter, exit and destroy hooks below are empty too.
     */
    public final void handleAction(int tick) {
    }

    public final void onEnter() {
    }

    public final void onExit() {
    }

    public final void onDestroy() {
    }

    /**
     * Load search results
     */
    private void loadResults(String keyword) {
        final String query = keyword;
        final SongSearchScreen screen = this;

        // The busy dialog is queued and the listener, message and type are set before the thread
        // starts, so the request sees them. The reply arrives in onResult, which closes the
        // dialog.
        final RequestThread connectTask = new RequestThread(screen);
        connectTask.context = appState;
        queueDialog(new SearchBusyDialog(this, 1, this,
                "Đang kết nối...", true, connectTask));

        connectTask.listener = screen;
        // The keyword goes into the path as typed. Code 22 makes onResult treat the reply as
        // search results.
        connectTask.message = "&" + query + "&search";
        connectTask.type = 22;

        Thread thread = new Thread(connectTask);
        // Priority 2 is below Thread.NORM_PRIORITY (5).
        thread.setPriority(2);
        thread.start();
    }

    /**
     * Display the given page of the song list
     */
    private void showPage(int pageId) {
        // Only musicIcon is tested, so all five icons load together. A failed load is caught and
        // tried again after the 100 ms pause.
        while (musicIcon == null) {
            try {
                musicIcon = Image.createImage("/music.png");
                musicActiveIcon = Image.createImage("/music_red.png");
                listeningIcon = Image.createImage("/listening.png");
                downloadIcon = Image.createImage("/download.png");
                giftIcon = Image.createImage("/sendgift.png");
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }

        // clear old information in list
        songList.clearItems();

        // With no data the list stays empty and dismissDialog below is not reached, so any open alert
        // stays.
        if (songData == null || songData.length == 0) {
            return;
        }

        // add playlist items
        switch (pageId) {
        case 0:
            // First page
            if (songData.length > itemsPerPage) {
                // pageState 0 means a second page exists. With -1 everything fits on one page, and
                // both page commands only show their alerts.
                pageState = 0;
            } else {
                pageState = -1;
            }

            // Always loops itemsPerPage times from index 0. An index past the end throws inside
            // the try and only that row is skipped, so 4 records at 10 rows add 4 rows.
            for (int j = 0; j < itemsPerPage; j++) {
                try {
                    songList.addItem(musicIcon,
                            musicActiveIcon, listeningIcon,
                            downloadIcon, giftIcon,
                            songData[j], itemsPerPage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // select first item
            songList.setSelectedIndex(0);

            break;
        case 1:
            // Second page
            if (songData.length > itemsPerPage) {
                pageState = 1;
                for (int j = itemsPerPage; j < songData.length; j++) {
                    try {
                        songList.addItem(musicIcon,
                                musicActiveIcon, listeningIcon,
                                downloadIcon, giftIcon,
                                songData[j], itemsPerPage);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // select first item
            songList.setSelectedIndex(0);

            break;
        default:
        }

        // Closes whatever dialog is open once the page is built, including the busy dialog after a
        // search.
        dismissDialog();
    }

    /**
     * Both soft key menus are cleared and rebuilt. With the field focused, the right key is delete
     * when text exists and close otherwise, with search on the left. Otherwise the right key is
     * hide or close depending on leftMenuOpen, the left has details, and both page keys are added
     * when songData holds more than one page.
     */
    private void refreshSoftkeys() {
        // adjust soft key
        if (menu.getFocused() != null) {
            // search key
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }

            if (rightSoftkey != null) {
                rightSoftkey.clearItems();
            }
            if (leftSoftkey != null) {
                leftSoftkey.clearItems();
            }
            String keyword = ((MultiTapField) menu.findById(1)).getText();
            if (menu.getFocused() instanceof MultiTapField) {
                if (keyword == null || keyword.equals("")) {
                    setRightOrLeftSoftkey(1, "\u0110\u00F3ng", true);
                } else {
                    setRightOrLeftSoftkey(4, "X\u00F3a", true);
                }
            }
            setRightOrLeftSoftkey(3, "T\u00ECm ki\u1ebfm", false);
        } else {
            if (rightSoftkey != null) {
                rightSoftkey.clearItems();
            }
            if (leftMenuOpen) {
                setRightOrLeftSoftkey(5, "\u1EA8n", true);
            } else {
                setRightOrLeftSoftkey(1, "\u0110\u00F3ng", true);
            }
            if (leftSoftkey != null) {
                leftSoftkey.clearItems();
            }

            setRightOrLeftSoftkey(2, "Chi ti\u1EBFt", false);

            // adjust page softkey
            if (songData.length > itemsPerPage) {
                // next page key
                setRightOrLeftSoftkey(8, "Trang sau", false);

                // previous page key
                setRightOrLeftSoftkey(9, "Trang tr\u01B0\u1EDBc", false);
            }
        }
    }

    /**
     * Handles both request codes. The open dialog is dismissed first so the result alert replaces
     * the busy one.
     */
    public final void onResult(int code, Object response) {
        String result = (String) response;

        dismissDialog();
        switch (code) {
        case 16:
            String message = "";

            // Prefixes are tried in order: an existing tone in either language, then success, then
            // FULL. Any other text gives the failure message.
            if (result.startsWith("The RBT exists.") || result.startsWith("RBT đã tồn tại.")) {
                message = "B\u00E0i h\u00E1t n\u00E0y hi\u1EC7n \u0111ang l\u00E0 nh\u1EA1c ch\u1EDD.";
            } else {
                if (result.startsWith("Thực hiện thành công")) {
                    message = "Th\u1EF1c hi\u1EC7n th\u00E0nh c\u00F4ng.";
                } else {
                    if (result.startsWith("FULL")) {
                        message = "Thuê bao của bạn đã đầy.";
                    } else {
                        message = "Th\u1EF1c hi\u1EC7n kh\u00F4ng th\u00E0nh c\u00F4ng.";
                    }
                }
            }

            // Code 16 always ends in this type 2 alert, whatever the reply was.
            queueDialog(new SearchRingbackResultAlert(this, 2, this, message));
            break;
        case 22:
            // A null, empty or "not in the system" reply clears the list and shows the no-match
            // alert. A reply without '|' shows the no-data alert. Only text containing '|' is
            // parsed.
            if ((result == null)
                    || (result.equalsIgnoreCase("")
                    || result.startsWith("Du lieu ban yeu cau khong co trong he thong."))) {
                songList.clearItems();
                dismissDialog();
                queueDialog(new NoMatchAlert(this, 1, this,
                        "Không tìm thấy bài hát phù hợp"));
            } else {
                if (result.indexOf('|') == -1) {
                    dismissDialog();
                    queueDialog(new NoDataAlert(this, 1, this, "Không có dữ liệu."));
                } else {
                    if (result.indexOf("|") >= 0) {
                        // Each parsed record becomes one row, and showPage(0) resets pageState for
                        // the new data.
                        songData = UiUtils.parseRecords(result);

                        // render current page screen
                        showPage(0);
                    }
                }
            }
            break;
        }
    }

    /**
     * Makes the same CalraRel call as the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.d");
    }

    /**
     * Clears the shared icons. Because showPage tests musicIcon for null, the next page draw loads
     * them again.
     */
    public static void staticSuperCleaningRoutine() {
        musicIcon = null;
        musicActiveIcon = null;
        listeningIcon = null;
        downloadIcon = null;
        giftIcon = null;
    }
}
