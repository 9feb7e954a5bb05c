package com.jalrolix.mchat.main;

public final class TopMusicScreen extends BaseScreen
  implements unnamed.ResponseListener
{
  private String[] menuTitles = { "Danh sách bài hát mới nhất", "Danh sách tải nhiều nhất", "Danh sách top free", "Bộ sưu tập của bạn", "Tìm kiếm" };
  private String[] menuIcons = { "/music_icon.png", "/music_icon.png", "/music_icon.png", "/music_icon.png", "/search_icon.png" };
  private unnamed.MenuList musicList;
  private unnamed.Widget adBanner;

  public TopMusicScreen(MenuPanel menuPanel)
  {
    super("Top music", menuPanel);
    showSoftKey(9, "Tìm kiếm", false);
    showSoftKey(6, "Mời dùng thử", false);
    showSoftKey(8, "Cập nhật", false);
    showSoftKey(4, "Giới thiệu", false);
    showSoftKey(10, "Đổi giao diện", false);
    showSoftKey(5, "Đăng xuất", false);
    showSoftKey(7, "Cài đặt", true);
    showSoftKeyAt(1, "Chọn", 2, null);
    this.adBanner = new AdItem(this, "adv", 10002);
    this.adBanner.show();
    addWidget(this.adBanner);
    this.musicList = new IconMenu(this, "100", this.menuTitles, this.menuIcons, 0);
    this.musicList.setBounds(0, 0, 0, 0);
    this.musicList.show();
    addWidget(this.musicList);
  }

  public final void onTick(long paramLong)
  {
  }

  public final void handleMenuEvent(boolean paramBoolean, int paramInt)
  {
    switch (paramInt)
    {
    case 0:
      if (paramBoolean)
      {
        if (this.rightSoftKey != null)
          this.rightSoftKey.clear();
        showSoftKeyAt(2, "Ẩn", 1, null);
        return;
      }

      if (this.rightSoftKey != null)
        this.rightSoftKey.clear();
      showSoftKeyAt(7, "Cài đặt", 1, null);
    }
  }

  public final void handleAction(int paramInt)
  {
    switch (paramInt) {
    case 1:
      // -5 is the fire key: selects the focused entry
      if (this.musicList != null)
        this.musicList.onKeyPressed(-5);
      break;
    case 2:
      this.leftSoftKey.setVisible(false);
      break;
    case 4:
      AboutPage localAboutPage = new AboutPage(this.navigator);
      this.navigator.addScreen(localAboutPage);
      this.navigator.showScreen(localAboutPage);
      break;
    case 7:
      SettingsScreen localSettingsScreen = (SettingsScreen)this.navigator.findScreen("Cài đặt");
      if (localSettingsScreen == null) {
        localSettingsScreen = new SettingsScreen(this.navigator);
        this.navigator.addScreen(localSettingsScreen);
      }
      this.navigator.showScreen(localSettingsScreen);
      break;
    case 10:
      ThemeScreen localThemeScreen = new ThemeScreen(this.navigator);
      this.navigator.addScreen(localThemeScreen);
      this.navigator.showScreen(localThemeScreen);
      break;
    case 8:
      this.device.dispatcher.setListener(this);
      this.device.sendRequest(new StringBuffer().append("&").append(AppController.pendingMessage).append("&update").toString(), 32);
      break;
    case 9:
      SongSearchScreen localSongSearchScreen = (SongSearchScreen)this.navigator.findScreen("Tìm kiếm");
      if (localSongSearchScreen == null) {
        localSongSearchScreen = new SongSearchScreen(this.navigator, "Tìm kiếm");
        this.navigator.addScreen(localSongSearchScreen);
      }
      this.navigator.showScreen(localSongSearchScreen);
      break;
    case 5:
      showDialog(new ConfirmDialog(this, 1, this, "Bạn có chắc muốn đăng xuất?", "Có", "Không"));
      break;
    case 6:
      InviteFriendForm localInviteFriendForm = InviteFriendForm.create();
      AppController.getInstance().showForm(localInviteFriendForm);
      break;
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

  public final void handleMessage(int paramInt, Object paramObject)
  {
    switch (paramInt) {
    case 32:
      closeDialog();
      String str2 = (String)paramObject;
      if (str2.startsWith("http://")) {
        showDialog(new UpdateDialog(this, 1010, this, "Bạn có muốn cài đặt phiên bản mới ngay?", "Có", "Không", str2));
      }
      else {
        showDialog(new InfoDialog(this, 1, this, "Bạn đang dùng phiên bản mới nhất."));
      }

      break;
    }
  }

  static String[] menuTitlesOf(TopMusicScreen screen) {
    return screen.menuTitles;
  }
}
