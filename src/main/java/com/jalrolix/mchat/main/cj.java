package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Dialog for TrialListenScreen whose only job on close is to poll the player.
 */
final class cj extends CloseableForm
{
	private final TrialListenScreen player;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cj");
	}

	cj(TrialListenScreen screen, int actionId, cl parent, String content)
	{
		super(1012, parent, content);
		player = screen;
	}

	public void onClose()
	{
		player.pollItem();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
