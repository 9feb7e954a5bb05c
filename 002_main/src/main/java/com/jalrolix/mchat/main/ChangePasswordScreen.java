package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class ChangePasswordScreen extends BaseScreen
  implements unnamed.ResponseListener
{
  private unnamed.Widget logoBanner;
  private unnamed.Widget adBanner;
  private Image logoImage;
  private int lastWidth = 0; private int lastHeight = 0;

  public ChangePasswordScreen(MenuPanel menuPanel)
  {
    super("Đổi MK", menuPanel);
    this.adBanner = new AdBannerWidget(this, "adv", 10002);
    this.adBanner.show();
    addWidget(this.adBanner);
    addMenuItem(2, "Mật khẩu cũ");
    ((unnamed.InputField)this.menu.getItem(2)).setPassword(true);
    ((unnamed.InputField)this.menu.getItem(2)).setInputMode(3);
    addMenuItem(3, "Mật khẩu mới");
    ((unnamed.InputField)this.menu.getItem(3)).setPassword(true);
    ((unnamed.InputField)this.menu.getItem(3)).setInputMode(3);
    addMenuItem(4, "Nhập lại mật khẩu");
    ((unnamed.InputField)this.menu.getItem(4)).setPassword(true);
    ((unnamed.InputField)this.menu.getItem(4)).setInputMode(3);
    showSoftKey(4, "Xóa", true);
    showSoftKey(1, "Đóng", false);
    showCenterKey(0, "Đổi");

    if (this.logoImage == null) {
      try {
        this.logoImage = Image.createImage("/Imuzik_icon.png");
      }
      catch (Exception localException) {
      }
    }
    this.logoBanner = new LogoItem(this, "imuzik.logo", 10001);
    addWidget(this.logoBanner);
  }

  public final void onTick(long paramLong)
  {
    super.onTick(paramLong);
    int i = AppController.getInstance().handler.x();
    int j = AppController.getInstance().handler.y();

    // Re-layout only when the screen size changed; the logo is shown on 240x320 only
    if ((i != this.lastWidth) || (j != this.lastHeight)) {
      this.lastWidth = i;
      this.lastHeight = j;
      if ((this.lastWidth == 240) && (this.lastHeight == 320)) {
        this.logoBanner.show();
        this.logoBanner.setBounds(0, 54, this.display.x(), this.logoImage.getHeight());
        this.menu.setBounds(this.lastWidth - 125 >> 1, 49 + this.logoImage.getHeight() + 5, 125, 150);
      }
      else
      {
        this.menu.setBounds(this.lastWidth - 125 >> 1, 49 + (this.lastHeight - 150) >> 1, 125, 150);
        this.logoBanner.hide();
      }
    }
  }

  public final void onSelectionChanged(int paramInt)
  {
  }

  public final void onShow()
  {
  }

  public final void handleMenuEvent(boolean paramBoolean, int paramInt) {
  }

  public final void paintBanner(Graphics paramGraphics) {
    paramGraphics.drawImage(this.logoImage, this.display.x() >> 1, this.logoBanner.getY(), 17);
  }

  public final void handleAction(int paramInt) {
    switch (paramInt) {
    case 0:
      String str1 = ((unnamed.InputField)this.menu.getItem(2)).getText();
      String str2 = ((unnamed.InputField)this.menu.getItem(3)).getText();
      String str4 = ((unnamed.InputField)this.menu.getItem(4)).getText();
      if (str1.length() == 0) {
        showDialog(new MissingOldPasswordAlert(this, 2, this, "Lỗi: Bạn chưa nhập mật khẩu"));
      }
      else if (str2.length() == 0) {
        showDialog(new MissingNewPasswordAlert(this, 2, this, "Lỗi: Bạn chưa nhập mật khẩu mới"));
      }
      else if (str4.length() == 0) {
        showDialog(new MissingConfirmationAlert(this, 2, this, "Lỗi: Bạn chưa xác nhận mật khẩu mới"));
      }
      else if (!str1.equalsIgnoreCase(this.device.password))
        showDialog(new WrongPasswordAlert(this, 2, this, "Lỗi: Bạn nhập sai mật khẩu"));
      else if (!str4.equalsIgnoreCase(str2))
        showDialog(new PasswordMismatchAlert(this, 2, this, "Lỗi: Bạn mật khẩu mới và xác nhận mật khẩu mới không giống nhau"));
      else if ((str4.length() != 6) || (str2.length() != 6)) {
        showDialog(new PasswordLengthAlert(this, 2, this, "Lỗi: Mật khẩu mới phải có 6 chữ số."));
      }
      else
      {
        this.device.dispatcher.setListener(this);
        this.device.sendRequest(new StringBuffer().append("&").append(this.device.userId).append("&").append(str1).append("&").append(str2).append("&cp").toString(), 11);

        unnamed.RecordHelper localHelper = new unnamed.RecordHelper();
        String str3 = "user_mnd";
        unnamed.RecordHelper localObject = localHelper;
        // Delete the stored user record
        try {
          RecordStore.deleteRecordStore(str3);
        }
        catch (RecordStoreException localRecordStoreException) {
          localRecordStoreException.printStackTrace();
        }
      }
      break;
    case 4:
      handleKey(-8);
      break;
    case 3:
      this.leftSoftKey.setVisible(false);
      break;
    case 1:
      this.navigator.showPrevious();
      this.navigator.removeScreen(this.title);
    case 2:
    }
  }

  public final void clearHistory() {
    this.navigator.history.removeAllElements();
  }

  public final void dismissPopup() {
    if (this.leftSoftKey != null)
      this.leftSoftKey.setVisible(false);
  }

  public final boolean handleKey(int paramInt)
  {
    boolean bool = super.handleKey(paramInt);
    return bool;
  }

  public final void handleMessage(int paramInt, Object paramObject) {
    closeDialog();
    switch (paramInt) {
    case 11:
      String str = (String)paramObject;
      if (str != null)
      {
        String localObject;
        if (str.startsWith("Thực hiện"))
          localObject = "Thực hiện thành công.";
        else {
          localObject = "Thực hiện không thành công.";
        }
        showDialog(new OpenSettingsAction(this, 2, this, localObject));
      }
      else
      {
        showDialog(new RetryCommand(this, 2, this, "Không thể tạo kết nối đến máy chủ. Vui lòng thử lại sau"));
      }
    }
  }

  static String titleOf(ChangePasswordScreen screen) {
    return screen.title;
  }
}
