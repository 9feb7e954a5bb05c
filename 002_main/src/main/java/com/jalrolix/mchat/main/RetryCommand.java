package com.jalrolix.mchat.main;

final class RetryCommand extends Alert {
	
	private final ChangePasswordScreen owner;
	
	RetryCommand(ChangePasswordScreen owner, int id, BaseScreen parent, String content) {
		super(2, parent, content);
		this.owner = owner;
	}
	
	public final void runAction() { owner.closeDialog(); }
}
