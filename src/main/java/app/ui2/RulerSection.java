/*
 * Repeats ListItems.archiveEntryItem with the stored index, entry, selection flag and click
 * callback when invoked with a composer.
 */
package app.ui2;

import app.iconpack2.ArchiveEntry;

public final class RulerSection implements r5.e_2 {
    public final int index;
    public final ArchiveEntry entry;
    public final boolean selected;
    public final r5.c_2 onClick;
    public final int changed;
    public final int defaults;

    public RulerSection(int i, ArchiveEntry archiveEntry, boolean z, r5.c_2 function1, int i2, int i3) {
        this.index = i;
        this.entry = archiveEntry;
        this.selected = z;
        this.onClick = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Integer) obj2).getClass();
        // changed is ORed with 1 before h0.b_2.J, while defaults is forwarded unchanged. The
        // Integer argument is only checked, never used.
        int i = h0.b_2.J(this.changed | 1);
        ListItems.archiveEntryItem(this.index, this.entry, this.selected, this.onClick, composer, i, this.defaults);
        return e5.s_2.a;
    }
}
