package com.jalrolix.mchat.main;

final class CancelDownloadForm extends ConfirmForm
{
	private final SettingsScreen downloads;

	CancelDownloadForm(SettingsScreen downloads, int type, BaseScreen screen, String title,
	                   String first, String second)
	{
		super(1, screen, title, first, second);
		this.downloads = downloads;
	}

	/**
	 * Closes, queues the screen, then sends "&" + phone number + "&huy" as request 20. The screen
	 * is queued before the request is sent.
	 */
	public void onFirstAction()
	{
		downloads.close();
		downloads.getAppState().requestQueue.push(downloads.getScreen());
		downloads.getAppState().sendRequest(
			"&" + downloads.getAppState().phoneNumber + "&huy",
			20);
	}

	/**
	 * Closes the screen instead of this object and empties the whole request queue.
	 */
	public void onSecondAction()
	{
		downloads.getScreen().close();
		downloads.getAppState().requestQueue.clear();
	}
}
