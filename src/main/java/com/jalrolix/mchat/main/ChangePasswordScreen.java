/*
 * Password-change form with three masked entry fields and Clear, Close and Change softkeys.
 * Pressing Change checks the fields in a fixed order and queues an alert for the first failure. If
 * all checks pass, it registers itself as the data service listener and sends the change request,
 * and onResult shows the outcome. update re-lays out the menu and logo whenever the screen size
 * changes.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class ChangePasswordScreen extends AppScreen
  implements unnamed.ResponseListener
{
  private unnamed.Overlay logoBanner;
  private unnamed.Overlay adBanner;
  private Image logoImage;
  /**
   * Both start at 0, so the first update with a nonzero screen size always runs the layout.
   */
  private int lastWidth = 0; private int lastHeight = 0;

  public ChangePasswordScreen(ScreenManager menuPanel)
  {
    super("Đổi MK", menuPanel);
    this.adBanner = new PasswordHeader((PasswordScreen) (AppScreen) this, "adv", 10002);
    this.adBanner.show();
    addOverlay(this.adBanner);
    // Entry ids 2, 3 and 4 are read back by id in onSoftkeyCommand; each entry is masked and uses
    // input mode 3.
    addMenuEntry(2, "Mật khẩu cũ");
    ((unnamed.MultiTapField)this.menu.findById(2)).enablePasswordMode(true);
    ((unnamed.MultiTapField)this.menu.findById(2)).setInputMode(3);
    addMenuEntry(3, "Mật khẩu mới");
    ((unnamed.MultiTapField)this.menu.findById(3)).enablePasswordMode(true);
    ((unnamed.MultiTapField)this.menu.findById(3)).setInputMode(3);
    addMenuEntry(4, "Nhập lại mật khẩu");
    ((unnamed.MultiTapField)this.menu.findById(4)).enablePasswordMode(true);
    ((unnamed.MultiTapField)this.menu.findById(4)).setInputMode(3);
    // Softkey ids 4, 1 and 0 match the cases handled in onSoftkeyCommand.
    setRightOrLeftSoftkey(4, "Xóa", true);
    setRightOrLeftSoftkey(1, "Đóng", false);
    setCenterSoftkey(0, "Đổi");

    if (this.logoImage == null) {
      // A load failure is swallowed silently.
      try {
        this.logoImage = Image.createImage("/Imuzik_icon.png");
      }
      catch (Exception localException) {
      }
    }
    this.logoBanner = new PasswordLogo((PasswordScreen) (AppScreen) this, "imuzik.logo", 10001);
    addOverlay(this.logoBanner);
  }

  public final void update(long paramLong)
  {
    super.update(paramLong);
    int i = MainController.getInstance().theme.getContentWidth();
    int j = MainController.getInstance().theme.getScreenHeight();

    // Re-layout only when the screen size changed; the logo is shown on 240x320 only
    if ((i != this.lastWidth) || (j != this.lastHeight)) {
      this.lastWidth = i;
      this.lastHeight = j;
      // At 240x320 the logo is shown and the 125x150 menu sits below it, at x = (240 - 125) >> 1 =
      // 57 and y = 49 + logo height + 5.
      if ((this.lastWidth == 240) && (this.lastHeight == 320)) {
        this.logoBanner.show();
        this.logoBanner.setBounds(0, 54, this.style.getContentWidth(), this.logoImage.getHeight());
        this.menu.setBounds(this.lastWidth - 125 >> 1, 49 + this.logoImage.getHeight() + 5, 125, 150);
      }
      else
      {
        // Since + binds tighter than >>, y is (49 + height - 150) >> 1; for a 176x208 screen, x =
        // (176 - 125) >> 1 = 25 and y = (49 + 58) >> 1 = 53.
        this.menu.setBounds(this.lastWidth - 125 >> 1, 49 + (this.lastHeight - 150) >> 1, 125, 150);
        this.logoBanner.hide();
      }
    }
  }

  public final void handleAction(int paramInt)
  {
  }

  public final void onMenuFocusMoved()
  {
  }

  public final void onSoftkeyMenuToggled(boolean paramBoolean, int paramInt) {
  }

  public final void paintLogo(Graphics paramGraphics) {
    // Draws the logo centred horizontally, with its top edge at the logo overlay's current y.
    paramGraphics.drawImage(this.logoImage, this.style.getContentWidth() >> 1, this.logoBanner.getY(), Graphics.TOP | Graphics.HCENTER);
  }

  public final void onSoftkeyCommand(int paramInt) {
    switch (paramInt) {
    case 0:
      // Checks stop at the first failure: old, new and confirmation must be non-empty. Then the
      // old password must match appState.password ignoring case, the confirmation must equal the
      // new one ignoring case, and both must be exactly 6 characters.
      String str1 = ((unnamed.MultiTapField)this.menu.findById(2)).getText();
      String str2 = ((unnamed.MultiTapField)this.menu.findById(3)).getText();
      String str4 = ((unnamed.MultiTapField)this.menu.findById(4)).getText();
      if (str1.length() == 0) {
        queueDialog(new MissingPasswordAlert((PasswordScreen) (AppScreen) this, 2, this, "Lỗi: Bạn chưa nhập mật khẩu"));
      }
      else if (str2.length() == 0) {
        queueDialog(new MissingNewPasswordAlert((PasswordScreen) (AppScreen) this, 2, this, "Lỗi: Bạn chưa nhập mật khẩu mới"));
      }
      else if (str4.length() == 0) {
        queueDialog(new MissingConfirmationAlert((PasswordScreen) (AppScreen) this, 2, this, "Lỗi: Bạn chưa xác nhận mật khẩu mới"));
      }
      else if (!str1.equalsIgnoreCase(this.appState.password))
        queueDialog(new WrongPasswordAlert((PasswordScreen) (AppScreen) this, 2, this, "Lỗi: Bạn nhập sai mật khẩu"));
      else if (!str4.equalsIgnoreCase(str2))
        queueDialog(new PasswordMismatchAlert((PasswordScreen) (AppScreen) this, 2, this, "Lỗi: Bạn mật khẩu mới và xác nhận mật khẩu mới không giống nhau"));
      else if ((str4.length() != 6) || (str2.length() != 6)) {
        // For example, a new password "12345" passes every earlier check but fails here.
        queueDialog(new PasswordLengthAlert((PasswordScreen) (AppScreen) this, 2, this, "Lỗi: Mật khẩu mới phải có 6 chữ số."));
      }
      else
      {
        // Registering before sending makes the reply arrive in this screen's onResult with code
        // 11.
        this.appState.dataService.setListener(this);
        // Builds "&" + phone + "&" + old + "&" + new + "&cp"; for phone P, old 111111 and new
        // 222222 it sends "&P&111111&222222&cp".
        this.appState.sendMessage(new StringBuffer().append("&").append(this.appState.phoneNumber).append("&").append(str1).append("&").append(str2).append("&cp").toString(), 11);

        unnamed.Settings localHelper = new unnamed.Settings();
        String str3 = "user_mnd";
        unnamed.Settings localObject = localHelper;
        // Delete the stored user record
        try {
          // The "user_mnd" record store is deleted right after sending, before any reply arrives;
          // a failure is only printed.
          RecordStore.deleteRecordStore(str3);
        }
        catch (RecordStoreException localRecordStoreException) {
          localRecordStoreException.printStackTrace();
        }
      }
      break;
    case 4:
      // The Clear softkey is passed on as key code -8 through the normal key handling.
      onKeyPressed(-8);
      break;
    case 3:
      this.leftSoftkey.setExpanded(false);
      break;
    case 1:
      // Close moves the manager to the previous item, then removes this screen by its title.
      this.screenManager.selectPrevious();
      this.screenManager.removeItemByName(this.title);
    case 2:
    }
  }

  public final void onEnter() {
    // Clears all of the screen manager's pending timers each time this screen is entered.
    this.screenManager.pendingTimers.removeAllElements();
  }

  public final void onExit() {
    if (this.leftSoftkey != null)
      this.leftSoftkey.setExpanded(false);
  }

  public final boolean onKeyPressed(int paramInt)
  {
    boolean bool = super.onKeyPressed(paramInt);
    return bool;
  }

  public final void onResult(int paramInt, Object paramObject) {
    // Any open dialog is dismissed before the result dialog is queued.
    dismissDialog();
    switch (paramInt) {
    case 11:
      String str = (String)paramObject;
      if (str != null)
      {
        String localObject;
        // A reply starting with "Thực hiện" counts as success; a null reply means the server could
        // not be reached.
        if (str.startsWith("Thực hiện"))
          localObject = "Thực hiện thành công.";
        else {
          localObject = "Thực hiện không thành công.";
        }
        queueDialog(new PasswordResultAlert((PasswordScreen) (AppScreen) this, 2, this, localObject));
      }
      else
      {
        queueDialog(new PasswordConnectionAlert((PasswordScreen) (AppScreen) this, 2, this, "Không thể tạo kết nối đến máy chủ. Vui lòng thử lại sau"));
      }
    }
  }

  /**
   * Static accessor for the title field.
   */
  static String titleOf(ChangePasswordScreen screen) {
    return screen.title;
  }
}
