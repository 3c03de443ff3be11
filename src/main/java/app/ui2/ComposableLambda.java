/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer and an int. Kind 0 forwards to PresetComposables.presetPanel, and kind 1 calls c on a
 * stored c0.l4_2. The stored changed value gets its low bit set before it passes through h0.b_2.J,
 * and the int argument is ignored.
 */
package app.ui2;

import app.iconpack2.ImageEditType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final int kind;
    /**
     * $bytes holds a Function1 for kind 0 and a c0.a4_2 for kind 1. $holder, $target and $item
     * also change type with kind, and invoke casts them back.
     */
    public final Object $bytes;
    public final long $coverPadding;
    public final Object $holder;
    public final Object $target;
    public final Object $item;
    public final t0.r_2 $modifier;
    public final int $$changed;

    public ComposableLambda(EditorStateHolder editorStateHolder, ImageEditType imageEditType, long j, ModifierPreviews modifierPreviews, t0.r_2 modifier, Function1 function1, int i) {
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
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // Example: a stored $$changed of 6 becomes 6 | 1 = 7 before J; a value that is
                // already odd stays the same.
                int changedFlags = h0.b_2.J(this.$$changed | 1);
                PresetComposables.presetPanel((EditorStateHolder) this.$holder, (ImageEditType) this.$target, this.$coverPadding, (ModifierPreviews) this.$item, this.$modifier, (Function1) this.$bytes, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = h0.b_2.J(this.$$changed | 1);
                ((c0.l4_2) this.$holder).c((B.l_2) this.$target, (app.ui3.A4_2) this.$item, (t0.o_2) this.$modifier, (c0.a4_2) this.$bytes, this.$coverPadding, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ComposableLambda(c0.l4_2 layout, B.l_2 key, app.ui3.A4_2 itemState, t0.o_2 modifier, c0.a4_2 itemStyle, long j, int i) {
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
