/*
 * Stores the arguments of one of four composable calls in generic fields and replays that call
 * when invoked with a composer. Each constructor fixes kind, from 0 to 3, and chooses which
 * argument goes into subject, model, extra, callback and content. invoke switches on kind and
 * casts those fields back, so the casts in each branch must match the slots its constructor
 * filled. Kind 0 reaches EditDialogs.showEditDialog, kind 1 PickerComposables.filterSheet, kind 2
 * PresetComposables.presetItem, and any other kind c0.l0_2.u.
 */
package app.ui2;

import android.graphics.Bitmap;
import app.dialog.PickerComposables;
import app.effect2.ColorizerStyle;
import app.iconpack2.ModifierPreset;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWrapper2 implements Function2 {
    // Selects which composable this wrapper re-invokes.
    public final int kind;
    public final Object subject;
    public final Object model;
    public final int flags;
    public final int defaultFlags;
    /**
     * Holds a Bitmap for kind 0, a List for kind 1, a Function0 for kind 2 and an app.ui3.E_2 for
     * kind 3. subject, model and callback also change type by kind, which is why these fields are
     * typed Object.
     */
    public final Object extra;
    public final boolean enabled;
    public final Function0 action;
    public final Object callback;
    public final Function content;

    public ContentWrapper2(String str, ColorizerStyle colorizerStyle, Bitmap bitmap, Function0 function0, Function1 function1, boolean z, Function2 function2, int i, int i2) {
        this.kind = 0;
        this.subject = str;
        this.model = colorizerStyle;
        this.extra = bitmap;
        this.action = function0;
        this.callback = function1;
        this.enabled = z;
        this.content = function2;
        this.flags = i;
        this.defaultFlags = i2;
    }

    /**
     * For kind 1, flags and defaultFlags hold the ints i and i2, which filterSheet receives as
     * plain arguments.
     */
    public ContentWrapper2(PackSelection packSelection, IconCategories iconCategories, int i, int i2, List list, boolean z, Function0 function0, Function0 function02, Function0 function03, int i3) {
        this.kind = 1;
        this.subject = packSelection;
        this.model = iconCategories;
        this.flags = i;
        this.defaultFlags = i2;
        this.extra = list;
        this.enabled = z;
        this.action = function0;
        this.callback = function02;
        this.content = function03;
    }

    public ContentWrapper2(ModifierPreset modifierPreset, boolean z, PresetState presetState, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, int i2) {
        this.kind = 2;
        this.subject = modifierPreset;
        this.enabled = z;
        this.model = presetState;
        this.action = function0;
        this.extra = function02;
        this.callback = function03;
        this.content = function04;
        this.flags = i;
        this.defaultFlags = i2;
    }

    public ContentWrapper2(Function0 function0, t0.r_2 modifier, boolean z, A0.a0 interactionSource, app.ui3.E_2 buttonColors, D.l0_2 paddingValues, Function3 function3, int i, int i2) {
        this.kind = 3;
        this.action = function0;
        this.subject = modifier;
        this.enabled = z;
        this.model = interactionSource;
        this.extra = buttonColors;
        this.callback = paddingValues;
        this.content = function3;
        this.flags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument must be an Integer. Its value is read and dropped, and any
                // other type throws ClassCastException at this cast.
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // The stored flags are ORed with 1 before h0.b_2.J, so flags of 0x30 become 0x31.
                // Kinds 2 and 3 do the same, and defaultFlags is passed on unchanged.
                int updateChangedFlags = h0.b_2.J(this.flags | 1);
                EditDialogs.showEditDialog((String) this.subject, (ColorizerStyle) this.model, (Bitmap) this.extra, this.action, (Function1) this.callback, this.enabled, (Function2) this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // Kind 1 passes the constant 1 to h0.b_2.J, because flags and defaultFlags have
                // already gone to filterSheet as ordinary arguments.
                int updateChangedFlags2 = h0.b_2.J(1);
                PickerComposables.filterSheet((PackSelection) this.subject, (IconCategories) this.model, this.flags, this.defaultFlags, (List) this.extra, this.enabled, this.action, (Function0) this.callback, (Function0) this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                h0.s_2 composer3 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = h0.b_2.J(this.flags | 1);
                PresetComposables.presetItem((ModifierPreset) this.subject, this.enabled, (PresetState) this.model, this.action, (Function0) this.extra, (Function0) this.callback, (Function0) this.content, composer3, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                h0.s_2 composer4 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = h0.b_2.J(this.flags | 1);
                c0.l0_2.u(this.action, (t0.r_2) this.subject, this.enabled, (A0.a0) this.model, (app.ui3.E_2) this.extra, (D.l0_2) this.callback, (Function3) this.content, composer4, updateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
