/*
 * Alert tied to a TrialListenScreen whose close handler only dismisses that screen's dialog; it
 * passes action id 1012 to AlertDialog in place of the actionId argument.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class SongMissingAlert extends AlertDialog
{
	private final TrialListenScreen player;

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cj");
	}

	SongMissingAlert(TrialListenScreen screen, int actionId, AppScreen parent, String content)
	{
		super(1012, parent, content);
		player = screen;
	}

	public void onClose()
	{
		player.dismissDialog();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
