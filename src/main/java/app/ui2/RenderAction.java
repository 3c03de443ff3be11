package app.ui2;

import app.dialog.PickerComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    public final int kind;
    public final boolean flag;
    public final androidx.compose.ui.Modifier renderState;

    /**
     * The flags argument is accepted but never stored.
     */
    public RenderAction(boolean flag, androidx.compose.ui.Modifier state, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        renderState = state;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;

        ((Integer) param2).getClass();
        // Both branches make the same call, so the value of kind does not change what is rendered.
        if (kind == 0) {
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            PickerComposables.FlagContent(flag, renderState, composer, changed);
            return Unit.INSTANCE;
        } else {
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            PickerComposables.FlagContent(flag, renderState, composer, changed);
            return Unit.INSTANCE;
        }
    }
}
