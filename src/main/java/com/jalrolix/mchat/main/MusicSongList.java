/*
 * Song table of a MusicListScreen: performAction passes the chosen song's fields, its index and
 * the list unchanged to the screen's onSongAction. The type argument is ignored and the table is
 * built with 0.
 */
package com.jalrolix.mchat.main;

import java.util.Vector;

import calrarel.CalraRel;
import unnamed.SongTable;

final class MusicSongList extends SongTable {
   private final MusicListScreen screen;

   MusicSongList(MusicListScreen screen, String name, int type) {
      super(name, 0);
      this.screen = screen;
   }

   public final void performAction(String[] song, int index, Vector list) {
      this.screen.onSongAction(song, index, list);
   }

   public static void staticSuperCleaningRoutine() {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ay");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.ay");
   }
}
