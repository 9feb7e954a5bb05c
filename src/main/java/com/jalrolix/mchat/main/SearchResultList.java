package com.jalrolix.mchat.main;

import java.util.Vector;

import calrarel.CalraRel;
import unnamed.SongTable;

/**
 * This list screen hands the user's selection straight to its SongSearchScreen. The label and the
 * fixed value 38 go to the superclass, and doorType is not used.
 */
final class SearchResultList extends SongTable {

    private final SongSearchScreen owner;

    static {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bs");
    }

    SearchResultList(SongSearchScreen owner, String label, int doorType) {
        super(label, 38);
        this.owner = owner;
    }

    public final void performAction(String[] selectedItems, int selectedIndex, Vector selectedData) {
        this.owner.onSongAction(selectedItems, selectedIndex, selectedData);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("com.jalrolix.mchat.main.bs");
    }

    public static void staticSuperCleaningRoutine() {}
}
