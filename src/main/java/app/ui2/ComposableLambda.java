package app.ui2;

import app.iconpack2.ImageEditType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda that re-invokes a preset panel (kind 0) or a layout item (kind 1) with
 * the captured arguments.
 */
public final class ComposableLambda implements Function2 {
    public final int kind;
    public final Object $bytes;
    public final long $coverPadding;
    public final Object $holder;
    public final Object $target;
    public final Object $item;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public ComposableLambda(EditorStateHolder editorStateHolder, ImageEditType imageEditType, long j, ModifierPreviews modifierPreviews, androidx.compose.ui.Modifier modifier, Function1 function1, int i) {
        this.kind = 0;
        this.$holder = editorStateHolder;
        this.$target = imageEditType;
        this.$coverPadding = j;
        this.$item = modifierPreviews;
        this.$modifier = modifier;
        this.$bytes = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 1 on the captured changed flags so the re-invoked call recomposes
                // instead of skipping.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PresetComposables.presetPanel((EditorStateHolder) this.$holder, (ImageEditType) this.$target, this.$coverPadding, (ModifierPreviews) this.$item, this.$modifier, (Function1) this.$bytes, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ((c0.l4_2) this.$holder).c((androidx.compose.foundation.interaction.MutableInteractionSource) this.$target, (androidx.compose.material3.SliderState) this.$item, (androidx.compose.ui.Modifier) this.$modifier, (androidx.compose.material3.SliderColors) this.$bytes, this.$coverPadding, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The fields are filled in the same roles as kind 0 but hold different types.
     */
    public ComposableLambda(c0.l4_2 layout, androidx.compose.foundation.interaction.MutableInteractionSource key, androidx.compose.material3.SliderState itemState, androidx.compose.ui.Modifier modifier, androidx.compose.material3.SliderColors itemStyle, long j, int i) {
        this.kind = 1;
        this.$holder = layout;
        this.$target = key;
        this.$item = itemState;
        this.$modifier = modifier;
        this.$bytes = itemStyle;
        this.$coverPadding = j;
        this.$$changed = i;
    }
}
