package com.jalrolix.mchat.main;

import calrarel.CalraRel;

/**
 * Form that sends its chat controller back to the menu on close. The int argument is ignored and 1
 * is passed up.
 */
final class cb extends CloseableForm
{

	static
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cb");
	}

	cb(ChatController chatcontroller, int i, BaseScreen basescreen, String s)
	{
		super(1, basescreen, s);
		owner = chatcontroller;
	}

	public final void onClose()
	{
		owner.returnToMenu();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("com.jalrolix.mchat.main.cb");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

	private final ChatController owner;
}
