/*
 * Overlay of kind 10003 on the song detail screen whose painting is delegated to the owner's
 * drawDetails. It reports every key press and release as not handled and does nothing on update.
 */
package com.jalrolix.mchat.main;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Overlay;

final class SongInfoView extends Overlay {

	private final SongInfoScreen owner;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.df");
	}

	SongInfoView(SongInfoScreen p_play_music_screen, String pathToImage,
			int type) {
		// The type argument is ignored, and 10003 is always passed to super.
		super(pathToImage, 10003);
		this.owner = p_play_music_screen;
	}

	@Override
	public final void paint(Graphics g) {
		owner.drawDetails(g);
	}

	public final boolean onKeyReleased(int keyCode) {
		return false;
	}

	public final boolean onKeyPressed(int keyCode) {
		return false;
	}

	public final void update(long diffTimeMillis) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.df");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
