/*
 * Settings menu showing an icon list of service options. Picking an entry calls onOptionSelected
 * with the entry's index. Indexes 0 and 1 queue yes/no confirm dialogs. Index 2 switches to the
 * password screen, creating and registering it only if the manager holds none under "Đổi MK". Any
 * response code that arrives just dismisses the current dialog. Keys 4 and 6 step to the previous
 * or next screen.
 */
package com.jalrolix.mchat.main;

public final class SettingsScreen extends AppScreen
  implements unnamed.ResponseListener
{
  /**
   * Titles and icons are parallel arrays: index i gives both the label and the icon, and the same
   * index reaches onOptionSelected.
   */
  private String[] settingsTitles = { "Kích hoạt dịch vụ", "Tạm dừng dịch vụ", "Thay đổi mật khẩu" };
  private String[] settingsIcons = { "/unlock.png", "/stop.png", "/change_pass.png" };
  private SettingsScreen screen = this;
  private unnamed.ItemList settingsList;
  private unnamed.Overlay adBanner;
  private MainController appState = MainController.getInstance();

  public SettingsScreen(ScreenManager menuPanel) {
    super("Cài đặt", menuPanel);
    setRightOrLeftSoftkey(3, "Đóng", true);
    setRightOrLeftSoftkey(1, "Chọn", false);
    this.adBanner = new AccountHeader((AccountScreen) (AppScreen) this, "adv", 10002);
    this.adBanner.show();
    addOverlay(this.adBanner);
    this.settingsList = new AccountOptionList((AccountScreen) (AppScreen) this, "113", this.settingsTitles, this.settingsIcons, 0);
    // Zero bounds are set here, before the list is shown and added as an overlay.
    this.settingsList.setBounds(0, 0, 0, 0);
    this.settingsList.show();
    addOverlay(this.settingsList);
  }

  public final void onSoftkeyMenuToggled(boolean paramBoolean, int paramInt) {
  }

  public final void onOptionSelected(String paramString, int paramInt) {
    switch (paramInt) {
    case 0:
      // The selected entry's text becomes the dialog's message, with "Có" and "Không" as the two
      // choices.
      queueDialog(new ServiceStartConfirm((AccountScreen) (AppScreen) this, 1, this, paramString, "Có", "Không"));
      break;
    case 1:
      queueDialog(new ServiceStopConfirm((AccountScreen) (AppScreen) this, 1, this, paramString, "Có", "Không"));
      break;
    case 2:
      // The lookup by title keeps repeated selections from adding duplicate screens to the
      // manager.
      PasswordScreen localChangePasswordScreen = (PasswordScreen)this.screenManager.findItem("Đổi MK");
      if (localChangePasswordScreen == null) {
        localChangePasswordScreen = new PasswordScreen(this.screenManager);
        this.screenManager.addItem(localChangePasswordScreen);
      }
      this.screenManager.setCurrent(localChangePasswordScreen);
      break;
    case 3:
      queueDialog(new ServiceCancelConfirm((AccountScreen) (AppScreen) this, 1, this, paramString, "Có", "Không"));
    }
  }

  public final void onSoftkeyCommand(int paramInt)
  {
    switch (paramInt) {
    case 1:
      // -5 is the fire key: selects the focused entry
      if (this.settingsList != null)
        this.settingsList.onKeyPressed(-5);
      break;
    case 2:
      this.leftSoftkey.setExpanded(false);
      break;
    case 3:
      // Removes this screen by title first, then makes the manager's previous item current.
      this.screenManager.removeItemByName(this.title);
      this.screenManager.setCurrent(this.screenManager.previousItem());
    }
  }

  public final void onEnter() {
    this.screenManager.pendingTimers.removeAllElements();
  }

  public final void onExit() {
    if (this.leftSoftkey != null)
      this.leftSoftkey.setExpanded(false);
  }

  public final void handleAction(int paramInt)
  {
  }

  public final void onResult(int paramInt, Object paramObject) {
    // Every response code, listed or not, ends the same way, by dismissing the current dialog.
    switch (paramInt) {
    case 19:
      dismissDialog();
      break;
    case 20:
      dismissDialog();
      break;
    case 21:
      dismissDialog();
      break;
    default:
      dismissDialog();
    }
  }

  public final boolean onKeyPressed(int paramInt) {
    boolean bool = super.onKeyPressed(paramInt);
    // The key is first passed to the superclass; 52 and 54 are the MIDP codes for the '4' and '6'
    // keys and override its result with true.
    if (paramInt == 52)
    {
      this.screenManager.selectPrevious();
      return true;
    }
    if (paramInt == 54)
    {
      this.screenManager.selectNext();
      return true;
    }
    return bool;
  }

  /**
   * Static accessors for the private screen and appState fields.
   */
  static SettingsScreen screenOf(SettingsScreen settingsScreen) {
    return settingsScreen.screen;
  }

  static MainController appStateOf(SettingsScreen settingsScreen) {
    return settingsScreen.appState;
  }
}
