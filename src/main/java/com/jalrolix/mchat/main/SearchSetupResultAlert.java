/*
 * Type 2 alert for SongSearchScreen whose close only dismisses the owner's dialog. The id argument
 * is ignored.
 */
package com.jalrolix.mchat.main;

final class SearchSetupResultAlert extends AlertDialog {
	
	private final SongSearchScreen owner;
	
	SearchSetupResultAlert(SongSearchScreen owner, int id, AppScreen parent, String content) {
		super(2, parent, content);
		this.owner = owner;
	}

	public final void onClose() {
		owner.dismissDialog();
	}

}
