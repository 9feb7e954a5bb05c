/*
 * Shows the details of one song as a header, an info view and a three-entry action menu, all added
 * as overlays in the constructor. requestRingback makes this screen the data service's listener
 * and sends a type 16 request built from the song code. onResult then turns the reply text into
 * one of a few fixed messages and queues it as an alert. The static accessors let other classes
 * read the song fields and the playlist.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class SongDetailScreen extends AppScreen implements unnamed.ResponseListener {
    private unnamed.Overlay adItem;
    private unnamed.Overlay songInfoItem;
    /**
     * drawDetails reads indexes 0 to 3 as code, title, singer and price, so the array needs at
     * least four entries. requestRingback also reads index 0.
     */
    private String[] songInfo;
    private Vector playlist;
    private unnamed.ItemList actionChoice;
    /**
     * Index i of this array pairs with index i of actionIcons, so the two arrays must keep the
     * same length and order.
     */
    private String[] actionLabels = {"Nghe", "T\u1ea3i", "T\u1eb7ng"};
    private String[] actionIcons = {"/listening_big.png", "/download_big.png", "/sendgift_big.png"};

    public SongDetailScreen(ScreenManager screen, String[] songInfo, Vector playlist) {
        super("Chi ti\u1ebft", screen);
        this.songInfo = songInfo;
        this.playlist = playlist;
        // Soft key ids 1 and 3 match the cases handled in onSoftkeyCommand.
        setRightOrLeftSoftkey(1, "Ch\u1ecdn", false);
        setRightOrLeftSoftkey(3, "\u0110\u00f3ng", true);
        adItem = new SongInfoHeader((SongInfoScreen) (Object) this, "adv", 10002);
        adItem.show();
        addOverlay(adItem);
        songInfoItem = new SongInfoView((SongInfoScreen) (Object) this, "songInfo", 10003);
        songInfoItem.show();
        addOverlay(songInfoItem);
        actionChoice = new SongActionMenu((SongInfoScreen) (Object) this, "100", actionLabels, actionIcons, 80);
        actionChoice.setBounds(0, 0, 0, 0);
        actionChoice.show();
        addOverlay(actionChoice);
    }

    /**
     * Soft key 1 forwards -5 to the action menu. Soft key 3 pops this screen and removes "Chi tiết".
     */
    public final void onSoftkeyCommand(int action) {
        switch (action) {
            case 1:
                if (actionChoice != null) {
                    // Soft key 1 has no action of its own; it acts as if key -5 had been pressed
                    // on the action menu.
                    actionChoice.onKeyPressed(-5);
                    break;
                }
                break;
            case 3:
                // The screen manager first returns to the previous screen, then removes this one
                // by its title.
                screenManager.selectPrevious();
                screenManager.removeItemByName("Chi ti\u1ebft");
                return;
        }
    }

    public final void onEnter() {
        // Entering this screen drops every pending timer queued on the screen manager.
        screenManager.pendingTimers.removeAllElements();
    }

    public final void onExit() {
        if (leftSoftkey != null) {
            leftSoftkey.setExpanded(false);
        }
    }

    /**
     * Each row starts at y 52 and moves down by the font height, with a separator line and 2 more
     * pixels. With a font height of 16, the rows start at 52, 70, 88 and 106 and the last line
     * falls at 122. The first three lines run from x 15 to width minus 15 in the current color.
     * The last line uses the theme line color and runs from 10 to width minus 10. The clip read at
     * the start is restored at the end.
     */
    public final void drawDetails(Graphics g) {
        unnamed.UiFont font = getStyle().getTextFont();
        int xClip = g.getClipX();
        int yClip = g.getClipY();
        int wClip = g.getClipWidth();
        int hClip = g.getClipHeight();
        int width = MainController.getInstance().theme.getContentWidth();
        int offset = 15;
        int yPos = 52;
        font.drawString(g, "M\u00e3 s\u1ed1: " + songInfo[0], offset, yPos, Graphics.LEFT | Graphics.TOP);
        yPos += font.getHeight();
        g.drawLine(offset, yPos, width - 15, yPos);
        yPos += 2;
        font.drawString(g, "T\u00ean b\u00e0i h\u00e1t: " + songInfo[1], offset, yPos, Graphics.LEFT | Graphics.TOP);
        yPos += font.getHeight();
        g.drawLine(offset, yPos, width - 15, yPos);
        yPos += 2;
        font.drawString(g, "Ca s\u0129 th\u1ec3 hi\u1ec7n: " + songInfo[2], offset, yPos, Graphics.LEFT | Graphics.TOP);
        yPos += font.getHeight();
        g.drawLine(offset, yPos, width - 15, yPos);
        yPos += 2;
        font.drawString(g, "Gi\u00e1: " + songInfo[3], offset, yPos, Graphics.LEFT | Graphics.TOP);
        yPos += font.getHeight();
        g.setColor(MainController.getInstance().theme.getLineColor());
        offset = 10;
        g.drawLine(offset, yPos, MainController.getInstance().theme.getContentWidth() - 10, yPos);
        g.setClip(xClip, yClip, wClip, hClip);
    }

    public final void onSoftkeyMenuToggled(boolean isLeft, int dataIndex) {
    }

    public final boolean onKeyPressed(int keyCode) {
        // key codes -3 and -4 are consumed here without further handling
        switch (keyCode) {
            case -3:
            case -4:
                return true;
            default:
                return super.onKeyPressed(keyCode);
        }
    }

    public final void handleAction(int elapsedTime) {
    }

    public final void onResult(int type, Object data) {
        // Type 16 is the reply to requestRingback. Each known prefix of the reply maps to a fixed
        // message. Any text that matches no prefix falls to the final branch, which gives the same
        // message as the fourth prefix. Any other type only dismisses the dialog.
        if (type == 16) {
            String response;
            dismissDialog();
            response = (String) data;
            // The two prefixes tested here lead to the same message.
            if (response.startsWith("The RBT exists.") || response.startsWith("RBT đã tồn tại.")) {
                response = "B\u00e0i h\u00e1t n\u00e0y hi\u1ec7n \u0111ang l\u00e0 nh\u1ea1c ch\u1edd.";
            } else if (response.startsWith("Thực hiện thành công")) {
                response = "Th\u1ef1c hi\u1ec7n th\u00e0nh c\u00f4ng.";
            } else if (response.startsWith("FULL")) {
                response = "Thu\u00ea bao c\u1ee7a b\u1ea1n \u0111\u00e3 \u0111\u1ea7y";
            } else if (response.startsWith("Sai định dạng tham số vào.")) {
                response = "Th\u1ef1c hi\u1ec7n kh\u00f4ng th\u00e0nh c\u00f4ng";
            } else {
                response = "Th\u1ef1c hi\u1ec7n kh\u00f4ng th\u00e0nh c\u00f4ng";
            }
            queueDialog(new SongInfoResultAlert((SongInfoScreen) (Object) this, 0x02, this, response));
            return;
        }
        dismissDialog();
    }

    public final void requestRingback() {
        String songCode = songInfo[0];
        // For phone number "0900" and song code "123", the request is "&0900&123&tai".
        String url = "&" + appState.phoneNumber + "&" + songCode + "&" + "tai";
        appState.dataService.setListener(this);
        appState.sendMessage(url, 16);
    }

    /**
     * Lets other classes read the song fields without direct field access.
     */
    static String[] getDetails(SongDetailScreen screen) {
        return screen.songInfo;
    }

    static Vector getItems(SongDetailScreen screen) {
        return screen.playlist;
    }
}
