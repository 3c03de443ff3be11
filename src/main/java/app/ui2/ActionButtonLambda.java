package app.ui2;

import app.effect.IconPickerUtilsKt;
import app.main.MainViewModel;

/**
 * Dispatches by mode to one of three IconPickerUtilsKt sections, all given the same state and view
 * model. The int passed to the constructor is not stored.
 */
public final class ActionButtonLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final AdvancedOptionsState action;

    public final MainViewModel label;

    public ActionButtonLambda(AdvancedOptionsState a, MainViewModel l, int b, int mode) {
        this.mode = mode;
        this.action = a;
        this.label = l;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                // Every branch passes a fixed androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) rather than stored changed bits.
                IconPickerUtilsKt.ImageEditorContent(action, label, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                IconPickerUtilsKt.ImagePreviewSection(action, label, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                IconPickerUtilsKt.SourceSelectionSection(action, label, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
