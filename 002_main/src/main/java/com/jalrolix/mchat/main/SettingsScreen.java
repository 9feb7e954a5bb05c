package com.jalrolix.mchat.main;

public final class SettingsScreen extends BaseScreen
  implements unnamed.ResponseListener
{
  private String[] settingsTitles = { "Kích hoạt dịch vụ", "Tạm dừng dịch vụ", "Thay đổi mật khẩu" };
  private String[] settingsIcons = { "/unlock.png", "/stop.png", "/change_pass.png" };
  private SettingsScreen screen = this;
  private unnamed.MenuList settingsList;
  private unnamed.Widget adBanner;
  private AppController appState = AppController.getInstance();

  public SettingsScreen(MenuPanel menuPanel) {
    super("Cài đặt", menuPanel);
    showSoftKey(3, "Đóng", true);
    showSoftKey(1, "Chọn", false);
    this.adBanner = new AccountSetupItem(this, "adv", 10002);
    this.adBanner.show();
    addWidget(this.adBanner);
    this.settingsList = new ServiceOptionList(this, "113", this.settingsTitles, this.settingsIcons, 0);
    this.settingsList.setBounds(0, 0, 0, 0);
    this.settingsList.show();
    addWidget(this.settingsList);
  }

  public final void handleMenuEvent(boolean paramBoolean, int paramInt) {
  }

  public final void onOptionSelected(String paramString, int paramInt) {
    switch (paramInt) {
    case 0:
      showDialog(new StartServiceCommand(this, 1, this, paramString, "Có", "Không"));
      break;
    case 1:
      showDialog(new StopDownloadForm(this, 1, this, paramString, "Có", "Không"));
      break;
    case 2:
      ChangePasswordScreen localChangePasswordScreen = (ChangePasswordScreen)this.navigator.findScreen("Đổi MK");
      if (localChangePasswordScreen == null) {
        localChangePasswordScreen = new ChangePasswordScreen(this.navigator);
        this.navigator.addScreen(localChangePasswordScreen);
      }
      this.navigator.showScreen(localChangePasswordScreen);
      break;
    case 3:
      showDialog(new CancelDownloadForm(this, 1, this, paramString, "Có", "Không"));
    }
  }

  public final void handleAction(int paramInt)
  {
    switch (paramInt) {
    case 1:
      // -5 is the fire key: selects the focused entry
      if (this.settingsList != null)
        this.settingsList.onKeyPressed(-5);
      break;
    case 2:
      this.leftSoftKey.setVisible(false);
      break;
    case 3:
      this.navigator.removeScreen(this.title);
      this.navigator.showScreen(this.navigator.getMainScreen());
    }
  }

  public final void clearHistory() {
    this.navigator.history.removeAllElements();
  }

  public final void dismissPopup() {
    if (this.leftSoftKey != null)
      this.leftSoftKey.setVisible(false);
  }

  public final void onSelectionChanged(int paramInt)
  {
  }

  public final void handleMessage(int paramInt, Object paramObject) {
    switch (paramInt) {
    case 19:
      closeDialog();
      break;
    case 20:
      closeDialog();
      break;
    case 21:
      closeDialog();
      break;
    default:
      closeDialog();
    }
  }

  public final boolean handleKey(int paramInt) {
    boolean bool = super.handleKey(paramInt);
    if (paramInt == 52)
    {
      this.navigator.showPrevious();
      return true;
    }
    if (paramInt == 54)
    {
      this.navigator.showNext();
      return true;
    }
    return bool;
  }

  static SettingsScreen screenOf(SettingsScreen settingsScreen) {
    return settingsScreen.screen;
  }

  static AppController appStateOf(SettingsScreen settingsScreen) {
    return settingsScreen.appState;
  }
}
