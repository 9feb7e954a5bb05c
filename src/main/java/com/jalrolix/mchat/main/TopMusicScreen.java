/*
 * Shows the top music lists as pages of up to 5 entries fetched from the server and cached as raw
 * text. loadPage registers this screen as the data listener and sends a getlist request with id
 * 33. onResult appends each non-empty reply to pageHistory and passes it to showPage, which splits
 * it into listTitles and listIds and hands the titles to topList. The next, previous and first
 * softkeys move pageIndex through pageHistory and request a new page at the static offset only
 * when pageIndex falls outside the cached pages. The other softkeys open search, collection,
 * settings, invite, help and logout screens or dialogs.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.ItemList;
import unnamed.UiUtils;
import unnamed.Overlay;

public final class TopMusicScreen extends AppScreen implements ResponseListener {
   private ItemList topList;
   /**
    * Start position of the last request, later overwritten by showPage with field 0 of the first
    * entry shown.
    */
   private int listStart = 0;
   private String[] listTitles;
   private String[] listIds;
   /**
    * Raw reply strings in the order they arrived; pageIndex points into it and may run past its
    * end after a request with no reply yet.
    */
   private Vector pageHistory;
   private int pageIndex = 0;
   private Overlay adBanner;
   /**
    * Start of the next page request, stepped by 5; being static, it is shared by all instances and
    * keeps its value until staticSuperCleaningRoutine or staticClinitSuperClone resets it.
    */
   private static int offset = 0;

   public TopMusicScreen(ScreenManager manager) {
      super("Top music", manager);
      this.pageHistory = new Vector();
      this.pageIndex = 0;
      // These softkey ids are the keys handled in onSoftkeyCommand: 9 search, 3 collection, 4 next
      // page, 8 previous page, 10 first page, 6 invite, 11 help, 5 logout, 7 settings.
      this.setRightOrLeftSoftkey(9, "Tìm kiếm", false);
      this.setRightOrLeftSoftkey(3, "Bộ sưu tập", false);
      this.setRightOrLeftSoftkey(4, "Danh mục tiếp", false);
      this.setRightOrLeftSoftkey(8, "Danh mục trước", false);
      this.setRightOrLeftSoftkey(10, "Về danh mục đầu", false);
      this.setRightOrLeftSoftkey(6, "Mời dùng thử", false);
      this.setRightOrLeftSoftkey(11, "Hướng dẫn", false);
      this.setRightOrLeftSoftkey(5, "Đăng xuất", false);
      this.setRightOrLeftSoftkey(7, "Cài đặt", true);
      // Command 1 forwards key code -5 to topList in onSoftkeyCommand.
      this.setSoftkeyAt(1, "Chọn", 2, null);
      this.adBanner = new TopMusicHeader(this, "adv", 10002);
      this.adBanner.show();
      this.addOverlay(this.adBanner);
      this.topList = new TopMusicList(this, "100", 0);
      this.topList.setBounds(0, 0, 0, 0);
      this.topList.show();
      this.addOverlay(this.topList);
      // The first page is requested at construction with start 0; offset itself is left unchanged.
      this.loadPage(0);
   }

   public final void update(long time) {
   }

   public final void paintTitle(Graphics graphics) {
      UiFont font = this.getStyle().getTextFont();
      int clipX = graphics.getClipX();
      int clipY = graphics.getClipY();
      int clipWidth = graphics.getClipWidth();
      int clipHeight = graphics.getClipHeight();
      // Centred at half the content width, 6 pixels from the top; the clip saved above is restored
      // afterwards, so the clip left by the font drawing does not reach later painting.
      font.drawString(graphics, "Danh sách top Imuzik", MainController.getInstance().theme.getContentWidth() >> 1, 6, Graphics.TOP | Graphics.HCENTER);
      graphics.setClip(clipX, clipY, clipWidth, clipHeight);
   }

   public final void onSoftkeyMenuToggled(boolean active, int softkey) {
      // While the menu is open, the right softkey carries command 2, which collapses the left
      // softkey menu; once closed, it returns to command 7, settings.
      switch(softkey) {
      case 0:
         // The right softkey is cleared before its new label is set, whichever state the menu is
         // in.
         if (active) {
            if (this.rightSoftkey != null) {
               this.rightSoftkey.clearItems();
            }

            this.setSoftkeyAt(2, "Ẩn", 1, null);
         } else {
            if (this.rightSoftkey != null) {
               this.rightSoftkey.clearItems();
            }

            this.setSoftkeyAt(7, "Cài đặt", 1, null);
         }
      default:
      }
   }

   private void loadPage(int start) {
      // A negative start sends no request: it resets both positions to 0 and shows the
      // start-of-list alert.
      if (start < 0) {
         this.listStart = 0;
         offset = 0;
         this.queueDialog(new TopListStartAlert(this, 2, this, "Bạn đang ở đầu danh sách."));
      } else {
         this.listStart = start;
         // The listener is set before sending so that the reply reaches onResult under id 33; with
         // start 10 the message is "&" + phone number + "&10&getlist".
         this.appState.dataService.setListener(this);
         this.appState.sendMessage("&" + this.appState.phoneNumber + "&" + this.listStart + "&getlist", 33);
      }
   }

   public final void onSoftkeyCommand(int key) {
      switch(key) {
      case 1:
         if (this.topList != null) {
            this.topList.onKeyPressed(-5);
            return;
         }
         break;
      case 2:
         this.leftSoftkey.setExpanded(false);
         return;
      case 3:
         MusicListScreen collection = this.appState.openSongList(9, "Sưu tập", "0");
         // The collection screen is registered only when no screen with its title exists, but the
         // one just returned is made current either way.
         if (this.screenManager.findItem(collection.getTitle()) == null) {
            this.screenManager.addItem(collection);
         }

         this.screenManager.setCurrent(collection);
         return;
      case 4:
         // A page with fewer than 5 entries counts as the last one, and so does no page yet.
         if (this.listTitles == null || this.listTitles.length < 5) {
            this.queueDialog(new TopListEndAlert(this, 2, this, "Bạn đang ở cuối danh sách."));
            return;
         } else {
            // For example, with 2 cached pages and pageIndex 1, pageIndex becomes 2, which is not
            // below the size 2, so offset goes from 5 to 10 and a new page is requested; its reply
            // is appended as index 2.
            ++this.pageIndex;
            if (this.pageIndex >= this.pageHistory.size() || this.pageIndex < 0) {
               offset += 5;
               this.loadPage(offset);
               return;
            }

            this.showPage(String.valueOf(this.pageHistory.elementAt(this.pageIndex)));
            return;
         }
      case 5:
         this.queueDialog(new LogoutConfirm(this, 1, this, "Bạn có chắc muốn đăng xuất?", "Có", "Không"));
         return;
      case 6:
         InviteFriendForm inviteForm = InviteFriendForm.create();
         MainController.getInstance().setDisplayable(inviteForm);
         return;
      case 7:
         AccountScreen settings;
         // The settings screen is looked up by title and created and registered only once; the
         // cast expects the screen under that title to be an AccountScreen.
         if ((settings = (AccountScreen)this.screenManager.findItem("Cài đặt")) == null) {
            settings = new AccountScreen(this.screenManager);
            this.screenManager.addItem(settings);
         }

         this.screenManager.setCurrent(settings);
         return;
      case 8:
         // Going back needs both a positive pageIndex and a positive offset; inside the cache the
         // stored page is shown again, otherwise offset steps back by 5 and the page is requested.
         if (this.pageIndex > 0 && offset > 0) {
            --this.pageIndex;
            if (this.pageIndex >= this.pageHistory.size() || this.pageIndex < 0) {
               offset -= 5;
               this.loadPage(offset);
               return;
            }

            this.showPage(String.valueOf(this.pageHistory.elementAt(this.pageIndex)));
            return;
         }

         this.queueDialog(new ListStartNotice(this, 2, this, "Bạn đang ở đầu danh sách."));
         return;
      case 9:
         SongSearchScreen search;
         if ((search = (SongSearchScreen)this.screenManager.findItem("Tìm kiếm")) == null) {
            search = new SongSearchScreen(this.screenManager, "Tìm kiếm");
            this.screenManager.addItem(search);
         }

         this.screenManager.setCurrent(search);
         return;
      case 10:
         // The first page is taken from the cache when any page is stored; only an empty cache
         // resets offset and requests from 0.
         this.pageIndex = 0;
         if (this.pageHistory.size() > 0) {
            this.showPage(String.valueOf(this.pageHistory.elementAt(this.pageIndex)));
            return;
         }

         offset = 0;
         this.loadPage(offset);
         break;
      case 11:
         // A new help screen is created and added on every use, without looking for an existing
         // one.
         HelpScreen help = new HelpScreen(this.screenManager);
         this.screenManager.addItem(help);
         this.screenManager.setCurrent(help);
         return;
      default:
      }

   }

   public final void onEnter() {
      // Entering this screen drops every timer still pending in the manager.
      this.screenManager.pendingTimers.removeAllElements();
   }

   public final void onExit() {
      if (this.leftSoftkey != null) {
         this.leftSoftkey.setExpanded(false);
      }

   }

   public final void handleAction(int action) {
   }

   public final boolean onKeyPressed(int keyCode) {
      // super.onKeyPressed always runs first, but its result is ignored for keys '4' and '6'.
      boolean handled = super.onKeyPressed(keyCode);
      // keys '4' and '6' switch to the previous and next screen
      if (keyCode == 52) {
         this.screenManager.selectPrevious();
         return true;
      } else if (keyCode == 54) {
         this.screenManager.selectNext();
         return true;
      } else {
         return handled;
      }
   }

   private void showPage(String page) {
      // entries are separated by '#' and their fields by '|'; the part after the last '#' is skipped
      String[] entries = UiUtils.splitString(page, "#");
      // Both arrays get one slot per '#'-terminated entry, so a page "7|t1#8|t2#" gives 2 slots.
      this.listTitles = new String[entries.length - 1];
      this.listIds = new String[entries.length - 1];

      for(int i = 0; i < entries.length - 1; ++i) {
         String[] fields = UiUtils.splitString(entries[i], "|");
         // Field 0 of each entry is the list id and field 1 its title. For "7|t1#8|t2#", listTitles
         // are [t1, t2].
         this.listTitles[i] = fields[1];
         this.listIds[i] = fields[0];
      }

      // For "7|t1#8|t2#", listStart becomes 7; a non-numeric field 0 makes parseInt throw
      // NumberFormatException.
      this.listStart = Integer.parseInt(UiUtils.splitString(entries[0], "|")[0]);
      String[] labels = this.listTitles;
      this.topList.labels = labels;
      this.topList.layout();
      this.topList.setBounds(0, 0, 0, 0);
      this.topList.show();
      this.addOverlay(this.topList);
   }

   public final void onResult(int requestId, Object response) {
      String text;
      switch(requestId) {
      case 32:
         this.dismissDialog();
         text = (String)response;
         if (text.startsWith("http://")) {
            this.queueDialog(new TopUpdateConfirm(this, 1010, this, "Bạn có muốn cài đặt phiên bản mới ngay?", "Có", "Không", text));
         } else {
            this.queueDialog(new TopUpToDateAlert(this, 1, this, "Bạn đang dùng phiên bản mới nhất."));
         }
         break;
      case 33:
         this.dismissDialog();
         text = (String)response;
         // A reply of "none" or one without '#' counts as the end of the list and is not cached.
         if (!text.equals("none") && text.indexOf("#") != -1) {
            this.pageHistory.addElement(text);
            this.showPage(text);
         } else {
            this.queueDialog(new TopListEmptyPageAlert(this, 2, this, "Bạn đang ở cuối danh sách."));
         }
      default:
      }
   }

   /**
    * Field 0 of each entry of the page shown, the list id that TopMusicList opens.
    */
   static String[] getListIds(TopMusicScreen screen) {
      return screen.listIds;
   }

   /**
    * Resets the shared page offset so that the next request starts from the top.
    */
   public static void staticSuperCleaningRoutine() {
      offset = 0;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.at");
      offset = 0;
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.at");
   }
}
