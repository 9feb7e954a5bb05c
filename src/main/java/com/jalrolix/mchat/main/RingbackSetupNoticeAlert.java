/*
 * Notice alert of a RingbackSetupScreen: closing it dismisses the dialog and then sends the
 * screen's ringback request as type 16.
 */
package com.jalrolix.mchat.main;

final class RingbackSetupNoticeAlert extends AlertDialog {
	private final RingbackSetupScreen target;
	
	
	RingbackSetupNoticeAlert(RingbackSetupScreen t, int alertType, AppScreen next, String message) {
		// always shown as alert type 2
		super(2, next, message);		
		this.target = t;
	}
	
	public final void onClose() {
		target.dismissDialog();
		target.requestRingback();
	}
}
