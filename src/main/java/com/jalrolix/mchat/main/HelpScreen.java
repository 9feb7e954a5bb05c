/*
 * Shows a fixed, scrollable help text about key usage and ringtone setup, with a header overlay
 * and a single Đóng softkey. The constructor fills the text box line by line, and update sizes it
 * to the content area. Closing returns to the first of three named screens that exists and removes
 * this one.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

import unnamed.ResponseListener;
import unnamed.Overlay;

public final class HelpScreen extends AppScreen implements ResponseListener {
   private int lastWidth = 0;
   private int lastHeight = 0;
   /**
    * Header overlay created and shown in the constructor.
    */
   private Overlay adView;

   public HelpScreen(ScreenManager screenManager) {
      super("Hướng dẫn", screenManager);
      // Command 0 is the Đóng softkey, handled in onSoftkeyCommand.
      this.setRightOrLeftSoftkey(0, "Đóng", true);
      // Lines appear in the order added. Empty strings add blank spacer lines, and the title uses
      // the bold font.
      this.showTextBox("Hướng dẫn", this.appState.boldFont, 0, 1);
      this.showTextBox("", this.appState.font, 0, 1);
      this.showTextBox("Sử dụng phím sang trái,", this.appState.font, 0, 1);
      this.showTextBox("sang phải, lên, xuống, chọn:", this.appState.font, 0, 1);
      this.showTextBox("để di chuyển giữa các thành phần", this.appState.font, 0, 1);
      this.showTextBox("", this.appState.font, 0, 1);
      this.showTextBox("Sử dụng phím số 4, số 6:", this.appState.font, 0, 1);
      this.showTextBox("để di chuyển giữa các tab", this.appState.font, 0, 1);
      this.showTextBox("", this.appState.font, 0, 1);
      this.showTextBox("Sử dụng phím lên, xuống:", this.appState.font, 0, 1);
      this.showTextBox("để tăng giảm âm lượng", this.appState.font, 0, 1);
      this.showTextBox("", this.appState.font, 0, 1);
      this.showTextBox("Sử dụng phím sang trái,", this.appState.font, 0, 1);
      this.showTextBox("sang phải: để thay đổi bài hát", this.appState.font, 0, 1);
      this.showTextBox("", this.appState.font, 0, 1);
      this.showTextBox("Thiết lập bài hát:", this.appState.font, 0, 1);
      // Numbered steps are added with a last argument of 4 rather than the 1 used for the other
      // lines.
      this.showTextBox("1.  Vào Bộ Sưu Tập", this.appState.font, 0, 4);
      this.showTextBox("2.  chuyển tới 1 bài hát", this.appState.font, 0, 4);
      this.showTextBox("3.  Nhấn tùy chọn/Cài đặt", this.appState.font, 0, 4);
      this.showTextBox("4.  Chọn thiết lập cho 1 số hoặc thiết lập mặc đinh", this.appState.font, 0, 4);
      this.showTextBox("5.  Nhấn thiết lập", this.appState.font, 0, 4);
      this.showTextBox("", this.appState.font, 0, 1);
      this.showTextBox("Xem các số đã thiết lập:", this.appState.font, 0, 1);
      this.showTextBox("1.  Vào Bộ Sưu Tập", this.appState.font, 0, 4);
      this.showTextBox("2.  Nhấn tùy chọn/DS cài đặt", this.appState.font, 0, 4);
      // The overlay is shown before it is added to the screen, in the same order GiftScreen uses.
      this.adView = new HelpHeader(this, "adv", 10002);
      this.adView.show();
      this.addOverlay(this.adView);
   }

   public final void update(long time) {
      int width = MainController.getInstance().theme.getContentWidth();
      int height = MainController.getInstance().theme.getScreenHeight();
      // re-layout the text box only when the screen size changed
      if (width != this.lastWidth || height != this.lastHeight) {
         this.lastWidth = width;
         this.lastHeight = height;
         // The text box fills the content area, starting at the header's bottom. The last size
         // starts at 0x0, so the first update always lays it out.
         this.textBox.setBounds(0, this.appState.theme.getHeaderHeight(), this.appState.theme.getContentWidth(), this.appState.theme.getContentHeight());
      }

   }

   public final void handleAction(int actionId) {
   }

   public final boolean onKeyPressed(int keyCode) {
      // Key codes -3 and -4 are reported as handled without reaching the base class, so they have
      // no effect here; every other key goes to super.
      return keyCode != -3 && keyCode != -4 ? super.onKeyPressed(keyCode) : true;
   }

   public final void onSoftkeyCommand(int commandId) {
      switch(commandId) {
      case 0:
         // Targets are tried in a fixed order: Imuzik, then Cài đặt, then Top music. Only the
         // first one found becomes current, and if none exists the current screen is left
         // unchanged.
         if (this.screenManager.findItem("Imuzik") != null) {
            this.screenManager.setCurrent(this.screenManager.findItem("Imuzik"));
         } else if (this.screenManager.findItem("Cài đặt") != null) {
            this.screenManager.setCurrent(this.screenManager.findItem("Cài đặt"));
         } else if (this.screenManager.findItem("Top music") != null) {
            this.screenManager.setCurrent(this.screenManager.findItem("Top music"));
         }

         // This screen is removed by name whether or not a target screen was found.
         this.screenManager.removeItemByName(this.title);
      // Commands other than 0 are ignored.
      default:
      }
   }

   public final void onSoftkeyMenuToggled(boolean focused, int itemId) {
   }

   public final void onResult(int requestType, Object response) {
   }

   public final void onEnter() {
   }

   public final void onExit() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.aa");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.aa");
   }
}
