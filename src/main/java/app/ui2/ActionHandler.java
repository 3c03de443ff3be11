/*
 * Adapts two composable row calls to one two-argument function. The kind chosen at construction
 * decides what invoke renders. Kind 0 draws an app action row from an AppInfo and ColorDefaults.
 * Any other kind draws a fallback-source row from a FallbackSource and a Function1 callback. Both
 * branches pass on the stored enabled and animated flags and the composer.
 */
package app.ui2;

import app.common.StringResources;
import app.graphics.ColorDefaults;
import app.iconpack2.FallbackSource;
import app.effect.IconPickerUtilsKt;
import app.launcher.AppInfo;
import compose.runtime.ComposeHelpers;
import compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionHandler implements Function2 {
    public final /* synthetic */ int kind;
    public final Comparable key;
    public final boolean enabled;
    public final boolean animated;
    public final Object target;

    /**
     * The fifth int argument is ignored and only the last int becomes kind, so every value other
     * than 0 takes the fallback-source branch.
     */
    public /* synthetic */ ActionHandler(Comparable comparable, boolean z2, boolean z3, Object obj, int i2, int i3) {
        this.kind = i3;
        this.key = comparable;
        this.enabled = z2;
        this.animated = z3;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int compositeKey = ComposeHelpers.getCompositeKey(1);
                // key and target are cast per branch, so they must hold an AppInfo and a
                // ColorDefaults here, or a ClassCastException follows.
                AppInfo appInfo = (AppInfo) this.key;
                boolean z2 = this.animated;
                ColorDefaults colorDefaults = (ColorDefaults) this.target;
                StringResources.appActionRow(appInfo, this.enabled, z2, colorDefaults, composer, compositeKey);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int compositeKey2 = ComposeHelpers.getCompositeKey(1);
                FallbackSource fallbackSource = (FallbackSource) this.key;
                IconPickerUtilsKt.showFallbackSource(fallbackSource, this.enabled, this.animated, (Function1) this.target, composer2, compositeKey2);
                return Unit.INSTANCE;
        }
    }
}
