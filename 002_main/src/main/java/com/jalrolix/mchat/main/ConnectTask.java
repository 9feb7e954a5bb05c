package com.jalrolix.mchat.main;

final class ConnectTask extends BusyDialog
{
	private final ConnectTask2 listener;
	private final SongSearchScreen controller;

	ConnectTask(SongSearchScreen controller, int type, BaseScreen parent, String i, boolean cancelable,
	            ConnectTask2 listener)
	{
		super(1, parent, i, true);
		this.controller = controller;
		this.listener = listener;
	}

	/**
	 * Closes the controller first, then reloads the listener's list and the loader. Any exception
	 * is only printed.
	 */
	public void runAction()
	{
		try
		{
			controller.close();
			listener.list.reload();
			controller.loader.reload();

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
