package com.jalrolix.mchat.main;

final class StopDownloadForm extends ConfirmForm
{
	private final SettingsScreen downloads;

	StopDownloadForm(SettingsScreen downloads, int type, BaseScreen screen, String title,
	                 String first, String second)
	{
		super(1, screen, title, first, second);
		this.downloads = downloads;
	}

	/**
	 * Closes, queues the screen, then sends "&" + phone number + "&stop" as request 19. The screen
	 * is queued before the request is sent.
	 */
	public void onFirstAction()
	{
		downloads.close();
		downloads.getAppState().requestQueue.push(downloads.getScreen());
		downloads.getAppState().sendRequest(
			"&" + downloads.getAppState().phoneNumber + "&stop",
			19);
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
