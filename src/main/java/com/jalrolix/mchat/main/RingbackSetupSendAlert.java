/*
 * Alert of a RingbackSetupScreen whose close first dismisses it, then sends
 * "&<phone>&<songId>&tai" as type 16, answered in the screen's onResult.
 */
package com.jalrolix.mchat.main;

final class RingbackSetupSendAlert extends AlertDialog {
	private final RingbackSetupScreen target;
	
	
	RingbackSetupSendAlert(RingbackSetupScreen t, int alertType, AppScreen next, String message) {
		// always shown as alert type 2
		super(2, next, message);		
		this.target = t;
	}
	
	public final void onClose() {
		target.dismissDialog();
		target.requestRingback();
	}
}
