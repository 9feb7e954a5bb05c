package com.jalrolix.mchat.main;

final class SongCloseAction extends Alert {
	private final SongScreen target;
	
	
	SongCloseAction(SongScreen t, int alertType, BaseScreen next, String message) {
		// always shown as alert type 2
		super(2, next, message);		
		this.target = t;
	}
	
	/**
	 * Only closes the alert; no request is sent.
	 */
	public final void execute() {
		target.closeAlert();
	}
}
