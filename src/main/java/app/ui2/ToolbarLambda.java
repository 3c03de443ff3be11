package app.ui2;

import app.rounding.RoundingUtils;

/**
 * Picks the preset picker, the preset panel or a rounded icon by mode. The constructor's bits
 * argument is not stored, and fixed changed bits are used instead: 55 in the first two modes, 49
 * in the last.
 */
public final class ToolbarLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onBack;

    public final kotlin.jvm.functions.Function0 onAction;

    public ToolbarLambda(kotlin.jvm.functions.Function1 back, kotlin.jvm.functions.Function0 action, int bits, int mode) {
        this.mode = mode;
        this.onBack = back;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                int changedBits = 55;
                PresetDialogs.showPresetPicker(onBack, onAction, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                PresetPickerKt.PresetPanel(onBack, onAction, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                RoundingUtils.roundedIcon(onBack, onAction, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
