package app.ui2;

import app.settings.SettingsComposeUtils;
import app.typeface.creator.TypefaceCreator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for single-callback dialogs and rows; kind picks the composable.
 */
public final class ActionLambda2 implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * The middle int is ignored; only i2 sets kind.
     */
    public ActionLambda2(Function0 function0, int i, int i2) {
        this.kind = i2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Changed flags are rebuilt from 1 so the call always recomposes.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SliderMath.showAction(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TypefaceCreator.ConfirmDialog(this.action, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TypefaceCreator.PackageStatusDialog(this.action, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsComposeUtils.InstallerSettingsRow(this.action, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChangelogScreens.showDismissDialog(this.action, composer5, changedFlags5);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChangelogScreens.showDismissSheet(this.action, composer6, changedFlags6);
                return Unit.INSTANCE;
        }
    }
}
