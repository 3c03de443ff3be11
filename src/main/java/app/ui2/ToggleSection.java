package app.ui2;

/**
 * Restart lambda for toggleItem; the last constructor int is not stored.
 */
public final class ToggleSection implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final int title;
    public final int summary;
    public final kotlin.jvm.functions.Function1 onCheckedChange;

    public ToggleSection(boolean z, int i, int i2, kotlin.jvm.functions.Function1 function1, int i3) {
        this.checked = z;
        this.title = i;
        this.summary = i2;
        this.onCheckedChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed changed value of 433 is used, so any flag passed to the constructor has no
        // effect.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433);
        ListItems.toggleItem(this.checked, this.title, this.summary, this.onCheckedChange, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
