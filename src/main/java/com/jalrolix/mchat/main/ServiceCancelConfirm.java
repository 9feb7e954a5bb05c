/*
 * Two-button confirm of an AccountScreen, built with 1. The first button closes it, points the
 * listener at AccountScreen.getSelf and sends "&<phoneNumber>&huy" as code 20; the second closes
 * it and resets the data service.
 */
package com.jalrolix.mchat.main;

final class ServiceCancelConfirm extends TwoButtonDialog
{
	private final AccountScreen downloads;

	ServiceCancelConfirm(AccountScreen downloads, int type, AppScreen screen, String title,
	                   String first, String second)
	{
		super(1, screen, title, first, second);
		this.downloads = downloads;
	}

	public void onFirstAction()
	{
		downloads.dismissDialog();
		downloads.appState.dataService.setListener(AccountScreen.getSelf(downloads));
		downloads.appState.sendMessage(
			"&" + downloads.appState.phoneNumber + "&huy",
			20);
	}

	public void onSecondAction()
	{
		AccountScreen.getSelf(downloads).dismissDialog();
		downloads.appState.dataService.reset();
	}
}
