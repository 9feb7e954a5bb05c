package com.jalrolix.mchat.main;

public final class BackgroundTask extends Thread
{
	public AppController owner;

	public BackgroundTask(SongListScreen search)
	{
	}

	public String key;
	public  int index;
	public SongListScreen request;
	/**
	 * Set owner, key, index and request before start(); the constructor sets none of them.
	 */
	public void run()
	{
		owner.requestQueue.push(request);
        owner.sendRequest(key, index);
	}
}
