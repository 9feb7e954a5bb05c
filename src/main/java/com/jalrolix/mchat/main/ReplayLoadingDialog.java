package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Same as PlayLoadingDialog, except that the title is read through getTitleForReplay.
 */
final class ReplayLoadingDialog extends ProgressDialog
{
	private final TrialListenScreen player;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ci");
	}

	ReplayLoadingDialog(TrialListenScreen screen, int actionId, AppScreen parent, String content,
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
		player.screenManager.removeItemByName(TrialListenScreen.getTitleForReplay(player));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ci");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
