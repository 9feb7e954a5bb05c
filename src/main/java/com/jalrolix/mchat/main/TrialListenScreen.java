/*
 * Streams a trial of one song from a playlist. The constructor only builds the header and player
 * panels; setSong or the next and previous commands send a "&id&mp3&play" request under id 18
 * after registering this screen as the listener. onResult treats a reply starting with http or
 * rtsp as the stream URL: it gives it to the PlayerController, starts playback and shows a loading
 * dialog. playerUpdate then dismisses that dialog on "started", resets the panel at end of media
 * and reports failure when the device is unavailable. The close softkey stops and releases the
 * player, selects the previous screen and removes this one by its title.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.SubMenuList;
import unnamed.PlayerController;
import unnamed.PlayerPanel;
import unnamed.Overlay;

public final class TrialListenScreen extends AppScreen implements ResponseListener, PlayerListener {
   private PlayerPanel songPlayer;
   /**
    * Field 0 is the song id used in requests and for matching playlist entries; field 1 is the
    * title shown in the header.
    */
   private String[] songData;
   private PlayerController playerControl;
   private Overlay adBanner;
   private int lastWidth = 0;
   private int lastHeight = 0;
   private String streamUrl = "";
   /**
    * Entries are String[] in the same layout as songData; next and previous wrap around its ends.
    */
   private Vector playlist;
   /**
    * Static title prefix, set when the class loads and by staticClinitSuperClone and cleared to
    * null by staticSuperCleaningRoutine.
    */
   private static String trialPrefix;

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ar");
      trialPrefix = "Nghe thử bài: ";
   }

   public TrialListenScreen(ScreenManager manager, String[] songData, Vector playlist) {
      super("Nghe thử", manager);
      this.songData = songData;
      this.playlist = playlist;
      this.setRightOrLeftSoftkey(2, "Đóng", true);
      this.setSoftkeyAt(1, "Chọn", 2, (SubMenuList)null);
      this.adBanner = new TrialListenHeader(this, "adv", 10002);
      this.adBanner.show();
      this.addOverlay(this.adBanner);
      this.playerControl = new PlayerController(this);
      this.songPlayer = new TrialPlayerPanel(this, "1005", this.playerControl);
      this.songPlayer.show();
      this.addOverlay(this.songPlayer);
      this.songPlayer.resetState(4);
   }

   public final void update(long time) {
      int width = MainController.getInstance().theme.getContentWidth();
      int height = MainController.getInstance().theme.getScreenHeight();
      // The panel is re-laid out only when the screen size changes, not on every frame.
      if (width != this.lastWidth || height != this.lastHeight) {
         this.lastWidth = width;
         this.lastHeight = height;
         // The panel fills the content area below the header.
         this.songPlayer.setBounds(0, this.appState.theme.getHeaderHeight(), this.appState.theme.getContentWidth(), this.appState.theme.getContentHeight());
      }

   }

   private String buildStreamRequest() {
      // For song id "123" the request is "&123&mp3&play".
      return "&" + this.songData[0] + "&mp3" + "&play";
   }

   public final void setSong(String[] songData) {
      this.songData = null;
      this.songData = songData;
      this.appState.dataService.setListener(this);
      this.appState.sendMessage(this.buildStreamRequest(), 18);
   }

   public final void setPlaylist(Vector playlist) {
      this.playlist = playlist;
   }

   /**
    * Returns the first entry whose field 0 matches the current song id, or 0 when none match, so
    * an unknown song behaves as the first entry: next moves to entry 1 and previous wraps to the
    * last.
    */
   private int indexOfSong() {
      for(int i = 0; i < this.playlist.size(); ++i) {
         String[] entry;
         if ((entry = (String[])this.playlist.elementAt(i))[0].equals(this.songData[0])) {
            return i;
         }
      }

      return 0;
   }

   public final void playerUpdate(Player player, String event, Object eventData) {
      // At end of media the panel icons are reset and the panel receives key code -5.
      if (event.startsWith("endOfMedia")) {
         this.songPlayer.resetIcons();
         this.songPlayer.onKeyPressed(-5);
      } else if (event.startsWith("started")) {
         this.dismissDialog();
      } else if (event.startsWith("deviceUnavailable")) {
         this.dismissDialog();
         this.queueDialog(new ListenFailedAlert(this, 1012, this, "Thao tác thất bại. Mời bạn thử lại sau..."));
      }

   }

   public final void handleCommand(int command) {
      switch(command) {
      case 3:
         // Nothing happens once started. A paused and stopped player restarts with a loading
         // dialog, a paused but not stopped one resumes without a dialog, and otherwise playback
         // starts with a dialog.
         if (!this.playerControl.isStarted()) {
            if (this.playerControl.isPaused()) {
               if (this.playerControl.isStopped()) {
                  this.playerControl.start();
                  this.queueDialog(new ReplayLoadingDialog(this, 1012, this, "Đang tải bài hát...", false));
               } else {
                  this.playerControl.start();
               }

               return;
            }

            this.playerControl.start();
            this.queueDialog(new PlayLoadingDialog(this, 1012, this, "Đang tải bài hát...", false));
            return;
         }
         break;
      case 4:
         this.playerControl.pause();
         return;
      case 5:
         this.playerControl.close();
         int index;
         // The old player is closed before the new URL is requested; with 3 entries and index 2,
         // next wraps to entry 0.
         if ((index = this.indexOfSong()) == this.playlist.size() - 1) {
            this.songData = (String[])this.playlist.elementAt(0);
         } else {
            this.songData = (String[])this.playlist.elementAt(index + 1);
         }

         this.appState.dataService.setListener(this);
         this.appState.sendMessage(this.buildStreamRequest(), 18);
         return;
      case 6:
         this.playerControl.close();
         // Previous from index 0 wraps to the last entry, size - 1.
         if ((index = this.indexOfSong()) == 0) {
            this.songData = (String[])this.playlist.elementAt(this.playlist.size() - 1);
         } else {
            this.songData = (String[])this.playlist.elementAt(index - 1);
         }

         this.appState.dataService.setListener(this);
         this.appState.sendMessage(this.buildStreamRequest(), 18);
         return;
      case 7:
         // Each command changes the volume by 10 in either direction.
         this.playerControl.adjustVolume(10);
         return;
      case 8:
         this.playerControl.adjustVolume(-10);
         return;
      default:
      }
   }

   public final void paintTitle(Graphics graphics) {
      UiFont font = this.getStyle().getTextFont();
      // Drawn centred at half the content width, 6 pixels from the top, from the prefix and the
      // trimmed title field.
      font.drawString(graphics, trialPrefix + this.songData[1].trim(), MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
   }

   public final void onSoftkeyMenuToggled(boolean active, int softkey) {
   }

   public final boolean onKeyReleased(int keyCode) {
      boolean handled;
      // A released key reaches the player panel only when the screen itself did not handle it.
      if (!(handled = super.onKeyReleased(keyCode))) {
         handled = this.songPlayer.onKeyReleased(keyCode);
      }

      return handled;
   }

   public final void onSoftkeyCommand(int key) {
      switch(key) {
      case 1:
         if (this.songPlayer != null) {
            this.songPlayer.onKeyPressed(-5);
            return;
         }
         break;
      case 2:
         // The player is stopped and released before leaving, and the previous screen is selected
         // before this one is removed by its title.
         this.songPlayer.resetState(4);
         this.playerControl.stopAndWait();
         this.playerControl.release();
         this.screenManager.selectPrevious();
         this.screenManager.removeItemByName(this.title);
      }

   }

   public final void onEnter() {
      // Entering this screen drops every timer still pending in the manager.
      this.screenManager.pendingTimers.removeAllElements();
   }

   public final void onExit() {
      if (this.menu != null) {
         this.menu.hide();
      }

   }

   public final void handleAction(int action) {
   }

   public final void onResult(int requestId, Object response) {
      switch(requestId) {
      case 18:
         this.dismissDialog();
         this.streamUrl = (String)response;
         // Any reply that does not start with http or rtsp is treated as a song missing from the
         // system, and nothing is played.
         if (!this.streamUrl.startsWith("http") && !this.streamUrl.startsWith("rtsp")) {
            this.queueDialog(new SongMissingAlert(this, 1012, this, "Bài hát không tồn tại trong hệ thống. Vui lòng thử bài khác."));
         } else {
            this.playerControl.setUrl(this.streamUrl);
            this.playerControl.start();
            this.queueDialog(new StreamLoadingDialog(this, 1012, this, "Đang tải bài hát...", false));
         }
      default:
      }
   }

   /**
    * Accessors for the dialogs PlayLoadingDialog, ReplayLoadingDialog and StreamLoadingDialog: the
    * player to stop, and the screen title by which the screen is removed from the manager.
    */
   static PlayerController getPlayerControl(TrialListenScreen screen) {
      return screen.playerControl;
   }

   static String getTitleForPlay(TrialListenScreen screen) {
      return screen.title;
   }

   static String getTitleForReplay(TrialListenScreen screen) {
      return screen.title;
   }

   static String getTitleForStream(TrialListenScreen screen) {
      return screen.title;
   }

   public static void staticSuperCleaningRoutine() {
      // Clears the prefix; staticClinitSuperClone sets it again.
      trialPrefix = null;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ar");
      trialPrefix = "Nghe thử bài: ";
   }
}
