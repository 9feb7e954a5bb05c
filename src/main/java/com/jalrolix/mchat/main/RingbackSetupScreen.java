package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.Overlay;

/**
 * Setup screen "Cài đặt" that sets one song as ringback tone. The song lists open it (MusicListScreen types 9,
 * 5 and 6). songInfo needs at least four entries: id, title, singer and price. The only ringback
 * request the code knows is "tai" (&phone&songId&tai, type 16), which names no other number, so
 * the number (label) and the song it replaces (extraItems) passed by the lists are not sent.
 */
public final class RingbackSetupScreen extends AppScreen implements ResponseListener {
   private String[] songInfo;
   private Overlay header;

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.dm");
   }

   public RingbackSetupScreen(ScreenManager screenManager, String[] songInfo, String[] extraItems, String label) {
      super("Cài đặt", screenManager);
      this.songInfo = songInfo;
      this.setRightOrLeftSoftkey(1, "Đóng", true);
      this.setCenterSoftkey(0, "Cài đặt");
      this.header = new RingbackSetupHeader(this, "songInfo", 10003);
      this.header.show();
      this.addOverlay(this.header);
   }

   /**
    * Same rows as the detail screen: each advances by the font height and then 2 px for its
    * separator. The caller's clip is restored at the end.
    */
   public final void draw(Graphics graphics) {
      UiFont font = this.getStyle().getTextFont();
      int clipX = graphics.getClipX();
      int clipY = graphics.getClipY();
      int clipWidth = graphics.getClipWidth();
      int clipHeight = graphics.getClipHeight();
      int width = MainController.getInstance().theme.getContentWidth();
      int y = MainController.getInstance().theme.getHeaderHeight() + 3;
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
      graphics.setColor(MainController.getInstance().theme.getLineColor());
      graphics.drawLine(10, y, width - 10, y);
      graphics.setClip(clipX, clipY, clipWidth, clipHeight);
   }

   /**
    * Sends "&<phoneNumber>&<songInfo[0]>&tai" as type 16; the reply comes to onResult.
    */
   public final void requestRingback() {
      String request = "&" + this.appState.phoneNumber + "&" + this.songInfo[0] + "&tai";
      this.appState.dataService.setListener(this);
      this.appState.sendMessage(request, 16);
   }

   public final void handleAction(int actionId) {
   }

   public final void onSoftkeyCommand(int commandId) {
      switch(commandId) {
      case 0:
         this.requestRingback();
         break;
      case 1:
         this.screenManager.removeItemByName(this.title);
         break;
      }
   }

   public final void onSoftkeyMenuToggled(boolean focused, int itemId) {
   }

   /**
    * The type 16 reply is matched by prefix as on the detail screen; other codes only close the
    * dialog.
    */
   public final void onResult(int code, Object data) {
      this.dismissDialog();
      if (code == 16) {
         String message;
         String reply = (String)data;
         if (reply.startsWith("The RBT exists.") || reply.startsWith("RBT đã tồn tại.")) {
            message = "Bài hát này hiện đang là nhạc chờ.";
         } else if (reply.startsWith("Thực hiện thành công")) {
            message = "Thực hiện thành công.";
         } else if (reply.startsWith("FULL")) {
            message = "Thuê bao của bạn đã đầy";
         } else if (reply.startsWith("Sai định dạng tham số vào.")) {
            message = "Thực hiện không thành công";
         } else {
            message = "Thực hiện không thành công";
         }
         this.queueDialog(new RingbackSetupResultAlert(this, 2, this, message));
      }
   }

   public final void onEnter() {
   }

   public final void onExit() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.dm");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
