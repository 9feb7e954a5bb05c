/*
 * A FocusItem that also carries a checked flag; setChecked stores it and isChecked returns it, and
 * it starts false until setChecked changes it.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class CheckableItem extends FocusItem {

    private boolean checked;

    static {
        CalraRel.classLoaded("k");
    }

    public CheckableItem(int id) {
        super(id);
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isChecked() {
        return checked;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("k");
    }

    public static void staticSuperCleaningRoutine() {}
}
