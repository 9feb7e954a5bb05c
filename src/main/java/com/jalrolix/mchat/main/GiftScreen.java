/*
 * Shows a song's code, title, singer and price, collects a recipient phone number, and sends a
 * gift request for that song. The constructor sets up the softkeys, the number field (id 5) and a
 * header overlay. When the screen size changes, update places the field below the song text, and
 * paintInfo draws that text at the same offset textY. The center softkey sends the request with
 * this screen as the data listener, and onResult turns the reply into a message shown in a dialog.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.MultiTapField;
import unnamed.TextItem;
import unnamed.Overlay;

public final class GiftScreen extends AppScreen implements ResponseListener {
   private int lastWidth = 0;
   private int lastHeight = 0;
   /**
    * Read by index 0 to 3 in paintInfo, and index 0 is also sent as the song id, so it needs at
    * least four entries.
    */
   private String[] songInfo;
   private Overlay infoView;
   private int textY = 0;

   public GiftScreen(ScreenManager screenManager, String[] songInfo) {
      super("Tặng", screenManager);
      this.songInfo = songInfo;
      this.setRightOrLeftSoftkey(1, "Hủy", false);
      this.setRightOrLeftSoftkey(2, "Xóa", true);
      this.addMenuEntry(5, "Số điện thoại người nhận");
      ((MultiTapField)this.menu.findById(5)).setInputMode(3);
      this.setCenterSoftkey(0, "Gửi");
      this.infoView = new GiftHeader(this, "songInfo", 10003);
      this.infoView.show();
      this.addOverlay(this.infoView);
   }

   public final void update(long time) {
      super.update(time);
      int width = MainController.getInstance().theme.getContentWidth();
      int height = MainController.getInstance().theme.getScreenHeight();
      if (width != this.lastWidth || height != this.lastHeight) {
         this.lastWidth = width;
         this.lastHeight = height;
         // The content height, less 80 for the song text and 40 for the number field, is split
         // into three equal gaps. Example: a content height of 300 gives (300 - 120) / 3 = 60, and
         // any height under 120 clamps to 0.
         this.textY = (MainController.getInstance().theme.getContentHeight() - 80 - 40) / 3;
         if (this.textY < 0) {
            this.textY = 0;
         }

         // The 140-wide field is centred and sits one gap below the 80-high text block. Example:
         // width 240, header 30 and gap 60 give x 50 and y 30 + 80 + 120 = 230.
         this.menu.setBounds(width - 140 >> 1, MainController.getInstance().theme.getHeaderHeight() + 80 + (this.textY << 1), 140, 40);
      }

   }

   public final void paintInfo(Graphics graphics) {
      UiFont font = this.getStyle().getTextFont();
      int clipX = graphics.getClipX();
      int clipY = graphics.getClipY();
      int clipWidth = graphics.getClipWidth();
      int clipHeight = graphics.getClipHeight();
      int width = MainController.getInstance().theme.getContentWidth();
      // Starts one gap below the header, matching the offset update used to place the field.
      int y = MainController.getInstance().theme.getHeaderHeight() + this.textY;
      font.drawString(graphics, "Mã số: " + this.songInfo[0], 15, y, Graphics.TOP | Graphics.LEFT);
      y += font.getHeight();
      graphics.drawLine(15, y, width - 15, y);
      y += 2;
      font.drawString(graphics, "Tên bài hát: " + this.songInfo[1], 15, y, Graphics.TOP | Graphics.LEFT);
      y += font.getHeight();
      graphics.drawLine(15, y, width - 15, y);
      y += 2;
      font.drawString(graphics, "Ca sĩ thể hiện: " + this.songInfo[2], 15, y, Graphics.TOP | Graphics.LEFT);
      y += font.getHeight();
      graphics.drawLine(15, y, width - 15, y);
      y += 2;
      font.drawString(graphics, "Giá: " + this.songInfo[3], 15, y, Graphics.TOP | Graphics.LEFT);
      y += font.getHeight();
      // Only the last separator uses the theme line color and a 10-pixel inset; the three earlier
      // ones keep the current color and a 15-pixel inset.
      graphics.setColor(MainController.getInstance().theme.getLineColor());
      graphics.drawLine(10, y, MainController.getInstance().theme.getContentWidth() - 10, y);
      // Puts back the clip read on entry, so later painting is not limited by any clip change made
      // while drawing.
      graphics.setClip(clipX, clipY, clipWidth, clipHeight);
   }

   public final void handleAction(int actionId) {
   }

   public final void onSoftkeyCommand(int commandId) {
      TextItem numberField;
      switch(commandId) {
      case 0:
         numberField = (TextItem)this.menu.findById(5);
         String number;
         // An empty or null number falls through to the error alert instead of sending.
         if (!"".equals(number = numberField.getText()) && number != null) {
            // The request has the form &title&number&songId&tang. It is sent as type 23, which
            // onResult below handles.
            String request = "&" + this.appState.phoneNumber + "&" + number + "&" + this.songInfo[0] + "&tang";
            // The listener is set before sending so that the reply reaches onResult.
            this.appState.dataService.setListener(this);
            this.appState.sendMessage(request, 23);
            break;
         }

         this.queueDialog(new GiftNumberAlert(this, 2, this, "Lỗi: Bạn chưa nhập số điện thoại."));
         break;
      case 1:
         this.closeScreen();
         break;
      case 2:
         // The Xóa softkey is turned into key code -8 and handled by the normal key path.
         this.onKeyPressed(-8);
         break;
      case 4:
         // Command 4 is the Ẩn item that onSoftkeyMenuToggled installs; it only collapses the left
         // softkey menu.
         this.leftSoftkey.setExpanded(false);
      }

   }

   public final void closeScreen() {
      // The previous screen is selected before this one is removed by its title.
      this.screenManager.selectPrevious();
      this.screenManager.removeItemByName(this.title);
   }

   public final void onSoftkeyMenuToggled(boolean focused, int itemId) {
      switch(itemId) {
      case 0:
         // When item 0 gains focus, the center and right softkeys are replaced by "Chọn" and "Ẩn".
         // Losing focus clears them and restores "Xóa" and "Gửi".
         if (focused) {
            if (this.centerSoftkey != null) {
               this.centerSoftkey.clearItems();
            }

            if (this.rightSoftkey != null) {
               this.rightSoftkey.clearItems();
            }

            this.setSoftkeyAt(3, "Chọn", 2, null);
            this.setSoftkeyAt(4, "Ẩn", 1, null);
         } else {
            if (this.centerSoftkey != null) {
               this.centerSoftkey.clearItems();
            }

            if (this.rightSoftkey != null) {
               this.rightSoftkey.clearItems();
            }

            this.setRightOrLeftSoftkey(2, "Xóa", true);
            this.setCenterSoftkey(0, "Gửi");
         }
      default:
      }
   }

   public final void onResult(int requestType, Object response) {
      // Any open dialog is dismissed first, whatever the request type, so the result dialog
      // replaces it.
      this.dismissDialog();
      if (requestType == 23) {
         String message;
         TextItem numberField;
         // Known reply prefixes are replaced by fixed messages, and any other reply text is shown
         // as received. The first case names the number still in the field.
         if ((message = (String)response).startsWith(MainController.phoneErrorMessage)) {
            numberField = (TextItem)this.menu.findById(5);
            String number = numberField.getText();
            message = "Không thể tặng, vì số điện thoại " + number + " chưa đăng kí sử dụng dịch vụ!";
         } else if (message.startsWith(MainController.giftSentMessage)) {
            message = "Quà tặng đã được gửi thành công và đang chờ người nhận đồng ý.";
         } else if (message.startsWith("Thuê bao đang tạm dừng dịch vụ")) {
            message = "Thuê bao đang tạm dừng dịch vụ.";
         }

         this.queueDialog(new GiftResultAlert(this, 2, this, message));
      }

   }

   public final void onEnter() {
   }

   public final void onExit() {
      // Collapses an open left softkey menu when leaving, so it is not left expanded.
      if (this.leftSoftkey != null) {
         this.leftSoftkey.setExpanded(false);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ac");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ac");
   }
}
