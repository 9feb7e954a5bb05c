package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Busy dialog for TrialListenScreen. On action it stops the player if there is one, steps back a
 * screen and removes the trial screen from the manager by its title.
 */
final class PlayLoadingDialog extends ProgressDialog
{
	private final TrialListenScreen player;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ch");
	}

	PlayLoadingDialog(TrialListenScreen screen, int actionId, AppScreen parent, String content,
			boolean flag)
	{
		super(1012, parent, content, false);
		player = screen;
	}

	/**
	 * The previous screen is selected before the trial screen is removed.
	 */
	public void onCancel()
	{
		player.dismissDialog();
		if (TrialListenScreen.getPlayerControl(player) != null)
		{
			TrialListenScreen.getPlayerControl(player).close();
		}
		player.screenManager.selectPrevious();
		player.screenManager.removeItemByName(TrialListenScreen.getTitleForPlay(player));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ch");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
