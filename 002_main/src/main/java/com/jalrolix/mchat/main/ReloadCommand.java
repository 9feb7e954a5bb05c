package com.jalrolix.mchat.main;

final class ReloadCommand extends Alert {
	
	private final SongSearchScreen owner;
	
	ReloadCommand(SongSearchScreen owner, int id, BaseScreen parent, String content) {
		super(2, parent, content);
		this.owner = owner;
	}

	public final void runAction() {
		owner.closeDialog();
	}

}
