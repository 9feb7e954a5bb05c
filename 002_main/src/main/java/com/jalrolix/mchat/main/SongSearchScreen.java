package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import unnamed.BitmapFont;
import unnamed.DataParser;
import unnamed.ListWidget;
import unnamed.ResponseListener;
import unnamed.TextInput;
import unnamed.Widget;

/**
 * Search screen with a keyword field above a paged song list. It also receives the server replies
 * for searches (code 22) and ringback requests (code 16) through handleResponse.
 */
public final class SongSearchScreen extends BaseScreen implements ResponseListener {
    /**
     * Both sizes start at zero, so the first onTick always lays out the screen and renders page 0.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    private ListWidget songList;
    private boolean focusOnList = true;
    private String searchText = "";
    private String[] songInfo;
    private Vector extraInfo;
    private boolean selectionMode = false;

    // -1: not have any page
    // 0: first page
    // 1: second page
    private int pageState = -1;

    /**
     * Pixel width of the padded prompt, used to centre the search field.
     */
    private int searchWidth;
    private Widget advCommand = new SearchHeaderCanvas(this, "adv", 10002);
    /**
     * Rows that fit on one page, recomputed on resize. Page 1 holds every result past this count,
     * so there are at most two pages.
     */
    private int itemsPerPage;

    /**
     * Shared by all instances and loaded once, on the first showPage.
     */
    private static Image musicIcon;
    private static Image musicActiveIcon;
    private static Image listeningIcon;
    private static Image downloadIcon;
    private static Image giftIcon;

    /**
     * Parsed results, one string array per song. Null until the first search reply that contains a
     * '|'.
     */
    private String[][] songData;

    public SongSearchScreen(final MenuPanel menuPanel, String cmd) {
        super(cmd, menuPanel);

        advCommand.init();
        add(advCommand);

        // base soft key
        showSoftKey(3, "T\u00ECm ki\u1ebfm", false);
        showSoftKey(1, "\u0110\u00F3ng", true);

        // search text field
        BitmapFont font = AppController.getInstance().handler.getFont();
        // The spaces pad the prompt, so the measured width leaves room around the field.
        String text = "    Nhập từ khóa tìm kiếm:   ";
        searchWidth = font.stringWidth(text);
        addMenuItem(1, text);
        ((TextInput) menu.getItem(1)).setMode(1);

        // song list
        songList = new SearchCallback(this, cmd, 38);
        songList.init();
        add(songList);

        refreshMenu();
    }

    public final void onTick(long gameTime) {
        super.onTick(gameTime);
        int maxWidth = AppController.getInstance().handler.getScreenWidth();
        int maxHeight = AppController.getInstance().handler.getScreenHeight();

        if (!(maxWidth == lastWidth && maxHeight == lastHeight)) {
            // Layout runs only after a size change. Example: an available height of 235 gives (235
            // - 55) / 18 = 10 rows per page.
            lastWidth = maxWidth;
            lastHeight = maxHeight;

            // Calculate number of items per page
            itemsPerPage = (AppController.getInstance().handler.getAvailableHeight() - 55) / 18;

            // adjust menu
            menu.setBounds((display.getScreenWidth() - searchWidth) >> 1, 49, searchWidth, 40);

            // adjust song list
            songList.setBounds(0, 50, maxWidth, maxHeight);

            // render current page screen
            if (pageState == 1 && songData.length > itemsPerPage) {
                // Page 1 is kept only if it still has rows under the new page size; otherwise the
                // list falls back to page 0.
                showPage(pageState);
            } else {
                showPage(0);
            }
            refreshMenu();
        }
    }

    /**
     * Handles an action chosen on a song of the list:
     * 1 listen, 2 set as ringback tone, 3 send as gift.
     */
    public final void onSongAction(String[] songInfo, int action, Vector extraInfo) {
        // Stored in fields because createMenu reads songInfo[0] when the ringback request is sent
        // later.
        this.songInfo = songInfo;
        this.extraInfo = extraInfo;
        if (action == 1) {
            PlayerScreen player = device.createPlayer(this.songInfo, this.extraInfo);
            // The player is pushed only when no screen with its title is on the stack, so repeated
            // listens reuse it.
            if (navigator.findScreen(player.getTitle()) == null) {
                navigator.push(device.media.playerScreen);
            }
            navigator.show(device.media.playerScreen);
            device.media.playerScreen.setSong(songInfo);
            return;
        }
        if (action == 2) {
            // Index 1 is inserted after the song prompt and index 3 after the price, so songInfo
            // needs at least 4 entries.
            add(new RingbackConfirmAlert(this, 1011, this,
                    "Bạn có muốn thiết lập bài hát: " + this.songInfo[1]
                    + ". Giá tiền: " + this.songInfo[3]
                    + ". làm nhạc chờ?", "Có", "Không"));
            return;
        }
        if (action == 3) {
            // An existing gift screen is found by title and shown as it is; this song is passed
            // only when a new one is created.
            GiftScreen giftScreen = (GiftScreen) navigator.findScreen("Tặng");
            if (giftScreen == null) {
                giftScreen = new GiftScreen(navigator, this.songInfo);
                navigator.push(giftScreen);
            }
            navigator.show(giftScreen);
        }
    }

