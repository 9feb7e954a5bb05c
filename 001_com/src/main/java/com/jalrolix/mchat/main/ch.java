package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Busy dialog for TrialListenScreen. On action it shows the player control if there is one, steps
 * back a screen and adds the playlist item.
 */
final class ch extends BusyDialog
{
	private final TrialListenScreen player;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ch");
	}

	ch(TrialListenScreen screen, int actionId, cl parent, String content,
			boolean flag)
	{
		super(1012, parent, content, false);
		player = screen;
	}

	/**
	 * The previous screen is selected before the playlist is added.
	 */
	public void performAction()
	{
		player.pollItem();
		if (TrialListenScreen.getPlayerControl(player) != null)
		{
			TrialListenScreen.getPlayerControl(player).show();
		}
		player.screenManager.selectPrevious();
		player.screenManager.addItem(TrialListenScreen.getPlaylist(player));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ch");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
