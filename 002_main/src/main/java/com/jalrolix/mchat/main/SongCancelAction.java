package com.jalrolix.mchat.main;

final class SongCancelAction extends Alert {
	private final SongScreen target;
	
	
	SongCancelAction(SongScreen t, int alertType, BaseScreen next, String message) {
		// always shown as alert type 2
		super(2, next, message);		
		this.target = t;
	}
	
	/**
	 * Closes the alert, then calls createMenu on the song screen.
	 */
	public final void execute() {
		target.closeAlert();
		target.createMenu();
	}
}
