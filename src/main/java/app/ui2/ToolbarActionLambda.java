package app.ui2;

import app.effect.IconPickerUtilsKt;

/**
 * Shows a section header in mode 0 and a changelog bullet otherwise. The constructor's bits
 * argument is not stored.
 */
public final class ToolbarActionLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final int iconRes;

    public ToolbarActionLambda(int iconRes, int bits, int mode) {
        this.mode = mode;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                IconPickerUtilsKt.SectionHeader(iconRes, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), comp);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                ChangelogScreens.showBulletItem(iconRes, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), comp);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
