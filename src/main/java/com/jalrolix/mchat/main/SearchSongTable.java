/*
 * Song table of a SongSearchScreen, built with the keyword and 38 while categoryId is ignored;
 * performAction forwards the selection to the screen's onSongAction.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import unnamed.SongTable;

final class SearchSongTable extends SongTable
{
	private final SongSearchScreen controller;

	SearchSongTable(SongSearchScreen controller, String keyword, int categoryId)
	{
		super(keyword, 38);
		this.controller = controller;
	}

	public void performAction(String[] items, int count, Vector linkList)
	{
		controller.onSongAction(items, count, linkList);
	}
}
