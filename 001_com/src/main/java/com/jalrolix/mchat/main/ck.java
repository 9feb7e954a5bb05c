package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Same as ch, except that the item added is the ringtone list from the trial screen.
 */
final class ck extends BusyDialog
{
	private final TrialListenScreen player;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ck");
	}

	ck(TrialListenScreen screen, int actionId, cl parent, String content,
			boolean flag)
	{
		super(1012, parent, content, false);
		player = screen;
	}

	/**
	 * The previous screen is selected before the ringtone list is added.
	 */
	public void performAction()
	{
		player.pollItem();
		if (TrialListenScreen.getPlayerControl(player) != null)
		{
			TrialListenScreen.getPlayerControl(player).show();
		}
		player.screenManager.selectPrevious();
		player.screenManager.addItem(TrialListenScreen.getRingtoneList(player));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ck");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
