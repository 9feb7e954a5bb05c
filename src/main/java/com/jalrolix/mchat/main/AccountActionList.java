/*
 * Menu of four account actions. Choosing an item asks the owning AccountScreen to show a yes/no
 * confirmation with fixed text matching that item, and passes the item's index along with it.
 */
package com.jalrolix.mchat.main;

final class AccountActionList extends unnamed.ItemList {
    private final AccountScreen owner;

    AccountActionList(AccountScreen owner, String title,
            String[] labels, String[] icons, int orientation) {
        // The orientation argument is ignored, and 0 is always passed up with the title, labels
        // and icons.
        super(title, labels, icons, 0);
        this.owner = owner;
    }

    public final void onItemChosen(int index) {
        AccountScreen screen = this.owner;
        // Indices 0 to 3 each open a confirmation with their own text, and any other index shows
        // nothing, so the labels passed in must list the actions in this order.
        switch (index) {
            case 0:
                screen.showConfirm("B"
        + "\u1ea1" + "\u006e\u0020\u0063\u00f3\u0020" + "m\u0075\u1ed1" + "n\u0020k\u00ed" + "c\u0068"
        + "\u0020h\u006f\u1ea1" + "t\u0020" + "d\u1ecb\u0063" + "h\u0020\u0076\u1ee5"
        + "\u0020kh\u00f4n" + "g\u003f", index);
                break;
            case 1:
                screen.showConfirm("B"
        + "\u1ea1" + "\u006e\u0020\u0063\u00f3\u0020" + "m\u0075\u1ed1" + "n\u0020t\u1ea1" + "m\u0020d"
        + "\u1eeb" + "n\u0067\u0020d\u1ecb" + "c\u0068\u0020" + "v\u1ee5\u0020"
        + "k\u0068\u00f4" + "n\u0067\u003f", index);
                break;
            case 2:
                screen.showConfirm("B"
        + "\u1ea1" + "\u006e\u0020\u0063\u00f3\u0020" + "m\u0075\u1ed1" + "n\u0020t"
        + "\u0068\u0061y\u0020\u0111\u1ed5" + "\u0069\u0020\u006d\u1ead" + "t\u0020"
        + "\u006b\u0068\u1ea9" + "u\u0020k\u0068\u00f4" + "n\u0067\u003f",
                        index);
                break;
            case 3:
                screen.showConfirm("B"
        + "\u1ea1" + "\u006e\u0020\u0063\u00f3\u0020" + "m\u0075\u1ed1" + "n\u0020h"
        + "\u1ee7y\u0020\u0064\u1ecb" + "c\u0068\u0020\u0076\u1ee5"
        + "\u0020kh\u00f4n" + "g\u003f", index);
            default:
        }
    }
}
