package app.ui2;

import app.iconpack2.ArchiveEntry;

/**
 * Restart lambda that calls archiveEntryItem again with the arguments it captured.
 */
public final class RulerSection implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final ArchiveEntry entry;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changed;
    public final int defaults;

    public RulerSection(int i, ArchiveEntry archiveEntry, boolean z, kotlin.jvm.functions.Function1 function1, int i2, int i3) {
        this.index = i;
        this.entry = archiveEntry;
        this.selected = z;
        this.onClick = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 forces the changed flags, so the restarted call does not skip.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListItems.archiveEntryItem(this.index, this.entry, this.selected, this.onClick, composer, i, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
