/*
 * Renders one list row for a given index, with kind choosing the row type: a CrashReport drawn by
 * ShapePaths.ShowCrashItem, a GradientPreset drawn by PresetPickerKt.PresetSwatch, or a PackChange
 * drawn by IconPackComposables.PackIconContent. Each branch first merges per-argument bits into
 * flags and lets composer.S decide between drawing and calling V. It then reuses or rebuilds an
 * ActionLambda3 click handler tied to the item and the shared h0.a0 state. The branches differ
 * only in item type, ActionLambda3 kind (2, 4 or 7), group keys and the check made on the item.
 */
package app.ui2;

import app.crash.CrashReport;
import app.iconpack.PackChange;
import app.iconpack2.GradientPreset;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemListRenderer implements r5.g_2 {
    /**
     * Passed to every ActionLambda3 built here, together with that row's item.
     */
    public final h0.a0 state;
    public final int kind;
    /**
     * Read by row index, so the index must lie within the list or get throws.
     */
    public final List items;

    public ItemListRenderer(List items, h0.a0 state, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                F.c_2 itemScope = (F.c_2) obj;
                int index = ((Number) obj2).intValue();
                h0.s_2 composer = (h0.s_2) obj3;
                int changed = ((Number) obj4).intValue();
                int flags;
                // The bits worth 2 and 4 in changed cover the scope argument; only when both are
                // clear is composer.f consulted, adding 4 if it returns true and 2 otherwise.
                if ((changed & 6) == 0) {
                    flags = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                // The bits worth 16 and 32 do the same for the index, filled from composer.d when
                // changed leaves them clear.
                if ((changed & 48) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                // the item is skipped when neither the scope nor the index changed
                if (composer.S(flags & 1, (flags & 147) != 146)) {
                    CrashReport crashReport = (CrashReport) this.items.get(index);
                    composer.b0(123898778);
                    composer.b0(-1633490746);
                    // Case 0 checks the report with composer.f, while the other two branches use
                    // composer.h on their item.
                    boolean reportChanged = composer.f(crashReport);
                    Object remembered = composer.P();
                    // A new ActionLambda3 is built and handed to m0 only when reportChanged is
                    // true or the value from P equals h0.m_2.a; otherwise the object from P is
                    // reused as the click handler.
                    if (reportChanged || remembered == h0.m_2.a) {
                        remembered = new ActionLambda3(2, crashReport, this.state);
                        composer.m0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    ShapePaths.ShowCrashItem(crashReport, onClick, composer, 0);
                    composer.p(false);
                } else {
                    // When S returns false nothing is drawn and V is called instead.
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                G.n_2 itemScope = (G.n_2) obj;
                int index = ((Number) obj2).intValue();
                h0.s_2 composer = (h0.s_2) obj3;
                int changed = ((Number) obj4).intValue();
                int flags;
                if ((changed & 6) == 0) {
                    flags = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 48) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                // Mask 147 keeps the bits 1, 2, 16 and 128; with changed 128 and both checks
                // false, flags is 2|128|16 = 146, so the test is false and S gets false.
                if (composer.S(flags & 1, (flags & 147) != 146)) {
                    GradientPreset gradientPreset = (GradientPreset) this.items.get(index);
                    composer.b0(-367892795);
                    composer.b0(-1633490746);
                    boolean presetChanged = composer.h(gradientPreset);
                    Object remembered = composer.P();
                    if (presetChanged || remembered == h0.m_2.a) {
                        remembered = new ActionLambda3(4, gradientPreset, this.state);
                        composer.m0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    PresetPickerKt.PresetSwatch(gradientPreset, onClick, composer, 0);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                F.c_2 itemScope = (F.c_2) obj;
                int index = ((Number) obj2).intValue();
                h0.s_2 composer = (h0.s_2) obj3;
                int changed = ((Number) obj4).intValue();
                int flags;
                if ((changed & 6) == 0) {
                    flags = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 48) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                if (composer.S(flags & 1, (flags & 147) != 146)) {
                    PackChange packChange = (PackChange) this.items.get(index);
                    composer.b0(-1601181359);
                    composer.b0(-1633490746);
                    boolean packChanged = composer.h(packChange);
                    Object remembered = composer.P();
                    if (packChanged || remembered == h0.m_2.a) {
                        remembered = new ActionLambda3(7, packChange, this.state);
                        composer.m0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    IconPackComposables.PackIconContent(packChange, onClick, composer, 0);
                    composer.p(false);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
