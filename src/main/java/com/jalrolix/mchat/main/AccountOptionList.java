package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ItemList;

/**
 * List that forwards a selected index to AccountScreen.onItemSelected. The int argument is
 * ignored and 0 is passed up.
 */
final class AccountOptionList extends ItemList
{

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.ce");
	}

	AccountOptionList(AccountScreen settingsscreen, String s, String as[], String as1[], int i)
	{
		super(s, as, as1, 0);
		owner = settingsscreen;
	}

	public final void onItemChosen(int i)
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

	private final AccountScreen owner;
}
