/*
 * Holds every argument for AppsScreenKt.searchBar and replays the call, in the same order, each
 * time it is invoked as a two-argument callback with a Composer. All fields are final, so every
 * invocation draws with the values captured at construction.
 */
package app.ui2;

import app.iconpack2.Mode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsToggleRenderer implements Function2 {
    public final Mode settings;
    public final boolean enabledA;
    public final boolean enabledB;
    public final boolean checked;
    public final boolean visible;
    public final long seed;
    public final Function1 onClickA;
    public final Function1 onClickB;
    public final Function1 onClickC;
    public final Function1 onClickD;
    public final Function1 onClickE;

    public SettingsToggleRenderer(Mode settings, boolean enabledA, boolean enabledB, boolean checked, boolean visible, long seed, Function1 onClickA, Function1 onClickB, Function1 onClickC, Function1 onClickD, Function1 onClickE, int flags) {
        this.settings = settings;
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.checked = checked;
        this.visible = visible;
        this.seed = seed;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.onClickD = onClickD;
        this.onClickE = onClickE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from updateChangedFlags(1), not from the caller's second
        // argument. That argument is unboxed and dropped, but the cast still throws if it is not
        // an Integer.
        AppsScreenKt.searchBar(this.settings, this.enabledA, this.enabledB, this.checked, this.visible, this.seed, this.onClickA, this.onClickB, this.onClickC, this.onClickD, this.onClickE, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
