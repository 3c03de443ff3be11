package app.ui2;

import app.gradient.ImageEditorUi;

public final class IconSpacerContent implements kotlin.jvm.functions.Function2 {
    public final boolean visible;
    public final long duration;
    public final int flags;

    /**
     * Argument order differs from the fields: changed comes first and becomes flags.
     */
    public IconSpacerContent(int changed, long delayMs, boolean visible) {
        this.visible = visible;
        this.duration = delayMs;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changedRaw).intValue();
        // Setting bit 1 on top of the stored flags gives the composer bits.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        boolean visible = this.visible;
        ImageEditorUi.ShowIndicator(visible, duration, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
