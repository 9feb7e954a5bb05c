package com.jalrolix.mchat.main;

import unnamed.ListScreen;
import unnamed.ListSource;

final class KeyDelegateForm extends ListScreen
{
	private final MusicPreviewScreen screen;

	KeyDelegateForm(MusicPreviewScreen screen, String title, ListSource imageItem)
	{
		super(title, imageItem);
		this.screen = screen;
	}

	/**
	 * Every key code goes to screen.onAction without filtering.
	 */
	public void handleKey(int keyCode)
	{

		screen.onAction(keyCode);
	}
}
