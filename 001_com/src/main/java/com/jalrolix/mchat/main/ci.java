package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Same as ch, except that the item added is the song URL from the trial screen.
 */
final class ci extends BusyDialog
{
	private final TrialListenScreen player;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ci");
	}

	ci(TrialListenScreen screen, int actionId, cl parent, String content,
			boolean flag)
	{
		super(1012, parent, content, false);
		player = screen;
	}

	/**
	 * The previous screen is selected before the song URL item is added.
	 */
	public void performAction()
	{
		player.pollItem();
		if (TrialListenScreen.getPlayerControl(player) != null)
		{
			TrialListenScreen.getPlayerControl(player).show();
		}
		player.screenManager.selectPrevious();
		player.screenManager.addItem(TrialListenScreen.getSongUrl(player));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ci");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
