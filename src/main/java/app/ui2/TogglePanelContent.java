package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import toggle.ToggleComposables;

/**
 * Adapter that re-invokes the toggle composable with captured arguments; the incoming flags are
 * not used.
 */
public final class TogglePanelContent implements Function2 {

    public final boolean selected;

    public final boolean enabled;

    public final Modifier modifier;

    /**
     * The flags argument is accepted but not stored.
     */
    public TogglePanelContent(boolean selected, boolean enabled, Modifier modifierChain, int flags) {
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifierChain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Passes 1 as the changed flags so the callee runs a forced recomposition rather than
        // trusting stale change bits.
        int changedFlags = ComposeHelpers.updateChangedFlags(1);
        ToggleComposables.show(this.selected, this.enabled, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
