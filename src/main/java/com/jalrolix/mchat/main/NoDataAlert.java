package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Form that closes its search screen's current dialog on close. The int argument is ignored and 1
 * is passed up.
 */
final class NoDataAlert extends AlertDialog
{

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cd");
	}

	NoDataAlert(SongSearchScreen chatcontroller, int i, AppScreen basescreen, String s)
	{
		super(1, basescreen, s);
		owner = chatcontroller;
	}

	public final void onClose()
	{
		owner.dismissDialog();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cd");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

	private final SongSearchScreen owner;
}
