package com.jalrolix.mchat.main;

import java.util.Vector;

import unnamed.ResultListener;

final class SearchCallback extends ResultListener
{
	private final SongSearchScreen controller;

	SearchCallback(SongSearchScreen controller, String keyword, int categoryId)
	{
		// categoryId is unused; 38 is always passed with the keyword.
		super(keyword, 38);
		this.controller = controller;
	}

	/**
	 * Results are passed unchanged to the controller.
	 */
	public void onResults(String[] items, int count, Vector linkList)
	{
		controller.handleSelection(items, count, linkList);
	}
}
