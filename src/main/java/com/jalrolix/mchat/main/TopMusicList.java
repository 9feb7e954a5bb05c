package com.jalrolix.mchat.main;

import calrarel.CalraRel;
import unnamed.ItemList;

/**
 * List of the top-music tab. Choosing entry i opens its song list (type i), titled with the label
 * shown and loaded with field 0 of the entry as list id. The int argument is ignored and 0 is
 * passed up.
 */
final class TopMusicList extends ItemList {
   private final TopMusicScreen screen;

   TopMusicList(TopMusicScreen screen, String name, int type) {
      super(name, 0);
      this.screen = screen;
   }

   public final void onItemChosen(int index) {
      MusicListScreen list = this.screen.appState.openSongList(index, this.labels[index], TopMusicScreen.getListIds(this.screen)[index]);
      if (this.screen.screenManager.findItem(list.getTitle()) == null) {
         this.screen.screenManager.addItem(list);
      }

      this.screen.screenManager.setCurrent(list);
   }

   public static void staticSuperCleaningRoutine() {
   }

   // The runtime name of this class is not known; the class name stands in for it.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopMusicList");
   }

   static {
      CalraRel.classLoaded("com.jalrolix.mchat.main.TopMusicList");
   }
}
