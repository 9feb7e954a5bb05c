/*
 * Alert for the ringback setup screen. Closing it only clears that screen's open dialog and leaves
 * the screen showing.
 */
package com.jalrolix.mchat.main;

final class RingbackSetupResultAlert extends AlertDialog {
	private final RingbackSetupScreen target;
	
	
	RingbackSetupResultAlert(RingbackSetupScreen t, int alertType, AppScreen next, String message) {
		// always shown as alert type 2
		super(2, next, message);		
		this.target = t;
	}
	
	public final void onClose() {
		target.dismissDialog();
	}
}
