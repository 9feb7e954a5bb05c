package com.jalrolix.mchat.main;

final class RetryCommand extends CloseableForm {
	
	private final bj owner;
	
	RetryCommand(bj owner, int id, cl parent, String content) {
		super(2, parent, content);
		this.owner = owner;
	}
	
	public final void onClose() { owner.pollItem(); }
}
