/*
 * Alert of a SongSearchScreen whose close just dismisses the dialog; it is built as type 2,
 * ignoring the type argument.
 */
package com.jalrolix.mchat.main;

final class SearchLastPageAlert extends AlertDialog
{
	private final SongSearchScreen controller;

	SearchLastPageAlert(SongSearchScreen controller, int type, AppScreen parent, String i)
	{
		super(2, parent, i);
		this.controller = controller;
	}

	public void onClose()
	{
		controller.dismissDialog();
	}
}
