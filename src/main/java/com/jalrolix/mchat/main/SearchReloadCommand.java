package com.jalrolix.mchat.main;

final class SearchReloadCommand extends CloseableForm {
	
	private final SongSearchScreen owner;
	
	SearchReloadCommand(SongSearchScreen owner, int id, AppScreen parent, String content) {
		super(2, parent, content);
		this.owner = owner;
	}

	public final void onClose() {
		owner.dismissDialog();
	}

}
