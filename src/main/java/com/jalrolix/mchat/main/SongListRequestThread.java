package com.jalrolix.mchat.main;

public final class SongListRequestThread extends Thread
{
	public MainController context;

	public SongListRequestThread(SongListScreen search)
	{
	}

	public String message;
	public  int type;
	public SongListScreen request;
	/**
	 * Set context, message, type and request before start(); the constructor sets none of them.
	 */
	public void run()
	{
		context.dataService.setListener(request);
        context.sendMessage(message, type);
	}
}
