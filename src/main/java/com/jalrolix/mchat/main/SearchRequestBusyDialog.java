package com.jalrolix.mchat.main;

final class SearchRequestBusyDialog extends ProgressDialog
{
	private final RequestThread listener;
	private final SongSearchScreen controller;

	SearchRequestBusyDialog(SongSearchScreen controller, int type, AppScreen parent, String i, boolean cancelable,
	            RequestThread listener)
	{
		super(1, parent, i, true);
		this.controller = controller;
		this.listener = listener;
	}

	/**
	 * Closes the controller's dialog first, then stops the listener's and the controller's pending
	 * requests. Any exception is only printed.
	 */
	public void onCancel()
	{
		try
		{
			controller.dismissDialog();
			listener.context.cancelRequest();
			controller.appState.cancelRequest();

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
