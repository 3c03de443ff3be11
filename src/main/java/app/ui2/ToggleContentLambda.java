/*
 * Repeats one of three PickerComposables calls with the same captured view model, boolean and
 * callback. $r8$classId chooses CollectionsContent, SearchContent or PageListContent, and any id
 * outside 0 to 2 falls back to CollectionsContent, as id 0 does. Every branch builds its flags
 * from the fixed value 385. Neither the changed argument of invoke nor the constructor's density
 * argument is used.
 */
package app.ui2;

import kotlin.Unit;
import app.dialog.PickerComposables;
import app.main.SvgImportViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final int $r8$classId;
    public final boolean brightness;
    public final Function1 contrast;
    public final SvgImportViewModel state;

    /**
     * The colors argument becomes the brightness flag and the text argument becomes the contrast
     * callback. Density is dropped.
     */
    public ToggleContentLambda(SvgImportViewModel state, boolean colors, Function1 text, int density, int classId) {
        this.$r8$classId = classId;
        this.state = state;
        this.brightness = colors;
        this.contrast = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The composer is cast once before the switch, since every branch needs it.
        Composer composer = (Composer) composerObj;
        switch (this.$r8$classId) {
            case 0: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(385);
                PickerComposables.CollectionsContent(this.state, this.brightness, this.contrast, composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(385);
                PickerComposables.SearchContent(this.state, this.brightness, this.contrast, composer, $changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(385);
                PickerComposables.PageListContent(this.state, this.brightness, this.contrast, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(385);
                PickerComposables.CollectionsContent(this.state, this.brightness, this.contrast, composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
