/*
 * Two-button confirm of a SongSearchScreen, built with 1011 whatever type is passed. The first
 * button closes it and calls the screen's requestRingback; the second only closes it.
 */
package com.jalrolix.mchat.main;

final class SearchRingbackSetupConfirm extends TwoButtonDialog
{
	private final SongSearchScreen controller;

	SearchRingbackSetupConfirm(SongSearchScreen controller, int type, AppScreen parent, String content,
	                     String left, String right)
	{
		super(1011, parent, content, left, right);
		this.controller = controller;
	}

	public void onFirstAction()
	{
		controller.dismissDialog();
		controller.requestRingback();
	}

	public void onSecondAction()
	{
		controller.dismissDialog();
	}
}
