package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ItemList;

/**
 * List that forwards a selected index to bf.onItemSelected. The int argument is
 * ignored and 0 is passed up.
 */
final class ce extends ItemList
{

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ce");
	}

	ce(bf settingsscreen, String s, String as[], String as1[], int i)
	{
		super(s, as, as1, 0);
		owner = settingsscreen;
	}

	public final void loadIcons(int i)
	{
		owner.onItemSelected(i);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ce");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

	private final bf owner;
}