    public final void handleAction(int action) {
        switch (action) {
        case 1:
            navigator.push(previousScreen);
            navigator.pop();
            return;
        case 2: // details
            // get selected song
            if (songList != null) {
                // Details use the list's current selection, which replaces any song stored by
                // onSongAction.
                songInfo = songList.getSelectedItem();
            }

            if (songInfo != null && songInfo.length > 0) {
                SongDetailScreen nextScreen = null;
                nextScreen = (SongDetailScreen) navigator
                        .findScreen("Chi ti\u1EBFt");
                if (nextScreen == null) {
                    nextScreen = new SongDetailScreen(navigator, songInfo,
                            extraInfo);
                    navigator.push(nextScreen);
                }
                navigator.show(nextScreen);
                return;
            }
            break;
        case 3:
            // perform search
            searchText = ((TextInput) menu.getItem(1)).getText();
            // Null or empty text shows an error alert instead of sending a request.
            if (searchText != null && !searchText.equals("")) {
                loadResults(searchText);
            } else {
                add(new PrevTrackCommand(this, 2, this,
                        "Lỗi: Bạn chưa nhập chuỗi tìm kiếm."));
            }
            return;
        case 4: // delete
            // Goes through the same path as a key press with code -8.
            handleKey(-8);
            return;
        case 5:
            leftMenu.setOpen(false);
            break;
        case 8: // next page
            // Next page works only from page 0. With pageState -1 (a single page) or 1, an alert
            // is shown instead.
            if (pageState == 0) {
                showPage(1);
            } else {
                add(new RewindCommand(this, 2, this,
                        "Bạn đang ở trang cuối"));
            }
            return;
        case 9: // previous page
            if (pageState == 1) {
                showPage(0);
            } else {
                add(new BackCommand(this, 2, this,
                        "Bạn đang ở trang đầu"));
            }
            return;
        default:
            break;
        }
    }

    /**
     * Item 0 sets selectionMode, which changes how navigation keys are handled and which right
     * soft key refreshMenu shows.
     */
    public final void handleMenuEvent(boolean firstTime, int item) {
        switch (item) {
        case 0:
            selectionMode = firstTime;
            break;
        default:
            break;
        }
    }

