/*
 * Shows a Yes/No prompt asking whether the app may send an SMS to 1221. On Yes it sends "DK" when
 * the screen title is "Đăng kí" and "MK" otherwise. It then replaces the text with a sent notice
 * and leaves a single Close softkey. Softkey commands arrive by id in onSoftkeyCommand. Closing
 * returns to the screen named "Imuzik" and removes this one by its title. update re-lays out the
 * text box only when the theme's size changes.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ResponseListener;

public final class SmsConfirmScreen extends AppScreen implements ResponseListener
{

   /**
    * These hold the last size laid out. They start at 0, so the first update with a nonzero theme
    * size always lays out the text box.
    */
   private int    lastWidth      = 0;
   private int    lastHeight     = 0;

   static
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.q");
   }

   /**
    * The two empty text lines pad the prompt downward. Softkey slot 0 (left) is "Có" (yes) and
    * slot 1 (right) is "Không" (no).
    */
   public SmsConfirmScreen(ScreenManager p_screenManager,String title)
   {
      super(title, p_screenManager);
      this.title=title;
      this.setRightOrLeftSoftkey(0,"Có", false);
      this.setRightOrLeftSoftkey(1,"Không", true);
      showTextBox("", this.appState.theme.getTextFont(), 0, 1);
      showTextBox("", this.appState.theme.getTextFont(), 0, 1);
      showTextBox("Cho phép ứng dụng gửi tin nhắn đến số 1221?", this.appState.theme.getTextFont(), 0, 1);

   }

   public final void update(long p_time)
   {
      int currentWidth = MainController.getInstance().theme.getContentWidth();
      int currentHeight = MainController.getInstance().theme.getScreenHeight();

      if ((currentWidth != this.lastWidth) || (currentHeight != this.lastHeight))
      {
         this.lastWidth = currentWidth;
         this.lastHeight = currentHeight;
         // Shift binds looser than +, so this is (header + content) / 2. For example, a header of
         // 20 and content of 280 give y = 150.
         int y=this.appState.theme.getHeaderHeight() + this.appState.theme.getContentHeight() >>1;
         int w=this.appState.theme.getContentWidth();
         // This fills the space from y down to the bottom bar. For example, with a screen height
         // of 320, y = 150 and a bar of 30, h = 140.
         int h=lastHeight-y-this.appState.theme.getBottomBarHeight();
         this.textBox.setBounds(0,y,w,h);

      }
   }

   public final void handleAction(int p_command)
   {
   }

   public final void onSoftkeyCommand(int p_keyID)
   {
      // Ids: 0 is confirm, 1 is close, 2 hides the left menu, 3 acts like pressing key -5, and 8
      // opens InfoScreen.
      switch (p_keyID)
      {
         case 0:
            // The match ignores case. Any other title, including a differing spelling, sends the
            // password-recovery keyword "MK".
            if(this.title.equalsIgnoreCase("Đăng kí"))
            {
               MainController.sendSms("1221","DK");
            }
            else
            {
               MainController.sendSms("1221","MK");
            }
            this.textBox.clearLines();
            showTextBox("", this.appState.theme.getTextFont(), 0, 1);
            showTextBox("", this.appState.theme.getTextFont(), 0, 1);
            if(this.title.equalsIgnoreCase("Đăng kí"))
            {
               showTextBox("Bạn vừa gửi thành công tin nhắn đăng kí đến 1221.", this.appState.theme.getTextFont(), 0, 1);
            }
            else
            {
               showTextBox("Bạn vừa gửi thành công tin nhắn lấy lại mật khẩu đến 1221.", this.appState.theme.getTextFont(), 0, 1);
            }

            showTextBox("Vui lòng đợi tin phản hồi từ hệ thống.", this.appState.theme.getTextFont(), 0, 1);

            // Both Yes and No are removed so the SMS cannot be sent twice from this screen. Only
            // Close remains.
            this.removeSoftkeyItem(0);
            this.removeSoftkeyItem(1);
            this.setRightOrLeftSoftkey(1,"Đóng", true);

            break;
         case 8:
            // The new screen is made current before this one is removed, so the manager always has
            // a current screen.
            InfoScreen about = new InfoScreen(screenManager);

            screenManager.addItem(about);

            screenManager.setCurrent(about);
            this.screenManager.removeItemByName(title);
            break;
         case 2:
            this.leftSoftkey.setExpanded(false);
            removeSoftkeyItem(2);
            this.setRightOrLeftSoftkey(1,"Đóng", true);
            break;
            
         case 3:
            this.onKeyPressed(-5);
            break;
         case 1:
            // Close goes back to the screen registered as "Imuzik". This screen is removed by its
            // title, which must match the name it was added under.
            this.screenManager.setCurrent(screenManager.findItem("Imuzik"));
            this.screenManager.removeItemByName(title);
            break;

      }
   }

   public final void onSoftkeyMenuToggled(boolean p_visible, int p_index)
   {
      switch (p_index)
      {
         case 0:

            // When the left menu opens, the centre and right softkeys are cleared and replaced by
            // "Chọn" (select) and "Ẩn" (hide).
            if (p_visible)
            {
               if (this.centerSoftkey != null)
                  this.centerSoftkey.clearItems();
               if (this.rightSoftkey != null)
                  this.rightSoftkey.clearItems();
               this.setSoftkeyAt(3, "Chọn", 2, null);
               this.setSoftkeyAt(2, "Ẩn", 1, null);
            }
            break;
      }
   }

   public final void onEnter()
   {

   }

   public final void onExit()
   {
   }

   public final boolean onKeyPressed(int p_keyID)
   {
      boolean r_result = false;
      switch (p_keyID)
      {
         // Keys -4 and -3 are reported as handled without any action, so the base class never sees
         // them.
         case -4:
            r_result = true;
            break;
         case -3:
            r_result = true;
            break;

         default:
            r_result = super.onKeyPressed(p_keyID);
      }
      return r_result;
   }

   /**
    * Responses are accepted and ignored.
    */
   public final void onResult(int p_resultID, Object p_result)
   {
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.q");
   }

   public static void staticSuperCleaningRoutine()
   {
   }
}
