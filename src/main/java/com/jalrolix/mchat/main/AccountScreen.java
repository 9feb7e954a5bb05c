/*
 * Settings screen with a banner overlay and a four-entry option list, where each chosen entry is
 * routed by index. Entry 0 opens a new theme screen, and entries 1 and 2 queue yes/no dialogs for
 * starting or stopping the service. Entry 3 goes through showConfirm but opens the password screen
 * without any dialog. Soft key 3 closes the screen by removing it by title and showing the
 * previous item. Every result that reaches onResult only dismisses the current dialog.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.ItemList;
import unnamed.Overlay;

public final class AccountScreen extends AppScreen implements ResponseListener {
	private ItemList optionMenu;
	private String[] menuTitles = {"Đổi giao diện",
			"Kích hoạt dịch vụ","Tạm dừng dịch vụ",
			"Thay đổi mật khẩu"};
	/**
	 * Icon paths pair with menuTitles by index, so both arrays must keep the same length and
	 * order.
	 */
	private String[] menuIcons = {"/themes.png","/unlock.png","/stop.png","/change_pass.png"};
	private AccountScreen self;
	private Overlay adBanner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bf");
	}
	
	public AccountScreen(ScreenManager manager) {
		super("Cài đặt", manager);
		self = this;
		// appState is set to the shared MainController instance before any overlay is built.
		appState = MainController.getInstance();
		setRightOrLeftSoftkey(3, "Đóng", true);
		setRightOrLeftSoftkey(1, "Chọn", false);
		adBanner = new AccountHeader(this, "adv", 10002);
		adBanner.show();
		addOverlay(adBanner);
		optionMenu = new AccountOptionList(this, "113", menuTitles, menuIcons, 0);
		optionMenu.setBounds(0, 0, 0, 0);
		optionMenu.show();
		addOverlay(optionMenu);
	}
	
	public final void onItemSelected(int index) {
		switch (index) {
			case 0:{
				ThemeScreen theme;
						// A fresh ThemeScreen is created on each selection, unlike the password
						// screen, which is reused when found.
						theme = new ThemeScreen(screenManager);
						screenManager.addItem(theme);
						screenManager.setCurrent(theme);
				return;
				}
			case 1:{	showConfirm("Bạn có muốn kích hoạt dịch vụ không?",index);
			return;
			}
			case 2:
				showConfirm("Bạn có muốn tạm dừng dịch vụ không?",index);
				return;
			case 3:
				// Case 3 has no return and falls into default, which returns anyway.
				showConfirm("Bạn có muốn thay đổi mật khẩu không?",index);
			default:
				return;
		}
	}
	void showConfirm(String s,int caseNumber){
		
		switch(caseNumber){
		case 1:{
			queueDialog(new ServiceStartConfirm(this, 1, this, s, "Có", "Không"));
			
		break;
		}
		case 2:{
			queueDialog(new ServiceStopConfirm(this, 1, this, s, "Có", "Không"));
			break;
			
		}case 3:{

			PasswordScreen changePassScr;
			// Looks up an existing screen named "Đổi MK", the title PasswordScreen passes to super, so opening
			// it again reuses that screen instead of adding another.
			if ((changePassScr = (PasswordScreen)screenManager.findItem("Đổi MK")) == null) {
								changePassScr = new PasswordScreen(screenManager);
								screenManager.addItem(changePassScr);
							}
						screenManager.setCurrent(changePassScr);
		}
		}
		
	}
	public final void onSoftkeyMenuToggled(boolean isLeft, int command) {
	}

	public final void handleAction(int index) {
	}
	public final void onSoftkeyCommand(int keyCode) {
		switch (keyCode) {
		case 1:
			// Soft key 1 forwards key code -5 to the option list, which handles it as its own key
			// press.
			if (optionMenu != null) optionMenu.onKeyPressed(-5);
			break;
		case 2:
			leftSoftkey.setExpanded(false);
			return;
		case 3:
				// The screen is removed before switching, so the new current item is whatever
				// previousItem yields after the removal.
				screenManager.removeItemByName(this.title);
				screenManager.setCurrent(screenManager.previousItem());
				return;
		}
	}
	
	public final void onEnter() {
		// Entering the screen drops every pending timer the manager holds.
		screenManager.pendingTimers.removeAllElements();			
	}
	
	public final void onExit() {
		if (leftSoftkey != null) leftSoftkey.setExpanded(false);
	}
	
	public final void onResult(int eventId, Object data) {
		switch (eventId) {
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
				break;
		}
	}
	
	 public final boolean onKeyPressed(int keyCode) {
		 	// The base handler runs first for every key. Codes 52 and 54, the 4 and 6 number keys
		 	// in MIDP, then move selection and report handled whatever the base returned.
		 	boolean handled = super.onKeyPressed(keyCode);
		 	if (keyCode == 52) {
				screenManager.selectPrevious();
				return true;
			}
			if (keyCode == 54) {
			 	screenManager.selectNext();
			 	return true;
			}
		 	return handled;
	}

	// Gives helper classes access to this screen.
	static AccountScreen getSelf(AccountScreen screen) {
		return screen.self;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bf");
	}

	public static void staticSuperCleaningRoutine() {
	}
	 }
