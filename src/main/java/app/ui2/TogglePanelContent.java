/*
 * Re-invokes ToggleComposables.show with the stored selected state, enabled state and modifier. It
 * passes changed flags derived from the constant 1 rather than from the flags the composer hands
 * in.
 */
package app.ui2;

import app.core.base.Unit;
import functions.Function2;
import modifier.ModifierChain;
import runtime.ComposeHelpers;
import runtime.Composer;
import toggle.ToggleComposables;

public final class TogglePanelContent implements Function2 {

    public final boolean selected;

    public final boolean enabled;

    public final ModifierChain modifier;

    public TogglePanelContent(boolean selected, boolean enabled, ModifierChain modifierChain, int flags) {
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifierChain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are computed from 1 on each call, so the incoming obj2 value never reaches the
        // toggle.
        int changedFlags = ComposeHelpers.updateChangedFlags(1);
        ToggleComposables.show(this.selected, this.enabled, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
