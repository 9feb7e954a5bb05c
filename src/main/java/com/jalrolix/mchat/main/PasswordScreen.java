/*
 * Form screen with three masked input fields for the old, new and repeated password, plus a banner
 * and a logo. The centre soft key validates the fields in a fixed order and queues one error
 * dialog for the first failure. When every check passes, the screen registers itself with the data
 * service, sends a change request with id 11, and deletes the user_mnd record store. onResult
 * dismisses the current dialog and, for id 11, queues either a result dialog chosen by the reply
 * text or a connection error when the reply is null. update switches between a small layout with
 * the logo and a large one without it.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStoreException;

import calrarel.CalraRel;
import unnamed.ResponseListener;
import unnamed.UiFont;
import unnamed.Settings;
import unnamed.MultiTapField;
import unnamed.Overlay;

/**
 * Password change screen, titled "Đổi MK", the name AccountScreen uses to find it.
 */
public final class PasswordScreen extends AppScreen implements ResponseListener {
	private int lastWidth = 0, lastHeight = 0;
	private Image logoImage;
	private Overlay logoWidget;	
	private Overlay adBanner;
	/**
	 * The field initializer runs after the super constructor returns but before the constructor
	 * body, so getStyle must already work at that point.
	 */
	UiFont titleFont = this.getStyle().getTextFont();

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bj");
	}

	public PasswordScreen(ScreenManager manager) {
		super("Đổi MK", manager);
		adBanner = new PasswordHeader(this, "adv", 10002);
		adBanner.show();
		addOverlay(adBanner);
		// Entries 2, 3 and 4 are the old, new and repeated password fields; onSoftkeyCommand reads them
		// by these indexes.
		addMenuEntry(2, "Mật khẩu cũ");
		((MultiTapField) menu.findById(2)).enablePasswordMode(true);
		((MultiTapField) menu.findById(2)).setInputMode(3);
		addMenuEntry(3, "Mật khẩu mới");
		((MultiTapField) menu.findById(3)).enablePasswordMode(true);
		((MultiTapField) menu.findById(3)).setInputMode(3);
		addMenuEntry(4, "Nhập lại mật khẩu");
		((MultiTapField) menu.findById(4)).enablePasswordMode(true);
		((MultiTapField) menu.findById(4)).setInputMode(3);
		setRightOrLeftSoftkey(4, "Xóa", true);
		
		setRightOrLeftSoftkey(1, "Đóng", false);
		setCenterSoftkey(0, "Đổi");
		
		if (logoImage == null) {
			try {
				// A load failure is swallowed and leaves logoImage null.
				logoImage = CalraRel.createImage("/Imuzik_icon.png", "com.jalrolix.mchat.main.bj");
			} catch (Exception e) {
			}
		}
		logoWidget = new PasswordLogo(this, "imuzik.logo", 10001);
		addOverlay(logoWidget);
		
	}


	public final void onSoftkeyMenuToggled(boolean isLeft, int command) {
	}

	public final void handleAction(int index) {
	}
	public final void onMenuFocusMoved() {
		
	}	
	
	public final void paintLogo (Graphics g) {
		g.drawImage(logoImage, style.getContentWidth() >> 1, logoWidget.getY(), Graphics.HCENTER | Graphics.TOP);
	}
	
	public final void update(long delta) {
		super.update(delta);
		int width = MainController.getInstance().theme.getContentWidth(), height = MainController.getInstance().theme.getScreenHeight();
		if (width != lastWidth || height != lastHeight) {
			lastWidth = width;
			lastHeight = height;
			// Screens up to 240 by 320 get the logo with the menu below it. On a 240-wide screen,
			// the 125-pixel menu is centred at x = (240 - 125) >> 1 = 57.
			if (lastWidth <= 240 && lastHeight <= 320) {
				// small res layout
				logoWidget.show();
				logoWidget.setBounds(0, MainController.getInstance().theme.getHeaderHeight() + 5, style.getContentWidth(), logoImage.getHeight());
				menu.setBounds( (lastWidth - 125) >> 1, MainController.getInstance().theme.getHeaderHeight()  + logoImage.getHeight() + 5, 125, 150);
				return;
			}
			// large res layout
			menu.setBounds( (lastWidth - 125) >> 1, MainController.getInstance().theme.getHeaderHeight()  + (lastHeight - 150) >> 1, 125, 150);
			// Larger screens hide the logo and show only the centred menu.
			logoWidget.hide();
		}
	}
	
	public final void onSoftkeyCommand(int keyCode) {
		switch (keyCode) {
		case 0:
			String oldPass=((MultiTapField) menu.findById(2)).getText();
			String newPass=((MultiTapField) menu.findById(3)).getText();
			String rNewPass=((MultiTapField) menu.findById(4)).getText();
			// Checks run in this order: each field is non-empty, the old password equals the
			// stored one ignoring case, the new and repeated passwords match ignoring case, and
			// both are exactly 6 characters long. Only the first failure is reported.
			if(oldPass.length()==0){
				queueDialog(new MissingPasswordAlert(this, 2, this,"Lỗi: Bạn chưa nhập mật khẩu"));
			}else if(newPass.length()==0){
				queueDialog(new MissingNewPasswordAlert(this, 2, this,"Lỗi: Bạn chưa nhập mật khẩu mới"));
			}else if(rNewPass.length()==0){
				queueDialog(new MissingConfirmationAlert(this, 2, this,"Lỗi: Bạn chưa xác nhận mật khẩu mới"));
			}else if(!oldPass.equalsIgnoreCase(appState.password)){
				queueDialog(new WrongPasswordAlert(this, 2, this,"Lỗi: Bạn nhập sai mật khẩu"));
			}else if (!rNewPass.equalsIgnoreCase(newPass)){
				queueDialog(new PasswordMismatchAlert(this, 2, this,"Lỗi: Bạn mật khẩu mới và xác nhận mật khẩu mới không giống nhau"));
			}else if(rNewPass.length()!=6||newPass.length()!=6){
				queueDialog(new PasswordLengthAlert(this, 2, this,"Lỗi: Mật khẩu mới phải có 6 chữ số."));
			}else{
				// This screen becomes the listener before the request goes out with id 11; the
				// reply arrives in onResult.
				appState.dataService.setListener(this);
				// The payload joins the phone number, old password and new password with '&' and
				// ends with "&cp". For phone 123 with 111111 and 222222, it reads
				// &123&111111&222222&cp.
				appState.sendMessage("&"+ appState.phoneNumber +"&"+oldPass +"&"+newPass +"&cp",11);
				Settings settings = new Settings();
				try {
			        // The record store is deleted right after sending, before any reply arrives. A
			        // failure prints the trace and returns.
			        CalraRel.deleteRecordStore("user_mnd", "com.jalrolix.mchat.main.bj");
			    } catch (RecordStoreException e) {
			       e.printStackTrace();
			       return;
			    }
			}
			break;
		case 1:
			// Selection moves back before this screen is removed by its own title.
			screenManager.selectPrevious();
			screenManager.removeItemByName(this.title);
			return;
		case 3:
			leftSoftkey.setExpanded(false);
			break;
		case 4:
			// Soft key 4 replays key code -8 through onKeyPressed, so the base handler receives it
			// as a key press.
			onKeyPressed(-8);
			return;
		}
	}
	public final void onEnter() {
		screenManager.pendingTimers.removeAllElements();
	}
	
	public final void onExit() {
		if (leftSoftkey != null) leftSoftkey.setExpanded(false);
	}

	public final boolean onKeyPressed(int keyCode) {
		return super.onKeyPressed(keyCode);
		 
	}
	public final void onResult(int requestId, Object data) {
		dismissDialog();
		if (requestId == 11) {
			String response;
			if ((response = (String)data) != null) {
				// Any reply starting with "Thực hiện" counts as success; any other text gives the
				// failure message.
				String temp = (response.startsWith("Thực hiện") ? "Thực hiện thành công." : "Thực hiện không thành công.");
				queueDialog(new PasswordResultAlert(this, 2, this, temp));
			} else {
				queueDialog(new PasswordConnectionAlert(this, 2, this, "Không thể tạo kết nối đến máy chủ. Vui lòng thử lại sau"));
			}
		}
	}

	// Gives helper classes access to the screen's name.
	static String titleOf(PasswordScreen screen) {
		return screen.title;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
