/*
 * A FocusItem holding a Vector of strings and a selection index that wraps around at both ends;
 * subclasses fill items, moveSelection steps the index and getSelected reads the string at it.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public abstract class CyclicList extends FocusItem {

    protected Vector items = new Vector();
    private int index;

    static {
        CalraRel.classLoaded("l");
    }

    public CyclicList(int id) {
        super(id);
    }

    /**
     * false steps forward and true steps back, wrapping both ways: with three items, forward from
     * 2 gives 0 and back from 0 gives 2. An empty list leaves index as it is, and getSelected then
     * returns null.
     */
    public final void moveSelection(boolean dir) {
        if(items.size() > 0) {
            if(!dir) {
                index++;
                if(index == items.size()) {
                    index = 0;
                }
            } else {
                index--;
                if(index < 0) {
                    index = items.size() - 1;
                }
            }
        }
    }

    public final String getSelected() {
        return items.size() > 0 ? (String) items.elementAt(index) : null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("l");
    }

    public static void staticSuperCleaningRoutine() {}
}
