/*
 * Player panel of TrialListenScreen that forwards each state change to the screen's handleCommand.
 */
package com.jalrolix.mchat.main;

import unnamed.PlayerController;
import unnamed.PlayerPanel;

final class TrialListenPlayerPanel extends PlayerPanel
{
	private final TrialListenScreen screen;

	TrialListenPlayerPanel(TrialListenScreen screen, String title, PlayerController imageItem)
	{
		// Title and controller go to PlayerPanel; only the screen is kept here.
		super(title, imageItem);
		this.screen = screen;
	}

	/**
	 * Every key code goes to screen.handleCommand without filtering.
	 */
	public void onStateChanged(int keyCode)
	{

		screen.handleCommand(keyCode);
	}
}
