/*
 * Runs the login screen: it builds the phone and password fields (ids 2 and 3), the
 * remember-password and auto-login options (ids 13 and 12) and the softkey menu, and it fills them
 * from the "user_mnd" settings record. doLogin checks the input and hands it to
 * MainController.login. Replies reach onResult because the constructor registers this screen as
 * the data-service listener. completeLogin writes the options and credentials back in the same
 * order the constructor reads them, then swaps this screen for the top-music screen. update lays
 * out the logo and form again whenever the screen size changes.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import unnamed.CheckItem;
import unnamed.ResponseListener;
import unnamed.Settings;
import unnamed.MultiTapField;
import unnamed.TextItem;
import unnamed.Overlay;

public final class LoginScreen extends AppScreen implements ResponseListener
{
   Overlay logoItem;
   private Image logoImage;
   private Overlay adItem;
   private int     lastWidth  = 0;
   private int     lastHeight = 0;
   private String  phoneNumber;
   private String  password;

   static
   {
      // Registers the class under "com.jalrolix.mchat.main.h"; staticClinitSuperClone makes the
      // same call.
      CalraRel.classLoaded("com.jalrolix.mchat.main.h");
   }

   public LoginScreen(ScreenManager p_screenManager, int p_state)
   {
      // The title "Imuzik" is the name completeLogin later removes, so the two must match.
      super("Imuzik", p_screenManager);
      // This must come before the possible doLogin at the end of the constructor, so that the
      // login reply is delivered to this screen's onResult.
      appState.dataService.setListener(this);
      this.adItem = new WelcomeHeader(this, "adv", 10002);
      this.adItem.show();
      this.addOverlay(this.adItem);
      // Each id given here is handled by the case with the same id in onSoftkeyCommand.
      this.setRightOrLeftSoftkey(7, "Đăng kí", false);
      this.setRightOrLeftSoftkey(8, "Quên mật khẩu", false);
      this.setRightOrLeftSoftkey(9, "Mời dùng thử", false);
      this.setRightOrLeftSoftkey(10, "Cập nhật", false);
      this.setRightOrLeftSoftkey(14, "Đổi giao diện", false);
      this.setRightOrLeftSoftkey(11, "Giới thiệu", false);
      this.setRightOrLeftSoftkey(15, "Hướng dẫn", false);
      this.setRightOrLeftSoftkey(1, "Thoát", false);
      this.setRightOrLeftSoftkey(5, "Đăng nhập", true);

      this.logoItem = new LoginLogo(this, "imuzik.logo", 10001);
      // A failed load is swallowed and leaves logoImage null, yet update reads its height in the
      // three smaller layouts.
      if (this.logoImage == null)
         try
         {
            this.logoImage = CalraRel.createImage("/Imuzik_icon.png", "com.jalrolix.mchat.main.h");
         }
         catch (Exception e)
         {
         }
      this.addOverlay(this.logoItem);

      // Id 2 is the phone field and id 3 the password field. doLogin, completeLogin and the
      // setters all look them up by these ids.
      this.addMenuEntry(2, "Số điện thoại");
      ((MultiTapField) this.menu.findById(2)).setInputMode(3);
      ((MultiTapField) this.menu.findById(2)).setText("");
      this.addMenuEntry(3, "Mật khẩu");
      ((MultiTapField) this.menu.findById(3)).enablePasswordMode(true);
      ((MultiTapField) this.menu.findById(3)).setInputMode(3);
      ((MultiTapField) this.menu.findById(3)).setText("");
      // Id 13 is the remember-password option and id 12 the auto-login option, both read again in
      // completeLogin.
      this.addMenuOption(13, "Nhớ mật khẩu");
      this.addMenuOption(12, "Tự động đăng nhập");
      // The softkeys depend on whether a text field has focus, and focus is first known here,
      // after the entries exist.
      this.updateSoftkeys();

      Settings r_state;
      // Reads follow the write order in completeLogin: remember flag, auto-login flag, then phone
      // and password only when the remember flag is true. If open fails, the fields stay empty and
      // both options keep their default state.
      if ((r_state = new Settings()).open("user_mnd", 0))
      {
         boolean b = r_state.readBoolean();
         ((CheckItem) this.menu.findById(13)).setChecked(b);
         ((CheckItem) this.menu.findById(12)).setChecked(r_state.readBoolean());
         if (b)
         {
            ((MultiTapField) this.menu.findById(2)).setText(r_state.readString());
            ((MultiTapField) this.menu.findById(3)).setText(r_state.readString());
         }
         r_state.close();
      }

      // With state 0, login starts only if auto-login is checked and
      // RootScreenManager.skipAutoLogin is false. State 1 always logs in, and any other state
      // never does.
      if (p_state == 0)
      {
         boolean autoLogin = ((!RootScreenManager.skipAutoLogin) && ((CheckItem) this.menu.findById(12)).isChecked());
         if (autoLogin)
            this.doLogin();
      }
      else if (p_state == 1)
         this.doLogin();
   }

   public final void update(long p_time)
   {
      super.update(p_time);

      int currentWidth = MainController.getInstance().theme.getContentWidth();
      int currentHeight = MainController.getInstance().theme.getScreenHeight();

      // Both stored sizes start at 0, so the first update always lays out. After that, layout runs
      // again only when the size changes.
      if ((currentWidth != this.lastWidth) || (currentHeight != this.lastHeight))
      {
         this.lastWidth = currentWidth;
         this.lastHeight = currentHeight;

         // Example: at 176x208 the menu goes to x = (176-123)>>1 = 26, y = 82, and at 240x320 to x
         // = (240-125)>>1 = 57, y = 140.
         if ((this.lastWidth <= 176) && (this.lastHeight <= 208))
         {
            this.logoItem.show();
            this.logoItem.setBounds(0, 40, this.style.getContentWidth(), this.logoImage.getHeight());
            this.menu.setBounds((this.lastWidth - 123) >> 1, 82, 125, 120);
         }
         else if ((this.lastWidth <= 176) && (this.lastHeight <= 220))
         {
            this.logoItem.show();
            this.logoItem.setBounds(0, 40, this.style.getContentWidth(), this.logoImage.getHeight());
            this.menu.setBounds((this.lastWidth - 123) >> 1, 85, 125, 120);
         }
         else if ((this.lastWidth <= 240) && (this.lastHeight <= 320))
         {
            this.logoItem.show();
            this.logoItem.setBounds(0, 60, this.style.getContentWidth(), this.logoImage.getHeight());
            this.menu.setBounds((this.lastWidth - 125) >> 1, 140, 125, 120);
         }
         else
         {
            // Larger screens hide the logo and centre the 120-high menu in the content area.
            // Example: at width 360 with content height 500, x = 117 and y = header + 190.
            this.menu.setBounds((this.lastWidth - 125) >> 1, MainController.getInstance().theme.getHeaderHeight() + ((MainController.getInstance().theme.getContentHeight() - 120) >> 1), 125, 120);
            this.logoItem.hide();
         }
      }
   }

   /**
    * When a text field has focus, the centre key logs in and the right key gives "Xóa" (id 4, sent
    * to the base as key -8). Otherwise the centre key is "Chọn" and the right key logs in.
    */
   private void updateSoftkeys()
   {
      if (this.menu.getFocused() instanceof TextItem)
      {
         if (this.centerSoftkey != null)
            this.centerSoftkey.clearItems();
         this.setCenterSoftkey(5, "Đăng nhập");
         if (this.rightSoftkey != null)
            this.rightSoftkey.clearItems();
         this.setRightOrLeftSoftkey(4, "Xóa", true);
      }
      else
      {
         if (this.centerSoftkey != null)
            this.centerSoftkey.clearItems();
         this.setCenterSoftkey(2, "Chọn");
         if (this.rightSoftkey != null)
            this.rightSoftkey.clearItems();
         this.setRightOrLeftSoftkey(5, "Đăng nhập", true);
      }
   }

   public final void onMenuFocusMoved()
   {
      this.updateSoftkeys();
   }

   /**
    * The checks run in order: empty phone, empty password, then length. A 14-character number is
    * rejected and a 13-character one is sent.
    */
   private void doLogin()
   {
      this.phoneNumber = ((MultiTapField) this.menu.findById(2)).getText();
      this.password = ((MultiTapField) this.menu.findById(3)).getText();
      if (this.phoneNumber.length() == 0)
         this.queueDialog(new LoginMissingNumberAlert(this, 2, this, "Lỗi: Bạn chưa nhập số điện thoại."));
      else if (this.password.length() == 0)
         this.queueDialog(new LoginMissingPasswordAlert(this, 2, this, "Lỗi: Bạn chưa nhập mật khẩu."));
      else if (this.phoneNumber.length() >= 14)
         this.queueDialog(new LoginNumberAlert(this, 2, this, "Lỗi: Số điện thoại không hợp lệ."));
      else
         MainController.getInstance().login(this.phoneNumber, this.password, true);
   }

   public final void setPhoneNumber(String p_phoneNumber)
   {
      ((MultiTapField) this.menu.findById(2)).setText(p_phoneNumber);
   }

   public final void setPassword(String p_password)
   {
      ((MultiTapField) this.menu.findById(3)).setText(p_password);
   }

   /**
    * Only command 5 is acted on, and it goes to doLogin. Any other command is ignored.
    */
   public final void handleAction(int p_command)
   {
      switch (p_command)
      {
         case 5:
            doLogin();
            break;

         default:
            break;
      }
   }

   /**
    * Stores the options (and the credentials, if remember is checked), then starts the top-music
    * data. It adds and shows that screen before removing this one by its title "Imuzik".
    */
   public final void completeLogin()
   {
      dismissDialog();
      Settings r_state;

      // The record is opened with mode 3 here but with mode 0 in the constructor. The write order
      // below must match the read order there.
      if ((r_state = new Settings()).open("user_mnd", 3))
      {
         boolean b = ((CheckItem) this.menu.findById(13)).isChecked();
         r_state.writeBoolean(b);
         r_state.writeBoolean(((CheckItem) this.menu.findById(12)).isChecked());
         if (b)
         {
            String phoneNumber = ((MultiTapField) this.menu.findById(2)).getText();
            String password = ((MultiTapField) this.menu.findById(3)).getText();
            r_state.writeString(phoneNumber);
            r_state.writeString(password);
         }
         r_state.close();
      }

      this.appState.initTopMusic();

      this.screenManager.addItem(this.appState.display.topMusicScreen);

      screenManager.setCurrent(this.appState.display.topMusicScreen);

      screenManager.removeItemByName("Imuzik");

      return;
   }

   /**
    * When menu 0 opens, the centre and right softkeys are cleared and replaced by "Chọn" and "Ẩn".
    * When it closes, updateSoftkeys puts back the keys for the current focus.
    */
   public final void onSoftkeyMenuToggled(boolean p_visible, int p_index)
   {
      switch (p_index)
      {
         case 0:
            if (p_visible)
            {
               if (this.centerSoftkey != null)
                  this.centerSoftkey.clearItems();
               if (this.rightSoftkey != null)
                  this.rightSoftkey.clearItems();
               this.setSoftkeyAt(2, "Chọn", 2, null);
               this.setSoftkeyAt(3, "Ẩn", 1, null);
            }
            else
            {
               updateSoftkeys();
            }

            break;
      }
   }

   public final void onSoftkeyCommand(int p_keyID)
   {
      switch (p_keyID)
      {
         // Ids 0 and 4 are sent to the base class as key codes -5 and -8. Ids with no case are
         // ignored.
         case 0:
            super.onKeyPressed(-5);
            break;

         case 1:
            this.queueDialog(new ExitConfirm(this, 1, this, "Bạn có thực sự muốn thoát?", "Có", "Không"));
            break;

         case 3:
            leftSoftkey.setExpanded(false);
            break;

         case 4:
            super.onKeyPressed(-8);
            break;

         case 5:
            handleAction(5);
            break;

         case 7:
            SmsConfirmScreen a_registerScreen = new SmsConfirmScreen(screenManager, "Đăng kí");

            screenManager.addItem(a_registerScreen);

            screenManager.setCurrent(a_registerScreen);
            break;

         case 15:
            HelpScreen help = new HelpScreen(screenManager);

            screenManager.addItem(help);

            screenManager.setCurrent(help);
            break;

         case 8:
            SmsConfirmScreen a_recoverScreen = new SmsConfirmScreen(screenManager, "Lấy lại MK");

            screenManager.addItem(a_recoverScreen);

            screenManager.setCurrent(a_recoverScreen);
            break;

         case 9:
            // Unlike the other entries, the invite form is shown through
            // MainController.setDisplayable rather than pushed on screenManager.
            InviteFriendForm a_form = InviteFriendForm.create();
            MainController.getInstance().setDisplayable(a_form);
            break;

         case 10:
            // Sends "&<appVersion>&update" as message type 32, and the reply arrives in onResult
            // case 32.
            appState.sendMessage(new StringBuffer().append("&").append(MainController.appVersion).append("&update").toString(), 32);
            break;

         case 11:
            InfoScreen about = new InfoScreen(screenManager);

            screenManager.addItem(about);

            screenManager.setCurrent(about);
            break;

         case 14:
            ThemeScreen a_resultScreen;

            screenManager.addItem(a_resultScreen = new ThemeScreen(screenManager));

            screenManager.setCurrent(a_resultScreen);
            break;
      }
   }

   public final void onEnter()
   {
      // Pending timers are cleared each time this screen is entered.
      screenManager.pendingTimers.removeAllElements();
   }

   public final void onExit()
   {
      // Closes an expanded left softkey menu so that it is not still open when the screen comes
      // back.
      if (this.leftSoftkey != null)
         this.leftSoftkey.setExpanded(false);
   }

   public final boolean onKeyPressed(int p_keyID)
   {
      boolean r_result = super.onKeyPressed(p_keyID);
      return r_result;
   }

   /**
    * Each case first dismisses the current dialog. Result ids other than -1, 10 and 32 are
    * ignored.
    */
   public final void onResult(int p_resultID, Object p_result)
   {
      switch (p_resultID)
      {
         case -1:
            this.dismissDialog();
            this.appState.showConnectionError();
            break;

         case 10:

            String r_response = (String) p_result;
            LoginScreen r_screen = this;
            r_screen.dismissDialog();
            // indexOf(...) == 0 works as a prefix test. A reply that matches none of the three
            // prefixes is reported as a connection error.
            if (r_response.indexOf("OK") == 0)
               r_screen.appState.commitLogin();
            else if (r_response.indexOf("Thuê bao không tồn tại.") == 0)
               r_screen.appState.showInvalidPhone();
            else if (r_response.indexOf("Sai mật khẩu.") == 0)
               r_screen.appState.showInvalidPassword();
            else
               r_screen.appState.showConnectionError();
            break;

         case 32:
            this.dismissDialog();

            String r_msg = (String) p_result;
            if (r_msg.startsWith("http://"))
            {
               this.queueDialog(new LoginUpdateConfirm(this, 1010, this, "Bạn có muốn cài đặt phiên bản mới ngay?", "Có", "Không", r_msg));
            }
            else
            {
               this.queueDialog(new LoginUpToDateAlert(this, 1, this, ("Bạn đang dùng phiên bản mới nhất.")));
            }
            break;

      }
   }

   // Gives the logo widget access to the logo image.
   static Image getLogoImage(LoginScreen p_screen)
   {
      return p_screen.logoImage;
   }

   public static void staticClinitSuperClone()
   {
      CalraRel.classLoaded("com.jalrolix.mchat.main.h");
   }

   public static void staticSuperCleaningRoutine()
   {
   }

}
