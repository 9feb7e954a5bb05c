package com.jalrolix.mchat.main;

final class SongConfirmAction extends Alert {
	private final SongScreen target;
	
	
	SongConfirmAction(SongScreen t, int alertType, BaseScreen next, String message) {
		// always shown as alert type 2
		super(2, next, message);		
		this.target = t;
	}
	
	/**
	 * Closes the alert first, then sends the request through createMenu.
	 */
	public final void execute() {
		target.closeAlert();
		target.createMenu();
	}
}