    /**
     * Cases fall through on purpose. In selectionMode, -5 reaches default and -1 ends in -4. A -2
     * with an empty list also ends in -4.
     */
    public final boolean handleKey(int code) {
        boolean result = false;

        switch (code) {
        case -5:
            if (!selectionMode) {
                // With an empty list the key is left unconsumed.
                if (songList.getItemCount() == 0) {
                    result = false;
                    break;
                }
                // At the top of the list the key goes to the base screen rather than the list.
                if (songList.isAtTop()) {
                    result = super.handleKey(code);
                    break;
                }
                result = songList.onKeyPressed(code);
                break;
            }
            // falls through
        default:
            result = super.handleKey(code);
            refreshMenu();
            break;
        case -1:
            if (!selectionMode) {
                if (songList.isAtTop()) {
                    focusOnList = true;
                }
                // While the search field has focus the key is left unconsumed.
                if (menu.previousItem() != null) {
                    result = false;
                } else {
                    if (songList.isAtTop() || songList.getItemCount() == 0) {
                        result = super.handleKey(code);
                    } else {
                        result = songList.onKeyPressed(code);
                    }
                }
                refreshMenu();
                return result;
            }
            // falls through
        case -2:
            if (!selectionMode) {
                // Only with results does the list take focus, and only then is the field's focus
                // cleared.
                if (songList.getItemCount() > 0) {
                    focusOnList = false;
                    if (menu.previousItem() != null) {
                        super.handleKey(code);

                        menu.previousItem().setFocused(false);

                        if (songList.isAtTop() && songList.getItemCount() > 0) {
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
                    refreshMenu();
                    return result;
                }
            }
            // falls through
        case -4:
            // Reached by -4 and by fall-through. When the list is at the top and does not have
            // focus, the screen goes back and the key is consumed.
            result = super.handleKey(code);
            if (songList.isAtTop()) {
                if (!focusOnList) {
                    navigator.back();
                    return true;
                }
            }
            break;
        case -3:
            result = super.handleKey(code);
            if (songList.isAtTop()) {
                if (!focusOnList) {
                    navigator.pop();
                    return true;
                }
            }
            break;
        // Keys 52 and 54 are always consumed. With list focus they go to the base screen;
        // otherwise 52 pops and 54 goes back.
        case 52:
            if (focusOnList) {
                super.handleKey(code);
            } else {
                navigator.pop();
            }
            return true;
        case 54:
            if (focusOnList) {
                super.handleKey(code);
            } else {
                navigator.back();
            }
            return true;
        }

        return result;
    }

    /**
     * Requests the selected song as ringback tone
     */
    public final void createMenu() {
        // Sends request code 16 for songInfo[0], which must be set before this runs. The listener
        // is set first so the reply reaches handleResponse here.
        String data = "&" + device.phoneNumber + "&" + songInfo[0] + "&tai";

        device.queue.setListener(this);
        device.sendRequest(data, 16);
    }

    public final void onTick(int tick) {
    }

    public final void onShow() {
    }

    public final void onHide() {
    }

    public final void onDestroy() {
    }

    /**
     * Load search results
     */
    private void loadResults(String keyword) {
        final String query = keyword;
        final SongSearchScreen screen = this;

        final ConnectTask2 connectTask = new ConnectTask2(screen);
        connectTask.device = device;
        add(new ConnectTask(this, 1, this,
                "Đang kết nối...", true, connectTask));

        connectTask.screen = screen;
        // The keyword goes into the path as typed. Code 22 makes handleResponse treat the reply as
        // search results.
        connectTask.path = "&" + query + "&search";
        connectTask.code = 22;

        Thread thread = new Thread(connectTask);
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        thread.setPriority(2);
        thread.run();
    }

    /**
     * Display the given page of the song list
     */
    private void showPage(int pageId) {
        // Icons load once for all instances. The loop repeats until the first icon is set.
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
        songList.clear();

        // With no data the list stays empty and closeAlert below is not reached, so any open alert
        // stays.
        if (songData == null || songData.length == 0) {
            return;
        }

        // add playlist items
        switch (pageId) {
        case 0:
            // First page
            if (songData.length > itemsPerPage) {
                // A pageState of -1 marks a single page, which both page keys treat as having no
                // other page.
                pageState = 0;
            } else {
                pageState = -1;
            }

            // Page 0 always tries itemsPerPage rows. Indexes past songData throw before addItem
            // and are caught per row, so a short list shows only its real rows.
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
            songList.select(0);

            break;
        case 1:
            // Second page
            if (songData.length > itemsPerPage) {
                pageState = 1;
                // Page 1 takes every remaining result. Example: 25 results at 10 per page give
                // rows 0-9 on page 0 and 10-24 on page 1.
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
            songList.select(0);

            break;
        default:
        }

        // Closes the connecting alert once a page is rendered.
        closeAlert();
    }

    /**
     * Soft keys follow focus. With the field focused: Close or Delete, plus Search. Otherwise:
     * Hide or Close, Details, and the page keys.
     */
    private void refreshMenu() {
        // adjust soft key
        if (menu.previousItem() != null) {
            // search key
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }

            if (rightMenu != null) {
                rightMenu.clear();
            }
            if (leftMenu != null) {
                leftMenu.clear();
            }
            String keyword = ((TextInput) menu.getItem(1)).getText();
            if (menu.previousItem() instanceof TextInput) {
                // The right key is Close while the field is empty and Delete once it holds text.
                if (keyword == null || keyword.equals("")) {
                    showSoftKey(1, "\u0110\u00F3ng", true);
                } else {
                    showSoftKey(4, "X\u00F3a", true);
                }
            }
            showSoftKey(3, "T\u00ECm ki\u1ebfm", false);
        } else {
            if (rightMenu != null) {
                rightMenu.clear();
            }
            if (selectionMode) {
                showSoftKey(5, "\u1EA8n", true);
            } else {
                showSoftKey(1, "\u0110\u00F3ng", true);
            }
            if (leftMenu != null) {
                leftMenu.clear();
            }

            // Details is always offered. The page keys are added only when the results exceed one
            // page.
            showSoftKey(2, "Chi ti\u1EBFt", false);

            // adjust page softkey
            if (songData.length > itemsPerPage) {
                // next page key
                showSoftKey(8, "Trang sau", false);

                // previous page key
                showSoftKey(9, "Trang tr\u01B0\u1EDBc", false);
            }
        }
    }

    public final void handleResponse(int code, Object response) {
        String result = (String) response;

        closeAlert();
        switch (code) {
        case 16:
            String message = "";

            // Replies are matched by prefix in either language. Anything unrecognised gets the
            // failure message.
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

            add(new ReloadCommand(this, 2, this, message));
            break;
        case 22:
            // A null, empty or no-data reply clears the list and shows the not-found alert.
            if ((result == null)
                    || (result.equalsIgnoreCase("")
                    || result.startsWith("Du lieu ban yeu cau khong co trong he thong."))) {
                songList.clear();
                closeAlert();
                add(new BackCommand2(this, 1, this,
                        "Không tìm thấy bài hát phù hợp"));
            } else {
                // Results are '|'-separated. A reply without '|' shows the no-data alert and keeps
                // the previous songData.
                if (result.indexOf('|') == -1) {
                    closeAlert();
                    add(new CancelCommand(this, 1, this, "Không có dữ liệu."));
                } else {
                    if (result.indexOf("|") >= 0) {
                        // New results always open on page 0.
                        songData = DataParser.parse(result);

                        // render current page screen
                        showPage(0);
                    }
                }
            }
            break;
        }
    }
}
